/*
 * Shows a manager's list of repair records with a status ring chart, status tabs, a date range and
 * a building-structure filter, and lets the manager dispatch a record to repair staff. Every
 * filter change goes through loadRepairData, which resets paging and asks the presenter for page 0
 * with the current columnCount, date strings and buildId; the load-more listener reuses those same
 * filters with the next page. Results return through the contract callbacks: getRecordSuccess
 * replaces the list and, on the all-status view, refreshes the counts, the chart and the date
 * pickers (built only once), while loadRecordSuccess appends rows. Dispatching runs from an item
 * child click to onGetRepairPeople, then the DispatchPoppupWindow, then onDispatchRepair, with
 * repairId carrying the chosen record between those steps. Popups dim the window while they are
 * open.
 */
package com.beltetix.modulerepair.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager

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
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.utils.TimeUtils
import com.beltetix.lib_common.view.AdapterView
import com.beltetix.lib_common.view.BuildingPoppupWindow
import com.beltetix.lib_common.view.DefaultValueFormate
import com.beltetix.modulerepair.R
import com.beltetix.modulerepair.adapter.ManagerRecordAdapter
import com.beltetix.modulerepair.bean.RepairPeopleBean
import com.beltetix.modulerepair.bean.RepairRecordBean
import com.beltetix.modulerepair.contract.RepairManagerContract
import com.beltetix.modulerepair.presenter.RepairManagerPresenter
import com.beltetix.modulerepair.view.DispatchPoppupWindow
import kotlinx.android.synthetic.main.activity_repair_manager.*

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@Route(path = ARouterConstant.RepairManagerRecordActivity)
class RepairManagerRecordActivity : BaseMvpActivity<RepairManagerPresenter>(), RepairManagerContract.View {
    
    /**
     * Created in initTabLayout over repairRecordList, so the adapter and this activity share one
     * list, and changes to that list only appear after notifyDataSetChanged.
     */
    private var mAdapter: ManagerRecordAdapter? = null
    
    /**
     * Status filter sent to the presenter: null for the first tab, otherwise 1, 2 or 3, chosen in
     * onTabSelected from the tab label.
     */
    private var columnCount: Short? = null//维修状态
    /**
     * Backing list of the adapter; setRecordInfo replaces its contents, loadRecordSuccess appends
     * to it, and its size is compared with totalCount to end paging.
     */
    private var repairRecordList: MutableList<RepairRecordBean.BuildingRepairReportList> = ArrayList()
    /**
     * Set by setTitleArrow; it controls both the title's down arrow and whether tapping the title
     * fetches the structure list.
     */
    private var isMoreRoom: Boolean = false
    /**
     * Zero-based page index; loadRepairData resets it to 0 and each load-more raises it by one, so
     * two load-mores after a filter change request pages 1 and 2.
     */
    private var page: Int = 0
    /**
     * Both date filters stay null, and are sent as null, until the user confirms a date in the
     * matching picker; after that they hold TimeUtils.getTime output.
     */
    private var startTimeData: String? = null
    private var endTimeData: String? = null
    /**
     * Structure filter; null until a structure is chosen in the building popup, and a selection
     * can set it back to null.
     */
    var buildId: Long? = null
    /**
     * Record chosen for dispatch, written by the item child click and read when the dispatch popup
     * confirms.
     */
    var repairId: Long? = null
    /**
     * Built from the first all-status response and then kept; null means the picker has not been
     * built yet.
     */
    var startTimeView: TimePickerView? = null//时间选择器
    var endTimeView: TimePickerView? = null
    /**
     * Latest structure popup, replaced by each getBuildInfoSuccess call that receives a structure
     * list.
     */
    private var buildPopup: BuildingPoppupWindow? = null
    private var popupWindow: DispatchPoppupWindow? = null
    
    
    
