/*
 * Runs the app's Bluetooth lock flows under Robolectric, with a StandInLock placed in range of the
 * shadow adapter and the property and key servers answering on this machine. setUp resets
 * process-wide singletons and ProcessLifecycleOwner so each test starts like a new process, and it
 * records which activities are started. walkUp then logs in, waits for keys and creates the unlock
 * service. The tests change the lock's answers, the network, the Bluetooth state and whether the
 * app is in front, then check toasts, the unlock dialog and the server's reports and tables.
 */
package com.beltetix.lock

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.TestApp
import com.beltetix.lib_common.MyApplication
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.helper.UnlockHelper
import com.beltetix.lib_common.service.OperationService
import com.beltetix.lib_common.view.UnlockDialog
import com.beltetix.moduleaudit.serviceTile
import com.beltetix.moduleuser.activity.DeviceActivity
import com.beltetix.moduleuser.activity.DeviceBindActivity
import com.beltetix.propertymanager.R
import com.beltetix.propertymanager.fragment.MainFragment
import com.beltetix.propertymanager.lastToast
import com.beltetix.propertymanager.row
import com.beltetix.propertymanager.v
import com.beltetix.stubs.server.KeyServer
import com.beltetix.stubs.server.PropertyServer
import com.brarolia.library.EdenApi
import com.brarolia.library.callback.LockManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ActivityReflector
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.reflector.Reflector.reflector
import standin.host.StandInLock
import java.time.Duration

