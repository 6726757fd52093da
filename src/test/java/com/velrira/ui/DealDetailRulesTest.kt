/*
 * Pins PDActivity's rules in isolation, reusing DealDetailJobsTest's companion helpers. They cover
 * which of dealID, dealSlug and item decides the deal, how the favourites cap refuses another add,
 * how the description splits at the how-to heading, and that the shared progress dialog shows its
 * message.
 */
package com.velrira.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.velrira.R
import com.velrira.db.fav.ADFavourite
import com.velrira.ui.DealDetailJobsTest.Companion.card
import com.velrira.ui.DealDetailJobsTest.Companion.deal
import com.velrira.ui.DealDetailJobsTest.Companion.deals
import com.velrira.ui.DealDetailJobsTest.Companion.open
import com.velrira.ui.DealDetailJobsTest.Companion.shown
import com.velrira.ui.DealDetailJobsTest.Companion.tap
import com.velrira.ui.DealDetailJobsTest.Companion.text
import com.velrira.ui.main.view.activity.PDActivity
import com.velrira.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** PDActivity's rules: which extra wins, the favourites limit, the description split. */
@RunWith(RobolectricTestRunner::class)
class DealDetailRulesTest {
    @Test
    fun idWinsOverSlugAndSlugOverItem() {
        // This one intent carries the item of deal 1004 and the slug of deal 1003. A copy with
        // dealID 1002 added shows that the id wins, and the original shows that the slug beats the
        // item.
        val all = card(deal(1004)).putExtra("dealSlug", deal(1003).sg)
        assertEquals(deal(1002).t, open(Intent(all).putExtra("dealID", "1002")).text(R.id.tvDetail))
        assertEquals(deal(1003).t, open(all).text(R.id.tvDetail))
    }

    /**
     * Twenty-one stored favourites are already past the cap. The add for deal 1010 is refused with
     * a custom toast and its heart stays unselected, while removing one stored deal brings the
     * count down to 20.
     */
    @Test
    fun moreThanTwentyFavouritesBlockAnotherAdd() {
        val dao = ADFavourite.getInstance(ApplicationProvider.getApplicationContext()).favDao()
        dao.delete()
        // Deal 1010 is left out so that it is not among the stored favourites and its heart starts
        // empty.
        val stored = deals().filter { it.id != 1010L }.take(21)
        dao.insert(stored)
        val pd = open(card(deal(1010)))
        tap(pd.findViewById(R.id.ivFav))
        assertEquals(21, dao.getFavDeals().size)
        assertEquals(R.drawable.ic_fav_n, pd.findViewById<View>(R.id.ivFav).tag)
        // The toast uses a custom view, so its text is read from tv_message inside that view.
        assertTrue(ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.startsWith("Favourite deals has touched the max limit"))
        val saved = open(card(stored[0]))
        assertEquals(R.drawable.ic_selected_fav, saved.findViewById<View>(R.id.ivFav).tag)
        tap(saved.findViewById(R.id.ivFav))
        assertEquals(20, dao.getFavDeals().size)
        assertEquals(null, dao.getDeal(stored[0].id!!))
        // Clears the table again so later tests do not start with 20 favourites.
        dao.delete()
    }

    @Test
    fun descriptionTextSplitsAtHowToGetThisDeal() {
        val pd = open(card(deal(1001)))
        // showProdDetailSec is private, so reflection calls it directly with hand-written HTML.
        val showText = PDActivity::class.java.getDeclaredMethod("showProdDetailSec", String::class.java).apply { isAccessible = true }
        // Text before the how-to heading lands in tv_web_data without its "Product Description"
        // label, and text after it lands in tv_web_data1. Without a heading, llHow stays hidden.
        showText.invoke(pd, "<p><strong>Product Description:-</strong> Sold by Amazon.</p><p>How to get this Deal Online?</p><p>Add to cart.</p>")
        assertEquals("Sold by Amazon.", pd.text(R.id.tv_web_data).trim())
        assertEquals("Add to cart.", pd.text(R.id.tv_web_data1).trim())
        assertTrue(pd.shown(R.id.llDetailSec) && pd.shown(R.id.llHow))
        showText.invoke(pd, "<p>Sold by Amazon.</p>")
        assertEquals("Sold by Amazon.", pd.text(R.id.tv_web_data).trim())
        assertFalse(pd.shown(R.id.llHow))
    }

    @Test
    fun progressDialogShowsItsMessage() {
        val pd = open(card(deal(1001)))
        // The dialog is dismissed at the end so it does not stay open into later tests.
        Utils.alertDialog(pd, true, "Posting comment")
        assertEquals("Posting comment", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message).text.toString())
        Utils.alertDialogDismiss()
    }
}
