package com.velrira.utils.callBack

interface OnRT {
    /**
     * Returns nothing despite the is-prefix, so it is a notification, not a query.
     */
    fun isRetry(type: Int)
}
