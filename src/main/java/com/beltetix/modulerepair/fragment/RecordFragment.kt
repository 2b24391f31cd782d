/*
 * Shows a paged, pull-to-refresh list of repair records for one column count and lets the user
 * open a record or revoke it. newInstance stores the count in the arguments, and initMvpData reads
 * it back and attaches the adapter to the RecyclerView. loadData and the load-more listener then
 * ask RecordAllPresenter for a page. First loads and refreshes replace repairRecordList through
 * setRecordInfo, load-more results are appended, and a successful revoke reloads from page 0. page
 * and refreshState are shared by the listeners and loadData, so each caller sets refreshState
 * before requesting.
 */
package com.beltetix.modulerepair.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BaseMvpFragment
import com.beltetix.lib_common.view.AdapterView
import com.beltetix.modulerepair.R
import com.beltetix.modulerepair.adapter.RecordAllAdapter
import com.beltetix.modulerepair.bean.MyRepairRecordBean
import com.beltetix.modulerepair.contract.RecordAllContract
import com.beltetix.modulerepair.presenter.RecordAllPresenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class RecordFragment : BaseMvpFragment<RecordAllPresenter>(), RecordAllContract.View {

    /**
     * Zero, which is also the value when no arguments are set, is sent to the presenter as null
     * instead of a number.
     */
    private var columnCount: Short = 0
    /**
     * Zero-based page index: loadData resets it to 0, and each load-more pre-increments it, so the
     * first load-more asks for page 1.
     */
    private var page: Int = 0
    /**
     * Request mode sent with every query: 0 at start and after a revoke, 1 for a pull refresh, 2
     * for a load-more. loadData does not set it and sends the current value.
     */
    private var refreshState: Int = 0
    private val repairRecordList = mutableListOf<MyRepairRecordBean.BuildingRepairReportList>()

    private var mAdapter: RecordAllAdapter?= null

    override fun getLayoutId(): Int = R.layout.fragment_record_all_list

    override fun getPresenter(): RecordAllPresenter? = RecordAllPresenter.create()

    override fun initMvpData(savedInstanceState: Bundle?) {
        arguments?.let {
            columnCount = it.getShort(ARG_COLUMN_COUNT)
        }
        // Set the adapter
        mAdapter = RecordAllAdapter(R.layout.fragment_commit,repairRecordList).apply {
            // requireView throws if the fragment's view does not exist yet, so this must run after
            // the view is created.
            with(requireView().findViewById<RecyclerView>(R.id.rv_record)) {
                layoutManager = LinearLayoutManager(context)
                // this@apply names the adapter; a bare this here would mean the RecyclerView that
                // is the receiver of with.
                adapter = this@apply
            }
        }
    }

    override fun loadData() {
        page = 0
        // Clears any no-more-data state left by an earlier load-more, so loading more works again
        // once the list restarts at page 0.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).resetNoMoreData()
        mPresenter.onGetRecordInfo(
            if (columnCount.toString() == "0"){
                null
            }else{
                columnCount
            }, page, refreshState
        )
    }

    override fun setListener() {
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                i: Int
            ) {
                val id = (adapter.data[i] as MyRepairRecordBean.BuildingRepairReportList).id
                // A row without an id shows the error toast instead of opening the details screen.
                id?.let { JumpHelper.startRepairDetailsActivity(it) }?: showToast("网络错误")
            }
        })
        mAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                i: Int
            ) {
                // The row's id may be null, which onRevokeRepair accepts; on success,
                // revokeSuccess reloads the list.
                mPresenter.onRevokeRepair((adapter.data[i] as MyRepairRecordBean.BuildingRepairReportList).id)
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnRefreshListener {
            // Marks the request as a pull refresh, then reuses loadData, which restarts at page 0.
            refreshState = 1
            loadData()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnLoadMoreListener {
            refreshState = 2
            // Same column-count handling as loadData but without the page reset; ++page advances
            // before the request, e.g. from 0 to 1.
            mPresenter.onGetRecordInfo(
                if (columnCount.toString() == "0"){
                    null
                }else{
                    columnCount
                }, ++page, refreshState
            )
        }
    }

    override fun getRecordSuccess(bean: MyRepairRecordBean) {
        setRecordInfo(bean)
    }

    override fun refreshRecordSuccess(bean: MyRepairRecordBean) {
        setRecordInfo(bean)
        // Stops the pull-refresh indicator once the list has been replaced.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh(true)
    }

    override fun loadRecordSuccess(bean: MyRepairRecordBean) {
        // A null list ends loading with no more data. Otherwise the rows held are checked against
        // totalCount.
        bean.buildingRepairReportList?.let {
            if (it.isNotEmpty()){
                repairRecordList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            }
            (if (repairRecordList.size >= bean.totalCount) {
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                    .finishLoadMoreWithNoMoreData()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                    .finishLoadMore(true)
            })
        }?:this.requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMoreWithNoMoreData()
    }

    override fun revokeSuccess(bean: BaseResBean) {
        showToast(bean.msg)
        // Resets the mode to 0 so the reload after a revoke is sent neither as a refresh nor as a
        // load-more.
        refreshState = 0
        loadData()
    }


    /**
     * A non-empty result replaces the whole list. An empty or missing list instead shows the
     * view_empty_repair empty view, and tapping it calls loadData again.
     */
    private fun setRecordInfo(bean: MyRepairRecordBean) {
        bean.buildingRepairReportList?.let {
            if (it.isNotEmpty()){
                // Clearing before adding keeps a refresh or reload from duplicating rows left from
                // earlier pages.
                repairRecordList.clear()
                repairRecordList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            } else{
                AdapterView.setAdapterData(
                    AdapterView.setAdapterView(activity, R.layout.view_empty_repair),
                    mAdapter,
                    object : AdapterView.OnEmptyViewClick {
                        override fun onClick() {
                            loadData()
                        }
                    }
                )
            }
        }?: AdapterView.setAdapterData(
            AdapterView.setAdapterView(activity, R.layout.view_empty_repair),
            mAdapter,
            object : AdapterView.OnEmptyViewClick {
                override fun onClick() {
                    loadData()
                }
            }
        )
    }

    companion object {

        /**
         * Bundle key shared by newInstance, which writes the count, and initMvpData, which reads
         * it back.
         */
        const val ARG_COLUMN_COUNT = "column-count"

        @JvmStatic
        fun newInstance(typeNumber: Short) =
            RecordFragment().apply {
                arguments = Bundle().apply {
                    putShort(ARG_COLUMN_COUNT, typeNumber)
                }
            }
    }
}
