/*
 * Shows refund records as a paged list with a pie chart and total amounts, filtered by refund
 * state, payment types, building structure, enterprise and a date range. The filter fields live on
 * the activity and are read by createParams on every request. Any filter change goes through
 * loadRefundData, which restarts at page 0; load-more then moves the page forward. The presenter
 * replies through the View callbacks, and the date pickers are built once, from the date bounds in
 * the first unfiltered summary response.
 */
package com.beltetix.modulelifepay.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.tabs.TabLayout
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.bean.params.LivePayParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.utils.TimeUtils
import com.beltetix.lib_common.utils.ToastUtils
import com.beltetix.lib_common.view.AdapterView
import com.beltetix.lib_common.view.BuildingPoppupWindow
import com.beltetix.modulelifepay.R
import com.beltetix.modulelifepay.adapter.RefundManagerAdapter
import com.beltetix.modulelifepay.bean.PaymentTypeBean
import com.beltetix.modulelifepay.bean.RefundRecordBean
import com.beltetix.modulelifepay.contract.RefundManagerContract
import com.beltetix.modulelifepay.presenter.RefundManagerPresenter
import com.beltetix.modulelifepay.view.ScreenRefundPoppupWindow
import kotlinx.android.synthetic.main.activity_refund_manager.*

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar

@Route(path = ARouterConstant.RefundManagerActivity)
class RefundManagerActivity : BaseMvpActivity<RefundManagerPresenter>(), RefundManagerContract.View {

    /**
     * payment types chosen in the screen popup
     */
    private var typeList: List<Short>? = null

    /**
     * refund states:
     * all - null;
     * not refunded - 1;
     * pending confirm - 2;
     * refunded - 3
     */
    private var state: Short? = null

    /**
     * The adapter holds this same list. A fresh load clears it and fills it again; load-more
     * appends to it.
     */
    private val recordList: MutableList<RefundRecordBean.Payment> = mutableListOf()
    private var managerAdapter: RefundManagerAdapter? = null

    /**
     * building structure id
     */
    private var buildId: Long? = null

    /**
     * enterprise id received by event
     */
    private var businessId: Long? = null

    // start time
    private var startTimeData: String? = null

    // end time
    private var endTimeData: String? = null
    /**
     * Zero-based page index sent as startPage. loadRefundData resets it to 0 and each load-more
     * raises it by one.
     */
    private var page = 0


    private var buildPopup: BuildingPoppupWindow? = null
    private var mPopupWindow: ScreenRefundPoppupWindow? = null

    /**
     * 是否多楼宇
     */
    private var isMoreRoom = false


    /**
     * Null until the first summary response arrives with state null. It doubles as the flag that
     * keeps the pickers from being rebuilt.
     */
    private var startTimeView: TimePickerView? = null
    private var endTimeView: TimePickerView? = null

    override fun getContentViewId(): Int = R.layout.activity_refund_manager

    override fun getPresenter(): RefundManagerPresenter = RefundManagerPresenter.create()

