/*
 * Shows two four-column grids of service tiles whose contents depend on the stored user type, and
 * opens a screen when a tile is tapped. initMvpData creates both adapters empty, and setListener
 * attaches their click handlers, which only works once the adapters exist. onResume calls setInfo,
 * which fills the grids on every return to the fragment. Clicks are routed by the tile's label, so
 * the labels added in setInfo and those matched in setListener must stay identical.
 */
package com.beltetix.propertymanager.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.mvp.BaseMvpFragment
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.propertymanager.R
import com.beltetix.propertymanager.adapter.ServiceAdapter
import com.beltetix.propertymanager.bean.ServiceBean
import com.beltetix.propertymanager.contract.ServiceContract
import com.beltetix.propertymanager.presenter.ServicePresenter

class ServiceFragment : BaseMvpFragment<ServicePresenter>(), ServiceContract.View {

    /**
     * Feeds the upper grid (rv_life); null until initMvpData runs, so every use goes through a
     * safe call.
     */
    private var mAdapter:ServiceAdapter?=null
    /**
     * Feeds the lower grid (rv_manager), which sits inside layout_manager; setInfo fills it only
     * for user types 3 to 6.
     */
    private var tAdapter:ServiceAdapter?=null

    override fun getLayoutId() = R.layout.fragment_service

    override fun getPresenter() = ServicePresenter.create()
    override fun loadData() {
        //do nothing
    }

    /**
     * Both grids get a vertical GridLayoutManager with 4 columns; for example, type 2's five tiles
     * fill one row of four plus one more. Both adapters start with empty lists and are filled
     * later by setInfo.
     */
    override fun initMvpData(savedInstanceState: Bundle?) {
        setTopBarLayout(requireView().findViewById<RelativeLayout>(R.id.qmui_topbar))

        requireView().findViewById<RecyclerView>(R.id.rv_life).layoutManager = GridLayoutManager(context,4,RecyclerView.VERTICAL,false)
        mAdapter = ServiceAdapter(R.layout.recycle_service_item, mutableListOf())
        requireView().findViewById<RecyclerView>(R.id.rv_life).adapter = mAdapter

        requireView().findViewById<RecyclerView>(R.id.rv_manager).layoutManager = GridLayoutManager(context,4,RecyclerView.VERTICAL,false)
        tAdapter = ServiceAdapter(R.layout.recycle_service_item, mutableListOf())
        requireView().findViewById<RecyclerView>(R.id.rv_manager).adapter = tAdapter

    }

    /**
     * Running setInfo on every resume lets the tiles follow a change in sP_keyUserType made while
     * the fragment was not showing.
     */
    override fun onResume() {
        super.onResume()
        setInfo()
    }

