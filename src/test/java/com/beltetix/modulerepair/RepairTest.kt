/*
 * Drives the repair screens end to end under Robolectric. Each test logs in as one of the accounts
 * below and reaches a screen from the Service tab through open or records. It then taps through
 * the screen as a user would and checks both what the views show and the rows PropertyServer
 * holds. Repairs are read by id through row, and lists through the quick-adapter data behind a
 * RecyclerView. The pull-to-refresh state is read from a private SmartRefreshLayout field. Several
 * tests change a repair's status or assignees, then open another role's screen to see the change.
 */
package com.beltetix.modulerepair

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.beltetix.TestApp
import com.beltetix.pickDate
import com.beltetix.pickRoom
import com.beltetix.popup
import com.beltetix.settle
import com.beltetix.tab
import com.beltetix.tap
import com.beltetix.find
import com.beltetix.modulerepair.activity.*
import com.beltetix.modulerepair.bean.MyRepairRecordBean
import com.beltetix.modulerepair.bean.RepairRecordBean
import com.beltetix.stubs.server.PropertyServer
import com.beltetix.stubs.server.StandIns
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.charts.PieChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Repairs from the Service tab: report, my records, the manager's and the worker's lists and details. */
@RunWith(RobolectricTestRunner::class)
class RepairTest {
    /**
     * Login mobiles of the accounts the tests act as; each role reaches a different screen from
     * the same tile, as the casts in open's callers show.
     */
    private val reporter = "13800000002"
    private val manager = "13800000003"
    private val worker = "13800000005"
    private val chief = "13800000004" // 维修主管, type 4

    @Before
    fun setUp() {
        // Both calls run before any login; every test assumes the server starts from the same
        // repairs, with ids 1 and 2 present.
        TestApp.setUp()
        StandIns.start(0, 0, 0)
    }

    @Test
    fun reportRepair() {
        // Each submitRefused taps submit with one more field still missing and expects its toast,
        // so the steps follow the form's check order: room, position, item, content, contact.
        val a: RepairActivity = open(reporter, "报事报修")
        submitRefused(a, "请选择房间")
        tap(a.window.decorView, "请选择房间")
        pickRoom("101室")
        a.findViewById<View>(R.id.rb_area).performClick() // public area after all: the room is not sent
        submitRefused(a, "请填写位置")
        a.findViewById<EditText>(R.id.tv_area).setText("1层大堂")
        submitRefused(a, "请选择报修项目")
        tap(a.window.decorView, "请选择报修项目")
        // The item picker has two levels, a category and then an item; the stored row must then
        // carry 21 as deviceTypeConfigId.
        tap(popup(), "门窗维修"); tap(popup(), "门锁损坏")
        submitRefused(a, "请输入报修内容")
        a.findViewById<EditText>(R.id.et_content).setText("大门关不上")
        // The contact is cleared so the contact check fails even if the field was already filled
        // in.
        a.findViewById<EditText>(R.id.et_contact).setText("")
        submitRefused(a, "请输入联系人")
        a.findViewById<EditText>(R.id.et_contact).setText("钱二")
        pickPhoto(a)
        tap(a.window.decorView, "提交")
        // A valid submit opens the commit screen, and the new repair is stored with id 4.
        val c: RepairCommitActivity = TestApp.next()
        val r = row("repairs", 4)
        assertEquals(1, r.get("positionType").asInt)
        assertEquals("1层大堂", r.get("position").asString)
        // Passes when the room id is absent or JSON null, since the public area was chosen after
        // the room.
        assertTrue(r.get("buildingStructureId")?.isJsonNull ?: true)
        assertEquals(21, r.get("deviceTypeConfigId").asInt)
        assertEquals(1, r.getAsJsonArray("imageUrlList").size())
        tap(c.window.decorView, "查看报修记录")
        // The records list shows the new repair first, ahead of repairs 1 and 2.
        assertEquals(listOf(4L, 1L, 2L), myIds(TestApp.next(), 0))
    }

