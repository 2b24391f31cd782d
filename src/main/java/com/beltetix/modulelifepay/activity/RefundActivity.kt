/*
 * Shows a paged list of refund records, filtered by a state, a type list and a building, and lets
 * the user confirm receipt of a refund or open its details. init loads the building tree, and
 * loadData restarts paging at page 0 with the current filters. getRefundRecordSuccess replaces the
 * rows with a first page, and loadRefundRecordSuccess appends later pages requested by load-more.
 * The filter fields state, typeList and buildId are written by the two popups before they call
 * loadData, and every record request reads them. The window is dimmed to 0.4 alpha while a popup
 * is open and restored to 1.0 when it is dismissed.
 */
package com.beltetix.modulelifepay.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.text.TextUtils
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.utils.ToastUtils
import com.beltetix.lib_common.view.AdapterView
import com.beltetix.lib_common.view.BuildingPoppupWindow
import com.beltetix.modulelifepay.R
import com.beltetix.modulelifepay.adapter.RefundAdapter
import com.beltetix.modulelifepay.bean.PaymentTypeBean
import com.beltetix.modulelifepay.bean.RefundRecordBean
import com.beltetix.modulelifepay.contract.RefundContract
import com.beltetix.modulelifepay.presenter.RefundPresenter
import com.beltetix.modulelifepay.view.ScreenRefundPoppupWindow
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.ArrayList

