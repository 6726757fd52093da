/*
 * Drives the deal detail screen (PDActivity) end to end under Robolectric against the stub server,
 * checking what a user sees and where each tap leads. The companion helpers are the shared path.
 * deals() starts the stub and fetches the deal list through the real repository, and card() wraps
 * one deal as the screen's "item" extra. open() sets up the activity and then blocks in loaded()
 * until the description WebView has received its HTML, so later assertions never race the first
 * load. tap() clicks and then advances the main looper so posted work runs before a test reads the
 * result. Tests that change shared state, such as the favourites table or the stored name and
 * email, reset it before use.
 */
package com.velrira.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velrira.App
import com.velrira.R
import com.velrira.StubApi
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.model.DD
import com.velrira.data.repository.MainRepository
import com.velrira.db.fav.ADFavourite
import com.velrira.db.store.ADStore
import com.velrira.ui.main.view.activity.AIActivity
import com.velrira.ui.main.view.activity.DBActivity
import com.velrira.ui.main.view.activity.PDActivity
import com.velrira.ui.main.view.activity.menu.SActivity
import com.velrira.ui.main.view.fragment.comments.CommentFragment
import com.velrira.utils.IFSDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The deal screen's jobs (jobs.md A.11, A.12), on the stub server's data. */
@RunWith(RobolectricTestRunner::class)
class DealDetailJobsTest {
    /**
     * The helpers sit in the companion so DealDetailRulesTest can import them. They keep no state,
     * and each deals() call fetches from the stub again.
     */
    companion object {
        /**
         * StubApi.start() runs first so that RetrofitBuilder.apiService reaches a server that
         * answers. runBlocking makes the suspend repository call synchronous, so callers get the
         * whole list before they build intents from it.
         */
        fun deals(): List<DD> = StubApi.start().let { runBlocking { MainRepository(ApiHelper(RetrofitBuilder.apiService)).getDailyDeal("60", "1", "") } }
        /**
         * first throws NoSuchElementException when the stub has no deal with that id, so the test
         * fails at the lookup rather than later on an empty screen.
         */
        fun deal(id: Long) = deals().first { it.id == id }
        /**
         * Carries the whole deal object under "item". Extras added later for an id or a slug take
         * precedence over it, as DealDetailRulesTest shows.
         */
        fun card(d: DD) = Intent(ApplicationProvider.getApplicationContext(), PDActivity::class.java).putExtra("item", d)
        /**
         * setup() runs create, start and resume, and loaded() then waits, so every screen returned
         * here already has its description in the WebView.
         */
        fun open(intent: Intent): PDActivity = Robolectric.buildActivity(PDActivity::class.java, intent).setup().get().also { loaded(it) }
        /**
         * The WebView shadow records the last loadDataWithBaseURL call. That record stays null
         * until the screen has rendered a description, so a non-null value means the deal finished
         * loading. The assert turns a false result from App.waitFor into a test failure.
         */
        fun loaded(pd: PDActivity) = assertTrue(App.waitFor { shadowOf(pd.findViewById<WebView>(R.id.deal_detail)).lastLoadDataWithBaseURL != null })
        /**
         * Advances 600 ms of looper time so that work posted by the click has run. Reading views
         * straight after performClick could still see the state before the click.
         */
        fun tap(v: View) { v.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }
        /**
         * Converts the text to a plain String so it compares equal to string literals whatever
         * spans it holds.
         */
        fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
        /**
         * Only VISIBLE counts as shown; both INVISIBLE and GONE read as hidden.
         */
        fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
        /**
         * Consumes the next started activity from the shadow's queue and returns its data string
         * only when it is an ACTION_VIEW intent, that is, a link handed to a browser. Any other
         * intent, or none, gives null. Because the queue is consumed, a second call looks at a
         * different intent.
         */
        fun Activity.browsed() = shadowOf(this).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
    }

