package com.velrira.ui.main.view.adapter

import com.velrira.R
import com.velrira.data.model.CM
import com.velrira.ui.main.view.activity.DBActivity

/** The Store tab's rows: a store opens its deals (STORES_ITEM), as ImageItemAdapter's do. */
class StoreAdapter(list: ArrayList<CM>, context: DBActivity) :
    CategoryAdapter(list, context, R.layout.store_item, "STORES_ITEM", "store")
