/*
 * Reports a selected, possibly null comment; the empty default body makes overriding optional.
 */
package com.velrira.utils.callBack

interface AdapterCallBacks {
    fun onCommentSelect(comment: String?){}
}
