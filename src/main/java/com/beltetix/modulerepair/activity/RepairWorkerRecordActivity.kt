/*
 * Shows one worker's repair records as a donut chart of in-progress versus finished counts, above
 * a paged list that can be filtered by status tab and by start and end dates. Every request sends
 * the same four shared fields (columnCount, page, startTimeData, endTimeData) to the presenter.
 * getRecordSuccess replaces the list and, when no status filter is set, refreshes the chart, the
 * totals and the date pickers. loadRecordSuccess appends later pages. The date pickers cannot open
 * until the first unfiltered response has built them.
 */
package com.beltetix.modulerepair.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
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
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.utils.TimeUtils
import com.beltetix.lib_common.view.AdapterView
import com.beltetix.lib_common.view.DefaultValueFormate
import com.beltetix.modulerepair.R
import com.beltetix.modulerepair.adapter.WorkerRecordAdapter
import com.beltetix.modulerepair.bean.RepairRecordBean
import com.beltetix.modulerepair.contract.RepairWorkerContract
import com.beltetix.modulerepair.presenter.RepairWorkerPresenter
import kotlinx.android.synthetic.main.activity_record_worker.*
import java.util.Calendar

@Route(path = ARouterConstant.RepairWorkerRecordActivity)
class RepairWorkerRecordActivity : BaseMvpActivity<RepairWorkerPresenter>(), RepairWorkerContract.View {

    /**
     * Zero-based page index. loadData resets it to 0 and each load-more increments it before the
     * request.
     */
    private var page : Int = 0
    /**
     * Status filter passed to the presenter. Null requests every status, and only while it is null
     * does getRecordSuccess redraw the summary.
     */
    private var columnCount : Short? = null
    /**
     * Date filters stay null until the user picks a date. Tab changes keep them.
     */
    private var startTimeData :String? = null
    private var endTimeData : String? =null
    private var mAdapter: WorkerRecordAdapter? = null
    /**
     * Built once, from the first unfiltered response. The null checks in getRecordSuccess keep
     * them from being rebuilt.
     */
    var startTimeView : TimePickerView? = null
    var endTimeView :TimePickerView? =null
    /**
     * The same list instance is handed to the adapter, so it is always changed in place and then
     * followed by notifyDataSetChanged.
     */
    private val repairRecordList: MutableList<RepairRecordBean.BuildingRepairReportList> = ArrayList()


    override fun getContentViewId(): Int {
        return R.layout.activity_record_worker
    }

    override fun getPresenter(): RepairWorkerPresenter {
        return RepairWorkerPresenter.create()
    }

    override fun init() {
        initChatStyle()
        initTabLayout()
        //默认选中的加粗显示
        val tabAt = tab_layout.getTabAt(0)
        tabAt?.let {
            val ss = SpannableStringBuilder(tabAt.text)
            ss.setSpan(StyleSpan(Typeface.BOLD), 0, tabAt.text?.length!!,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            tabAt.text = ss
        }
    }

    private fun initTabLayout() {
        rv_list.layoutManager = LinearLayoutManager(context)
        // The adapter shares repairRecordList rather than a copy.
        mAdapter = WorkerRecordAdapter(R.layout.recycle_worker_record,  repairRecordList)
        rv_list.adapter = mAdapter

    }

    override fun loadData() {
        // Resetting the page and the no-more-data flag lets load-more work again after a filter
        // change that follows a finished list.
        page = 0
        srl_refresh.resetNoMoreData()
        mPresenter.onGetRecordInfo(columnCount, page, startTimeData, endTimeData)
    }

    override fun setListener() {
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // The text is trimmed and rewrapped with a NORMAL span, which clears the bold
                // added when the tab was selected.
                val string = tab?.text?.toString()?.trim()
                tab?.let {
                    val ss = SpannableStringBuilder(string)
                    ss.setSpan(StyleSpan(Typeface.NORMAL), 0,string?.length!!,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    tab.text = ss
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val string = tab?.text?.toString()?.trim()
                tab?.let {
                    val ss = SpannableStringBuilder(string)
                    ss.setSpan(StyleSpan(Typeface.BOLD), 0,string?.length!!,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    tab.text = ss
                }
                // the tab title selects the status filter; null means all records
                when(tab?.text.toString()){
                    "全部"->{
                        columnCount = null
                    }
                    "维修中"->{
                        columnCount = 2
                    }
                    "维修完成"->{
                        columnCount = 3
                    }
                }
                // Reloads from page 0 with the new status and the current date filters.
                loadData()
            }

        })

        // Pull-to-refresh is off, so the only gesture on this layout requests further pages.
        srl_refresh.setEnableRefresh(false)
        srl_refresh.setOnLoadMoreListener {
            page++
            mPresenter.onGetRecordInfo(columnCount, page, startTimeData, endTimeData)
        }

        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val itemData = adapter.data[position] as RepairRecordBean.BuildingRepairReportList
            // Both id and status are asserted non-null and are forwarded to the details screen.
            JumpHelper.startRepairWorkerDetailsActivity(itemData.id!!,itemData.status!!)
        }

        tv_start_time.setOnClickListener {
            // Safe-call because the pickers are still null until the first unfiltered response
            // arrives. Until then a tap does nothing.
            startTimeView?.show()
        }

        tv_end_time.setOnClickListener {
            endTimeView?.show()
        }

    }

