/*
 * Shows a building's payment records as a paged list, with a pie chart and totals above it.
 * Filters come from tabs, a payment-type popup, start and end date pickers, a building-structure
 * popup and a chosen business. Each filter is stored in a field. loadPayData resets the page
 * counter and asks the presenter for records, using a LivePayParams snapshot that createParams
 * builds from those fields. Presenter callbacks either replace the shared recordList
 * (getPayRecordSuccess) or append to it (loadPayRecordSuccess). Urge and confirm actions, and
 * events from other screens, all end by calling loadPayData again.
 */
package com.beltetix.modulelifepay.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.github.mikephil.charting.charts.PieChart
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
import com.beltetix.lib_common.view.DefaultValueFormate
import com.beltetix.modulelifepay.R
import com.beltetix.modulelifepay.adapter.PayManagerAdapter
import com.beltetix.modulelifepay.bean.PayRecordBean
import com.beltetix.modulelifepay.bean.PaymentTypeBean
import com.beltetix.modulelifepay.contract.PayManagerContract
import com.beltetix.modulelifepay.presenter.PayManagerPresenter
import com.beltetix.modulelifepay.view.ScreenPayPoppupWindow
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar

/**
 * The activity is reached through ARouter by this path constant, for example from JumpHelper calls
 * elsewhere.
 */
@Route(path = ARouterConstant.PayManagerActivity)
class PayManagerActivity : BaseMvpActivity<PayManagerPresenter>(),PayManagerContract.View {

    /**
     * Built in getBuildInfoSuccess only when a structure list arrives, and kept until a later call
     * replaces it; shown only when the title is tapped.
     */
    private var buildPopup:BuildingPoppupWindow? =null
    private var managerAdapter:PayManagerAdapter? =null
    /**
     * Replaced by a new popup each time payment types are returned.
     */
    private var mPopupWindow: ScreenPayPoppupWindow? =null
    /**
     * Stays null until the first getPayRecordSuccess with state null; that null check makes the
     * picker get built only once.
     */
    internal var startTimeView: TimePickerView? =null
    internal var endTimeView:TimePickerView? =null
    /**
     * The one list handed to the adapter; it is changed in place so notifyDataSetChanged shows the
     * new rows.
     */
    private val recordList:MutableList<PayRecordBean.Payment> = arrayListOf()
    /**
     * Filter fields read by createParams; a null value is passed through unset in the request.
     */
    internal var buildId:Long? =null
    internal var typeList:List<Short>? =null
     /**
      * Set both by the tabs and by the payment-type popup, so whichever was used last decides the
      * status filter.
      */
     internal var state:Short? = null
    /**
     * Formatted dates from the pickers; they stay null until the user picks one.
     */
    private var startTimeData:String? =null
    private var endTimeData:String? =null

    /**
     * Filled only from a CHOOSE_BUSINESS event.
     */
    private var businessId:Long? =null

    /**
     * Zero-based request page: loadPayData sets it to 0 and each load-more adds 1.
     */
    private var page:Int = 0
    /**
     * Computed by setTitleArrow; it gates the title arrow and the title-tap popup.
     */
    private var isMoreRoom:Boolean =false


    override fun getContentViewId(): Int {
        return R.layout.activity_pay_manager
    }

    /**
     * isFirst=true makes getBuildInfoSuccess prepare the structure popup without showing it.
     */
    override fun loadData() {
        loadPayData()
        mPresenter.onGetBuildInfo(true)
    }

