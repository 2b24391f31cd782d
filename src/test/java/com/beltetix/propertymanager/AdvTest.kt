/*
 * Walks the splash-ad path. Logging in stores ads for positions 20 and 21 through AdvHelper.
 * LaunchActivity then starts LauncherAdverActivity with isLauncher set, and the ad screen's
 * countdown ticks on the main looper clock. Tapping the countdown skips to MainActivity and
 * finishes the launch screen. Once the ad screen is paused and stopped, AdServer counts exactly
 * one more show.
 */
package com.beltetix.propertymanager

import android.view.View
import com.beltetix.TestApp
import com.beltetix.lib_common.helper.AdvHelper
import com.beltetix.lib_common.utils.SharedPreferenceLauchUtils
import com.beltetix.propertymanager.activity.LaunchActivity
import com.beltetix.propertymanager.activity.LauncherAdverActivity
import com.beltetix.stubs.server.AdServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdvTest {
    @Before
    fun setUp() = TestApp.setUp()

    @Test
    fun mainStoresAdsThenSplashShowsCountsDownAndSkipsToMain() {
        TestApp.login("13800000001")
        assertEquals(20L, AdvHelper.queryPositionAdv(20L)!!.appPositionId)
        assertEquals(21L, AdvHelper.queryPositionAdv(21L)!!.appPositionId)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        SharedPreferenceLauchUtils.putBoolean(app, LaunchActivity.IS_AGREE_USER_PROTOCOL, false)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val intent = TestApp.nextIntent()!!
        assertTrue(intent.getBooleanExtra("isLauncher", false))
        val ad = Robolectric.buildActivity(LauncherAdverActivity::class.java, intent).setup()
        val adv = ad.get()
        assertEquals(View.VISIBLE, adv.v<View>(R.id.rl_yn_adver).visibility)
        // Advancing the main looper by one second moves the countdown one step, which gives the
        // label asserted next.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("2 跳过", adv.text(R.id.tv_time))
        val shows = AdServer.showCount()
        // slowTap waits over a second first, because this view ignores taps that come within a
        // second of the last one.
        adv.v<View>(R.id.tv_time).slowTap()
        assertEquals("MainActivity", nextScreen())
        assertTrue(launch.get().isFinishing)
        // The show is counted only after the ad screen pauses and stops and the queues are idled,
        // so the count is compared after that.
        ad.pause().stop()
        TestApp.idle()
        assertEquals(shows + 1, AdServer.showCount())
    }
}
