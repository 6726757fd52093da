package com.velrira.utils

object Constants {

    // Explore Bundle
    const val FEATURED = "FEATURED"
    /**
     * These values contain a space rather than an underscore, so they must be matched exactly as
     * written.
     */
    const val DAILY_DEAL = "DAILY DEAL"
    const val SUPER_DEAL = "SUPER DEAL"
    const val FREEBIES = "FREEBIES"

    // APP Update Request code
    const val APP_UPDATE_REQUEST_CODE = 1991

    //Bill Month formatting
    const val BILL_DF2_dd_MM_yy = "dd/MM/yy"   //29/05/20
    const val DF_dd_MMM_yyyy_hh_mm_aaa =
        "dd MMM yyyy, hh:mm aaa"   //e.g. 26 May 2020, 06:52 PM

    const val INVITE_SUBJECT = "Special Invite"

    // NO INTERNET
    const val NO_INTERNET = "NO_INTERNET"

    const val FORUM_URL = "https://deals-site.example/forum/"

    // BottomNavigation name
    const val HOT_DEAL = "hot_deal"
    const val COURSE_DEAL = "course_deal"
    const val RECHARGE_DEAL = "recharge_deal"
    const val DEAL_OF_THE_DAY = "DEAL_OF_THE_DAY"  // Api Name

    const val GIFT_CARD_URL = "https://www.deals-site.example/offers/testapp/"

    // open fav deals from dash screen
    const val FAV_DEAL = "FAVOURITE_DEAL"

    // Load Fragment from Dashboard
    const val FILTER_DEAL = "FILTER_UP"
    const val CATEGORY_API = "fetch_category_data"
    const val STORE_API = "fetch_store_data"
    const val CATEGORY_ITEM = "CATEGORY_ITEM"
    const val STORES_ITEM = "STORES_ITEM"

    const val EXIT_APP = "exit_app"
    const val SOCKET_TIME_OUT = "SOCKET_TIME_OUT"

    /**
     * Expiry time to refresh API response
     */
    const val MAX_TIME = 60 * 1000L   //1 minute
    /**
     * Every API named here has its flag set back to false at each app start in IFSApplication.
     */
    val ONE_TIME_API_LIST = arrayListOf(STORE_API, CATEGORY_API)
}
