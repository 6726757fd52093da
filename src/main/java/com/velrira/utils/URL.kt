/*
 * Holds request URL templates for the offers service, in which each %s slot is filled in order and
 * a trailing parameter such as dealID=, slug=, type= or page= takes a value appended to the end.
 */
package com.velrira.utils

object URL {
   /**
    * Has no host, so a base URL must come before it.
    */
   const val COMMENT_API = "/feed/?ver=2&_dc=1439184915968&start=0&limit=25&json=true"
   const val DEAL_DETAIL = "https://offers.example/?i=YOUR_API_KEY&mode=deal&v=2&_dc=1439184829147&dealID="
   const val DEAL_DETAIL_SLUG = "https://www.offers.example/?i=YOUR_API_KEY&mode=deal&v=2&_dc=1439184829147&slug="
   const val FILTER_URL = "https://www.offers.example/apis/filters?i=YOUR_API_KEY&categories=%s&stores=%s&minamount=%s&maxamount=%s&minprice=%s&maxprice=%s&page="
   const val OFFER_BANNER = "https://www.offers.example/?i=YOUR_API_KEY&mode=offerifs&type="
   const val TOKEN_FCM = "https://www.offers.example/apis/fcmtokenapi?i=YOUR_API_KEY&device_type=anroid&device_id=%s&fcmtokan=%s"
}
