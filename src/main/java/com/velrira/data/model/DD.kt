/*
 * Holds one listing record as parsed from JSON by Gson. Each property is bound to its key through
 * @SerializedName, so a JSON key and its property need not share a name: "TITLE" fills t and
 * "DISCOUNT_PRICE" fills dPrice. Nested coupon and label objects sit in cp and lbl. Prices arrive
 * as strings, while discount percentage, expiry and counts are integers. Implementing Serializable
 * lets a whole record pass through Java serialization.
 */
package com.velrira.data.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.velrira.support.EmptyStringAsNullTypeAdapter
import java.io.Serializable

/**
 * Every parameter has a default, so the JVM class gets a no-argument constructor, and keys missing
 * from the JSON leave uid at 0 and every other property null. Key matching is exact and
 * case-sensitive, so mixed-case keys such as "Feature" and "saveDate" must be sent in that
 * spelling. Coupon values go through EmptyStringAsNullTypeAdapter instead of Gson's default
 * reflection. A non-null cp or lbl must itself be Serializable, or writing the record fails.
 */
data class DD(@SerializedName("UID")
var uid: Int = 0,

                @SerializedName("ID")
                var id: Long? = null,

                @SerializedName("TITLE")
                var t: String? = null,

                @SerializedName("SLUG")
                var sg: String? = null,

                @SerializedName("URL")
                var u: String? = null,

                @SerializedName("CONTENT")
                var c: String? = null,

                @SerializedName("DATE")
                var d: String? = null,

                @SerializedName("TOTALCOMMENT")
                var tc: Int? = null,

                @SerializedName(value = "THUMB")
                var tb: String? = null,

                @SerializedName(value = "THUMBIMAGE")
                var tbi: String? = null,

                @SerializedName(value = "LINK")
                var l: String? = null,

                @JsonAdapter(EmptyStringAsNullTypeAdapter::class)
                @SerializedName(value = "COUPON")
                var cp: CP? = null,

                @SerializedName(value = "ORIGNAL_PRICE")
                var op: String? = null,

                @SerializedName(value = "DISCOUNT_PERCENTAGE")
                var dp: Int? = null,

                @SerializedName(value = "DISCOUNT_PRICE")
                var dPrice: String? = null,

                @SerializedName(value = "EXPIRE")
                var e: Int? = null,

                @SerializedName("LABEL")
                var lbl: LBL? = null,

                @SerializedName("LD_LABEL")
                var ldlbl: String? = null,

                @SerializedName(value = "SMART")
                var s: Boolean? = null,

                @SerializedName(value = "PANTRY")
                var p: Boolean? = null,

                @SerializedName("STOREID")
                var std: Int? = null,

                @SerializedName("SUPERDEALS")
                var sD: Int? = null,


                @SerializedName("OFFERS")
                var offer: String? = null,

                @SerializedName("PUBLISH_DATE")
                var pD: String? = null,

                @SerializedName("friendlyDate")
                var fD: String? = null,

                @SerializedName("modifiedThumb")
                var mTh: String? = null,

                @SerializedName("Feature")
                var fea: String? = null,

                @SerializedName("addMob")
                var am: Boolean? = null,

                @SerializedName(value = "saveDate")
                var svD: Long? = null,

                @SerializedName("TITLE_LABEL")
                var ttlbl: String? = null

) : Serializable
