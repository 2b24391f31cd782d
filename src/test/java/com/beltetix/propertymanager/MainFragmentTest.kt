/*
 * Covers the home tab for a user with more than one building: title, weather, the seven-day strip,
 * each day's notices, pull to refresh, opening a notice and opening the building picker. It ends
 * by logging in a one-building user, whose title has no right-hand drawable and opens nothing when
 * tapped.
 */
package com.beltetix.propertymanager

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.TestApp
import com.beltetix.lib_common.constant.UserInfoCons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {
    @Before
    fun setUp() = TestApp.setUp()

    @Test
    fun mainTabShowsBuildingWeatherWeekAndNotices() {
        val main = TestApp.login("13800000003") as MainActivity
        val title = main.v<TextView>(R.id.tv_title)
        assertEquals(UserInfoCons.instance().sP_defaultBuildingName, title.text.toString())
        // Index 2 of compoundDrawables is the right-hand drawable, present here because this user
        // can choose among buildings.
        assertNotNull(title.compoundDrawables[2])
        assertEquals("26", main.text(R.id.tv_temperature))
        assertEquals("东南风<3级", main.text(R.id.tv_wind))
        assertEquals("优 42", main.text(R.id.tv_air_quality))

        val week = main.v<RecyclerView>(R.id.gv_this_week)
        assertEquals(7, week.adapter!!.itemCount)
        val notices = main.v<RecyclerView>(R.id.rv_message)
        // Choosing each day shows that day's notices, or the empty view.
        var empty = 0
        var shown = 0
        for (day in 0 until 7) {
            week.row(day).tap()
            val row = notices.row(0)
            // A notice row contains tv_content and the empty view does not; this is how the two
            // are told apart.
            if (row.findViewById<View>(R.id.tv_content) == null) empty++ else shown++
        }
        // Both kinds must occur across the week, so the data has days with notices and days
        // without.
        assert(empty > 0 && shown > 0) { "empty $empty shown $shown" }

        // Pull to refresh asks the server again and the title follows the stored building.
        UserInfoCons.instance().sP_defaultBuildingName = "x"
        main.v<View>(R.id.srl_refresh).pull()
        assertEquals(UserInfoCons.instance().sP_defaultBuildingName, title.text.toString())
        assert(title.text.toString() != "x")

        // A notice opens its details.
        for (day in 0 until 7) {
            week.row(day).tap()
            if (notices.row(0).findViewById<View>(R.id.tv_content) != null) break
        }
        notices.row(0).tap()
        assertEquals("MessageDetailsActivity", nextScreen())

        title.tap()
        assertEquals("BuildingActivity", nextScreen())

        // With one building there is no arrow and no choice.
        val single = (TestApp.login("13800000001") as MainActivity).v<TextView>(R.id.tv_title)
        assertNull(single.compoundDrawables[2])
        single.tap()
        // A null nextScreen means the tap started no activity.
        assertNull(nextScreen())
    }
}
