/*
 * Exercises the data layer against the stub server, both through MainRepository and through view
 * models built by ViewModelFactory over apiServiceP. It covers daily-deal paging, word-matched
 * search, filter URLs, lookup by id or slug, posting a comment and reading it back from the feed,
 * and the error status when the server is stopped. fetchDealDetail returns raw JSON, which each
 * test parses with Gson.
 */
package com.velrira.data.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrira.StubApi
import com.velrira.await
import com.velrira.data.model.COMR
import com.velrira.data.model.DD
import com.velrira.data.repository.MainRepository
import com.velrira.ui.base.ViewModelFactory
import com.velrira.ui.main.viewmodel.CategoryViewModel
import com.velrira.ui.main.viewmodel.DetailViewModel
import com.velrira.ui.main.viewmodel.SearchViewModel
import com.velrira.utils.Status
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DealsApiTest {
    private lateinit var factory: ViewModelFactory
    private val detailUrl = "https://dealsite.example/?i=YOUR_API_KEY&mode=deal&v=2&_dc=1439184829147&"

    @Before
    fun setUp() {
        StubApi.start()
        factory = ViewModelFactory(ApiHelper(RetrofitBuilder.apiServiceP))
    }

    private fun detailVM() = factory.create(DetailViewModel::class.java)

    /**
     * Appends a query such as dealID=1003 to detailUrl and parses the returned JSON as a single
     * DD.
     */
    private fun deal(query: String) = Gson().fromJson(detailVM().fetchDealDetail(detailUrl + query).await().data, DD::class.java)

    @Test
    fun dailyDealsPageByPage() = runBlocking {
        val repository = MainRepository(ApiHelper(RetrofitBuilder.apiService))
        val first = repository.getDailyDeal("20", "1", "device-1")
        val second = repository.getDailyDeal("20", "2", "device-1")
        assertEquals(20, first.size)
        assertEquals(20, second.size)
        // Page 1's last d must be at least page 2's first, and the pages must share no ids, so
        // page 2 continues where page 1 stopped.
        assertTrue(first.last().d!! >= second.first().d!!)
        assertTrue(first.none { d -> second.any { it.id == d.id } })
    }

    @Test
    fun searchMatchesEveryWord() {
        // The search passes only if exactly one title contains both query words.
        val res = factory.create(SearchViewModel::class.java).search("1", "beardo oil").await()
        assertEquals(Status.SUCCESS, res.status)
        assertEquals(listOf("Beardo Beard Growth Oil 50ml"), res.data!!.map { it.t })
    }

    @Test
    fun filterByStoreAndDiscount() {
        val url = "https://www.dealsite.example/apis/filters?i=YOUR_API_KEY&categories=1,2&stores=85&minamount=30&maxamount=100&minprice=0&maxprice=0&page=1"
        val json = detailVM().fetchDealDetail(url).await().data
        val list: ArrayList<DD> = Gson().fromJson(json, object : TypeToken<ArrayList<DD>>() {}.type)
        assertTrue(list.isNotEmpty())
        // Every result must come from store 85 with a dp of at least 30, matching stores=85 and
        // minamount=30 in the URL.
        assertTrue(list.all { it.std == 85 && it.dp!! >= 30 })
    }

    @Test
    fun dealByIdAndBySlug() {
        val byId = deal("dealID=1003")
        assertEquals(1003L, byId.id)
        // The slug returned for id 1003 must yield an equal DD. An unknown slug yields a DD with a
        // null id rather than a failure.
        assertEquals(byId, deal("slug=" + byId.sg))
        assertNull(deal("slug=no-such-deal").id)
    }

    @Test
    fun postedCommentIsInTheFeed() {
        val dd = deal("dealID=1005")
        val map = hashMapOf("author" to "Tester", "email" to "t@example.com", "comment" to "Works for me",
            "submit" to "Submit Comment", "i" to "YOUR_API_TOKEN", "comment_post_ID" to dd.id.toString(), "comment_parent" to "0")
        val fc = detailVM().postComment(map).await().data!!
        assertEquals("success", fc.s)
        assertNotNull(fc.data?.m)
        // The feed URL is built from the deal's u field, and the posted comment must appear there
        // by author and text.
        val feed = detailVM().fetchComment("${dd.u}/feed/?ver=2&_dc=1439184915968&start=0&limit=25&json=true").await().data
        assertTrue(Gson().fromJson(feed, COMR::class.java).data!!.any { it.n == "Tester" && it.c == "Works for me" })
    }

    @Test
    fun errorWhenServerIsDown() = StubApi.whileDown {
        // whileDown stops the stub for this block, so the request must end as ERROR with a
        // message.
        val res = factory.create(CategoryViewModel::class.java).getCommonResponse("shopcat").await()
        assertEquals(Status.ERROR, res.status)
        assertNotNull(res.message)
    }
}
