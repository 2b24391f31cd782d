/*
 * Tests the bill and refund screens as a paying user and as a manager sees them, each opened from
 * a Service tab tile. The helpers read each list's adapter data as ids and take rows by id after
 * scrolling them into view. The tests compare totals, charts and row orders with seed data, drive
 * building, floor, filter and date pickers through the shared tap steps, and check state changes
 * in the server's payments and refunds tables. Each test starts from freshly seeded servers, so
 * bill ids and totals are the same in every test.
 */
package com.beltetix.modulelifepay

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.TestApp
import com.beltetix.pickDate
import com.beltetix.pickRoom
import com.beltetix.popup
import com.beltetix.settle
import com.beltetix.tab
import com.beltetix.tap
import com.beltetix.find
import com.beltetix.modulelifepay.activity.*
import com.beltetix.modulelifepay.bean.PayRecordBean
import com.beltetix.modulelifepay.bean.RefundRecordBean
import com.beltetix.stubs.server.PropertyServer
import com.beltetix.stubs.server.StandIns
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The bill and refund screens, entered from the Service tab as each user type sees it. */
@RunWith(RobolectricTestRunner::class)
class LifePayTest {
    /**
     * Mobile numbers of a paying user and a managing user in the seed data.
     */
    private val payer = "13800000002"
    private val manager = "13800000003"

    @Before
    fun setUp() {
        TestApp.setUp()
        StandIns.start(0, 0, 0) // fresh seed data for each test
    }

    @Test
    fun myBills() {
        val a: LifePayActivity = open(payer, "缴费服务")
        assertEquals("8060.5", a.text(R.id.tv_pay))
        // ids keep the list's order: bills 2, 1 and 3 for this user.
        assertEquals(listOf(2L, 1L, 3L), ids(a, R.id.rv_live_pay))
        loadMore(a, R.id.rv_live_pay) // page 1 is empty: the end is reached once the rows held reach totalCount
        assertTrue(noMoreData(a))
        tap(a.window.decorView, a.text(R.id.tv_build_name)!!)
        pickRoom("101室")
        // Picking room 101 leaves only that room's bills, 1 and 3.
        assertEquals(listOf(1L, 3L), ids(a, R.id.rv_live_pay))
        assertFalse(noMoreData(a)) // the building reload restarts at page 0, so a pull-up loads again
        Thread.sleep(1001) // isFastClick drops a second guarded tap within a second
        tap(a.window.decorView, "筛选")
        tap(popup(), "物业费"); tap(popup(), "待缴费"); tap(popup(), "确定")
        assertEquals(listOf(1L), ids(a, R.id.rv_live_pay))
        tap(a.window.decorView, "上传凭证")
        // The details screen gets the bill id under building_device_id; bill 1 is the one left by
        // the filter.
        assertEquals(1L, TestApp.next<LifePayDetailsActivity>().intent.getLongExtra("building_device_id", 0))
        // back on the floor tab, another floor replaces the first in the room's name
        Thread.sleep(1001)
        tap(a.window.decorView, a.text(R.id.tv_build_name)!!)
        tap(popup(), "星河科技园A座"); tap(popup(), "1层")
        // Tab 1 of the popup goes back to the floor level, so the floors can be picked again.
        popup().findViewById<TabLayout>(com.beltetix.lib_common.R.id.tab_layout).getTabAt(1)!!.select()
        tap(popup(), "2层"); tap(popup(), "201室")
        // The shown name joins building, floor and room, each followed by a space.
        assertEquals("星河科技园A座 2层 201室 ", a.text(R.id.tv_build_name))
    }