@Route(path = ARouterConstant.RefundActivity)
class RefundActivity : BaseMvpActivity<RefundPresenter>(), RefundContract.View {
    override fun bindEvent(): Boolean {
        return true
    }

    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        if (event == null) {
            return
        }
        // A payment-success event reloads from page 0 with the filters already chosen, so both the
        // totals and the rows are refreshed.
        if (event.code == EventCode.PAYMENT_SUCCESS) {
            loadData()
        }
    }

    private var mPopupWindow: ScreenRefundPoppupWindow? = null
    private var buildPopup: BuildingPoppupWindow? = null

    /**
     * Zero-based page index: loadData sets it to 0, and each load-more increments it before the
     * request is sent.
     */
    private var page: Int = 0
    /**
     * state and typeList stay null until the screening popup sets them, and every record request
     * sends them unchanged.
     */
    var state: Short? = null
    var typeList: MutableList<Short>? = null
    /**
     * Set from the building popup's roomId, which may itself be null.
     */
    var buildId: Long? = null

    private var mAdapter: RefundAdapter? = null
    /**
     * Computed by setTitleArrow. It decides whether the title shows a down arrow and whether
     * tapping the title opens the building popup.
     */
    private var isMoreRoom = false
    /**
     * The adapter is built on this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private var recordList = mutableListOf<RefundRecordBean.Payment>()

    override fun getContentViewId(): Int {
        return R.layout.activity_refund
    }

    override fun getPresenter(): RefundPresenter {
        return RefundPresenter.create()
    }

    override fun init() {
        findViewById<RecyclerView>(R.id.rv_live_pay).layoutManager = LinearLayoutManager(context)
        mAdapter = RefundAdapter(R.layout.recycle_refund_pay, recordList)
        findViewById<RecyclerView>(R.id.rv_live_pay).adapter = mAdapter

        findViewById<TextView>(R.id.tv_build_name).text = UserInfoCons.instance().sP_defaultBuildingName
        // true marks the first load: getBuildInfoSuccess then prepares the building popup without
        // showing it.
        mPresenter.onGetBuildInfo(true)
    }

    override fun loadData() {
        page = 0
        // Re-enables load-more after an earlier result closed it with
        // finishLoadMoreWithNoMoreData.
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).resetNoMoreData()
        mPresenter.onRefundRecordInfo(page, state, buildId, typeList)
    }

    override fun setListener() {
        // Pull-to-refresh is turned off, so new data comes only from loadData or from load-more
        // paging.
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.srl_refresh)
            .setOnLoadMoreListener {
                // For example, after loadData has requested page 0, the first load-more requests
                // page 1. The counter is not rolled back here if that request fails.
                page++
                mPresenter.onRefundRecordInfo( page , state, buildId, typeList)
            }
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val itemBean: RefundRecordBean.Payment = adapter.data[position] as RefundRecordBean.Payment
            itemBean.id?.let {
                JumpHelper.startLifeRefundDetailsActivity(it)
            }
        }

        // A tap on an item's child view confirms receipt when the status is 2 and opens the
        // details screen otherwise. The id is passed to onConfirmCollection even when it is null.
        mAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val itemBean: RefundRecordBean.Payment = adapter.data[position] as RefundRecordBean.Payment
            // status 2: refund awaiting confirmation of receipt
            if (itemBean.status != null && itemBean.status == 2.toShort()){
                 mPresenter.onConfirmCollection(itemBean.id)
            }else{
                itemBean.id?.let {
                    JumpHelper.startLifeRefundDetailsActivity(it)
                }
            }
        }
        findViewById<TextView>(R.id.tv_screen).setOnClickListener {
            if (!isFastClick()) {
                mPresenter.onPaymentType()
            }
        }
        findViewById<TextView>(R.id.tv_build_name).setOnClickListener {
            // The building popup opens only when setTitleArrow found more than two second-level
            // rooms.
            if (!isFastClick() && isMoreRoom) {
                mPresenter.onGetBuildInfo(false)
            }
        }
    }

    /**
     * Sets the whole window's alpha: 0.4 while a popup is shown and 1.0 when it closes.
     */
    fun upActivity(isShow: Boolean) {
        val window = context.window
        val attribute = window.attributes
        attribute.alpha = if (isShow) 0.4f else 1.0f
        context.window.attributes = attribute
    }


    override fun getRefundRecordSuccess(bean: RefundRecordBean) {
        // The totals are updated on every first-page result, even when the list comes back null or
        // empty.
        findViewById<TextView>(R.id.tv_total_money).text = bean.totalAmount.toString()
        findViewById<TextView>(R.id.tv_wait).text = bean.pendingRefundAmount.toString()
        bean.refundList?.let {
            if (it.isNotEmpty()) {
                // Clearing first makes a first-page result replace the rows instead of adding to
                // them.
                recordList.clear()
                recordList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            } else {
                // A null or empty list installs the empty-record view, and a tap on it calls
                // loadData to retry.
                AdapterView.setAdapterData(
                    AdapterView.setAdapterView(context, R.layout.view_empty_record),
                    mAdapter,
                    object :
                        AdapterView.OnEmptyViewClick {
                        override fun onClick() {
                            loadData()
                        }
                    })
            }
        } ?: AdapterView.setAdapterData(
            AdapterView.setAdapterView(context, R.layout.view_empty_record),
            mAdapter,
            object :
                AdapterView.OnEmptyViewClick {
                override fun onClick() {
                    loadData()
                }
            })
    }

    /**
     * For example, with totalCount 25, holding 20 rows and receiving a page of 5 gives 25 >= 25,
     * so load-more is closed.
     */
    override fun loadRefundRecordSuccess(bean: RefundRecordBean) {
        bean.refundList?.let {
            if (it.isNotEmpty()) {
                recordList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            }
            // Paging ends when the rows held reach totalCount, or when refundList is null; an
            // empty page adds nothing but still runs the comparison.
            if (recordList.size >= bean.totalCount) {
                findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMoreWithNoMoreData()
            } else {
                findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore(true)
            }
        } ?: findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMoreWithNoMoreData()
    }

    /**
     * Called with isFirst true from init and with false from a tap on the title. Only the false
     * case shows the popup, or a toast when no popup exists.
     */
    override fun getBuildInfoSuccess(bean: BuildInfoBean, isFirst: Boolean) {
        setTitleArrow(bean)
        if (isMoreRoom) {
            val arrowImg = ContextCompat.getDrawable(context, R.mipmap.icon_down_arrow_title)
            // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are
            // set to its intrinsic size first.
            arrowImg?.setBounds(
                0,
                0,
                arrowImg.intrinsicWidth,
                arrowImg.intrinsicHeight
            )
            findViewById<TextView>(R.id.tv_build_name).setCompoundDrawables(
                null,
                null,
                arrowImg,
                null
            )
        } else {
            findViewById<TextView>(R.id.tv_build_name).setCompoundDrawables(
                null,
                null,
                null,
                null
            )
        }

        bean.buildingStructureList?.let {
            // A new popup is built on every call and stored in buildPopup. When the structure list
            // is null, buildPopup keeps whatever popup was stored before.
            val popup = BuildingPoppupWindow(context, "请选择楼结构")
            popup.setOnPoppupWindowClickListener(object :
                BuildingPoppupWindow.OnPopupWindowClickListener {
                override fun OnClick(roomId: Long?, roomName: String?) {
                    // An empty room name falls back to the saved default building name for the
                    // title.
                    if (TextUtils.isEmpty(roomName)) {
                        findViewById<TextView>(R.id.tv_build_name).text = UserInfoCons.instance().sP_defaultBuildingName
                    } else {
                        findViewById<TextView>(R.id.tv_build_name).text = roomName
                    }
                    buildId = roomId
                    // The popup's dismiss listener then calls upActivity(false), which restores
                    // full alpha after dismiss.
                    upActivity(true)
                    popup.dismiss()
                    loadData()
                }
            })
            popup.setOnDismissListener { upActivity(false) }
            buildPopup = popup
            popup.setBuildList(it)
        }
        if (!isFirst) {
            buildPopup?.let {
                it.showAtLocation(
                    findViewById<RelativeLayout>(R.id.layout),
                    Gravity.BOTTOM,
                    0,
                    0
                )
                it.update()
                // Dims the window the same way upActivity(true) does, for as long as the popup is
                // open.
                val attribute = window.attributes
                attribute.alpha = 0.4f
                window.attributes = attribute
            } ?: showToast("暂无房间")
        }
    }

    /**
     * Counts the second-level children across all structures. listOne is cleared for each
     * structure, while listTwo keeps adding across all of them. For example, two structures that
     * each have one child with two children give a count of 4, so isMoreRoom becomes true.
     */
    private fun setTitleArrow(bean: BuildInfoBean) {
        val buildingStructureList = bean.buildingStructureList
        val listOne =
            arrayListOf<BuildInfoBean.BuildingStructure>()
        val listTwo =
            arrayListOf<BuildInfoBean.BuildingStructure>()
        // A null or empty tree means there is no choice to make, so the arrow and the title click
        // are disabled.
        if (buildingStructureList.isNullOrEmpty()) {
            isMoreRoom = false
            return
        }
        for (bs in buildingStructureList) {
            listOne.clear()
            bs.childList?.let {
                listOne.addAll(it)
            }
            if (!listOne.isNullOrEmpty()) {
                for (bs2 in listOne) {
                    bs2.childList?.let {
                        listTwo.addAll(it)
                    }
                }
            }
        }
        isMoreRoom = listTwo.size > 2
    }

    override fun getPaymentTypeSuccess(bean: PaymentTypeBean) {
        // A new popup is built from the payment types each time the screen button is tapped.
        val popup = ScreenRefundPoppupWindow(context, false, bean.dataList)
        popup.setPoppupWindowClickListener(object :
            ScreenRefundPoppupWindow.OnPopupWindowClickListener {
            override fun OnClick(typeId: Short?, typeListId: ArrayList<Short>) {
                // The chosen typeId becomes state and the list becomes typeList. loadData then
                // restarts from page 0 with both.
                state = typeId
                typeList = typeListId
                loadData()
                popup.dismiss()
            }
        })
        popup.setOnDismissListener { upActivity(false) }
        mPopupWindow = popup

        popup.showAtLocation(findViewById<RelativeLayout>(R.id.layout), Gravity.BOTTOM, 0, 0)
        mPopupWindow?.update()
        upActivity(true)
    }

    /**
     * Shows the operation toast and reloads from page 0 so that changed statuses and totals
     * appear.
     */
    override fun paymentSuccess(bean: BaseResBean) {
        ToastUtils.showOperateToast()
        loadData()
    }

}
