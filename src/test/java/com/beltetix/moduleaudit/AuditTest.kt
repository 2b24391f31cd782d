/*
 * Tests the audit centre's three tabs (contract, payment and refund) against the server's audits
 * table. Shared helpers serve these tests and LockTest: serviceTile logs in, opens the Service
 * tab, taps a tile by its text and returns the next screen. rows, rowWith and findText read a
 * RecyclerView's laid-out rows and visible texts, spinning checks a pull layout's progress bars,
 * and swipe sends a down and up touch pair. The tests compare lists with server tables, point the
 * server at a dead port to force a failure, and walk the approve and reject flows.
 */
package com.beltetix.moduleaudit

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.beltetix.TestApp
import com.beltetix.moduleaudit.activity.AuditContractDetailsActivity
import com.beltetix.moduleaudit.activity.AuditManagerActivity
import com.beltetix.moduleaudit.activity.AuditPayDetailsActivity
import com.beltetix.moduleaudit.fragment.ContractFragment
import com.beltetix.moduleaudit.fragment.PayFragment
import com.beltetix.moduleaudit.fragment.RefundFragment
import com.beltetix.stubs.server.PropertyServer
import com.beltetix.stubs.server.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.beltetix.propertymanager.lastToast
import com.beltetix.propertymanager.row
import com.beltetix.propertymanager.tap
import com.beltetix.propertymanager.R as PR

/** Logs [mobile] in, opens the Service tab and taps its tile [name]; returns the screen the tile starts. */
fun serviceTile(mobile: String, name: String): Activity {
    // Login ends on the main screen, which holds the Service tab and its two tile grids.
    val main = TestApp.login(mobile)
    main.findViewById<View>(PR.id.rb_service).tap()
    // The grids are searched in order and each row in adapter order; the first row whose tv_item
    // equals name is tapped, and if no row matches, no tile is thrown.
    for (grid in listOf(PR.id.rv_life, PR.id.rv_manager).map { main.findViewById<RecyclerView>(it) })
        for (i in 0 until grid.adapter!!.itemCount) {
            val row = grid.row(i)
            if (row.findViewById<TextView>(PR.id.tv_item).text.toString() == name) {
                row.tap()
                // next fails if tapping the tile started no screen.
                return TestApp.next()
            }
        }
    throw AssertionError("no tile $name")
}

/** The rows of [rv] as laid out on a phone. */
fun rows(rv: RecyclerView): List<View> = (0 until rv.adapter!!.itemCount).map { rv.row(it) }

/** The row of [rv] showing [text], or null. */
fun rowWith(rv: RecyclerView, text: String): View? = rows(rv).firstOrNull { findText(it, text) != null }

/**
 * Only visible views count, so a hidden parent hides its whole subtree; children are searched in
 * order and the first exact match wins.
 */
fun findText(v: View, text: String): View? = when {
    v.visibility != View.VISIBLE -> null
    v is TextView && v.text.toString() == text -> v
    v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findText(v.getChildAt(it), text) }.firstOrNull()
    else -> null
}

/** Whether [srl] shows its refresh or load-more spinner. */
fun spinning(srl: ViewGroup) = (0 until srl.childCount).map { srl.getChildAt(it) }.any { it is ProgressBar && it.visibility == View.VISIBLE }

/** A finger drag on [v]: up (dy < 0) loads more, down refreshes. */
fun swipe(v: View, dy: Float) {
    // Both events share one time, so the layout gets a drag of dy pixels from y 400 with no time
    // in between; dy -400 ends the drag at y 0.
    val t = SystemClock.uptimeMillis()
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 400f, 0))
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, 400f + dy, 0))
}

@RunWith(RobolectricTestRunner::class)
class AuditTest {
    @Before
    fun setUp() = TestApp.setUp()

    /**
     * Audits of one kind for building 1, which the tabs are compared with.
     */
    private fun audits(kind: String) = PropertyServer.table("audits").map { it.asJsonObject }
        .filter { it["kind"].asString == kind && it["buildingId"].asLong == 1L }

    /** Shows tab [i] and returns its list view (the SmartRefreshLayout). */
    private fun tab(centre: AuditManagerActivity, i: Int): ViewGroup {
        // Setting the page and idling lets the tab's first load land before its fragment is looked
        // up.
        centre.findViewById<ViewPager>(R.id.viewPager).currentItem = i
        TestApp.idle()
        // Index i picks both the page and the fragment class: 0 contract, 1 payment, 2 refund.
        val type = listOf(ContractFragment::class.java, PayFragment::class.java, RefundFragment::class.java)[i]
        return centre.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView() as ViewGroup
    }