    /**
     * Goes through the real app path. The store tab is visited and the store table is awaited
     * before returning home, so store data is cached before the brand logo is checked. Then the
     * first home row is tapped and the screen that opens is checked field by field.
     */
    @Test
    fun dealCardOpensDetailWithFieldsBrandDescriptionAndOffers() {
        val db = App.start()
        val nav = db.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        nav.selectedItemId = R.id.store
        assertTrue("stores cached", App.waitFor { ADStore.getInstance(db).storeDao().getStore().isNotEmpty() })
        nav.selectedItemId = R.id.home
        // Waits until the home list has bound at least one named row. The ?.let covers the moment
        // before the RecyclerView exists.
        assertTrue(App.waitFor { db.findViewById<RecyclerView>(R.id.rvData)?.let { App.rowTexts(it, R.id.tvName).isNotEmpty() } == true })
        val list = db.findViewById<RecyclerView>(R.id.rvData)
        // The click goes to mainContainer, the clickable area inside the item, not to the item
        // root.
        list.getChildAt(0).findViewById<View>(R.id.mainContainer).performClick()
        // App.follow builds the activity the home screen started, so the detail screen comes from
        // the row's own intent.
        val pd = App.follow(db, PDActivity::class.java).also { loaded(it) }
        // The expected values pair by position with the ids on the next line: title, discounted
        // price, original price, discount text, comment count, coupon line and label.
        assertEquals(listOf("Redmi 13C 5G 4GB 128GB Starry Black", "₹8959", "₹13999", "36% off", "2", "Coupon Code : RED500", "Hot"),
            listOf(R.id.tvDetail, R.id.tvDisPrice, R.id.tvPrice, R.id.tvDiscount, R.id.tvCommentCount, R.id.tvCouponCode, R.id.tv_label).map { pd.text(it) })
        // The post date is relative to now, so only its suffix is stable.
        assertTrue(pd.text(R.id.tvPostDate).endsWith("ago"))
        assertTrue("brand logo of Amazon", pd.shown(R.id.llBrandImage))
        assertTrue(shadowOf(pd.findViewById<WebView>(R.id.deal_detail)).lastLoadDataWithBaseURL.data.contains("Sold by Amazon."))
        // The offer text starts hidden and appears only after the available-offer row is tapped.
        assertFalse(pd.shown(R.id.tvOffer))
        tap(pd.findViewById(R.id.llAvailableOffer))
        assertEquals("Use code RED500 at checkout.", pd.text(R.id.tvOffer).trim())
        assertTrue(pd.shown(R.id.tvOffer))
    }

    /**
     * Covers three entry routes through the launcher activity: an "ID" extra and a VIEW link whose
     * last path segment is the deal slug are each forwarded into PDActivity. A slug the stub does
     * not know makes the screen finish and hand that slug to a browser instead.
     */
    @Test
    fun pushedIdAndSlugLinkOpenTheirDealsAndUnknownSlugGoesToBrowser() {
        val byId = App.follow(App.start(Intent().putExtra("ID", "1006")), PDActivity::class.java).also { loaded(it) }
        assertEquals("iQOO Z9 Lite 5G 4GB 128GB", byId.text(R.id.tvDetail))
        // An expired deal must both show the expired bar and dim its image to 0.3 alpha.
        assertTrue("expired", byId.shown(R.id.ll_expired) && byId.findViewById<View>(R.id.ivImage).alpha == 0.3f)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dealhub.example/samsung-galaxy-m35-5g-6gb-128gb"))
        val bySlug = App.follow(App.start(link), PDActivity::class.java).also { loaded(it) }
        assertEquals("Samsung Galaxy M35 5G 6GB 128GB", bySlug.text(R.id.tvDetail))
        // Built directly and without loaded(), because this screen finishes without ever rendering
        // a description.
        val unknown = Robolectric.buildActivity(PDActivity::class.java, Intent().putExtra("dealSlug", "no-such-deal")).setup().get()
        assertTrue(App.waitFor { unknown.isFinishing })
        assertEquals("https://www.dealsite.example/no-such-deal", unknown.browsed())
    }

