/*
 * Maps a screen-type string to what an item-list screen needs: a header string, which loader to
 * call on the given AIActivity, and whether the list is paged or pinned. Every method switches on
 * exact, case-sensitive keys, but each handles a different subset, so a new type must be added to
 * each method that should know it.
 */
package com.velrira.ui.main.viewmodel.view

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.velrira.R
import com.velrira.db.fav.ADFavourite
import com.velrira.ui.main.view.activity.AIActivity

class  ItemAllViewModel : ViewModel() {

        /**
         * Keys must match exactly, spaces and case included; any other type, such as STORES_ITEM,
         * CATEGORY_ITEM or hot_deal, falls through to an empty header.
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

    fun callAPI(screenType: String?, context: AIActivity) {
        // A null or empty screenType does nothing, and so does any type not listed below.
        if (!TextUtils.isEmpty(screenType)) {
            when (screenType) {
                "STORES_ITEM" -> {
                    // catId!! (and mode!! below) throws NullPointerException if the activity has
                    // not set it; each paged branch sends the activity's current pageNo as a
                    // string.
                    context.vmCategory.getStoreByID(context.catId!!, context.pageNo.toString(), context)


                }
                "FILTER_UP" -> {
                    context.vmFilter.getFilter(context.mapPayload, context.pageNo.toString(), context)

                }


                "CATEGORY_ITEM" -> {
                    context.vmCategory.getCatByID(context.mode!!, context.pageNo.toString(), context.catId!!, context)

                }

                "DAILY DEAL" -> {
                    // hot_deal below makes this same call.
                    context.dashBoardVM.getDailyDeal("20", context.pageNo.toString(), context)


                }
                "course_deal" -> {
                    // course_deal, recharge_deal and CATEGORY_ITEM all issue this identical
                    // getCatByID call.
                    context.vmCategory.getCatByID(context.mode!!, context.pageNo.toString(), context.catId!!, context)

                }
                "FEATURED" -> {
                    context.dashBoardVM.getFeatured("20", context.pageNo.toString(), context)

                }


                "SUPER DEAL" -> {
                    context.dashBoardVM.getSuperDeal("20", context.pageNo.toString(), context)

                }

                "FREEBIES" -> {
                    context.dashBoardVM.getFreeBie(context.pageNo.toString(), context)

                }

                "recharge_deal" -> {
                    context.vmCategory.getCatByID(context.mode!!, context.pageNo.toString(), context.catId!!, context)


                }
                "DEAL_OF_THE_DAY"-> {
// No page number is sent here, which matches isPaged returning false for this type.
context.dashBoardVM.getCommon("dealofday", context)

                }
                "hot_deal" -> {
                    context.dashBoardVM.getDailyDeal("20", context.pageNo.toString(), context)


                }

                "FAVOURITE_DEAL" -> {
                    // Favourites come from the local database, read within this call, and are
                    // copied into a new ArrayList that goes straight to afterResponse.
                    val favDb = ADFavourite.getInstance(context)
                    val favDao = favDb.favDao()
                    context.afterResponse(ArrayList(favDao.getFavDeals()))
                }
            }
        }
    }

    /**
     * True for every non-empty type except the two whose loads send no page number; for example
     * hot_deal or an unknown type gives true, while null or "" gives false.
     */
    fun isPaged(screenType: String?):Boolean {

        return (!TextUtils.isEmpty(screenType) && screenType != "DEAL_OF_THE_DAY"&& screenType != "FAVOURITE_DEAL")
    }
    /**
     * Only these three types, all loaded through dashBoardVM, count as pinned.
     */
    fun isPinning(screenType: String?):Boolean {

        return (!TextUtils.isEmpty(screenType)  && (screenType == "DAILY DEAL" || screenType == "SUPER DEAL" || screenType == "FEATURED"))
    }

    }