    override fun setListener() {
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            
            override fun onTabReselected(tab: TabLayout.Tab?) {
            
            }
            
            // Restores normal weight on the tab being left by rebuilding its trimmed label as a
            // span over the whole text.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabText = tab?.text?.toString()?.trim()
                tab?.text = SpannableStringBuilder(tabText).also {
                    it.setSpan(StyleSpan(Typeface.NORMAL), 0, tabText!!.length, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabText = tab?.text?.toString()?.trim()
                tab?.text = SpannableStringBuilder(tabText).also {
                    it.setSpan(StyleSpan(Typeface.BOLD), 0, tabText!!.length, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // Matches on the plain string of the rebuilt label, so the bold span does not
                // affect the comparison; a label outside these four leaves columnCount unchanged.
                when (tab?.text.toString()) {
                    "全部" -> columnCount = null
                    "待维修" -> columnCount = 1
                    "维修中" -> columnCount = 2
                    "维修完成" -> columnCount = 3
                }
                // Every tab switch reloads from page 0 with the new status filter.
                loadRepairData()
            }
        })
        //加载更多
        srl_refresh.setEnableRefresh(false)
        // Pull-to-refresh is disabled, so this is the paging path; it asks for the next page with
        // the filters loadRepairData last sent, and loadRecordSuccess ends the load-more state.
        srl_refresh.setOnLoadMoreListener {
            page = page.plus(1)
            mPresenter.onGetRecordInfo(
                columnCount,
                page,
                startTimeData,
                endTimeData,
                buildId
            )
        }
        // Both adapter handlers use safe calls, so they are attached only if initTabLayout has
        // already created mAdapter when this runs. A row tap opens the details screen with the
        // row's id and status, both asserted non-null.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val repairRecordBean = adapter.data[position] as RepairRecordBean.BuildingRepairReportList
            JumpHelper.startRepairManagerDetailsActivity(
                repairRecordBean.id!!,
                repairRecordBean.status!!
            )
        }
        // A child-view tap starts dispatching: it remembers the record id and fetches repair
        // staff, and getPeopleSuccess continues the flow.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val repairRecordBean = adapter.getData()[position] as RepairRecordBean.BuildingRepairReportList
            repairId = repairRecordBean.id
            mPresenter.onGetRepairPeople()
        }

        // The pickers stay null until the first all-status response arrives, so these taps do
        // nothing before then.
        tv_start_time.setOnClickListener {
            startTimeView?.show()
        }
        tv_end_time.setOnClickListener {
            endTimeView?.show()
        }