    /**
     * byId opens the screen with only a "dealID" extra, so each deal is fetched by id. The checks
     * cover the smart and title labels, and then a deal where the coupon, smart, expired and label
     * rows are all hidden.
     */
    @Test
    fun dealStatesShowSupermartPantryLabelsAndNoCoupon() {
        fun byId(id: Long) = open(Intent(ApplicationProvider.getApplicationContext(), PDActivity::class.java).putExtra("dealID", "$id"))
        assertEquals("Supermart", byId(1028).text(R.id.tv_smart_label))
        assertEquals("Pantry", byId(1029).text(R.id.tv_smart_label))
        assertEquals("Deal of the Day", byId(1003).text(R.id.tv_ld_label))
        val titleLabel = byId(1007)
        assertEquals("Lowest Price", titleLabel.text(R.id.tv_ld_label))
        // The || chain fails the assertion if any one of the four rows is visible.
        assertFalse(titleLabel.shown(R.id.llCoupon) || titleLabel.shown(R.id.ll_smart) || titleLabel.shown(R.id.ll_expired) || titleLabel.shown(R.id.ll_label))
    }

    /**
     * Deal 1001 fills three areas, checked in order: the similar-deals list, the comments toggle
     * and the offer box. Deal 1003 then supplies the empty comments case.
     */
    @Test
    fun similarDealsCommentsToggleAndOfferBox() {
        val pd = open(card(deal(1001)))
        val similar = pd.findViewById<RecyclerView>(R.id.rvMoreDeal)
        assertTrue(App.waitFor { (similar.adapter?.itemCount ?: 0) > 0 })
        // The expected rows are recomputed from the stub data: the titles of the first two deals
        // whose std is 85, in list order.
        assertEquals(deals().filter { it.std == 85 }.map { it.t }.take(2), App.rowTexts(similar, R.id.tvName).take(2))
        // Tapping the second similar row starts another PDActivity, while pd stays the screen that
        // later checks read.
        tap(similar.getChildAt(1).findViewById(R.id.mainContainer))
        assertEquals("Samsung Galaxy M35 5G 6GB 128GB", App.follow(pd, PDActivity::class.java).also { loaded(it) }.text(R.id.tvDetail))

        // The first tap on ll_comments shows the comment list. The second tap hides both the list
        // and the empty-state text.
        tap(pd.findViewById(R.id.ll_comments))
        assertEquals(listOf("Got it at this price, thanks!", "Coupon worked for me."), App.rowTexts(pd.findViewById(R.id.rvComment), R.id.comment_text).map { it.trim() })
        tap(pd.findViewById(R.id.ll_comments))
        assertFalse(pd.shown(R.id.rvComment) || pd.shown(R.id.tvNoRevie))

        // These offer box fields pair by position with the ids below. Prices here carry the "Rs."
        // prefix, while the header fields above use the rupee sign.
        assertEquals(listOf("Redmi 13C 5G Lowest Price Ever", "Rs.13999", "Rs.8959", "Amazon"),
            listOf(R.id.tv_label_o, R.id.o_originalPrice, R.id.o_discountPrice, R.id.store_name).map { pd.text(it) })
        tap(pd.findViewById(R.id.tv_shop_now_o))
        assertEquals("https://www.dealsite.example/redmi-13c-5g-4gb-128gb-starry-black", pd.browsed())

        // Deal 1003 has no comments, so opening comments shows the tvNoRevie empty state.
        val none = open(card(deal(1003)))
        tap(none.findViewById(R.id.ll_comments))
        assertTrue(none.shown(R.id.tvNoRevie))
    }