    @Test
    fun myRecords() {
        val r = records(reporter)
        assertEquals(listOf(1L, 2L), myIds(r, 0))
        drag(frag(r, 0).requireView(), 600f, 100f) // page 1 is empty: the rows held reach totalCount
        assertTrue(noMoreData(frag(r, 0).requireView()))
        drag(frag(r, 0).requireView(), 100f, 600f) // pull to refresh
        assertEquals(listOf(1L, 2L), myIds(r, 0))
        r.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        assertEquals(listOf(1L), myIds(r, 1))
        // Cancelling repair 1 from tab 1 sets its status to 4 and removes it from that tab with no
        // manual refresh.
        tap(frag(r, 1).requireView(), "撤销")
        assertEquals(4, row("repairs", 1).get("status").asInt)
        assertEquals(emptyList<Long>(), myIds(r, 1))
        r.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        // Tab 2 holds repair 2; its details hide the completion section because nothing has been
        // finished yet.
        tap(frag(r, 2).requireView(), "办公室插座没电")
        val d: RepairDetailsActivity = TestApp.next()
        assertEquals("办公室插座没电", d.text(R.id.tv_content))
        assertEquals("201室", d.text(R.id.tv_room_name))
        assertEquals(View.GONE, d.findViewById<View>(R.id.layout_over).visibility)
    }

    @Test
    fun managerList() {
        val a: RepairManagerRecordActivity = open(manager, "报修管理")
        // Counters read a total of 3 and one repair in each of three states, and the pie chart has
        // one entry per state.
        assertEquals(listOf("3", "1", "1", "1"), listOf(R.id.tv_number, R.id.tv_wait, R.id.tv_ing, R.id.tv_over).map { a.text(it) })
        assertEquals(3, a.findViewById<PieChart>(R.id.pie_view).data.dataSet.entries.size)
        drag(a.window.decorView, 600f, 100f) // page 1 is empty: 全部 is paged to its end
        assertTrue(noMoreData(a.window.decorView))
        tab(a, "待维修")
        assertEquals(listOf(1L), ids(a))
        assertFalse(noMoreData(a.window.decorView)) // the reload from page 0 lets a pull-up load again
        // Confirming the dispatch with no repairer chosen is refused; after a pick, user id 5 is
        // the only assignee and repair 1 leaves the waiting tab.
        tap(a.window.decorView, "派单")
        tap(popup(), "确定")
        assertEquals("请选择维修人员", toast())
        tap(popup(), "周五"); tap(popup(), "确定")
        assertEquals(listOf(5L), row("repairs", 1).getAsJsonArray("repairKeyUserIdList").map { it.asLong })
        assertEquals(emptyList<Long>(), ids(a))
        tab(a, "全部")
        // On the all tab, a start date keeps repairs 1 and 2; tapping the title opens the room
        // picker, and a room narrows the list to repair 2.
        pickDate(a, R.id.tv_start_time, 2024, 4, 15)
        assertEquals(listOf(1L, 2L), ids(a))
        tap(a.window.decorView, a.text(R.id.tv_title)!!)
        pickRoom("201室")
        assertEquals(listOf(2L), ids(a))
        tap(a.window.decorView, "办公室插座没电")
        val d: RepairManagerDetailsActivity = TestApp.next()
        assertEquals("周五", d.text(R.id.tv_people))
        assertEquals(View.GONE, d.findViewById<View>(R.id.tv_over).visibility) // the manager is not assigned
        // Tapping the current repairer reopens the picker, and the new choice replaces the
        // assignee list rather than adding to it, leaving only id 8.
        tap(d.window.decorView, "周五")
        tap(popup(), "王八"); tap(popup(), "确定")
        assertEquals(listOf(8L), row("repairs", 2).getAsJsonArray("repairKeyUserIdList").map { it.asLong })
    }

