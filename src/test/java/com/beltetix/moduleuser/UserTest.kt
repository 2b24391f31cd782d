/*
 * Drives the account, message, key, feedback and device screens under Robolectric, each test
 * starting from a login. mine and the imported serviceTile reach a screen from the Mine or Service
 * tab. click taps a view, then lets TestApp.idle run pending work so assertions see the outcome of
 * requests the tap started. user looks up a server row by mobile to check the status and read
 * marks the app writes, and other checks compare the views with PropertyServer tables.
 */
package com.beltetix.moduleuser

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.TestApp
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.entity.KeyInfoEntity
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.helper.KeyOBHelper
import com.beltetix.moduleaudit.serviceTile
import com.beltetix.moduleaudit.swipe
import com.beltetix.moduleuser.activity.DeviceBindActivity
import com.beltetix.moduleuser.activity.MyKeyActivity
import com.beltetix.propertymanager.lastToast
import com.beltetix.propertymanager.nextScreen
import com.beltetix.propertymanager.row
import com.beltetix.propertymanager.text
import com.beltetix.propertymanager.v
import com.beltetix.stubs.server.PropertyServer
import me.nereo.multi_image_selector.MultiImageSelector
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserTest {
    @Before
    fun setUp() = TestApp.setUp()

    private fun click(a: Activity, id: Int) {
        // Idling after each click lets pending requests and their UI updates finish before the
        // caller asserts.
        a.v<View>(id).performClick()
        TestApp.idle()
    }

    /** Logs in, opens the Mine tab and taps [item]; returns the screen it opens. */
    private fun mine(mobile: String, item: Int): Activity {
        val main = TestApp.login(mobile)
        click(main, R.id.rb_mine)
        click(main, item)
        return TestApp.next()
    }

    /**
     * Throws NoSuchElementException if no user has that mobile.
     */
    private fun user(mobile: String) = PropertyServer.table("users").map { it.asJsonObject }.first { it["mobile"].asString == mobile }

    @Test
    fun aboutShowsVersionOpensCancelAndLogsOut() {
        val about = mine("13800000006", R.id.tv_about)
        assertEquals("版本号：V1.0.0", about.text(R.id.tv_version))
        // Cancel account opens its screen while About stays usable, so the logout flow below runs
        // on the same About.
        click(about, R.id.rl_cancel_account)
        assertEquals("AccountCancelActivity", nextScreen())
        click(about, R.id.tv_out)
        // Logout needs the dialog's confirm button; afterwards the stored token is empty and the
        // login screen opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        TestApp.idle()
        assertEquals("", UserInfoCons.instance().sP_token)
        assertEquals("LoginActivity", nextScreen())
    }

    @Test
    fun accountCancelSubmitsThenBackGoesToLogin() {
        val about = mine("13800000001", R.id.tv_about)
        click(about, R.id.rl_cancel_account)
        val cancel: Activity = TestApp.next()
        // Submitting sets the user's server status to 2 and replaces the cancel screen with the
        // next one.
        click(cancel, R.id.btn_next)
        assertEquals(2, user("13800000001")["status"].asInt)
        assertTrue(cancel.isFinishing)
        val next: Activity = TestApp.next()
        assertEquals("AccountNextActivity", next.javaClass.simpleName)
        // Backing out of the next screen clears the token and returns to login, as logout does.
        next.onBackPressed()
        TestApp.idle()
        assertEquals("", UserInfoCons.instance().sP_token)
        assertEquals("LoginActivity", nextScreen())
        // A cancellation under way: About's cancel goes straight to the next screen.
        click(mine("13800000001", R.id.tv_about), R.id.rl_cancel_account)
        assertEquals("AccountNextActivity", nextScreen())
    }

    @Test
    fun messagesListDetailAndRead() {
        val main = TestApp.login("13800000002")
        click(main, R.id.iv_message)
        val list: Activity = TestApp.next()
        val rv = list.v<RecyclerView>(R.id.rv_msg)
        // The expected count is the notices whose buildingId is 1.
        val notices = PropertyServer.table("notices").map { it.asJsonObject }.filter { it["buildingId"].asLong == 1L }
        assertEquals(notices.size, rv.adapter!!.itemCount)
        val first = rv.row(0)
        // The first row is marked unread; opening its details adds the user's id to that notice's
        // readBy and clears the mark.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.iv_new_msg).visibility)
        first.performClick()
        val details: Activity = TestApp.next()
        // Details are matched to their notice by title, so no row order is assumed.
        val notice = notices.first { it["name"].asString == details.text(R.id.tv_title) }
        assertEquals(notice["content"].asString, details.text(R.id.tv_content))
        assertEquals(notice["imageUrlList"].asJsonArray.size(), details.v<RecyclerView>(R.id.rv_image).adapter!!.itemCount)
        val read = PropertyServer.table("notices").map { it.asJsonObject }.first { it["id"] == notice["id"] }["readBy"].asJsonArray
        assertTrue(read.contains(user("13800000002")["userId"]))
        assertEquals(View.GONE, rv.row(0).findViewById<View>(R.id.iv_new_msg).visibility)
    }

    @Test
    fun myKeysOnlineOfflineAndVisitorPassword() {
        val keys = serviceTile("13800000002", "我的钥匙") as MyKeyActivity
        val rv = keys.v<RecyclerView>(R.id.rv_mykey)
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals("A座大门", rv.row(0).findViewById<TextView>(R.id.tv_key_name_show).text.toString())
        rv.row(0).findViewById<View>(R.id.btn_key).performClick()
        TestApp.idle()
        val psw = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.sctv_psw).text.toString()
        // Non-digit characters are ignored, so only the count of digits in the shown password is
        // checked.
        assertTrue(psw, psw.filter { it.isDigit() }.length == 6)
        // Bluetooth switched off while the screen is open.
        EventBus.getDefault().post(EventMessage(10002, 1))
        assertEquals(View.VISIBLE, keys.v<View>(R.id.rl_limit).visibility)
        assertEquals("蓝牙未开启，请检查系统设置", keys.text(R.id.tv_card_tips))
        // Offline every stored key is shown.
        KeyOBHelper.saveKeyInfo(mutableListOf(KeyInfoEntity(id = 99, name = "B座大门")))
        // With no active network and location denied, a new screen must list the two keys from
        // KeyOBHelper's store.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A new activity is built so its setup sees the offline state; the screen already open is
        // not reused.
        val offlineKeys = Robolectric.buildActivity(MyKeyActivity::class.java).setup().get()
        val offline = offlineKeys.v<RecyclerView>(R.id.rv_mykey)
        assertEquals(2, offline.adapter!!.itemCount)
        assertTrue((0 until 2).all { offline.row(it).isShown }) // on screen, not behind the network-error page
        // a missing permission shows its tip in the banner
        assertEquals("位置权限未授权，请检查系统设置", offlineKeys.text(R.id.tv_card_tips))
        assertTrue(offlineKeys.v<View>(R.id.rl_limit).isShown)
    }

    @Test
    fun feedbackWithPhoto() {
        val form = mine("13800000002", R.id.tv_user_back)
        // Submitting empty is refused; then the other type (sent as type 3) is chosen, a
        // description is set and a photo is attached.
        click(form, R.id.btn_commit)
        assertEquals("请填写您的建议和意见", lastToast())
        click(form, R.id.rb_other)
        form.v<EditText>(R.id.edit_description).setText("门禁反应慢")
        form.v<RecyclerView>(R.id.add_image).row(0).performClick()
        val picker = shadowOf(form).nextStartedActivityForResult
        val photo = File(form.cacheDir, "photo.png")
        // An 8 by 8 PNG is written so the picked file holds real image data.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, arrayListOf(photo.path)))
        form.v<RecyclerView>(R.id.add_image).row(0)
        click(form, R.id.btn_commit)
        // The saved feedback's img must be one of the paths the server recorded as uploaded.
        val fb = PropertyServer.feedbacks().last()
        assertEquals(3, fb["type"].asInt)
        assertEquals("门禁反应慢", fb["description"].asString)
        assertTrue(PropertyServer.uploads().contains(fb["img"].asString))
        assertTrue(form.isFinishing)
    }

    @Test
    fun buildingDevicesSearchPageAndUnbind() {
        val devices = serviceTile("13800000003", "设备管理") as DeviceBindActivity
        val rv = devices.v<RecyclerView>(R.id.rv_device)
        // names reads the rows laid out at call time, so it is called again after each change.
        val names = { (0 until rv.adapter!!.itemCount).map { rv.row(it).findViewById<TextView>(R.id.tv_name).text.toString() } }
        assertEquals(listOf("A座大门", "2层电梯厅", "地下车库门"), names())
        // The search filters as the text changes; after it is cleared, two swipes in opposite
        // directions reload all three devices.
        devices.v<EditText>(R.id.et_search_device).setText("车库")
        TestApp.idle()
        assertEquals(listOf("地下车库门"), names())
        devices.v<EditText>(R.id.et_search_device).setText("")
        swipe(devices.v(R.id.srl_refresh), 600f)
        swipe(devices.v(R.id.srl_refresh), -600f)
        TestApp.idle()
        assertEquals(3, rv.adapter!!.itemCount)
        assertEquals("已绑定", rv.row(0).findViewById<TextView>(R.id.tv_state).text.toString())
        // Unbinding the first device is confirmed by a toast, sets its server status to 3 and
        // changes its state text.
        rv.row(0).findViewById<View>(R.id.tv_bind).performClick()
        TestApp.idle()
        assertEquals("解绑成功", lastToast())
        assertEquals(3, PropertyServer.table("devices")[0].asJsonObject["status"].asInt)
        assertEquals("创建中", rv.row(0).findViewById<TextView>(R.id.tv_state).text.toString())
    }
}
