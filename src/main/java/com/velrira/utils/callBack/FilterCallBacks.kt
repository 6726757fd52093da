/*
 * Callbacks to apply category, store and min–max filters, or clear them.
 */
package com.velrira.utils.callBack

import java.util.HashMap

interface FilterCallBacks {
    fun onFilterApply(
        cat: HashMap<Int, Int>,
        store: HashMap<Int, Int>,
        min: Int,
        max: Int
    )
    fun onFilterClear()
}