    @Test
    fun workerFinishes() {
        val w: RepairWorkerRecordActivity = open(worker, "报修管理")
        // The worker's counters read total 1, in progress 1 and finished 0, and the list holds
        // only repair 2.
        assertEquals(listOf("1", "1", "0"), listOf(R.id.tv_number, R.id.tv_ing, R.id.tv_over).map { w.text(it) })
        assertEquals(listOf(2L), ids(w))
        assertEquals("周五", w.text(R.id.tv_people)) // the row names its repairers
        tap(w.window.decorView, "办公室插座没电")
        val d: RepairWorkerDetailsActivity = TestApp.next()
        // Finishing without a photo is refused; with one, the details close and repair 2 gets
        // status 3.
        tap(d.window.decorView, "维修完成")
        assertEquals("请上传维修完成图片", toast())
        pickPhoto(d)
        tap(d.window.decorView, "维修完成")
        assertTrue(d.isFinishing)
        assertEquals(3, row("repairs", 2).get("status").asInt)

        // a repair manager is a repairer too: he dispatches to himself and a worker, then finishes in his details
        val m: RepairManagerRecordActivity = open(chief, "报修管理")
        tab(m, "待维修")
        tap(m.window.decorView, "派单")
        // Two picks store both ids, 4 and 5, so the chief (id 4) is among the repairers and can
        // finish from the manager details.
        tap(popup(), "李四"); tap(popup(), "周五"); tap(popup(), "确定")
        assertEquals(listOf(4L, 5L), row("repairs", 1).getAsJsonArray("repairKeyUserIdList").map { it.asLong })
        tab(m, "维修中")
        tap(m.window.decorView, "卫生间水管漏水")
        val md: RepairManagerDetailsActivity = TestApp.next()
        pickPhoto(md)
        tap(md.window.decorView, "维修完成")
        assertTrue(md.isFinishing)
        assertEquals(3, row("repairs", 1).get("status").asInt)

        // Back as the reporter, both finished repairs show the completion section, and repair 2
        // carries the one photo the worker uploaded.
        val r = records(reporter)
        tap(frag(r, 0).requireView(), "办公室插座没电")
        val rd: RepairDetailsActivity = TestApp.next()
        assertEquals(View.VISIBLE, rd.findViewById<View>(R.id.layout_over).visibility)
        assertEquals(1, data(rd.findViewById(R.id.rv_over)).size)
        tap(frag(r, 0).requireView(), "卫生间水管漏水")
        assertEquals(View.VISIBLE, TestApp.next<RepairDetailsActivity>().findViewById<View>(R.id.layout_over).visibility)
    }

    @Test
    fun dispatchedAwayCannotFinish() {
        val m: RepairManagerRecordActivity = open(chief, "报修管理")
        tab(m, "待维修")
        tap(m.window.decorView, "派单")
        // The first pick assigns only the chief himself (id 4, as the test above shows), so his
        // details show the finish button.
        tap(popup(), "李四"); tap(popup(), "确定")
        tab(m, "维修中")
        tap(m.window.decorView, "卫生间水管漏水")
        val md: RepairManagerDetailsActivity = TestApp.next()
        assertEquals(View.VISIBLE, md.findViewById<View>(R.id.tv_over).visibility)
        // he hands the job to the worker alone: the details reload without his finish button
        tap(md.window.decorView, "李四")
        tap(popup(), "周五"); tap(popup(), "确定")
        assertEquals(listOf(5L), row("repairs", 1).getAsJsonArray("repairKeyUserIdList").map { it.asLong })
        // Once he is no longer an assignee, both the finish button and the add-photo layout are
        // hidden.
        assertEquals(View.GONE, md.findViewById<View>(R.id.tv_over).visibility)
        assertEquals(View.GONE, md.findViewById<View>(R.id.layout_add).visibility)
    }