/** The Bluetooth lock jobs, with a stand-in lock by the door: unlock on walking up, its results, Bluetooth on/off, binding. */
@RunWith(RobolectricTestRunner::class)
class LockTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()
    /**
     * Activities between onStart and onStop, kept by the callbacks registered in setUp; tests stop
     * each of them to send the app to the background.
     */
    private val started = mutableListOf<Activity>()

    @Before
    fun setUp() {
        TestApp.setUp()
        // A phone starts each run with a fresh process: drop the lock library's and EventBus's singletons of earlier tests.
        for ((c, f) in listOf(EventBus::class.java to "defaultInstance", LockManager::class.java to "instance", EdenApi::class.java to "instance"))
            // Nulling these static fields makes the next getDefault or getInstance build a new
            // object, so no subscriber or state from an earlier test reacts here.
            c.getDeclaredField(f).apply { isAccessible = true }.set(null, null)
        val process = ProcessLifecycleOwner.get() // and ProcessLifecycleOwner's observers and activity counts
        // Both counters at zero and both sent flags true is the state of a process with no
        // activity started; the new registry drops observers added in earlier tests, and ON_CREATE
        // then moves it to CREATED.
        for ((f, v) in listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true, "mRegistry" to LifecycleRegistry(process)))
            ProcessLifecycleOwner::class.java.getDeclaredField(f).apply { isAccessible = true }.set(process, v)
        (process.lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // The lock API is rebuilt against this test's Application, since its singleton was cleared
        // above.
        MyApplication.get().edenApi = EdenApi.getInstance(app, "YOUR_EDEN_APPKEY", true)
        // Only start and stop change the started list; the other callbacks are left empty.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(a: Activity) { started += a }
            override fun onActivityStopped(a: Activity) { started -= a }
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
    }

    /** A key sync still on its way posts its answer to the main looper; it is let land here, not in the next test. */
    @After
    fun letKeySyncsLand() {
        // A sync counts as running while any thread's stack holds a LockManager frame whose method
        // name contains syncUserKeys; once none does, idling lets its posted answer land.
        waitFor { Thread.getAllStackTraces().values.none { s -> s.any { it.className == LockManager::class.java.name && it.methodName.contains("syncUserKeys") } } }
        TestApp.idle()
    }

    /**
     * Polls up to 100 times, idling the main looper before each check and sleeping 50 ms between
     * checks, so background work gets about five seconds before timed out is thrown.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            TestApp.idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** The service the app started, created by the system as on a phone. */
    private fun startedService(): OperationService {
        // Reads started-service intents in order until one targets OperationService;
        // generateSequence ends at the first null, so first throws if no such service was started.
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == OperationService::class.java.name }
        // create then startCommand runs onCreate and onStartCommand with the app's own intent.
        return Robolectric.buildService(OperationService::class.java, intent).create().startCommand(0, 0).get()
    }

    /** Bluetooth on, [lock] by the door, [mobile] logs in: the Main tab syncs the keys and starts the unlock service. */
    private fun walkUp(lock: StandInLock?, mobile: String = "13800000001"): Activity {
        adapter.enable()
        // A null lock places nothing, so the app starts with no lock in range.
        lock?.place()
        val main = TestApp.login(mobile)
        // Login returns before the key sync ends; waiting for at least one key means the service
        // below starts with keys already held.
        waitFor { MyApplication.get().edenApi!!.keySize > 0 }
        startedService()
        TestApp.idle()
        return main
    }

    /** The user walks through the door once the app has opened it: [lock] is out of range from then on. */
    private fun walkThrough(lock: StandInLock) = EventBus.getDefault().register(object {
        // On each EventMessage with code 10005 the lock is removed, so later scans no longer find
        // it.
        @Subscribe fun unlocked(e: EventMessage<*>) { if (e.code == 10005) lock.remove() }
    })

    /**
     * True while the shadow LE scanner holds any scan callback.
     */
    private val scanning get() = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty()

    /**
     * single fails unless exactly one UnlockDialog is showing.
     */
    private fun unlockDialog() = ShadowDialog.getShownDialogs().filterIsInstance<UnlockDialog>().single()

    private fun close(dialog: UnlockDialog) {
        dialog.findViewById<View>(R.id.iv_close).performClick()
        TestApp.idle()
    }

    private fun switchBluetooth(on: Boolean) {
        if (on) adapter.enable() else adapter.disable()
        // The broadcast carries the new and the previous state, so receivers of
        // ACTION_STATE_CHANGED see the switch in either direction.
        val (now, before) = if (on) BluetoothAdapter.STATE_ON to BluetoothAdapter.STATE_OFF else BluetoothAdapter.STATE_OFF to BluetoothAdapter.STATE_ON
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, now)
            .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, before))
        TestApp.idle()
    }

    @Test
    fun walkingUpUnlocksAndClosingTheDialogReports() {
        val lock = StandInLock.lockA()
        walkThrough(lock)
        val main = walkUp(lock)
        // Walking up opened the lock exactly once, before any dialog was closed.
        assertEquals(1, lock.opened)
        close(unlockDialog())
        // Closing the dialog sends the unlock report; single fails if none arrived or more than
        // one did.
        val report = PropertyServer.unlockReports().single()
        assertEquals("AABBCCDDEEFF", report["mac"].asString)
        assertEquals(1, report["status"].asInt)
        // The lock hung up: the app scans again, stops in the background, and in front again opens the door at the next walk-up.
        waitFor { scanning }
        // Pausing and stopping each started activity brings the started count to zero, as pressing
        // home would.
        started.toList().forEach { reflector(ActivityReflector::class.java, it).apply { performPause(); performStop(false, "home") } } // the user leaves the app
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // ProcessLifecycleOwner reports ON_STOP after 700 ms
        // With the process reported stopped, no scan callback is left.
        assertTrue(!scanning)
        // Restart and resume bring main to the front again; placing the lock back in range then
        // leads to a second opening.
        reflector(ActivityReflector::class.java, main).apply { performRestart(true); performResume(false, "back") } // and comes back
        lock.place()
        waitFor { lock.opened == 2 }
    }

    @Test
    fun offlineUnlockIsKeptAndGoesUpWhenTheAppComesBack() {
        val main = walkUp(StandInLock.lockA())
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetworkInfo
        // With no active network the report cannot go up, so closing the dialog keeps it in
        // UnlockHelper's list and the server has none.
        shadowOf(cm).setActiveNetworkInfo(null)
        close(unlockDialog())
        assertEquals(listOf("AABBCCDDEEFF"), UnlockHelper.getUnlockInfoList().map { it.mac })
        assertTrue(PropertyServer.unlockReports().isEmpty())
        shadowOf(cm).setActiveNetworkInfo(network)
        // Instrumentation moves each activity through onStop and main through onStart; coming back
        // to the front is what sends the kept report.
        val phone = Instrumentation()
        started.toList().forEach { phone.callActivityOnStop(it) } // the user leaves the app
        phone.callActivityOnStart(main) // and comes back
        // Polls until the kept list is empty, after which the server holds exactly the one report.
        waitFor { UnlockHelper.getUnlockInfoList().isEmpty() }
        assertEquals("AABBCCDDEEFF", PropertyServer.unlockReports().single()["mac"].asString)
    }

    @Test
    fun expiredKeyShowsItsToast() {
        val lock = StandInLock(StandInLock.MAC_A, "A座大门", 1, 1).key(StandInLock.AUTH_A, 1)
        walkUp(lock)
        // The toast is the same text that ErrorCodes gives for -104, and the lock is never opened.
        assertEquals("钥匙过期", lastToast())
        assertEquals(0, lock.opened)
    }

    @Test
    fun bluetoothStackErrorAsksForRestart() {
        // A link status of 133 on the lock leads the app to ask for a Bluetooth restart.
        walkUp(StandInLock.lockA().apply { linkStatus = 133 })
        assertEquals("请重启蓝牙", lastToast())
    }

    @Test
    fun keyTheLockRefusesFails() {
        // The key's auth code differs from AUTH_A, and the lock's refusal shows the general
        // unlock-failed toast.
        walkUp(StandInLock(StandInLock.MAC_A, "A座大门", 1, 1).key("0102030405060708090a0b0c0d0e0f10", 0))
        assertEquals("开锁失败", lastToast())
    }

    @Test
    fun lockWithoutKeyAsksForTheAdministrator() {
        // A lock the user holds no key for, with a strong signal of -30, is never opened; the app
        // only asks the user to contact the administrator.
        val lock = StandInLock("A1:B2:C3:D4:E5:F6", "B座大门", 1, 1).apply { rssi = -30 }
        walkUp(lock)
        assertEquals("无此设备钥匙，请联系管理员", lastToast())
        assertEquals(0, lock.opened)
    }

    @Test
    fun bluetoothOffShowsBannerAndOnSyncsKeysAndScansAgain() {
        val main = walkUp(null)
        // The banner lives in the Main tab's view, so the fragment is found among the activity's
        // fragments.
        val tab = (main as FragmentActivity).supportFragmentManager.fragments.first { it is MainFragment }
        val tips = tab.requireView().findViewById<TextView>(R.id.tv_card_tips)
        val lock = StandInLock.lockA().place() // by the door as Bluetooth goes off
        switchBluetooth(false)
        assertEquals(View.VISIBLE, tips.visibility)
        assertEquals("蓝牙未开启，请检查系统设置", tips.text.toString())
        // Key requests so far; a later count above this shows that turning Bluetooth on synced the
        // keys again.
        val syncs = KeyServer.requestCount()
        switchBluetooth(true)
        // The lock has been in range the whole time, so it opens only once Bluetooth is on again.
        waitFor { lock.opened > 0 } // and again after each hang-up while the app is in front
        assertTrue(KeyServer.requestCount() > syncs)
        assertEquals(View.GONE, tips.visibility)
        // unlockDialog asserts that exactly one dialog is showing after the reopening.
        unlockDialog()
    }

    @Test
    fun bindNearbyLockToBuildingDevice() {
        adapter.enable()
        // A lock in range under its advertised name; after binding, its address is stored without
        // colons.
        StandInLock("C0:FF:EE:00:00:02", "BLE-LOCK", 1, 2).place()
        val devices = serviceTile("13800000003", "设备管理") as DeviceBindActivity
        val rv = devices.v<RecyclerView>(R.id.rv_device)
        // Row 1 of the building's devices starts binding and later shows as bound.
        rv.row(1).findViewById<View>(R.id.tv_bind).performClick()
        TestApp.idle()
        val service = Robolectric.buildService(OperationService::class.java).create().get()
        // The bind screen binds to OperationService, and the shadow hands it this service's
        // binder, since Robolectric does not bind to services on its own.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, OperationService::class.java), service.onBind(null))
        val near = TestApp.next<DeviceActivity>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the lock advertises once
        // rl_no_data gone means at least one nearby lock is listed.
        assertEquals(View.GONE, near.v<View>(R.id.rl_no_data).visibility)
        val row = near.v<RecyclerView>(R.id.rv_nearbydevice).row(0)
        assertEquals("强", row.findViewById<TextView>(R.id.tv_signal).text.toString())
        assertEquals("C0:FF:EE:00:00:02", row.findViewById<TextView>(R.id.tv_mac).text.toString())
        row.findViewById<View>(R.id.btn_bind).performClick()
        TestApp.idle()
        assertEquals("绑定成功", lastToast())
        // The bound device is element 1 of the devices table.
        val device = PropertyServer.table("devices")[1].asJsonObject
        assertEquals("C0FFEE000002", device["mac"].asString)
        // rv has been held since the start, so the new state shows that the list reloaded row 1
        // after binding.
        assertEquals("已绑定", rv.row(1).findViewById<TextView>(R.id.tv_state).text.toString())
    }
}
