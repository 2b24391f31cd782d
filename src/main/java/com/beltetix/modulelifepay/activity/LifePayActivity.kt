/*
 * Shows a paged list of payment records with paid and unpaid totals, and lets the user filter it
 * by building and by payment state and type through bottom popups. The presenter is driven with
 * the shared filters page, state, buildId and typeList, and its callbacks fill recordList, which
 * the adapter shows. loadData always restarts at page 0, and getPayRecordSuccess replaces the rows
 * with the result. Each load-more raises page, and loadPayRecordSuccess appends to the rows.
 * Choosing a building or a filter, or a PAYMENT_SUCCESS event, sends the flow back through
 * loadData.
 */
package com.beltetix.modulelifepay.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.text.TextUtils
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.bean.BuildInfoBean.BuildingStructure
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.view.AdapterView
import com.beltetix.lib_common.view.BuildingPoppupWindow
import com.beltetix.modulelifepay.R
import com.beltetix.modulelifepay.adapter.LifePayAdapter
import com.beltetix.modulelifepay.bean.PayRecordBean
import com.beltetix.modulelifepay.bean.PaymentTypeBean
import com.beltetix.modulelifepay.contract.LifePayContract
import com.beltetix.modulelifepay.presenter.LifePayPresenter
import com.beltetix.modulelifepay.view.ScreenPayPoppupWindow
import kotlinx.android.synthetic.main.activity_life_pay.*
import java.math.BigDecimal

@Route(path = ARouterConstant.LivePayActivity)
class LifePayActivity : BaseMvpActivity<LifePayPresenter>(), LifePayContract.View {
    /**
     * Zero-based page index: loadData resets it to 0 and each load-more adds one before
     * requesting.
     */
    private var page = 0
    /**
     * Payment state chosen in the screening popup; stays null until a choice is made and is sent
     * with every request.
     */
    private var state: Short? = null
    /**
     * Building chosen in the building popup; null until one is picked.
     */
    private var buildId: Long? = null
    private var typeList: List<Short>? = null

    private var mPopupWindow: ScreenPayPoppupWindow? = null
    private var buildPopup: BuildingPoppupWindow? = null

    private var lifePayAdapter: LifePayAdapter? = null
    /**
     * Set by setTitleArrow; true only when the building tree has more than two third-level
     * entries. It gates the title tap and the arrow icon.
     */
    private var isMoreRoom = false
    override fun getContentViewId(): Int {
        return R.layout.activity_life_pay
    }

    override fun getPresenter(): LifePayPresenter {
        return LifePayPresenter.create()
    }

    override fun init() {
        tv_build_name.text = UserInfoCons.instance().sP_defaultBuildingName
        rv_live_pay.layoutManager = LinearLayoutManager(context)
        // recordList is initialised at construction, so it already exists here. The adapter is
        // given this list, so later clear/addAll calls change what it shows after
        // notifyDataSetChanged.
        lifePayAdapter = LifePayAdapter(R.layout.recycle_life_pay, recordList)
        rv_live_pay.adapter = lifePayAdapter
        tv_build_name.text = UserInfoCons.instance().sP_defaultBuildingName

        // true means the building popup is only prepared here, not shown.
        mPresenter.onGetBuildInfo(true)
    }

    override fun loadData() {
        page = 0
        // Clears the no-more-data state left by an earlier load-more, so paging works again after
        // a filter change.
        srl_refresh.resetNoMoreData()
        mPresenter.onPayRecordInfo(page, state, buildId, typeList)
    }

    override fun setListener() {
        // Pull-to-refresh is off; only load-more is used, and a full reload goes through loadData.
        srl_refresh.setEnableRefresh(false)
        srl_refresh.setOnLoadMoreListener {
            page += 1
            mPresenter.onPayRecordInfo(page, state, buildId, typeList)
        }
        lifePayAdapter?.setOnItemClickListener { adapter, _, position ->
            val detailsBean = adapter.data[position] as PayRecordBean.Payment
            val payId = detailsBean.id
            //跳转详情页
            payId?.let { JumpHelper.startLivePayDetailsActivity(it) }
        }
        tv_screen.setOnClickListener {
            if (!isFastClick())
                mPresenter.onPaymentType()
        }
        tv_build_name.setOnClickListener {
            // With two or fewer rooms there is nothing to choose, so the tap is ignored.
            if (!isFastClick() && isMoreRoom) {
                mPresenter.onGetBuildInfo(false)
            }
        }
    }

    /**
     * 设置窗口背景透明度
     */
    private fun upActivity(isShow: Boolean) {
        val window = context.window
        val layoutParams = window.attributes
        // 0.4 dims the activity behind an open popup, and 1.0 restores it.
        layoutParams.alpha =
            if (isShow) 0.4f
            else 1.0f
        window.attributes = layoutParams
    }