    override fun setListener() {
        // Matches on the tile's name rather than its position, so reordering the lists in setInfo
        // does not change where a tile leads. A label with no matching branch does nothing.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            when ((adapter.data[position] as ServiceBean).name) {
                "我的钥匙" -> JumpHelper.startMyKeyActivity()
                "缴费服务" -> JumpHelper.startLivePayActivity()
                "退费服务" -> JumpHelper.startRefundActivity()
                "报事报修" -> JumpHelper.startRepairActivity()
                "访客邀请" -> JumpHelper.startVisitorInfoActivity()
                else -> {}
            }
        }

        // Only the labels setInfo gives the lower grid (types 3 to 6) can reach these branches.
        tAdapter?.setOnItemClickListener{ adapter, _, position ->
            when ((adapter.data[position] as ServiceBean).name) {
                "缴费管理" -> JumpHelper.startPayManagerActivity()
                "退费管理" -> JumpHelper.startRefundManagerActivity()
                "工单审核" -> JumpHelper.startAuditManagerActivity()
                "报修管理" -> {
                    // The repair-management tile is added only for user types 3, 4 and 5. Type 5
                    // opens the worker record screen, and 3 and 4 open the manager record screen.
                    // Any other type does nothing.
                    when(UserInfoCons.instance().sP_keyUserType){
                        5 -> JumpHelper.startRepairWorkerRecordActivity()
                        3,4 -> JumpHelper.startRepairManagerRecordActivity()
                        else -> {}
                    }
                }
                "设备管理" -> JumpHelper.startDeviceBindActivity()
                else -> {}
            }
        }

    }

    /**
     * Each branch replaces a whole grid through setNewData, so earlier tiles do not pile up across
     * resumes. Branches that hide layout_manager leave tAdapter's old data in place, and an
     * unmatched type changes nothing on screen. Example: type 2 shows five upper tiles and no
     * lower section.
     */
    fun setInfo() {
        when(UserInfoCons.instance().sP_keyUserType){
            1,7 -> {
                // Hiding the container also hides whatever tAdapter still holds from an earlier
                // user type.
                requireView().findViewById<LinearLayout>(R.id.layout_manager).visibility = View.GONE
                mAdapter?.setNewData(mutableListOf<ServiceBean>().apply {
                    add(ServiceBean("我的钥匙", R.mipmap.icon_my_key))
                })
            }
            2 -> {
                requireView().findViewById<LinearLayout>(R.id.layout_manager).visibility = View.GONE
                mAdapter?.setNewData(mutableListOf<ServiceBean>().apply {
                    add(ServiceBean("我的钥匙", R.mipmap.icon_my_key))
                    add(ServiceBean("缴费服务", R.mipmap.icon_service_pay))
                    add(ServiceBean("退费服务", R.mipmap.icon_refund))
                    add(ServiceBean("报事报修", R.mipmap.icon_repair))
                    add(ServiceBean("访客邀请", R.mipmap.icon_service_visitor))
                })
            }
            // Type 3 is the only type that gets all five management tiles.
            3 -> {
                requireView().findViewById<LinearLayout>(R.id.layout_manager).visibility = View.VISIBLE
                mAdapter?.setNewData(mutableListOf<ServiceBean>().apply {
                    add(ServiceBean("我的钥匙", R.mipmap.icon_my_key))
                    add(ServiceBean("报事报修", R.mipmap.icon_repair))
                    add(ServiceBean("访客邀请", R.mipmap.icon_service_visitor))
                })
                tAdapter?.setNewData(mutableListOf<ServiceBean>().apply {
                    add(ServiceBean("缴费管理", R.mipmap.icon_service_m_pay))
                    add(ServiceBean("退费管理", R.mipmap.icon_service_m_refund))
                    add(ServiceBean("报修管理", R.mipmap.icon_service_m_repair))
                    add(ServiceBean("工单审核", R.mipmap.icon_service_m_worker))
                    add(ServiceBean("设备管理", R.mipmap.icon_service_m_device))
                })
            }
            // Type 6 gets management tiles but no repair-management or device tile.
            6 -> {
                requireView().findViewById<LinearLayout>(R.id.layout_manager).visibility = View.VISIBLE
                mAdapter?.setNewData(mutableListOf<ServiceBean>().apply {
                    add(ServiceBean("我的钥匙", R.mipmap.icon_my_key))
                    add(ServiceBean("访客邀请", R.mipmap.icon_service_visitor))
                })
                tAdapter?.setNewData(mutableListOf<ServiceBean>().apply {
                    add(ServiceBean("缴费管理", R.mipmap.icon_service_m_pay))
                    add(ServiceBean("退费管理", R.mipmap.icon_service_m_refund))
                    add(ServiceBean("工单审核", R.mipmap.icon_service_m_worker))
                })
            }
            // Types 4 and 5 share the same tiles; the click handler tells them apart only for
            // repair management.
            4,5 -> {
                requireView().findViewById<LinearLayout>(R.id.layout_manager).visibility = View.VISIBLE
                mAdapter?.setNewData(mutableListOf<ServiceBean>().apply {
                    add(ServiceBean("我的钥匙", R.mipmap.icon_my_key))
                    add(ServiceBean("报事报修", R.mipmap.icon_repair))
                })
                tAdapter?.setNewData(mutableListOf<ServiceBean>().apply {
                    add(ServiceBean("报修管理", R.mipmap.icon_service_m_repair))
                    add(ServiceBean("设备管理", R.mipmap.icon_service_m_device))
                })
            }
            else -> {}
        }
    }

}
