/*
 * A single-method retry callback that passes an Int type chosen by the caller.
 */
package com.velrira.utils.callBack

interface OnRetry {
    fun onRetry(type: Int)
}