    /**
     * The first tab is bolded here to match the style that onTabSelected gives later selections.
     */
    override fun init() {
        findViewById<TextView>(R.id.tv_title).setText(UserInfoCons.instance().getSP_defaultBuildingName())
        initChatStyle()
        findViewById<RecyclerView>(R.id.rv_list).setLayoutManager(LinearLayoutManager(context))
        managerAdapter =PayManagerAdapter(R.layout.recycle_pay_manager,recordList)
        findViewById<RecyclerView>(R.id.rv_list).setAdapter(managerAdapter)
        val tabAt = findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)
        if (tabAt != null) {
            val builder = SpannableStringBuilder(tabAt.text)
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, tabAt.text!!.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tabAt.text = builder
        }
    }

    override fun setListener() {
        // Pull-to-refresh is off; only load-more is used, and filter changes reload through
        // loadPayData.
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnLoadMoreListener {
            // The page is raised before the request, so the first load-more after page 0 asks for
            // page 1.
            page++
            mPresenter.onPayRecordInfo(page,createParams())
        }
        // The chosen business comes back as a CHOOSE_BUSINESS event, handled in onReceiveEvent.
        findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            JumpHelper.startChooseBusinessActivity()
        }

        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // The tab text is rebuilt from its trimmed string with a NORMAL span, which undoes
                // the bold from selection.
                val text = tab?.text?.toString()?.trim()
                if (tab != null) {
                    val builder = SpannableStringBuilder(text)
                    builder.setSpan(StyleSpan(Typeface.NORMAL), 0, text!!.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    tab.text = builder
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val text = tab?.text?.toString()?.trim()
                if (tab != null) {
                    val builder = SpannableStringBuilder(text)
                    builder.setSpan(StyleSpan(Typeface.BOLD), 0, text!!.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    tab.text = builder
                }
                // Each of the four labels maps to a status: the first clears the filter (null),
                // the others give 1, 2 and 3. A label not listed leaves state as it was.
                when(tab?.text.toString()){
                    "全部" -> state=null
                    "待缴费" -> state = 1
                    "已缴费" -> state = 2
                    "缴费成功" -> state = 3
                }
                // Every tab change reloads from page 0, even when state did not change.
                loadPayData()
            }

        })

        findViewById<TextView>(R.id.tv_screen).setOnClickListener {
            // The filter popup is built only after the types arrive, in getPaymentTypeSuccess.
            mPresenter.onPaymentType()
        }
        findViewById<TextView>(R.id.tv_start_time).setOnClickListener {
            startTimeView?.show()
        }
        findViewById<TextView>(R.id.tv_end_time).setOnClickListener {
            endTimeView?.show()
        }
        findViewById<TextView>(R.id.tv_title).setOnClickListener {
            // Rapid repeat taps are ignored, and the popup is only requested when isMoreRoom is
            // true; isFirst=false makes the result show it.
            if (!isFastClick()) {
                if (isMoreRoom) {
                    mPresenter.onGetBuildInfo(false)
                }
            }
        }
        // Tapping a row opens its detail screen by id; a row without an id shows a toast.
        managerAdapter?.setOnItemClickListener { adapter, view, i ->
            val payment = adapter.data[i] as PayRecordBean.Payment
            val id = payment.id
            if (id != null) {
                JumpHelper.startLivePayDetailsActivity(id)
            }else{
                showToast("网络错误")
            }
        }
        managerAdapter?.setOnItemChildClickListener { adapter, view, i ->
            val payment = adapter!!.data[i] as PayRecordBean.Payment
            // Status 1 rows get an urge request and status 2 rows a confirm request; other
            // statuses do nothing. Both results come back through paymentSuccess.
            if (payment.status?.toInt() == 1) {
                mPresenter.onUrgePayment(payment.id)
            } else if (payment.status?.toInt() == 2) {
                mPresenter.onConfirmPayment(payment.id)
            }
        }
    }

    fun upActivity(isShow:Boolean){
        val params = context.window.attributes
        // Dims the whole window to 40% opacity while a popup is open and restores full opacity
        // otherwise.
        params.alpha = if(isShow) 0.4f else 1f //0.0-1.0
        context.window.attributes = params
    }

    fun loadPayData(){
        page = 0
        // Clearing the no-more-data flag lets load-more work again after a filter change has ended
        // paging.
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).resetNoMoreData()
        mPresenter.onPayRecordInfo(page,createParams())
    }

    /**
     * Appends one more page. For example, with totalCount 25 and pages of 10, page 2 returns 5
     * rows, the list reaches 25 and load-more is closed.
     */
    override fun loadPayRecordSuccess(bean: PayRecordBean) {
        val list = bean.paymentList
        if (list != null) {
            if (list.isNotEmpty()){
                recordList.addAll(list)
                managerAdapter?.notifyDataSetChanged()
            }
            // Paging stops when the rows held reach totalCount, or when the list is null.
            // Otherwise load-more stays enabled.
            if (recordList.size >= bean.totalCount){
                findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMoreWithNoMoreData()
            }else
                findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore(true)
        }else findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMoreWithNoMoreData()
    }

    override fun getPayRecordSuccess(bean: PayRecordBean) {
        if (state == null){
            setChatData(bean)
            // The summary and the chart are updated only while no status filter is set.
            findViewById<TextView>(R.id.tv_number).setText(BigDecimal(bean.totalAmount.toString()).toString())
            findViewById<TextView>(R.id.tv_wait).setText(BigDecimal(bean.unPayAmount.toString()).toString())
            findViewById<TextView>(R.id.tv_pay).setText(BigDecimal(bean.payedAmount.toString()).toString())
            // Both pickers take their range from the first unfiltered response; later responses do
            // not change that range or the labels.
            if (startTimeView == null){
                initStartTimePicker(bean)
                findViewById<TextView>(R.id.tv_start_time).setText(bean.beginDate)
            }
            if (endTimeView == null){
                initEndTimePicker(bean)
                findViewById<TextView>(R.id.tv_end_time).setText(bean.endDate)
            }
        }
        val list = bean.paymentList
        if (list!=null){
            if (list.isNotEmpty()){
                // A non-empty result replaces the list; an empty result leaves the old rows and
                // installs the empty view instead.
                recordList.clear()
                recordList.addAll(list)
                managerAdapter?.notifyDataSetChanged()
            }else{
                // Tapping the empty view retries through loadPayData.
                AdapterView.setAdapterData(AdapterView.setAdapterView(context, R.layout.view_empty_record),managerAdapter,object :AdapterView.OnEmptyViewClick{
                    override fun onClick() {
                        loadPayData()
                    }
                })
            }
        }else{
            AdapterView.setAdapterData(AdapterView.setAdapterView(context, R.layout.view_empty_record),managerAdapter,object :AdapterView.OnEmptyViewClick{
                override fun onClick() {
                    loadPayData()
                }
            })
        }
    }

    override fun paymentSuccess(bean: BaseResBean) {
        ToastUtils.showOperateToast()
        // Runs after an urge or confirm call, so the row statuses reload from page 0.
        loadPayData()
    }

    override fun getBuildInfoSuccess(bean: BuildInfoBean,isFirst:Boolean) {
        // isMoreRoom must be set before the visibility check below. This method only ever shows
        // the arrow and never hides it.
        setTitleArrow(bean)
        if (isMoreRoom){
            findViewById<ImageView>(R.id.iv_title_down).visibility = View.VISIBLE
        }
        val buildingStructureList = bean.buildingStructureList
        if (buildingStructureList != null) {
            // A new popup is built on every call that carries a structure list.
            val window = BuildingPoppupWindow(context,"请选择楼结构")
            window.setOnPoppupWindowClickListener(object : BuildingPoppupWindow.OnPopupWindowClickListener {
                override fun OnClick(roomId: Long?, roomName: String?) {
                    // An empty room name falls back to the stored default building name for the
                    // title.
                    if (TextUtils.isEmpty(roomName)) {
                        findViewById<TextView>(R.id.tv_title).setText(UserInfoCons.instance().getSP_defaultBuildingName())
                    } else {
                        findViewById<TextView>(R.id.tv_title).setText(roomName)
                    }
                    buildId = roomId
                    // Dims the window just before dismiss; the dismiss listener then sets full
                    // opacity back.
                    upActivity(true)
                    window.dismiss()
                    loadPayData()
                }
            })
            window.setOnDismissListener {
                upActivity(false)
            }
            buildPopup = window
            window.setBuildList(buildingStructureList)
        }else {
            findViewById<TextView>(R.id.tv_title).setText(UserInfoCons.instance().getSP_defaultBuildingName())
        }

        // Only title-tap calls show the popup. If no structure list has come yet, there is nothing
        // to show and a toast appears instead.
        if (!isFirst){
            if (buildPopup != null) {
                buildPopup!!.showAtLocation(findViewById<RelativeLayout>(R.id.layout), Gravity.BOTTOM, 0, 0)
                buildPopup!!.update()
                // Dims the same way upActivity(true) does, through this activity's own window.
                val params = window.attributes
                params.alpha = 0.4f //0.0-1.0
                window.attributes = params
            }else {
                showToast("暂无房间")
            }
        }
    }

    override fun getPaymentTypeSuccess(bean: PaymentTypeBean) {
        val list = bean.dataList

        // The second argument and the type list are passed straight to ScreenPayPoppupWindow.
        val window = ScreenPayPoppupWindow(context, true,list)
        window.setPoppupWindowClickListener(object : ScreenPayPoppupWindow.OnPopupWindowClickListener {
            override fun OnClick(typeId: Short?, typeListId: ArrayList<Short>) {
                // The chosen type overwrites state, which is the same field the tabs set, and
                // typeList is replaced with the chosen type ids.
                state = typeId
                typeList = typeListId
                loadPayData()
                window.dismiss()
            }
        })
        window.setOnDismissListener {
            upActivity(false)
        }
        mPopupWindow = window
        mPopupWindow!!.showAtLocation(findViewById<RelativeLayout>(R.id.layout),Gravity.BOTTOM,0,0)
        mPopupWindow!!.update()
        // Dimming happens after the popup is shown, and the dismiss listener undoes it.
        upActivity(true)
    }

    // The title arrow is only offered when the building has more than two rooms
    private fun setTitleArrow(bean: BuildInfoBean){
        // Counts the third level of the tree: every grandchild of every top-level structure goes
        // into listChild.
        val buildingStructureList = bean.buildingStructureList
        val list = ArrayList<BuildInfoBean.BuildingStructure>()
        val listChild = ArrayList<BuildInfoBean.BuildingStructure>()
        if (buildingStructureList != null && buildingStructureList.size > 0) {
            buildingStructureList.forEach {
                // list holds only the current top node's children, while listChild keeps growing
                // across all nodes.
                list.clear()
                if (it.childList != null) list.addAll(it.childList!!)
                if (list.isNotEmpty() && list.size > 0) {
                    list.forEach {
                        if (it.childList != null) listChild.addAll(it.childList!!)
                    }
                }
            }
            // For example, two top nodes, each with one child holding two grandchildren, give 4,
            // so isMoreRoom is true.
            isMoreRoom = listChild.size > 2
        }else isMoreRoom = false
    }

    private fun createParams():LivePayParams{
        val livePayParams = LivePayParams()
        livePayParams.mobile = UserInfoCons.instance().getSP_mobile()
        livePayParams.token = UserInfoCons.instance().getSP_token()
        livePayParams.buildingId = UserInfoCons.instance().getSP_defaultBuildingId()
        // Pages are fixed at 10 rows, which is the page size behind the totalCount check in
        // loadPayRecordSuccess.
        livePayParams.pageSize = 10
        // Reads page at call time, so callers must change page before building the params.
        livePayParams.startPage = page
        livePayParams.status = state
        livePayParams.paymentTypeList = typeList
        livePayParams.buildingStructureId = buildId
        livePayParams.enterpriseId = businessId
        livePayParams.beginDate = startTimeData
        livePayParams.endDate = endTimeData
        return livePayParams
    }

    /**
     * Hides the description, entry labels, legend and tap highlights, and keeps a white 56% hole,
     * so only the slice colours show.
     */
    private fun initChatStyle(){
        findViewById<PieChart>(R.id.pie_view).setBackgroundColor(Color.WHITE)
        findViewById<PieChart>(R.id.pie_view).getDescription().isEnabled = false
        findViewById<PieChart>(R.id.pie_view).setDrawEntryLabels(false)
        findViewById<PieChart>(R.id.pie_view).setRotationAngle(0F)
        findViewById<PieChart>(R.id.pie_view).setDrawHoleEnabled(true)
        findViewById<PieChart>(R.id.pie_view).setHoleRadius(56f)
        findViewById<PieChart>(R.id.pie_view).setHoleColor(Color.WHITE)
        findViewById<PieChart>(R.id.pie_view).setDrawCenterText(false)
        findViewById<PieChart>(R.id.pie_view).setHighlightPerTapEnabled(false)
        findViewById<PieChart>(R.id.pie_view).getLegend().setEnabled(false)
        findViewById<PieChart>(R.id.pie_view).setNoDataText("")
    }

    private fun setChatData(bean: PayRecordBean){
        var colors = ArrayList<Int>()
        // When both amounts are zero, one grey slice of 100 is drawn so the chart is not empty.
        val isWater = bean.payedAmount.toDouble() == 0.0 && bean.unPayAmount.toDouble() == 0.0
        val entries: ArrayList<PieEntry> = ArrayList()
        if (isWater) {
            entries.add(PieEntry(100f))
            colors.add(ContextCompat.getColor(context,R.color.c_DDDDDD))
        } else {
            // Slices go unpaid first, then paid, so unpaid 30 and paid 70 fill 30% and 70% of the
            // ring.
            entries.add(PieEntry(bean.unPayAmount.toFloat()))
            colors.add(ContextCompat.getColor(context,R.color.c_50E3C2))
            entries.add(PieEntry(bean.payedAmount.toFloat()))
            colors.add(ContextCompat.getColor(context,R.color.c_73A0FA))
        }
        val dataSet = PieDataSet(entries, "累计缴费")
        dataSet.sliceSpace = 1f
        dataSet.colors = colors
        val data = PieData(dataSet)
        // Values are not drawn, so the text colour, size and formatter set below have no visible
        // effect unless drawing is turned on.
        data.setDrawValues(false)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(12f)
        data.setValueFormatter(DefaultValueFormate("元"))
        findViewById<PieChart>(R.id.pie_view).setData(data)
        findViewById<PieChart>(R.id.pie_view).highlightValues(null)
        findViewById<PieChart>(R.id.pie_view).invalidate()
    }


    private fun initStartTimePicker(bean: PayRecordBean) {
        val selectedDate = Calendar.getInstance()
        // The start picker opens on the range's end date, and its range runs from beginDate to
        // endDate of the response.
        selectedDate.time = TimeUtils.formatData(bean.endDate)
        val startDate = Calendar.getInstance()
        startDate.time = TimeUtils.formatData(bean.beginDate)
        val endDate = Calendar.getInstance()
        endDate.time = TimeUtils.formatData(bean.endDate)
        //时间选择器 ，自定义布局
        startTimeView = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            startTimeData = TimeUtils.getTime(date)//选中事件回调
            // The picked date, formatted by TimeUtils.getTime, is shown on the label and stored
            // for createParams.
            findViewById<TextView>(R.id.tv_start_time).setText(startTimeData)
            // Each pick reloads from page 0. Nothing compares it with the end date.
            loadPayData()
        }) //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(false)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setContentTextSize(16)
            .setTextColorOut(ContextCompat.getColor(context,R.color.c_666666))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTextColorCenter(ContextCompat.getColor(context,R.color.c_333333))
            .setDividerColor(ContextCompat.getColor(context,R.color.c_DDDDDD))
            .setLineSpacingMultiplier(2.5f)
            .setLayoutRes(com.beltetix.lib_common.R.layout.dialog_time) { v ->
                val tvSure: View = v.findViewById(R.id.tv_sure)
                // The custom layout's confirm button replaces the library's own; returnData passes
                // the wheel's date to the select listener.
                tvSure.setOnClickListener {
                    if (startTimeView != null) {
                        startTimeView!!.returnData()
                        startTimeView!!.dismiss()
                    }
                }
            }
            .build()
    }

    private fun initEndTimePicker(bean: PayRecordBean) {
        val selectedDate = Calendar.getInstance()
        // The end picker uses the same range and starting date as the start picker, but writes
        // endTimeData.
        selectedDate.time = TimeUtils.formatData(bean.endDate)
        val startDate = Calendar.getInstance()
        startDate.time = TimeUtils.formatData(bean.beginDate)
        val endDate = Calendar.getInstance()
        endDate.time = TimeUtils.formatData(bean.endDate)
        //时间选择器 ，自定义布局
        endTimeView = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            endTimeData = TimeUtils.getTime(date)//选中事件回调
            // The end label shows the chosen date, and the date is stored for the next request.
            findViewById<TextView>(R.id.tv_end_time).setText(endTimeData)
            loadPayData()
        }) //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(false)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setContentTextSize(16)
            .setTextColorOut(ContextCompat.getColor(context,R.color.c_666666))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTextColorCenter(ContextCompat.getColor(context,R.color.c_333333))
            .setDividerColor(ContextCompat.getColor(context,R.color.c_DDDDDD))
            .setLineSpacingMultiplier(2.5f)
            .setLayoutRes(com.beltetix.lib_common.R.layout.dialog_time) { v ->
                val tvSure: View = v.findViewById(R.id.tv_sure)
                tvSure.setOnClickListener {
                    if (endTimeView != null) {
                        // returnData fires the select listener above before the picker is
                        // dismissed.
                        endTimeView!!.returnData()
                        endTimeView!!.dismiss()
                    }
                }
            }
            .build()
    }


    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        // PAYMENT_SUCCESS only reloads; CHOOSE_BUSINESS first stores the business id, which may be
        // null, and then reloads.
        when(event?.code){
            EventCode.PAYMENT_SUCCESS ->{
                loadPayData()
            }
            EventCode.CHOOSE_BUSINESS -> {
                // The event payload is cast to a nullable Long and passed as enterpriseId on the
                // next request.
                businessId = event!!.data as Long?
                loadPayData()
            }
        }
    }

    override fun bindEvent(): Boolean {
        return true
    }

    override fun getPresenter(): PayManagerPresenter {
        return PayManagerPresenter.create()
    }

}
