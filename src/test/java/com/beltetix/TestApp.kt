package com.beltetix

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.beltetix.propertymanager.activity.LoginActivity
import com.beltetix.propertymanager.contract.LoginContract
import com.beltetix.stubs.server.StandIns
import com.beltetix.stubs.server.PropertyServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Joins the tests to the app: synchronous schedulers, the stand-in servers, login, and the screens the app starts. */
object TestApp {
    /** Call first in each test (@Before): requests run synchronously, the stand-ins run on this machine with fresh data. */
    fun setUp() {
        // ARouter keeps the Application of its first init for the JVM; each test has a new one
        for (c in listOf("com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter"))
            Class.forName(c).getDeclaredField("mContext").apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        StandIns.start(0, 0, 0)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA)
    }

    /** Logs [mobile] in through LoginActivity's presenter with the code the stand-in made; returns the screen it opens. */
    fun login(mobile: String): Activity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val presenter = login.mPresenter as LoginContract.Presenter
        presenter.getCodeFromNet(mobile)
        presenter.getLoginFromNet(mobile, PropertyServer.lastCode(mobile))
        return next()
    }

    /** The intent of the next screen that the app started, or null. */
    fun nextIntent(): Intent? {
        idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** Builds and shows the next screen that the app started, as the phone would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(): T {
        val intent = nextIntent() ?: throw AssertionError("no screen was started")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
