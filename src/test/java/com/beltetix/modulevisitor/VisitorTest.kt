/*
 * Drives the visitor invitation form and the visitor records list under Robolectric. The form's
 * enterprise and room pickers are popup windows. pickInPopup finds the latest popup and calls its
 * adapter's item click listener directly rather than tapping a row. Results are checked against
 * the visitors table and the password dialog shown after a successful submit.
 */
package com.beltetix.modulevisitor

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.TestApp
import com.beltetix.moduleaudit.serviceTile
import com.beltetix.moduleaudit.spinning
import com.beltetix.moduleaudit.swipe
import com.beltetix.modulevisitor.activity.VisitorInfoActivity
import com.beltetix.modulevisitor.activity.VisitorRecordActivity
import com.beltetix.stubs.server.PropertyServer
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.beltetix.propertymanager.lastToast
import com.beltetix.propertymanager.row

@RunWith(RobolectricTestRunner::class)
class VisitorTest {
    @Before
    fun setUp() = TestApp.setUp()

    /** Taps row [i] of the list in the popup window that is showing. */
    private fun pickInPopup(list: Int, i: Int) {
        // Only the most recent popup is searched, so each pick must follow right after the tap
        // that opened it.
        val rv = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(list)
        val adapter = rv.adapter as BaseQuickAdapter<*, *>
        // Calling the listener skips layout and hit testing, so the row need not be on screen.
        adapter.onItemClickListener.onItemClick(adapter, rv, i)
        TestApp.idle()
    }

    private fun pickEnterprise(form: VisitorInfoActivity, i: Int) {
        form.findViewById<View>(R.id.tv_enterprise).performClick()
        pickInPopup(R.id.rv_enterprise, i)
    }

    /** Opens the room picker and goes down its first entries to a room. */
    private fun pickRoom(form: VisitorInfoActivity) {
        form.findViewById<View>(R.id.tv_room).performClick()
        TestApp.idle()
        val room = form.findViewById<TextView>(R.id.tv_room)
        // The room picker has levels; each round takes the first entry until the room text is
        // filled, stopping after three rounds.
        repeat(3) { if (room.text.isEmpty()) pickInPopup(com.beltetix.lib_common.R.id.rv_area, 0) }
    }

    /** Each missing or wrong field is refused in the code's order; the created visitor's passwords are shown. */
    @Test
    fun inviteVisitor() {
        val form = serviceTile("13800000002", "访客邀请") as VisitorInfoActivity
        // Taps the get-password button and expects the given toast, so each step shows which field
        // is the first still failing.
        fun refused(toast: String) {
            form.findViewById<View>(R.id.tv_get_psw).performClick()
            TestApp.idle()
            assertEquals(toast, lastToast())
        }
        refused("请输入访客姓名")
        form.findViewById<EditText>(R.id.et_name).setText("李来访")
        refused("请输入手机号码")
        form.findViewById<EditText>(R.id.et_telephone).setText("12345")
        // A five-digit number is refused as malformed, not as missing.
        refused("手机号码不正确，请重新输入")
        form.findViewById<EditText>(R.id.et_telephone).setText("13912345678")
        refused("请选择到访企业")
        pickEnterprise(form, 0)
        refused("请选择到访房间")
        pickRoom(form)
        // Another enterprise drops the room of the first one.
        pickEnterprise(form, 1)
        assertEquals("", form.findViewById<TextView>(R.id.tv_room).text.toString())
        refused("请选择到访房间")
        // Picking again under the second enterprise gives enterprise 2 and room 102, as asserted
        // below.
        pickRoom(form)
        form.findViewById<View>(R.id.tv_get_psw).performClick()
        TestApp.idle()
        val v = PropertyServer.table("visitors").last().asJsonObject
        assertEquals("李来访", v["name"].asString)
        assertEquals(2L, v["enterpriseId"].asLong)
        assertEquals(102L, v["roomId"].asLong)
        // Both password views in the dialog must match the entry and exit passwords the server
        // generated.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(v["enterPassword"].asString, dialog.findViewById<TextView>(R.id.sctv_entry_psw).text.toString())
        assertEquals(v["exitPassword"].asString, dialog.findViewById<TextView>(R.id.sctv_export_psw).text.toString())
    }

    /** The records list the building's visitors with their passwords; load-more ends at the rows held. */
    @Test
    fun visitorRecords() {
        val form = serviceTile("13800000003", "访客邀请")
        form.findViewById<View>(R.id.iv_visitor_record).performClick()
        val records = TestApp.next<VisitorRecordActivity>()
        val rv = records.findViewById<RecyclerView>(R.id.rv_visitor_record)
        // The expected rows are the visitors whose buildingId is 1.
        val all = PropertyServer.table("visitors").map { it.asJsonObject }.filter { it["buildingId"].asLong == 1L }
        assertEquals(all.size, rv.adapter!!.itemCount)
        val row = rv.row(0)
        val first = all.first { it["name"].asString == row.findViewById<TextView>(R.id.tv_name).text.toString() }
        // Passwords show one character per view; the first entry character and the sixth exit
        // character are sampled.
        assertEquals(first["enterPassword"].asString[0].toString(), row.findViewById<TextView>(R.id.tv_entry_one).text.toString())
        assertEquals(first["exitPassword"].asString[5].toString(), row.findViewById<TextView>(R.id.tv_export_six).text.toString())
        val srl = records.findViewById<ViewGroup>(R.id.srl_refresh)
        // Two pull-ups: once every row is held, the second must leave the layout not spinning.
        swipe(srl, -400f)
        TestApp.idle()
        swipe(srl, -400f)
        assertFalse(spinning(srl))
    }
}