    /** Each tab lists its audits from the server; load-more stops at the rows held; refresh reloads. */
    @Test
    fun auditCentreTabs() {
        val centre = serviceTile("13800000006", "工单审核") as AuditManagerActivity
        listOf("contract", "payment", "refund").forEachIndexed { i, kind ->
            val srl = tab(centre, i)
            val list = srl.findViewById<RecyclerView>(R.id.rv_audit)
            val expected = audits(kind)
            // The row count must match the server, while enterprise names are compared as sets, so
            // order and repeats don't count.
            assertEquals(expected.size, list.adapter!!.itemCount)
            val names = PropertyServer.table("enterprises").map { it.asJsonObject }.associate { it["id"].asLong to it["name"].asString }
            // Each audit's enterpriseId is turned into a name through the enterprises table.
            assertEquals(expected.map { names[it["enterpriseId"].asLong] }.toSet(), rows(list).map { it.findViewById<TextView>(R.id.tv_name).text.toString() }.toSet())
            swipe(srl, -400f)
            TestApp.idle()
            // The second pull comes after idling, so any first load has already landed.
            swipe(srl, -400f)
            // No further page is asked for.
            assertFalse(spinning(srl))
            // A pull down refreshes, and the list still holds exactly the server's rows
            // afterwards.
            swipe(srl, 400f)
            TestApp.idle()
            assertEquals(expected.size, list.adapter!!.itemCount)
            assertFalse(spinning(srl))
        }
    }

    /** A failed refresh reaches the tab, which stops its refresh indicator. */
    @Test
    fun failedRefreshStopsIndicator() {
        val centre = serviceTile("13800000003", "工单审核") as AuditManagerActivity
        val srl = tab(centre, 0)
        // The current server property is kept so that finally can restore it for the rest of the
        // run.
        val server = System.getProperty(StandIns.PROPERTY)
        try {
            // Port 1 on the loopback address makes the refresh fail to connect.
            System.setProperty(StandIns.PROPERTY, "http://127.0.0.1:1")
            swipe(srl, 400f)
            TestApp.idle()
        } finally {
            System.setProperty(StandIns.PROPERTY, server)
        }
        // The refresh indicator is off even though the request failed.
        assertFalse(spinning(srl))
    }

    /** Approve a contract, reject a payment with a reason (an empty one is refused); the lists show the new states. */
    @Test
    fun auditDecisions() {
        val centre = serviceTile("13800000003", "工单审核") as AuditManagerActivity
        val contracts = tab(centre, 0).findViewById<RecyclerView>(R.id.rv_audit)
        // The first contract row showing 未审核 is opened; !! fails if none is left to audit.
        rowWith(contracts, "未审核")!!.tap()
        val contract = TestApp.next<AuditContractDetailsActivity>()
        assertEquals("未审核", contract.findViewById<TextView>(R.id.tv_state).text.toString())
        assertTrue(contract.findViewById<RecyclerView>(R.id.rv_content).adapter!!.itemCount > 0)
        // Approving finishes the details screen, and the contracts list held from before no longer
        // shows an unaudited row, so it reloaded.
        contract.findViewById<View>(R.id.tv_adopt).performClick()
        TestApp.idle()
        assertTrue(contract.isFinishing)
        assertEquals(null, rowWith(contracts, "未审核"))

        val pays = tab(centre, 1).findViewById<RecyclerView>(R.id.rv_audit)
        rowWith(pays, "未审核")!!.tap()
        val pay = TestApp.next<AuditPayDetailsActivity>()
        pay.findViewById<View>(R.id.tv_fail).performClick()
        TestApp.idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Confirming with an empty reason only shows a toast and keeps the dialog open.
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        TestApp.idle()
        assertEquals("请输入不通过原因", lastToast())
        assertTrue(dialog.isShowing)
        // With a reason typed, the same confirm closes the dialog and finishes the screen.
        dialog.findViewById<EditText>(R.id.et_reason).setText("资料不全")
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        TestApp.idle()
        assertFalse(dialog.isShowing)
        assertTrue(pay.isFinishing)
        // Exactly one payment of building 1 ends with status 3 and the typed reason.
        assertEquals(1, audits("payment").count { it["status"].asInt == 3 && it["rejectReason"]?.asString == "资料不全" })
        assertEquals(null, rowWith(pays, "未审核"))
    }
}
