package com.velrira.ui.main.viewmodel.view

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.velrira.R
import com.velrira.db.fav.ADFavourite
import com.velrira.ui.main.view.activity.AIActivity

class  ItemAllViewModel : ViewModel() {

        /**
         * Keys match exactly and case-sensitively; any other type, including "STORES_ITEM",
         * "CATEGORY_ITEM" and "hot_deal", gets an empty header.
         */
        fun getHeaderName(screenType: String, context: Context): String {
            when (screenType) {
                "FILTER_UP" -> {
                    return context.resources.getString(R.string.filter_deal)

                }

                "DEAL_OF_THE_DAY" -> {
                    return context.resources.getString(R.string.deal_of_day)

                }

                "DAILY DEAL" -> {
                    return context.resources.getString(R.string.daily_deal)

                }

                "FEATURED" -> {
                    return context.resources.getString(R.string.featured)

                }

                "SUPER DEAL" -> {
                    return context.resources.getString(R.string.super_deal)

                }

                "FREEBIES" -> {
                    return context.resources.getString(R.string.freebies)

                }

                "recharge_deal" -> {
                    return context.resources.getString(R.string.recharge)

                }

                "FAVOURITE_DEAL" -> {
                    return context.resources.getString(R.string.favourite)

                }

                "course_deal" -> {
                    return context.resources.getString(R.string.online_course)

                }
            }

            return ""
        }

    /**
     * A null, empty or unmatched screenType sends no request.
     */
    fun callAPI(screenType: String?, context: AIActivity) {
        if (!TextUtils.isEmpty(screenType)) {
            when (screenType) {
                "STORES_ITEM" -> {
                    // The !! calls throw NullPointerException if the activity returns no category
                    // ID or mode.
                    context.getVmCategory().getStoreByID(context?.getCatId()!!, context?.getPageNo().toString(), context)


                }
                "FILTER_UP" -> {
                    context.getVmFilter().getFilter(context.getMapPayload(), context?.getPageNo().toString(), context)

                }


                "CATEGORY_ITEM" -> {
                    context.getVmCategory().getCatByID(context?.getMode()!!, context?.getPageNo().toString(), context?.getCatId()!!, context)

                }

                "DAILY DEAL" -> {
                    context.getDashBoardVM().getDailyDeal("20", context?.getPageNo().toString(), context)


                }
                "course_deal" -> {
                    context.getVmCategory().getCatByID(context?.getMode()!!, context?.getPageNo().toString(), context?.getCatId()!!, context)

                }
                "FEATURED" -> {
                    context.getDashBoardVM().getFeatured("20", context?.getPageNo().toString(), context)

                }


                "SUPER DEAL" -> {
                    context.getDashBoardVM().getSuperDeal("20", context?.getPageNo().toString(), context)

                }

                "FREEBIES" -> {
                    context.getDashBoardVM().getFreeBie(context?.getPageNo().toString(), context)

                }

                "recharge_deal" -> {
                    context.getVmCategory().getCatByID(context?.getMode()!!, context?.getPageNo().toString(), context?.getCatId()!!, context)


                }
                "DEAL_OF_THE_DAY"-> {
// Unlike the other requests, this one sends no page number.
context.getDashBoardVM().getCommon("dealofday", context)

                }
                "hot_deal" -> {
                    // Same request as "DAILY DEAL".
                    context.getDashBoardVM().getDailyDeal("20", context?.getPageNo().toString(), context)


                }

                "FAVOURITE_DEAL" -> {
                    // Read from the local favourites database, not the network, and handed
                    // straight to afterResponse.
                    val favDb = ADFavourite.getInstance(context)
                    val favDao = favDb.favDao()
                    context.afterResponse(favDao.getFavDeals())
                }
            }
        }
    }

    /**
     * False for null or empty and for the two types whose callAPI branch sends no page number;
     * true for any other value, even one callAPI ignores.
     */
    fun isTrue(screenType: String?):Boolean {

        return (!TextUtils.isEmpty(screenType) && screenType != "DEAL_OF_THE_DAY"&& screenType != "FAVOURITE_DEAL")
    }
    fun isPining(screenType: String?):Boolean {

        return (!TextUtils.isEmpty(screenType)  && (screenType == "DAILY DEAL" || screenType == "SUPER DEAL" || screenType == "FEATURED"))
    }

    }