    @Test
    fun photoViewer() {
        val r = records(reporter)
        tap(frag(r, 0).requireView(), "卫生间水管漏水")
        val d: RepairDetailsActivity = TestApp.next()
        // settle lets the image list lay out, so a view holder exists at position 0; tapping it
        // must show a dialog that contains a ViewPager.
        settle()
        d.findViewById<RecyclerView>(R.id.rv_image).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.let { find(it) { v -> v is ViewPager } } != null)
    }

    // ---- helpers: the user's taps, and what the screens show ----

    private fun <T : Activity> open(mobile: String, tile: String): T {
        // Logs in, switches to the Service tab and taps the tile by its text, then returns what
        // TestApp.next yields as T.
        val main = TestApp.login(mobile)
        // The Service tab's id comes from the app module's R, not this module's.
        main.findViewById<View>(com.beltetix.propertymanager.R.id.rb_service).performClick()
        tap(main.window.decorView, tile)
        return TestApp.next()
    }

    private fun records(mobile: String): RepairRecordActivity {
        // The records screen is reached through the report form's record icon, so any account with
        // the report tile can open it.
        val a: RepairActivity = open(mobile, "报事报修")
        a.findViewById<View>(R.id.iv_repair_record).performClick()
        return TestApp.next()
    }

    /** The latest toast's text (utilcode shows it in its own view). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { find(it) { v -> v is TextView && v.text.isNotEmpty() } as TextView? }?.text?.toString()

    /**
     * A refused submit must leave the form open; checking isFinishing catches a submit that went
     * through despite the toast.
     */
    private fun submitRefused(a: Activity, msg: String) {
        tap(a.window.decorView, "提交")
        assertEquals(msg, toast())
        assertFalse(a.isFinishing)
    }

    private fun pickPhoto(a: Activity) {
        tap(a.findViewById(R.id.add_image), "+")
        // The picker is faked by answering the intent the tap started with RESULT_OK and a
        // one-path list under select_result; the file only has to exist.
        val photo = File.createTempFile("repair", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("select_result", arrayListOf(photo.path)))
    }

    private fun frag(a: RepairRecordActivity, i: Int): Fragment {
        // settle runs first so pending loads and page changes finish before the fragment's view is
        // read.
        settle()
        return (a.findViewById<ViewPager>(R.id.viewPager).adapter as androidx.fragment.app.FragmentStatePagerAdapter).getItem(i)
    }

    /**
     * Reads the adapter's backing list rather than the laid-out rows, so items off screen are
     * counted too.
     */
    private fun data(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data

    /**
     * Each records tab has its own rv_record, and its items are cast to the reporter's record
     * bean.
     */
    private fun myIds(a: RepairRecordActivity, tab: Int) =
        data(frag(a, tab).requireView().findViewById(R.id.rv_record)).map { (it as MyRepairRecordBean.BuildingRepairReportList).id }

    /**
     * Manager and worker lists use rv_list and a different bean type from the reporter's records.
     */
    private fun ids(a: Activity): List<Long?> {
        settle()
        return data(a.findViewById(R.id.rv_list)).map { (it as RepairRecordBean.BuildingRepairReportList).id }
    }

    /**
     * The no-more-data flag is private in SmartRefreshLayout and is read by reflection; true means
     * a pull-up will not load another page.
     */
    private fun noMoreData(v: View) = com.scwang.smartrefresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mNoMoreData")
        .apply { isAccessible = true }.getBoolean(v.findViewById(R.id.srl_refresh))

    /**
     * First scrolls the list hard to the end the gesture needs, then sends a down and an up 50 ms
     * apart; from greater than to, such as 600 to 100, is an upward drag that loads more.
     */
    private fun drag(root: View, from: Float, to: Float) {
        val s = root.findViewById<ViewGroup>(R.id.srl_refresh)
        (find(s) { it is RecyclerView } as RecyclerView).scrollBy(0, if (from > to) 100000 else -100000)
        s.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, from, 0))
        s.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10f, to, 0))
        settle()
    }

    /**
     * Finds the row with the given id; first throws NoSuchElementException if none matches.
     */
    private fun row(table: String, id: Long) = PropertyServer.table(table).map { it.asJsonObject }.first { it.get("id").asLong == id }

    /**
     * Null when the view's text is null.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text?.toString()
}