        tv_title.setOnClickListener {
            // Ignores taps that isFastClick reports as coming too soon after the previous one.
            if (isFastClick()) {
                return@setOnClickListener
            }
            if (isMoreRoom) {//大于两级显示筛选
                // Passing false makes getBuildInfoSuccess show the structure popup after
                // rebuilding it, while loadData passes true so the popup is built without being
                // shown.
                mPresenter.onGetBuildInfo(false)
            }
        }
        
    }
    

    override fun init() {
        // Chart styling and the adapter are set up here; data is requested later in loadData.
        initChatStyle()
        initTabLayout()

        //默认全部
        val tabAt = tab_layout.getTabAt(0)
        // The first tab is bolded directly so the starting view matches the style onTabSelected
        // applies, without triggering a reload through the listener.
        val text = tabAt?.text
        tabAt?.text = SpannableStringBuilder(text).also {
            it.setSpan(StyleSpan(Typeface.BOLD), 0, tabAt?.text?.length!!, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        tv_title.text = UserInfoCons.instance().sP_defaultBuildingName

        // One dispatch popup is reused for every record; its confirm sends the selected staff ids
        // for the record in repairId and closes the popup, and any dismissal restores full window
        // opacity.
        popupWindow = DispatchPoppupWindow(context)
        popupWindow?.setRepiarPoppupWindowClickListener(object : DispatchPoppupWindow.RepiarPopupWindowClickListener{
            override fun OnClick(peopleId: MutableList<Long>) {
                mPresenter.onDispatchRepair(repairId!!,peopleId)
                popupWindow?.dismiss()
            }
        })
        popupWindow?.setOnDismissListener {
            upActivity(false)
        }

    }

    override fun loadData() {
        // Loads the unfiltered record list, then builds the structure popup without showing it.
        loadRepairData()
        mPresenter.onGetBuildInfo(true)
    }
    
    override fun getContentViewId(): Int {
        return R.layout.activity_repair_manager
    }

    override fun getPresenter(): RepairManagerPresenter {
        return RepairManagerPresenter.create()
    }
    
    /**
     * Single entry point for a fresh query: it rewinds page to 0 and clears the no-more-data
     * state, so load-more works again after an earlier list ran out.
     */
    fun loadRepairData() {
        page = 0
        srl_refresh.resetNoMoreData()
        mPresenter.onGetRecordInfo(
            columnCount,
            page,
            startTimeData,
            endTimeData,
            buildId
        )
    }
    
    /*
    *初始化列表
    * */
    private fun initTabLayout() {
        rv_list.layoutManager = LinearLayoutManager(context)
        mAdapter = ManagerRecordAdapter(R.layout.recycle_manager_record, repairRecordList)
        rv_list.adapter = mAdapter
    }
    
    override fun getRecordSuccess(bean: RepairRecordBean) {
        // Counts, chart and pickers refresh only while columnCount is null, so switching to a
        // status tab keeps the all-status figures on screen. The total is the sum of the three
        // counts, so 3 + 5 + 12 shows 20.
        if (null == columnCount) {
            setChatData(bean)
            //总数
            tv_number.text = (bean.unDispatchRepairCount + bean.repairingCount + bean.haveRepairedCount).toString()
            tv_wait.text = bean.unDispatchRepairCount.toString()
            tv_ing.text = bean.repairingCount.toString()
            tv_over.text = bean.haveRepairedCount.toString()

            // The pickers and their labels take beginDate and endDate from the first such response
            // only; later responses do not move the picker range.
            if (null == startTimeView) {
                initStartTimePicker(bean)
                tv_start_time.text = bean.beginDate
            }
            if (null == endTimeView) {
                initEndTimePicker(bean)
                tv_end_time.text = bean.endDate
            }
        }
        setRecordInfo(bean)
    }

    override fun loadRecordSuccess(bean: RepairRecordBean) {
        // Appends a further page. A null list ends paging at once. Otherwise paging ends when held
        // rows reach totalCount: with totalCount 25, holding 20 rows keeps load-more open, and
        // adding 5 more closes it.
        bean.buildingRepairReportList?.let {
            if (it.isNotEmpty()) {
                repairRecordList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            }
            // Paging stops once the rows held reach totalCount.
            if (repairRecordList.size>=bean.totalCount){
                srl_refresh.finishLoadMoreWithNoMoreData()
            }else{
                srl_refresh.finishLoadMore(true)
            }
            return
        }
        srl_refresh.finishLoadMoreWithNoMoreData()
    }

    override fun getPeopleSuccess(bean: RepairPeopleBean) {
        val buildingKeyUserList = bean.buildingKeyUserList
        // Shows the dispatch popup only when the staff list is present, and dims the window while
        // the popup is open.
        if (null !=buildingKeyUserList && null!=popupWindow){
            popupWindow?.setInfoList(buildingKeyUserList)
            popupWindow?.showAtLocation(layout, Gravity.BOTTOM,0,0)
            popupWindow?.update()
            upActivity(true)
        }else{
            showToast("暂无维修人员")
        }
    }

    override fun dispatchSuccess(bean: BaseResBean) {
        showToast(bean.msg)
        // After a dispatch the list reloads from page 0 with the current filters.
        loadRepairData()
    }

    override fun getBuildInfoSuccess(
        bean: BuildInfoBean,
        isFirst: Boolean
    ) {
        // Recomputes isMoreRoom first, then rebuilds the structure popup from the latest list on
        // every call.
        setTitleArrow(bean)

        //更多房间图标
        if (isMoreRoom) {
            iv_title_down.visibility = View.VISIBLE
        }
        //更多房间弹窗选择
        val buildingStructureList = bean.buildingStructureList
        if (null != buildingStructureList) {
            val popup = BuildingPoppupWindow(context, "请选择楼结构")
            popup.setOnPoppupWindowClickListener(object :
                BuildingPoppupWindow.OnPopupWindowClickListener {
                // Choosing a structure updates the title, falling back to the default building
                // name when the name is empty, stores the id as the filter and reloads from page
                // 0.
                override fun OnClick(roomId: Long?, roomName: String?) {
                    if (TextUtils.isEmpty(roomName)) {
                        tv_title.text = UserInfoCons.instance().sP_defaultBuildingName
                    } else {
                        tv_title.text = roomName
                    }
                    buildId = roomId
                    upActivity(true)
                    // This dismissal fires the dismiss listener below, which restores opacity
                    // after the dimming just above.
                    popup.dismiss()
                    loadRepairData()
                }
            })
            popup.setOnDismissListener {
                upActivity(false)
            }
            buildPopup = popup
            popup.setBuildList(buildingStructureList)
        }else{
            tv_title.text = UserInfoCons.instance().sP_defaultBuildingName
        }

        // Only a title tap (isFirst false) shows the popup; when buildingStructureList is null,
        // buildPopup still holds any popup built by an earlier call.
        if (!isFirst) {
            if (null != buildPopup) {
                buildPopup?.also { popup ->
                    popup.showAtLocation(layout, Gravity.BOTTOM,0,0)
                    popup.update()
                    // Dims the window the same way upActivity(true) does, and the popup's dismiss
                    // listener restores it.
                    val params: WindowManager.LayoutParams = window.attributes
                    params.alpha = 0.4f
                    window.attributes = params
                }
            } else {
                showToast("暂无房间")
            }
        }
    }
    /*
 *设置标题楼结构箭头
 * */
    private fun setTitleArrow(bean: BuildInfoBean) {
        // Counts the second-level children of every first-level child across all top entries. For
        // example, top entries whose children hold 2 and 1 sub-items give a total of 3, so
        // isMoreRoom becomes true, while a total of 2 leaves it false.
        val list1 = bean.buildingStructureList //获取楼列表
        val list2: MutableList<BuildInfoBean.BuildingStructure> =
            ArrayList() //一级
        val list3: MutableList<BuildInfoBean.BuildingStructure> =
            ArrayList() //二级
        if (null != list1 && list1.isNotEmpty()) { //判断是否有房间
            //遍历一级
            for (n in list1) {
                // list2 is refilled for each top entry, while list3 keeps accumulating across all
                // of them.
                list2.clear()
                val list4 = n.childList //获取一级的子集
                if (null != list4) {
                    list2.addAll(list4)
                }
                //遍历二级
                if (list2.isNotEmpty()) {
                    for (m in list2) {
                        val list5 = m.childList //获取二级的子集
                        if (null != list5) {
                            list3.addAll(list5)
                        }
                    }
                }
            }
            isMoreRoom = list3.size > 2 //判断并集数量，大于两级显示箭头
        } else {
            isMoreRoom = false
        }
    }
    
    fun upActivity(isShow : Boolean){
        // Sets the activity window's alpha: 0.4 while a popup is showing, 1 to restore it.
        val params: WindowManager.LayoutParams = context.window.attributes
        params.alpha = if (isShow) 0.4f else 1f
        context.window.attributes = params
    }
    /*
 *设置维修记录
 * */
    private fun setRecordInfo(bean : RepairRecordBean) {
        // A non-empty list replaces the rows; an empty or missing list installs the empty-state
        // view, whose tap retries loadRepairData.
        bean.buildingRepairReportList?.let {
            if (it.isNotEmpty()) {
                repairRecordList.clear()
                repairRecordList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            } else {
                val empty = AdapterView.setAdapterView(
                    context,
                    R.layout.view_empty_repair
                )
                AdapterView.setAdapterData(
                    empty,
                    mAdapter,
                    object : AdapterView.OnEmptyViewClick {
                        override fun onClick() {
                            loadRepairData()
                        }
                    })
            }
        } ?: run {
            val empty = AdapterView.setAdapterView(
                context,
                R.layout.view_empty_repair
            )
            AdapterView.setAdapterData(
                empty,
                mAdapter,
                object : AdapterView.OnEmptyViewClick {
                    override fun onClick() {
                        loadRepairData()
                    }
                })
        }
    }


    /*
    *设置图表样式
    * */
    private fun initChatStyle() {
        // Styles the ring chart once: no description, entry labels, legend, centre text or tap
        // highlight, and an empty no-data text so nothing shows before data arrives.
        pie_view.setBackgroundColor(Color.WHITE)
        pie_view.description.isEnabled = false
        pie_view.setDrawEntryLabels(false)//设置饼状图中扇形上面不显示文字
        /*设置第一个扇形初始位置*/
        pie_view.rotationAngle = 0f
        /*设置是否环形*/
        pie_view.isDrawHoleEnabled = true
        /*设置环形中空半径*/
        pie_view.holeRadius = 56f
        /*设置环形背景颜色*/
        pie_view.setHoleColor(Color.WHITE)
        /*设置是否显示中心比文字*/
        pie_view.setDrawCenterText(false)
        pie_view.isHighlightPerTapEnabled = false  //设置点击扇形不高亮

        val l = pie_view.legend
        l.isEnabled = false

        pie_view.setNoDataText("")
    }
    
    /*
 *设置图表数据
 * */
    private fun setChatData(bean: RepairRecordBean) {
        val colors: MutableList<Int> =
            ArrayList()
        val entries: MutableList<PieEntry> =
            ArrayList()
        var unPara = false
        // When all three counts are 0, a single grey entry of 100 fills the ring so the chart
        // still draws a full circle.
        if (bean.haveRepairedCount == 0 && bean.repairingCount == 0 && bean.unDispatchRepairCount == 0) {
            unPara = true
        }
        //无数据显示全空
        if (unPara) {
            entries.add(PieEntry(100f))
            colors.add(ContextCompat.getColor(context, R.color.c_DDDDDD))
        } else {//维修数据
            // Entries and colours pair up by index: unDispatchRepairCount, repairingCount and
            // haveRepairedCount each take the colour added right after them.
            entries.add(PieEntry(bean.unDispatchRepairCount.toFloat()))
            colors.add(ContextCompat.getColor(context, R.color.c_50E3C2))
            entries.add(PieEntry(bean.repairingCount.toFloat()))
            colors.add(ContextCompat.getColor(context, R.color.c_ED5C65))
            entries.add(PieEntry(bean.haveRepairedCount.toFloat()))
            colors.add(ContextCompat.getColor(context, R.color.c_73A0FA))
        }
        val dateSet = PieDataSet(entries, "维修总数")
        dateSet.sliceSpace = 1f//设置饼状Item之间的间隙
        dateSet.colors = colors//设置饼状数据颜色显示
        val pieData = PieData(dateSet)
        // Values are hidden, so the text colour, size and formatter below matter only if value
        // drawing is turned on.
        pieData.setDrawValues(false) //设置饼块内文字显示
        pieData.setValueTextColor(Color.WHITE) //文字颜色
        pieData.setValueTextSize(12f) //文字大小
        pieData.setValueFormatter(DefaultValueFormate("人"))
        pie_view.data = pieData
        // Clears any highlight and redraws the chart with the new data.
        pie_view.highlightValues(null)
        pie_view.invalidate()
    }

    /*起始时间筛选*/
    private fun initStartTimePicker(bean: RepairRecordBean) {
        //默认选中时间
        val selectedDate = Calendar.getInstance()
        // The picker opens on endDate and is limited to the span from beginDate to endDate given
        // by the response.
        selectedDate.time = TimeUtils.formatData(bean.endDate)
        //起始时间
        val startDate = Calendar.getInstance()
        startDate.time = TimeUtils.formatData(bean.beginDate)
        //结束时间
        val endDate = Calendar.getInstance()
        endDate.time = TimeUtils.formatData(bean.endDate)
        startTimeView = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(
                date: Date,
                v: View
            ) { //选中事件回调
                // A confirmed date becomes the start filter, is shown in the label and triggers a
                // reload from page 0.
                startTimeData = TimeUtils.getTime(date)
                tv_start_time.text = startTimeData
                loadRepairData()
            }
        }).setType(
            booleanArrayOf(
                true,
                true,
                true,
                false,
                false,
                false
            )
        ) // 只显示年月日
            .isDialog(false) //默认设置false ，内部实现将DecorView 作为它的父控件。
            .setDate(selectedDate)
            .setRangDate(
                startDate,
                endDate
            ) //起始终止年月日设定
            .setContentTextSize(16)
            .setTextColorOut(
                ContextCompat.getColor(
                    context,
                    R.color.c_666666
                )
            ) //切换选项文字颜色
            .setLabel(
                "年",
                "月",
                "日",
                "时",
                "分",
                "秒"
            ) //默认设置为年月日时分秒
            .setTextColorCenter(
                ContextCompat.getColor(
                    context,
                    R.color.c_333333
                )
            ) //中心选项文字颜色
            .setDividerColor(
                ContextCompat.getColor(
                    context,R.color.c_DDDDDD
                )
            ) //分割线颜色
            .setLineSpacingMultiplier(2.5f) //设置两横线间距
            .setLayoutRes(com.beltetix.lib_common.R.layout.dialog_time,
                object : CustomListener {
                    // The custom layout's confirm button calls returnData, which delivers the
                    // wheel's current date to onTimeSelect, and then closes the picker.
                    override fun customLayout(v: View) {
                        v.findViewById<View>(R.id.tv_sure).setOnClickListener { //返回选中的时间
                            startTimeView?.returnData()
                            startTimeView?.dismiss()
                        }
                    }
                }).build()
    }


    /*结束时间筛选*/
    private fun initEndTimePicker(bean: RepairRecordBean) {
        //默认选中时间
        val selectedDate = Calendar.getInstance()
        // Same range and default selection as the start picker, so neither picker narrows the
        // other's range.
        selectedDate.time = TimeUtils.formatData(bean.endDate)
        //起始时间
        val startDate = Calendar.getInstance()
        startDate.time = TimeUtils.formatData(bean.beginDate)
        //结束时间
        val endDate = Calendar.getInstance()
        endDate.time = TimeUtils.formatData(bean.endDate)
        endTimeView = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(
                date: Date,
                v: View
            ) { //选中事件回调
                // A confirmed date becomes the end filter, is shown in the label and triggers a
                // reload from page 0.
                endTimeData = TimeUtils.getTime(date)
                tv_end_time.text = endTimeData
                loadRepairData()
            }
        }).setType(
            booleanArrayOf(
                true,
                true,
                true,
                false,
                false,
                false
            )
        ) // 只显示年月日
            .isDialog(false) //默认设置false ，内部实现将DecorView 作为它的父控件。
            .setDate(selectedDate)
            .setRangDate(
                startDate,
                endDate
            ) //起始终止年月日设定
            .setContentTextSize(16)
            .setTextColorOut(
                ContextCompat.getColor(
                    context,
                    R.color.c_666666
                )
            ) //切换选项文字颜色
            .setLabel(
                "年",
                "月",
                "日",
                "时",
                "分",
                "秒"
            ) //默认设置为年月日时分秒
            .setTextColorCenter(
                ContextCompat.getColor(
                    context,
                    R.color.c_333333
                )
            ) //中心选项文字颜色
            .setDividerColor(
                ContextCompat.getColor(
                    context,R.color.c_DDDDDD
                )
            ) //分割线颜色
            .setLineSpacingMultiplier(2.5f) //设置两横线间距
            .setLayoutRes(com.beltetix.lib_common.R.layout.dialog_time,
                object : CustomListener {
                    // Confirm delivers the selection to onTimeSelect above and then closes the
                    // picker.
                    override fun customLayout(v: View) {
                        v.findViewById<View>(R.id.tv_sure).setOnClickListener { //返回选中的时间
                            endTimeView?.returnData()
                            endTimeView?.dismiss()
                        }
                    }
                }).build()
    }



}