    override fun init() {
        initChatStyle()

        // adapter
        rv_list.layoutManager = LinearLayoutManager(context)
        managerAdapter = RefundManagerAdapter(R.layout.recycle_refund_manager, recordList)
        rv_list.adapter = managerAdapter

        // default title bar text
        tv_title.text = UserInfoCons.instance().sP_defaultBuildingName
        // Bolds the tab that is selected at start, to match the bold style that onTabSelected
        // gives selected tabs.
        tab_layout.getTabAt(0)?.let {
            it.text = SpannableStringBuilder(it.text).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, it.text?.length!!, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }

    /**
     * isFirst = true fetches building data without opening the building popup.
     */
    override fun loadData() {
        loadRefundData()
        mPresenter.onGetBuildInfo(true)
    }

    /**
     * Every filter change comes here. Resetting the page and the no-more-data flag lets paging
     * work again after an earlier list reached its end.
     */
    fun loadRefundData() {
        page = 0
        srl_refresh.resetNoMoreData()
        mPresenter.onRefundRecordInfo(page, createParams())
    }

    override fun setListener() {
        // Pull-to-refresh is off, so only load-more paging and filter changes trigger requests.
        srl_refresh.setEnableRefresh(false)
        srl_refresh.setOnLoadMoreListener {
            // Page 0 comes from loadRefundData, so the first load-more asks for page 1.
            page++
            mPresenter.onRefundRecordInfo(page, createParams())
        }

        // choose business
        iv_search.setOnClickListener { JumpHelper.startChooseBusinessActivity() }

        // refund state tabs
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabName = tab?.text?.toString()?.trim()
                tab?.let {
                    // Wraps the trimmed tab text in a bold span that covers its whole length.
                    it.text = SpannableStringBuilder(tabName).apply {
                        setSpan(StyleSpan(Typeface.BOLD), 0, tabName?.length!!, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                }
                // Maps the tab text to the state codes documented on state. For example, "待确认"
                // gives 2. Text that matches no case leaves state unchanged.
                when (tab?.text.toString()) {
                    "全部" -> state = null
                    "待确认" -> state = 2
                    "未退费" -> state = 1
                    "退费完成" -> state = 3
                }
                loadRefundData()
            }

            // Resets the span to normal weight so only the selected tab is bold.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabName = tab?.text?.toString()?.trim()
                tab?.let {
                    it.text = SpannableStringBuilder(tabName).apply {
                        setSpan(StyleSpan(Typeface.NORMAL), 0, tabName?.length!!, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                }
            }

            // Empty, so tapping the current tab again does not reload.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The popup is built only after the presenter returns the types, in getPaymentTypeSuccess.
        tv_screen.setOnClickListener { mPresenter.onPaymentType() }

        tv_start_time.setOnClickListener { startTimeView?.show() }

        tv_end_time.setOnClickListener { endTimeView?.show() }

        // isFirst = false makes getBuildInfoSuccess open the building popup once the data arrives.
        tv_title.setOnClickListener { mPresenter.onGetBuildInfo(false) }

        managerAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as RefundRecordBean.Payment
            // Without an id the details screen is not opened and a toast is shown instead.
            bean.id?.let { JumpHelper.startLifeRefundDetailsActivity(it) } ?: showToast("网络错误")
        }
        managerAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as RefundRecordBean.Payment
            // After a successful commit, paymentSuccess reloads the list.
            mPresenter.onCommitRefund(bean.id)
        }
    }

    /**
     * is pop show up background will change
     */
    fun upActivity(isShow: Boolean) {
        // Dims the whole window to alpha 0.4 while a popup is shown; 1f restores it.
        val lp = context.window.attributes
        lp.alpha = if (isShow) 0.4f else 1f
        context.window.attributes = lp
    }

    /**
     * The totals and chart change only for unfiltered (state null) responses, so they always show
     * all states. Each picker and its date label are set up once, from the bean's beginDate and
     * endDate.
     */
    override fun getRefundRecordSuccess(bean: RefundRecordBean) {
        if (state == null) {
            setChatData(bean)

            // The amount goes through its string form into BigDecimal. For example, a Double 12.50
            // is shown as "12.5".
            tv_number.text = BigDecimal(bean.totalAmount.toString()).toString()
            tv_wait.text = BigDecimal(bean.pendingRefundAmount.toString()).toString()
            tv_refund.text = BigDecimal(bean.haveRefundAmount.toString()).toString()

            if (startTimeView == null) {
                initStartTimePicker(bean)
                tv_start_time.text = bean.beginDate
            }

            if (endTimeView == null) {
                initEndTimePicker(bean)
                tv_end_time.text = bean.endDate
            }

        }

        // A non-empty list replaces the rows. An empty or null list shows the empty-record view,
        // and tapping that view reloads.
        bean.refundList?.let {
            if (it.isNotEmpty()) {
                recordList.clear()
                recordList.addAll(it)
                managerAdapter?.notifyDataSetChanged()
            } else {
                AdapterView.setAdapterData(AdapterView.setAdapterView(context, R.layout.view_empty_record), managerAdapter, object : AdapterView.OnEmptyViewClick {
                    override fun onClick() {
                        loadRefundData()
                    }
                })
            }
        } ?: AdapterView.setAdapterData(AdapterView.setAdapterView(context, R.layout.view_empty_record), managerAdapter, object : AdapterView.OnEmptyViewClick {
            override fun onClick() {
                loadRefundData()
            }
        })
    }

    /**
     * Appends a further page to the rows already held, without clearing them.
     */
    override fun loadRefundRecordSuccess(bean: RefundRecordBean) {
        bean.refundList?.let {
            if (it.isNotEmpty()) {
                recordList.addAll(it)
                managerAdapter?.notifyDataSetChanged()
            }

            // Load-more stays enabled while the rows held are below totalCount; a null list ends
            // paging.
            if (recordList.size < bean.totalCount) {
                // Example: with totalCount 25, pages 0 and 1 hold 20 rows, and 20 < 25 keeps
                // load-more on. Page 2 adds 5, making 25, so the next branch stops paging.
                srl_refresh.finishLoadMore(true)
            } else {
                srl_refresh.finishLoadMoreWithNoMoreData()
            }
        } ?: srl_refresh.finishLoadMoreWithNoMoreData()
    }

    /**
     * A new popup is built on every response and replaces buildPopup. When the list is null,
     * buildPopup keeps any earlier window. The arrow is only ever made visible here; it is never
     * hidden again.
     */
    override fun getBuildInfoSuccess(bean: BuildInfoBean, isFirst: Boolean) {
        setTitleArrow(bean)
        if (isMoreRoom) { iv_title_down.visibility = View.VISIBLE }

        bean.buildingStructureList?.let { list ->
            val window = BuildingPoppupWindow(context, "请选择楼结构")
            window.setOnPoppupWindowClickListener { buildID, buildName ->
                if (TextUtils.isEmpty(buildName)) {
                    tv_title.text = UserInfoCons.instance().sP_defaultBuildingName
                } else {
                    tv_title.text = buildName
                }

                buildId = buildID
                upActivity(true)

                window.dismiss()
                loadRefundData()
            }

            window.setOnDismissListener { upActivity(false) }
            buildPopup = window
            window.setBuildList(list)
        } ?: let { tv_title.text = UserInfoCons.instance().sP_defaultBuildingName }

        // The popup opens only on a title tap. It is anchored at the bottom, with the window
        // dimmed directly to 0.4.
        if (!isFirst) {
            // show building selection
            buildPopup?.let {
                it.showAtLocation(layout, Gravity.BOTTOM, 0, 0)
                it.update()
                val lp = window.attributes
                lp.alpha = 0.4f //0.0-1.0
                window.attributes = lp
            } ?: showToast("暂无房间")
        }
    }

    /**
     * A new popup is built each time the types arrive. The selection callback sets both state and
     * typeList before reloading, and the window is dimmed after the popup is shown.
     */
    override fun getPaymentTypeSuccess(bean: PaymentTypeBean) {
        val window = ScreenRefundPoppupWindow(context, true, bean.dataList)
        window.setPoppupWindowClickListener { typeId, typeListId ->
            state = typeId
            typeList = typeListId
            loadRefundData()
            window.dismiss()
        }
        window.setOnDismissListener { upActivity(false) }
        mPopupWindow = window
        mPopupWindow?.showAtLocation(layout, Gravity.BOTTOM, 0, 0)
        mPopupWindow?.update()
        upActivity(true)
    }

    /**
     * Reloads from page 0 so the committed row shows its new status.
     */
    override fun paymentSuccess(bean: BaseResBean) {
        ToastUtils.showOperateToast()
        loadRefundData()
    }

    /**
     * 设置title
     */
    private fun setTitleArrow(bean: BuildInfoBean) {
        val mList = bean.buildingStructureList
        val levelList = ArrayList<BuildInfoBean.BuildingStructure>()
        val itemList = ArrayList<BuildInfoBean.BuildingStructure>()
        if (mList == null || mList.isEmpty()) {
            isMoreRoom = false
        } else {
            mList.forEach {
                levelList.clear()
                if (it.childList != null) levelList.addAll(it.childList!!)
                if (levelList.isNotEmpty()) {
                    levelList.forEach { bean ->
                        if (bean.childList != null) itemList.addAll(bean.childList!!)
                    }
                }
            }
            isMoreRoom = itemList.size > 2
        }
    }

    /**
     * Builds new params from the current fields on every call, so a filter change applies to the
     * next request. The page size is fixed at 10, null filters stay null, and beginDate/endDate
     * are null until the user picks a date.
     */
    private fun createParams(): LivePayParams = LivePayParams().apply {
        val infoCons = UserInfoCons.instance()
        mobile = infoCons.sP_mobile
        token = infoCons.sP_token
        buildingId = infoCons.sP_defaultBuildingId
        pageSize = 10
        startPage = page

        status = state
        paymentTypeList = typeList
        buildingStructureId = buildId

        // business
        enterpriseId = businessId

        // start & end date
        beginDate = startTimeData
        endDate = endTimeData
    }


    /**
     * ---- pie chat style
     */
    private fun initChatStyle() {
        pie_view.setBackgroundColor(Color.WHITE)
        pie_view.description.isEnabled = false
        pie_view.setDrawEntryLabels(false)
        pie_view.rotationAngle = 0F
        pie_view.isDrawHoleEnabled = true
        pie_view.holeRadius = 56f
        pie_view.setHoleColor(Color.WHITE)
        pie_view.setDrawCenterText(false)
        pie_view.setHighlightPerTapEnabled(false)
        val l = pie_view.legend
        l.isEnabled = false
        pie_view.setNoDataText("")
    }

    /**
     * ---- setting the chat data
     */
    private fun setChatData(bean: RefundRecordBean) {
        // When both amounts equal 0.00 exactly, a single grey slice of 100 acts as a placeholder.
        // Otherwise there are two slices, pending then refunded, with colors added in the same
        // order. Example: pending 30 and refunded 70 split the ring 30% to 70%.
        val colorList = ArrayList<Int>()
        val isOnly = bean.pendingRefundAmount == 0.00 && bean.haveRefundAmount == 0.00

        val entries = ArrayList<PieEntry>()
        if (isOnly) {
            entries.add(PieEntry(100f))
            colorList.add(ContextCompat.getColor(context, R.color.c_DDDDDD))
        } else {
            entries.add(PieEntry(bean.pendingRefundAmount.toFloat()))
            colorList.add(ContextCompat.getColor(context, R.color.c_50E3C2))

            entries.add(PieEntry(bean.haveRefundAmount.toFloat()))
            colorList.add(ContextCompat.getColor(context, R.color.c_73A0FA))
        }

        // set the pie chat
        val dataSets = PieDataSet(entries, "累计退费")
        dataSets.sliceSpace = 1f
        dataSets.colors = colorList

        val data = PieData(dataSets)
        data.setDrawValues(false)
        pie_view.data = data
        // Clears any highlight, then invalidate redraws with the new data.
        pie_view.highlightValues(null)
        pie_view.invalidate()
    }

    /**
     * ---- 生成一个时间选择器
     */
    private fun initStartTimePicker(bean: RefundRecordBean) {
        val selectedDate = Calendar.getInstance()
        selectedDate.time = TimeUtils.formatData(bean.endDate)

        val startDate = Calendar.getInstance()
        startDate.time = TimeUtils.formatData(bean.beginDate)
        val endDate = Calendar.getInstance()
        endDate.time = TimeUtils.formatData(bean.endDate)

        //时间选择器
        startTimeView = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            startTimeData = TimeUtils.getTime(date)
            // The label shows the same string that createParams sends as beginDate.
            tv_start_time.text = startTimeData
            loadRefundData()
        }).setType(
                booleanArrayOf(true, true, true, false, false, false)
        )
                .isDialog(false)//是否显示为对话框样式,是否使用dialog模式
                .setDate(selectedDate)// 如果不设置的话默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(16)
                .setTextColorOut(ContextCompat.getColor(context, R.color.c_666666))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextColorCenter(ContextCompat.getColor(context, R.color.c_333333))
                .setDividerColor(ContextCompat.getColor(context, R.color.c_DDDDDD))
                .setLineSpacingMultiplier(2.5f)// 行间距倍数

