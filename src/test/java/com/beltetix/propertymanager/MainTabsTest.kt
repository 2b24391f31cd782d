/*
 * Taps each bottom tab in turn (service, mine, then main) and checks that the pager shows the
 * matching page and that the tapped button turns bold.
 */
package com.beltetix.propertymanager

import android.graphics.Typeface
import android.widget.RadioButton
import androidx.viewpager.widget.ViewPager
import com.beltetix.TestApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @Before
    fun setUp() = TestApp.setUp()

    @Test
    fun tabsSwitchPages() {
        val main = TestApp.login("13800000001") as MainActivity
        val pager = main.v<ViewPager>(R.id.view_pager)
        assertEquals(0, pager.currentItem)
        // Main comes last, so switching back to page 0 from another page is also covered.
        for ((id, page) in listOf(R.id.rb_service to 1, R.id.rb_mine to 2, R.id.rb_main to 0)) {
            main.v<RadioButton>(id).tap()
            assertEquals(page, pager.currentItem)
            assertEquals(Typeface.BOLD, main.v<RadioButton>(id).typeface.style)
        }
    }
}