    /**
     * Posts a comment from the bottom sheet and follows the stored identity across later openings.
     * nameEmail is cleared first so the sheet asks for a name and an email. After a successful
     * post it holds both joined by a comma, and later sheets hide the two fields.
     */
    @Test
    fun commentPostedFromSheetIsInFeedWhenDealOpensAgain() {
        IFSDataSource.nameEmail = ""
        val pd = open(card(deal(1004)))
        tap(pd.findViewById(R.id.rlComment))
        val sheet = pd.supportFragmentManager.findFragmentByTag("Comment Fragment") as CommentFragment
        val v = sheet.requireView()
        // Taps the suggestion row whose text matches, which copies that text into the comment
        // field. indexOf gives the row's child position.
        tap(App.rowTexts(v.findViewById(R.id.rvComment), R.id.tvComments).indexOf("Bought it Thank You").let { v.findViewById<RecyclerView>(R.id.rvComment).getChildAt(it) })
        assertEquals("Bought it Thank You", v.findViewById<EditText>(R.id.edComment).text.toString())
        // The name contains a comma, the same separator used in the stored name and email pair.
        // The last assertion of the test checks that the comma survives.
        v.findViewById<EditText>(R.id.edName).setText("Asha, K")
        v.findViewById<EditText>(R.id.edEmail).setText("asha@mail")
        // The first send uses an email that fails validation, so only the error toast appears and
        // nothing is posted.
        tap(v.findViewById(R.id.btnSend))
        assertEquals("Enter valid Email", ShadowToast.getTextOfLatestToast())
        v.findViewById<EditText>(R.id.edEmail).setText("asha@example.com")
        tap(v.findViewById(R.id.btnSend))
        assertTrue(App.waitFor { ShadowToast.getTextOfLatestToast() == "Comment posted successfully" })
        // Posting shows a progress AlertDialog. After success that dialog must be dismissed and
        // the sheet removed.
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress is AlertDialog && !progress.isShowing && !sheet.isAdded)
        assertEquals("Asha, K,asha@example.com", IFSDataSource.nameEmail)