    override fun getRecordSuccess(bean: RepairRecordBean) {
        if (columnCount == null){
            setChatData(bean)
            // The total is the sum of the two counts. For example, 3 repairing and 5 repaired
            // shows 8.
            tv_number.text = (bean.repairingCount+bean.haveRepairedCount).toString()
            tv_ing.text = bean.repairingCount.toString()
            tv_over.text = bean.haveRepairedCount.toString()
            // The picker bounds and the initial label come from whichever unfiltered response
            // arrives first. Later responses do not move the selectable range.
            if (startTimeView == null){
                initStartTimePicker(bean)
                tv_start_time.text = bean.beginDate
            }
            if (endTimeView == null){
                initEndTimePicker(bean)
                tv_end_time.text = bean.endDate
            }

        }
        setRecordInfo(bean)
    }

    /**
     * Handles appended pages. For example, with totalCount 25 and 20 rows held, a page of 5 makes
     * the size 25, which is at least 25, so no-more-data is set. A non-empty page below the total
     * keeps load-more enabled.
     */
    override fun loadRecordSuccess(bean: RepairRecordBean) {
        val buildingRepairReportList = bean.buildingRepairReportList
        // A null list ends paging outright; otherwise the rows held are checked against totalCount.
        buildingRepairReportList?.let {
            if (it.isNotEmpty()){
                repairRecordList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            }
            if (repairRecordList.size >= bean.totalCount) {
                srl_refresh.finishLoadMoreWithNoMoreData()
            } else {
                srl_refresh.finishLoadMore(true)
            }
            return
        }
        srl_refresh.finishLoadMoreWithNoMoreData()
    }

    /**
     * A non-empty result replaces the held rows. An empty or null list instead installs the
     * empty-state view, whose click reruns loadData from page 0.
     */
    private fun setRecordInfo(bean: RepairRecordBean) {
        val buildingRepairReportList = bean.buildingRepairReportList
        buildingRepairReportList?.let {
            if (it.isNotEmpty()) {
                repairRecordList.clear()
                repairRecordList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            }else{
                val errorView: View = AdapterView.setAdapterView(context, R.layout.view_empty_repair)
                AdapterView.setAdapterData(errorView, mAdapter, object : AdapterView.OnEmptyViewClick{
                    override fun onClick() {
                        loadData()
                    }
                })
            }
            return
        }
        val errorView: View = AdapterView.setAdapterView(context, R.layout.view_empty_repair)
        AdapterView.setAdapterData(errorView, mAdapter, object : AdapterView.OnEmptyViewClick{
            override fun onClick() {
                loadData()
            }
        })
    }


    /**
     * Configures a white donut chart with a 56 percent hole and no labels, legend, centre text or
     * tap highlighting. The empty no-data text keeps the chart blank before data arrives.
     */
    private fun initChatStyle() {
        pie_view.apply {
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false
            setDrawEntryLabels(false)
            rotationAngle = 0F
            setDrawHoleEnabled(true)
            holeRadius = 56F
            setHoleColor(Color.WHITE)
            setDrawCenterText(false)
            isHighlightPerTapEnabled = false
            legend.isEnabled = false
            setNoDataText("")
        }
    }

