/*
 * Opens MainActivity for a user with two buildings and taps the title to reach BuildingActivity.
 * Typing into the search box filters the list to one match, which is then chosen. Choosing it
 * finishes the picker and stores building id 2 as the default. After MainActivity pauses and
 * resumes, the title shows the chosen building's name.
 */
package com.beltetix.propertymanager

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.TestApp
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.propertymanager.activity.BuildingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildingTest {
    @Before
    fun setUp() = TestApp.setUp()

    @Test
    fun searchAndChooseBuildingBecomesDefault() {
        TestApp.login("13800000003")
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        TestApp.idle()
        main.v<TextView>(R.id.tv_title).tap()
        val building = TestApp.next<BuildingActivity>()
        val list = building.v<RecyclerView>(R.id.rv_all_build)
        assertEquals(2, list.adapter!!.itemCount)
        building.v<EditText>(R.id.et_search_build).setText("B座")
        // Filtering follows the text change; idling lets the adapter update before its count is
        // read.
        TestApp.idle()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("星河科技园B座", (list.row(0) as TextView).text.toString())
        list.row(0).tap()
        assertTrue(building.isFinishing)
        assertEquals(2L, UserInfoCons.instance().sP_defaultBuildingId)
        // Pausing and resuming makes MainActivity show the default building that is now stored.
        mainController.pause().resume()
        TestApp.idle()
        assertEquals("星河科技园B座", main.v<TextView>(R.id.tv_title).text.toString())
    }
}