        // A fresh screen for the same deal reads the comment feed again and now lists the posted
        // comment.
        val again = open(card(deal(1004)))
        tap(again.findViewById(R.id.ll_comments))
        assertEquals(listOf("Bought it Thank You"), App.rowTexts(again.findViewById(R.id.rvComment), R.id.comment_text).map { it.trim() })
        tap(again.findViewById(R.id.rlComment))
        val keptSheet = again.supportFragmentManager.findFragmentByTag("Comment Fragment") as CommentFragment
        val kept = keptSheet.requireView()
        // With a name and email already stored, the sheet hides both fields and the send below
        // goes out with the stored pair.
        assertFalse(kept.findViewById<View>(R.id.edName).isShown || kept.findViewById<View>(R.id.edEmail).isShown)
        kept.findViewById<EditText>(R.id.edComment).setText("Out Of stock")
        tap(kept.findViewById(R.id.btnSend))
        assertTrue(App.waitFor { !keptSheet.isAdded })
        val third = open(card(deal(1004)))
        tap(third.findViewById(R.id.ll_comments))
        // Both comments carry the full stored name with its comma. This shows that the stored pair
        // is not split at its first comma.
        assertEquals("the kept name keeps its comma", listOf("Asha, K", "Asha, K"), App.rowTexts(third.findViewById(R.id.rvComment), R.id.user_name))
    }

    /**
     * The favourites table persists across screens, so it is cleared first. Adding a favourite is
     * checked both in the database and through the heart's tag, which holds the id of the drawable
     * shown.
     */
    @Test
    fun favouriteHeartAddsAndRemovesAndBackRefreshesFavourites() {
        val dao = ADFavourite.getInstance(ApplicationProvider.getApplicationContext()).favDao()
        dao.delete()
        val pd = open(card(deal(1008)))
        tap(pd.findViewById(R.id.ivFav))
        // Waits until the table holds exactly this one id.
        assertTrue(App.waitFor { dao.getFavDeals().map { it.id } == listOf(1008L) })
        assertEquals(R.drawable.ic_selected_fav, pd.findViewById<View>(R.id.ivFav).tag)

        // The favourites list is built directly with the FAVOURITE_DEAL screen type.
        val favs = Robolectric.buildActivity(AIActivity::class.java, Intent().putExtra("screen", "FAVOURITE_DEAL")).setup().get()
        val list = favs.findViewById<RecyclerView>(R.id.rvData)
        assertTrue(App.waitFor { App.rowTexts(list, R.id.tvName) == listOf(deal(1008).t) })
        tap(list.getChildAt(0).findViewById(R.id.mainContainer))
        val fromFavs = App.follow(favs, PDActivity::class.java).also { loaded(it) }
        assertEquals(R.drawable.ic_selected_fav, fromFavs.findViewById<View>(R.id.ivFav).tag)
        tap(fromFavs.findViewById(R.id.ivFav))
        assertTrue(dao.getFavDeals().isEmpty())
        tap(fromFavs.findViewById(R.id.ivBack))
        // Back finishes the screen with a result intent whose isRefresh extra is true.
        assertTrue(fromFavs.isFinishing && shadowOf(fromFavs).resultIntent.getBooleanExtra("isRefresh", false))
        // Robolectric does not deliver results between activities by itself, so the result is
        // handed to the list by hand. The list then rereads favourites, finds none and shows
        // tvNoDeal.
        shadowOf(favs).receiveResult(fromFavs.intent, shadowOf(fromFavs).resultCode, shadowOf(fromFavs).resultIntent)
        assertTrue(App.waitFor { favs.shown(R.id.tvNoDeal) && !favs.shown(R.id.rvData) })
    }

    @Test
    fun couponCopyShopNowAndShare() {
        val d = deal(1001)
        val pd = open(card(d))
        tap(pd.findViewById(R.id.llCoupon))
        val clip = pd.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("RED500", clip.primaryClip!!.getItemAt(0).text)
        assertEquals("code copied", ShadowToast.getTextOfLatestToast())
        tap(pd.findViewById<View>(R.id.cvFooter).findViewById(R.id.btnShop))
        assertEquals(d.l, pd.browsed())
        tap(pd.findViewById(R.id.ivShare))
        // Share starts a chooser. The real share intent is its EXTRA_INTENT, which carries the
        // link as EXTRA_TEXT.
        val chooser = shadowOf(pd).nextStartedActivity
        assertEquals(d.l, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun descriptionLinksReloadDealGoToSearchOrBrowser() {
        val pd = open(card(deal(1001)))
        val web = pd.findViewById<WebView>(R.id.deal_detail)
        val client = shadowOf(web).webViewClient
        // The deprecated String overload of shouldOverrideUrlLoading is the one exercised, hence
        // the suppression.
        @Suppress("DEPRECATION") client.shouldOverrideUrlLoading(web, "https://www.dealsite.example/out/https://www.dealsite.example/jbl-go-3-portable-speaker")
        assertTrue(App.waitFor { pd.text(R.id.tvDetail) == "JBL Go 3 Portable Speaker" })
        @Suppress("DEPRECATION") client.shouldOverrideUrlLoading(web, "https://shop.example/jbl")
        assertEquals("https://shop.example/jbl", pd.browsed())
        @Suppress("DEPRECATION") client.shouldOverrideUrlLoading(web, "https://www.dealsite.example/out/https://www.dealsite.example/search?keyword=speaker")
        val toDb = shadowOf(pd).nextStartedActivity
        assertEquals("search?keyword=speaker", toDb.getStringExtra("key"))
        // The intent is delivered through newIntent, the path taken when DBActivity is already
        // running, not through create.
        val db = Robolectric.buildActivity(DBActivity::class.java).setup()
        db.newIntent(toDb)
        assertEquals("speaker", App.follow(db.get(), SActivity::class.java).text(R.id.edSearch))
    }
}