    /**
     * When both counts are zero, a single grey slice of 100 is drawn so the ring still appears.
     * Otherwise two slices follow in order, repairing then repaired. For example, 3 and 5 fill 3/8
     * and 5/8 of the ring.
     */
    private fun setChatData(count: RepairRecordBean) {
        val colors: MutableList<Int> = ArrayList()
        val isZero = count.haveRepairedCount == 0&&count.repairingCount == 0
        val entities: ArrayList<PieEntry> = ArrayList()
        if (isZero){
            entities.add(PieEntry(100F))
            colors.add(ContextCompat.getColor(context, R.color.c_DDDDDD))
        }else{

            entities.add(PieEntry(count.repairingCount.toFloat()))
            colors.add(ContextCompat.getColor(context, R.color.c_ED5C65))
            entities.add(PieEntry(count.haveRepairedCount.toFloat()))
            colors.add(ContextCompat.getColor(context, R.color.c_73A0FA))
        }


        val pieDataSet = PieDataSet(entities,"维修总数")
        pieDataSet.apply {
            sliceSpace = 1F
            this.colors = colors
        }
        val data = PieData(pieDataSet).apply {
            // Values are not drawn, so the text colour, size and formatter below have no visible
            // effect while this stays false.
            setDrawValues(false)
            setValueTextColor(Color.WHITE)
            setValueTextSize(12f)
            setValueFormatter(DefaultValueFormate("人"))
        }

        pie_view.apply {
            setData(data)
            // Clears any highlight left over from the previous data set before redrawing.
            highlightValues(null)
            invalidate()
        }

    }


    /**
     * Limits selection to the response's beginDate to endDate, with endDate also as the initially
     * shown day. Only year, month and day columns are enabled. A selection is stored through
     * TimeUtils.getTime, shown on tv_start_time, and triggers a reload from page 0.
     */
    private fun initStartTimePicker(bean: RepairRecordBean) {
        val endTime = Calendar.getInstance()
        endTime.time = TimeUtils.formatData(bean.endDate)
        val startTime = Calendar.getInstance()
        startTime.time = TimeUtils.formatData(bean.beginDate)
        val currentTime = Calendar.getInstance()
        currentTime.time = TimeUtils.formatData(bean.endDate)
        startTimeView = TimePickerBuilder(context,OnTimeSelectListener { date, v ->

            startTimeData = TimeUtils.getTime(date)
            tv_start_time.text = startTimeData
            loadData()

        })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(false)
            .setDate(endTime)
            .setRangDate(startTime, currentTime)
            .setContentTextSize(16)
            .setTextColorOut(ContextCompat.getColor(context, R.color.c_666666))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTextColorCenter(ContextCompat.getColor(context, R.color.c_333333))
            .setDividerColor(ContextCompat.getColor(context, R.color.c_DDDDDD))
            .setLineSpacingMultiplier(2.5f)
            .setLayoutRes(com.beltetix.lib_common.R.layout.dialog_time, CustomListener { v: View ->
                v.findViewById<View>(R.id.tv_sure).setOnClickListener(View.OnClickListener {
                    // The custom layout's confirm button calls returnData, which invokes the
                    // OnTimeSelectListener above, and then dismisses the picker.
                    startTimeView?.let {
                        it.returnData()
                        it.dismiss()
                    }
                })
            })
            .build()

    }

    /**
     * Mirrors initStartTimePicker for the end date, using the same range and initial day. Both
     * pickers therefore allow any day within the first response's window.
     */
    private fun initEndTimePicker(bean: RepairRecordBean) {
        val endTime = Calendar.getInstance()
        endTime.time = TimeUtils.formatData(bean.endDate)
        val startTime = Calendar.getInstance()
        startTime.time = TimeUtils.formatData(bean.beginDate)
        val currentTime = Calendar.getInstance()
        currentTime.time = TimeUtils.formatData(bean.endDate)
        endTimeView = TimePickerBuilder(context,OnTimeSelectListener { date, v ->

            endTimeData = TimeUtils.getTime(date)
            tv_end_time.text = endTimeData
            loadData()

        })
        .setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(false)
            .setDate(endTime)
            .setRangDate(startTime, currentTime)
            .setContentTextSize(16)
            .setTextColorOut(ContextCompat.getColor(context, R.color.c_666666))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTextColorCenter(ContextCompat.getColor(context, R.color.c_333333))
            .setDividerColor(ContextCompat.getColor(context, R.color.c_DDDDDD))
            .setLineSpacingMultiplier(2.5f)
            .setLayoutRes(com.beltetix.lib_common.R.layout.dialog_time, CustomListener { v: View ->
                v.findViewById<View>(R.id.tv_sure).setOnClickListener(View.OnClickListener {
                    // Confirming delivers the chosen date to the listener that sets endTimeData,
                    // then closes the picker.
                    endTimeView?.let {
                        it.returnData()
                        it.dismiss()
                    }
                })
            })
            .build()

    }
}
