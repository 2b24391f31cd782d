/*
 * For six users of different types, opens the Service tab and checks which tiles the life and
 * manager grids show, in order. Each tile is tapped to check the screen it starts. The manager
 * section is gone when the user has no manager tiles.
 */
package com.beltetix.propertymanager

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.TestApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceFragmentTest {
    @Before
    fun setUp() = TestApp.setUp()

    /**
     * Maps each tile label to the screen it opens. The repair-manager tile has no entry because
     * its screen differs by user and is passed in as repairManager.
     */
    private val screens = mapOf("我的钥匙" to "MyKeyActivity", "缴费服务" to "LifePayActivity", "退费服务" to "RefundActivity",
        "报事报修" to "RepairActivity", "访客邀请" to "VisitorInfoActivity", "缴费管理" to "PayManagerActivity",
        "退费管理" to "RefundManagerActivity", "工单审核" to "AuditManagerActivity", "设备管理" to "DeviceBindActivity")

    /** Opens the Service tab of [mobile], checks each grid's tiles and the screen each tile opens. */
    private fun check(mobile: String, life: List<String>, manager: List<String>, repairManager: String? = null) {
        val main = TestApp.login(mobile) as MainActivity
        main.v<RadioButton>(R.id.rb_service).tap()
        assertEquals(if (manager.isEmpty()) View.GONE else View.VISIBLE, main.v<View>(R.id.layout_manager).visibility)
        for ((id, tiles) in listOf(R.id.rv_life to life, R.id.rv_manager to manager)) {
            // An empty list skips that grid, since a hidden grid has nothing to count or tap.
            if (tiles.isEmpty()) continue
            val grid = main.v<RecyclerView>(id)
            assertEquals(tiles.size, grid.adapter!!.itemCount)
            tiles.forEachIndexed { i, name ->
                val row = grid.row(i)
                assertEquals(name, row.findViewById<TextView>(R.id.tv_item).text.toString())
                row.tap()
                // The tile name is the assertion message, so a failure says which tile routed
                // wrongly.
                assertEquals(name, if (name == "报修管理") repairManager else screens[name], nextScreen())
            }
        }
    }

    @Test
    fun tilesFollowUserType() {
        check("13800000001", listOf("我的钥匙"), emptyList())
        check("13800000002", listOf("我的钥匙", "缴费服务", "退费服务", "报事报修", "访客邀请"), emptyList())
        // The repair-manager tile opens RepairManagerRecordActivity for this user and the next,
        // but RepairWorkerRecordActivity for the one after, so the same tile routes by user type.
        check("13800000003", listOf("我的钥匙", "报事报修", "访客邀请"), listOf("缴费管理", "退费管理", "报修管理", "工单审核", "设备管理"), "RepairManagerRecordActivity")
        check("13800000004", listOf("我的钥匙", "报事报修"), listOf("报修管理", "设备管理"), "RepairManagerRecordActivity")
        check("13800000005", listOf("我的钥匙", "报事报修"), listOf("报修管理", "设备管理"), "RepairWorkerRecordActivity")
        check("13800000006", listOf("我的钥匙", "访客邀请"), listOf("缴费管理", "退费管理", "工单审核"))
    }
}