    @Test
    fun billDetails() {
        val list: LifePayActivity = open(payer, "缴费服务")
        tap(list.window.decorView, "上传凭证")
        val d: LifePayDetailsActivity = TestApp.next()
        assertEquals("缴费金额：3600.0元", d.text(R.id.tv_sum_money))
        // Tapping + inside add_image starts a picker for a result; receiveResult then hands back
        // one temporary file path under select_result.
        tap(d.findViewById(R.id.add_image), "+")
        val photo = File.createTempFile("voucher", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The temporary file only has to exist with some bytes for the upload.
        shadowOf(d).receiveResult(shadowOf(d).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("select_result", arrayListOf(photo.path)))
        tap(d.window.decorView, "确认提交")
        // Submitting finishes the screen and sets payment 1 to status 2 with one image on the
        // server.
        assertTrue(d.isFinishing)
        assertEquals(2, bill("payments", 1).get("status").asInt)
        assertEquals(1, bill("payments", 1).getAsJsonArray("imageList").size())
        // list is the screen opened first, so its row only changes if it reloaded.
        assertEquals("查看详情", rowText(list, R.id.rv_live_pay, 1L, R.id.tv_state)) // the list reloaded on event 10008

        val m: PayManagerActivity = open(manager, "缴费管理")
        tapRow(m, R.id.rv_list, 1L)
        val md: LifePayDetailsActivity = TestApp.next()
        // The manager's details show the one uploaded image.
        assertEquals(1, (md.findViewById<RecyclerView>(R.id.rv_image).adapter as BaseQuickAdapter<*, *>).data.size)
        tap(md.window.decorView, "确认收款")
        // Confirming receipt changes the manager's row for bill 1 right away.
        assertEquals("缴费成功", rowText(m, R.id.rv_list, 1L, R.id.tv_state))
    }

    @Test
    fun myRefunds() {
        val a: RefundActivity = open(payer, "退费服务")
        assertEquals("1500.0", a.text(R.id.tv_total_money))
        assertEquals(listOf(1L, 2L), ids(a, R.id.rv_live_pay))
        tap(a.window.decorView, a.text(R.id.tv_build_name)!!)
        pickRoom("201室")
        assertEquals(listOf(2L), ids(a, R.id.rv_live_pay))
        tap(a.window.decorView, "确认收款")
        // Confirming receipt of refund 2 sets its status to 3 on the server.
        assertEquals(3, bill("refunds", 2).get("status").asInt)
        assertEquals("查看详情", rowText(a, R.id.rv_live_pay, 2L, R.id.tv_state))
        Thread.sleep(1001)
        tap(a.window.decorView, "筛选")
        // The 已退费 filter keeps refund 2, whose state was just changed.
        tap(popup(), "已退费"); tap(popup(), "确定")
        assertEquals(listOf(2L), ids(a, R.id.rv_live_pay))
        tap(a.window.decorView, "查看详情")
        assertEquals(2L, TestApp.next<LifeRefundDetailsActivity>().intent.getLongExtra("building_device_id", 0))
    }

    @Test
    fun refundDetails() {
        val m: RefundManagerActivity = open(manager, "退费管理")
        tapRow(m, R.id.rv_list, 1L)
        val d: LifeRefundDetailsActivity = TestApp.next()
        assertEquals("未退费", d.text(R.id.tv_title))
        tap(d.window.decorView, "确认退费")
        assertTrue(d.isFinishing)
        assertEquals("待确认", rowText(m, R.id.rv_list, 1L, R.id.tv_state))
    }

    @Test
    fun billManagement() {
        val a: PayManagerActivity = open(manager, "缴费管理")
        // The totals are read as shown: number, waiting and paid.
        assertEquals(listOf("10760.5", "3900.0", "6000.0"), listOf(a.text(R.id.tv_number), a.text(R.id.tv_wait), a.text(R.id.tv_pay)))
        // The pie's two slices equal the waiting and paid totals, 3900 and 6000.
        assertEquals(listOf(3900f, 6000f), a.findViewById<PieChart>(R.id.pie_view).data.dataSet.entries.map { it.value })
        tab(a, "待缴费")
        // The 待缴费 tab lists bills 4 and 1 in that order.
        assertEquals(listOf(4L, 1L), ids(a, R.id.rv_list))
        tap(a.window.decorView, "费用催缴")
        // Urging bill 4 is counted once on the server.
        assertEquals(1, bill("payments", 4).get("urgeCount").asInt)
        tab(a, "已缴费")
        tap(a.window.decorView, "确认收款")
        // Confirming receipt on the 已缴费 tab sets payment 2 to status 3.
        assertEquals(3, bill("payments", 2).get("status").asInt)
        tab(a, "全部")
        // pickDate takes the month zero-based, as DatePicker does.
        pickDate(a, R.id.tv_start_time, 2024, 4, 1)
        // The start date narrows the 全部 tab to four bills in list order.
        assertEquals(listOf(2L, 4L, 1L, 5L), ids(a, R.id.rv_list))
        tap(a.window.decorView, "筛选")
        tap(popup(), "物业费"); tap(popup(), "确定")
        // The fee filter keeps only bills 1 and 5 within that date range.
        assertEquals(listOf(1L, 5L), ids(a, R.id.rv_list))
        tap(a.window.decorView, a.text(R.id.tv_title)!!)
        pickRoom("101室")
        assertEquals(listOf(1L), ids(a, R.id.rv_list))
    }

    @Test
    fun refundManagement() {
        val a: RefundManagerActivity = open(manager, "退费管理")
        // The refund totals add up: 1650.0 = 1500.0 waiting + 150.0 refunded.
        assertEquals(listOf("1650.0", "1500.0", "150.0"), listOf(a.text(R.id.tv_number), a.text(R.id.tv_wait), a.text(R.id.tv_refund)))
        // The two slices are the waiting and refunded amounts.
        assertEquals(listOf(1500f, 150f), a.findViewById<PieChart>(R.id.pie_view).data.dataSet.entries.map { it.value })
        tab(a, "未退费")
        assertEquals(listOf(1L), ids(a, R.id.rv_list))
        tap(a.window.decorView, "确认退费")
        // Confirming refund 1 on the 未退费 tab sets its status to 2.
        assertEquals(2, bill("refunds", 1).get("status").asInt)
        tab(a, "全部")
        // The end date on 全部 keeps refunds 1 and 2.
        pickDate(a, R.id.tv_end_time, 2024, 1, 29)
        assertEquals(listOf(1L, 2L), ids(a, R.id.rv_list))
        tap(a.window.decorView, "筛选")
        tap(popup(), "水电费"); tap(popup(), "确定")
        assertEquals(listOf(2L), ids(a, R.id.rv_list))
        tap(a.window.decorView, a.text(R.id.tv_title)!!)
        pickRoom("101室")
        // Room 101 together with the filter and the date leaves no refunds.
        assertEquals(emptyList<Long>(), ids(a, R.id.rv_list))
    }

    @Test
    fun enterprisePicker() {
        val m: PayManagerActivity = open(manager, "缴费管理")
        m.findViewById<View>(R.id.iv_search).performClick()
        val c: ChooseBusinessActivity = TestApp.next()
        // Three enterprises are listed before any search.
        assertEquals(3, (c.findViewById<RecyclerView>(R.id.rv_student).adapter as BaseQuickAdapter<*, *>).data.size)
        val search = c.findViewById<EditText>(R.id.et_search)
        search.setText("蓝海")
        // The search runs on the keyboard's search action and not on each typed letter.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        assertEquals(1, (c.findViewById<RecyclerView>(R.id.rv_student).adapter as BaseQuickAdapter<*, *>).data.size)
        tap(c.window.decorView, "蓝海贸易有限公司")
        assertTrue(c.isFinishing)
        // Picking the enterprise finishes the picker, and the manager list shows only its bill, 4.
        assertEquals(listOf(4L), ids(m, R.id.rv_list))
    }

    // ---- helpers: the user's taps, and what the screens show ----

    private fun <T : Activity> open(mobile: String, tile: String): T {
        // Unlike serviceTile, the tile is found by text anywhere in the window, and tap climbs to
        // its clickable row.
        val main = TestApp.login(mobile)
        main.findViewById<View>(com.beltetix.propertymanager.R.id.rb_service).performClick()
        tap(main.window.decorView, tile)
        return TestApp.next()
    }

    /**
     * The adapter's data, not its views, so rows off screen are included too.
     */
    private fun data(a: Activity, rv: Int) = (a.findViewById<RecyclerView>(rv).adapter as BaseQuickAdapter<*, *>).data

    /**
     * Each item is either a payment or a refund record; any other type fails the cast.
     */
    private fun ids(a: Activity, rv: Int): List<Long?> = data(a, rv).map { if (it is PayRecordBean.Payment) it.id else (it as RefundRecordBean.Payment).id }

    /**
     * A RecyclerView holds views only for laid-out rows, so the row for id is scrolled into view
     * before its holder is read.
     */
    private fun rowView(a: Activity, rv: Int, id: Long): View {
        settle()
        val list = a.findViewById<RecyclerView>(rv)
        list.scrollToPosition(ids(a, rv).indexOf(id))
        settle()
        // An id not in the list has no holder, and !! fails.
        return list.findViewHolderForAdapterPosition(ids(a, rv).indexOf(id))!!.itemView
    }

    private fun rowText(a: Activity, rv: Int, id: Long, view: Int) = rowView(a, rv, id).findViewById<TextView>(view).text.toString()

    private fun tapRow(a: Activity, rv: Int, id: Long) { rowView(a, rv, id).performClick(); settle() }

    /**
     * Reads SmartRefreshLayout's private mNoMoreData flag by reflection, as no public getter is
     * used here.
     */
    private fun noMoreData(a: Activity) = com.scwang.smartrefresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mNoMoreData")
        .apply { isAccessible = true }.getBoolean(a.findViewById(R.id.srl_refresh))

    /** Scrolls the list to its end and drags it further up. */
    private fun loadMore(a: Activity, rv: Int) {
        // The list sits at its last row first, so the drag that follows can count as a pull up for
        // more.
        a.findViewById<RecyclerView>(rv).scrollToPosition(data(a, rv).size - 1)
        settle()
        val s = a.findViewById<View>(R.id.srl_refresh)
        // The drag runs from y 600 to 100 over 50 ms, a pull of 500 pixels upward.
        s.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 600f, 0))
        s.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10f, 100f, 0))
        settle()
    }

    /**
     * The table row with this id; first throws if there is none.
     */
    private fun bill(table: String, id: Long) = PropertyServer.table(table).map { it.asJsonObject }.first { it.get("id").asLong == id }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text?.toString()
}
