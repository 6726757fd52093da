/*
 * Checks the DAO of each local database using Robolectric's application context: favourites, day
 * deals, search history, notifications, stores and categories. Each test first calls delete(), so
 * rows left by other tests cannot change counts or order. It then inserts known rows and asserts
 * on what the queries return, including nested coupon and label objects surviving a round trip.
 */
package com.velrira.db

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrira.data.model.CM
import com.velrira.data.model.CP
import com.velrira.data.model.DD
import com.velrira.data.model.LBL
import com.velrira.data.model.NH
import com.velrira.data.model.SR
import com.velrira.db.category.ADCategory
import com.velrira.db.dealofday.ADDayDeal
import com.velrira.db.fav.ADFavourite
import com.velrira.db.notification.ADNotify
import com.velrira.db.search.ADSearch
import com.velrira.db.store.ADStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabasesTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun favouritesKeepCouponAndLabel() {
        val dao = ADFavourite.getInstance(ctx).favDao()
        dao.delete()
        // Only deal 11 carries a coupon, a label and the s flag. Deal 12 checks that absent nested
        // objects come back null.
        dao.insert(listOf(DD(id = 11, t = "Phone", cp = CP("SAVE10", "Shop", "https://shop.example"), lbl = LBL("HOT", "#fff", "#f00"), s = true), DD(id = 12, t = "Shoes")))
        val fav = dao.getDeal(11)!!
        assertEquals(CP("SAVE10", "Shop", "https://shop.example"), fav.cp)
        assertEquals(LBL("HOT", "#fff", "#f00"), fav.lbl)
        assertEquals(true, fav.s)
        assertNull(dao.getDeal(12)!!.cp)
        assertEquals("Shoes", dao.isFavDeal(12)?.t)
        // isFavDeal returns null for an id that was never inserted.
        assertNull(dao.isFavDeal(13))
        dao.deleteById(11)
        assertEquals(listOf(12L), dao.getFavDeals().map { it.id })
    }

    @Test
    fun dayDealsFromJsonKeepCouponAndLabel() {
        // Deal 1's COUPON is a string rather than an object and must be stored as a null cp. Deal
        // 2's nested COUPON and LABEL objects and its TITLE_LABEL must survive.
        val json = "[{\"ID\":1,\"TITLE\":\"A\",\"COUPON\":\"\",\"LD_LABEL\":\"Lowest\"}," +
            "{\"ID\":2,\"TITLE\":\"B\",\"COUPON\":{\"CODE\":\"B50\",\"NAME\":\"Store\"},\"LABEL\":{\"TEXT\":\"NEW\"},\"TITLE_LABEL\":\"Top\"}]"
        val deals: ArrayList<DD> = Gson().fromJson(json, object : TypeToken<ArrayList<DD>>() {}.type)
        val dao = ADDayDeal.getInstance(ctx).dayDealDao()
        dao.delete()
        dao.insert(deals)
        // The rows are sorted by id so the assertions do not depend on the DAO's return order.
        val stored = dao.getDayDeal().sortedBy { it.id }
        assertNull(stored[0].cp)
        assertEquals("Lowest", stored[0].ldlbl)
        assertEquals("B50", stored[1].cp?.c)
        assertEquals("NEW", stored[1].lbl?.t)
        assertEquals("Top", stored[1].ttlbl)
    }

    @Test
    fun searchHistoryFoundAndDeletedByQuery() {
        val dao = ADSearch.getInstance(ctx).searchDao()
        dao.delete()
        dao.insert(SR(query = "shoes", inD = 1))
        dao.insert(listOf(SR(query = "phone", inD = 2), SR(query = "watch", inD = 3)))
        // Expected in reverse insertion order, which here is also descending inD: 3, 2, 1.
        assertEquals(listOf("watch", "phone", "shoes"), dao.getSearchItems().map { it.query })
        assertEquals(1, dao.getQueryFound("phone").size)
        dao.deleteByQuery("phone")
        assertTrue(dao.getQueryFound("phone").isEmpty())
        assertEquals(2, dao.getSearchItems().size)
    }

    @Test
    fun notificationsNewestFirst() {
        val dao = ADNotify.getInstance(ctx).notifyDao()
        dao.delete()
        dao.insert(NH(0, "101", "Old", null, "99", "10", "110", "Shop", 1000L))
        dao.insert(listOf(NH(0, "102", "New", null, "49", "50", "98", "Shop", 2000L)))
        // "New" carries the larger final value, 2000 against 1000, and must come back first.
        assertEquals(listOf("New", "Old"), dao.getNotifications().map { it.title })
        dao.delete()
        assertTrue(dao.getNotifications().isEmpty())
    }

    @Test
    fun storesFoundByNameAndCategoriesStored() {
        val stores = ADStore.getInstance(ctx).storeDao()
        stores.delete()
        stores.insert(listOf(CM(0, 5, "Amazon", "amazon.png"), CM(0, 6, "Flipkart", "flipkart.png")))
        // A lookup by an existing store name returns that store's row, and an unknown name returns
        // null.
        assertEquals("flipkart.png", stores.getStoreByName("Flipkart")?.img)
        assertNull(stores.getStoreByName("Nowhere"))
        assertEquals(2, stores.getStore().size)

        val categories = ADCategory.getInstance(ctx).categoryDao()
        categories.delete()
        categories.insert(listOf(CM(0, 1, "Mobiles", null), CM(0, 2, "Fashion", null)))
        // Categories come back with id 2 before 1, the reverse of insertion order.
        assertEquals(listOf(2, 1), categories.getCategory().map { it.id })
    }
}