    override fun getPayRecordSuccess(bean: PayRecordBean) {
        tv_pay.text = BigDecimal(bean.totalAmount.toString()).toString()
        tv_wait.text = BigDecimal(bean.unPayAmount.toString()).toString()
        // A non-empty first page replaces the rows and returns early; a null or empty list falls
        // through to the empty view.
        bean.paymentList?.let {
            if (it.isNotEmpty()) {
                recordList.clear()
                recordList.addAll(it)
                val adapter = lifePayAdapter
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                    return
                }
            }
        }
        // Tapping the empty view runs loadData again with the current filters.
        AdapterView.setAdapterData(AdapterView.setAdapterView(context, R.layout.view_empty_record), lifePayAdapter, AdapterView.OnEmptyViewClick {
            loadData()
        })
    }

    override fun loadPayRecordSuccess(bean: PayRecordBean) {
        bean.paymentList?.let {
            if (it.isNotEmpty()) {
                recordList.addAll(it)
                lifePayAdapter?.notifyDataSetChanged()
            }
            // Load-more ends once the rows held reach totalCount. A null list ends it too.
            if (recordList.size >= bean.totalCount)
                srl_refresh.finishLoadMoreWithNoMoreData()
            else
                srl_refresh.finishLoadMore(true)
            return
        }
        srl_refresh.finishLoadMoreWithNoMoreData()
    }

    override fun getBuildInfoSuccess(bean: BuildInfoBean, isFirst: Boolean) {
        // Must run first, because the arrow and the title-tap gate read the isMoreRoom it sets.
        setTitleArrow(bean)
        if (isMoreRoom) {
            val drawable = ContextCompat.getDrawable(context, R.mipmap.icon_down_arrow_title)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight) //必须设置图片大小，否则不显示
            tv_build_name.setCompoundDrawables(null, null, drawable, null)
        } else {
            tv_build_name.setCompoundDrawables(null, null, null, null)
        }

        // A fresh popup is built on each call with a list; when the list is null, buildPopup keeps
        // whatever an earlier call stored.
        if (bean.buildingStructureList != null) {
            val window = BuildingPoppupWindow(context, "请选择楼结构")
            window.setOnPoppupWindowClickListener(setBuildOnPopupWindowClickListener(window))
            window.setOnDismissListener { upActivity(false) }
            buildPopup = window
            window.setBuildList(bean.buildingStructureList)
        } else {
            tv_build_name.text = UserInfoCons.instance().sP_defaultBuildingName
        }

        // Only a title tap (isFirst false) shows the popup, dimmed like upActivity(true).
        if (!isFirst) {
            if (buildPopup != null) {
                buildPopup!!.showAtLocation(layout, Gravity.BOTTOM, 0, 0)
                buildPopup!!.update()
                // The local window shadows nothing else here; it is the activity's window, dimmed
                // to the same 0.4.
                val window = window
                val layoutParams = window.attributes
                layoutParams.alpha = 0.4f
                window.attributes = layoutParams
            } else showToast("暂无房间")
        }
    }

    //设置楼结构点击事件
    private fun setBuildOnPopupWindowClickListener(window: BuildingPoppupWindow): BuildingPoppupWindow.OnPopupWindowClickListener {
        return object : BuildingPoppupWindow.OnPopupWindowClickListener {
            override fun OnClick(buildId: Long?, name: String?) {
                // An empty name falls back to the stored default building name.
                if (TextUtils.isEmpty(name)) {
                    tv_build_name.text = UserInfoCons.instance().sP_defaultBuildingName
                } else {
                    tv_build_name.text = name
                }
                this@LifePayActivity.buildId = buildId
                // Dismissing next fires the dismiss listener, which calls upActivity(false), so
                // the window ends up undimmed.
                upActivity(true)
                window.dismiss()
                // loadData resets page to 0, so the new building's records start from the first
                // page.
                loadData()
            }
        }
    }

    /**
     * 设置标题三角形
     */
    private fun setTitleArrow(bean: BuildInfoBean) {
        //设置标题右侧三角形
        val buildBean = bean.buildingStructureList
        // Counts grandchildren: buildings, then their childList, then each child's childList.
        // Example: one building with two units of two rooms gives 4, so isMoreRoom is true; a
        // single unit with two rooms gives 2, so it is false.
        val buildList = ArrayList<BuildingStructure>()
        val buildContextList = ArrayList<BuildingStructure>()
        if (buildBean != null && buildBean.isNotEmpty()) {
            for (build in buildBean) {
                // Reused per building, so only that building's children are walked;
                // buildContextList keeps growing across all buildings.
                buildList.clear()
                build.childList?.let { buildList.addAll(it) }
                if (buildList.isNotEmpty()) {
                    for (houseBean in buildList) {
                        houseBean.childList?.let { buildContextList.addAll(it) }
                    }
                }
            }
            isMoreRoom = buildContextList.size > 2
        } else {
            isMoreRoom = false
        }
    }

    override fun getPaymentTypeSuccess(bean: PaymentTypeBean) {
        val dataList = bean.dataList
        // A new popup is built from the fetched types on every screen tap.
        val window = ScreenPayPoppupWindow(context, false, dataList)
        window.setPoppupWindowClickListener(object : ScreenPayPoppupWindow.OnPopupWindowClickListener {
            override fun OnClick(id: Short?, list: ArrayList<Short>) {
                // The chosen state and types replace the old ones, and the reload restarts paging
                // with them.
                state = id
                typeList = list
                loadData()
                window.dismiss()
            }
        })
        window.setOnDismissListener { upActivity(false) }
        mPopupWindow = window
        mPopupWindow!!.showAtLocation(layout, Gravity.BOTTOM, 0, 0)
        mPopupWindow!!.update()

        upActivity(true)
    }

    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        // A completed payment changes record states and totals, so the first page is fetched
        // again.
        if (event?.code == EventCode.PAYMENT_SUCCESS) {
            loadData()
        }
    }

    override fun bindEvent(): Boolean {
        return true
    }

    private val recordList: MutableList<PayRecordBean.Payment> = ArrayList()
}