                .setLayoutRes(com.beltetix.lib_common.R.layout.dialog_time, CustomListener { v ->
                    val tvFinish = v.findViewById<View>(R.id.tv_sure)
                    tvFinish.setOnClickListener {
                        startTimeView?.let {
                            it.returnData()
                            it.dismiss()
                        }
                    }
                }).build()
    }

    /**
     * ---- 生成一个时间选择器
     */
    private fun initEndTimePicker(bean: RefundRecordBean) {
        val selectedDate = Calendar.getInstance()
        selectedDate.time = TimeUtils.formatData(bean.endDate)

        val startDate = Calendar.getInstance()
        startDate.time = TimeUtils.formatData(bean.beginDate)
        val endDate = Calendar.getInstance()
        endDate.time = TimeUtils.formatData(bean.endDate)

        //时间选择器
        endTimeView = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            endTimeData = TimeUtils.getTime(date)
            // The label shows the same string that createParams sends as endDate.
            tv_end_time.text = endTimeData
            loadRefundData()
        }).setType(
                booleanArrayOf(true, true, true, false, false, false)
        )
                .isDialog(false)//是否显示为对话框样式,是否使用dialog模式
                .setDate(selectedDate)// 如果不设置的话默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(16)
                .setTextColorOut(ContextCompat.getColor(context, R.color.c_666666))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextColorCenter(ContextCompat.getColor(context, R.color.c_333333))
                .setDividerColor(ContextCompat.getColor(context, R.color.c_DDDDDD))
                .setLineSpacingMultiplier(2.5f)// 行间距倍数

                .setLayoutRes(com.beltetix.lib_common.R.layout.dialog_time, CustomListener { v ->
                    val tvFinish = v.findViewById<View>(R.id.tv_sure)
                    tvFinish.setOnClickListener {
                        endTimeView?.let {
                            it.returnData()
                            it.dismiss()
                        }
                    }
                }).build()
    }

    /**
     * --- 订阅事件
     */
    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        // Codes other than these two are ignored here after the base handling.
        when (event?.code) {
            EventCode.PAYMENT_SUCCESS -> loadRefundData()
            EventCode.CHOOSE_BUSINESS -> {
                // The event data may be null, which clears the enterprise filter before reloading.
                businessId = event.data as Long?
                loadRefundData()
            }
        }
    }

    override fun bindEvent(): Boolean = true
}
