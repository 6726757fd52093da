/*
 * Carries a request's outcome for observers as a Status plus optional data and message. The
 * factories fix the status and leave the message null except for errors.
 */
package com.velrira.utils

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(data: T?, message: String?, throwable: Throwable): Resource<T> = Resource(Status.ERROR, data, message)
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
