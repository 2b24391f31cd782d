/*
 * Shows a pull-to-refresh, load-more list of contract payment audit rows and opens a details
 * screen when a row is tapped. getContractSuccess and refreshContractSuccess replace the shared
 * mRecordList through setRecordInfo, while loadContractSuccess appends to it and advances page.
 * The no-more-data state is cleared in loadData and set again once the rows held reach totalCount.
 * An AUDIT_CONTRACT_RESULT event or a tap on the empty view starts over through loadData.
 */
package com.beltetix.moduleaudit.fragment

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.mvp.BaseMvpFragment
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.view.AdapterView
import com.beltetix.moduleaudit.R
import com.beltetix.moduleaudit.adapter.AuditContractAdapter
import com.beltetix.moduleaudit.bean.AuditPayRecordBean
import com.beltetix.moduleaudit.bean.AuditPayRecordBean.ContractPaymentAudit
import com.beltetix.moduleaudit.contract.ContractAuditContract
import com.beltetix.moduleaudit.presenter.ContractAuditPresenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 审核
 */
class ContractFragment : BaseMvpFragment<ContractAuditPresenter>(), ContractAuditContract.View {

    private var columnCount = 0
    /**
     * Handed to AuditContractAdapter at construction and afterwards changed only in place (clear,
     * addAll), each change followed by notifyDataSetChanged.
     */
    private var mRecordList = mutableListOf<ContractPaymentAudit>()
    private var mAdapter: AuditContractAdapter? = null
    /**
     * Zero-based page index. loadData resets it to 0 and load-more raises it by one once a page
     * has loaded.
     */
    private var page = 0


    override fun getLayoutId(): Int {
        return R.layout.fragment_audit
    }

    override fun getPresenter(): ContractAuditPresenter {
        return ContractAuditPresenter.create()
    }


    /**
     * Builds the layout manager and the adapter over mRecordList; mAdapter?.setOnItemClickListener
     * in setListener does nothing while mAdapter is still null.
     */
    override fun initMvpData(savedInstanceState: Bundle?) {
        // Set the adapter
        requireView().findViewById<RecyclerView>(R.id.rv_audit).apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter = AuditContractAdapter(R.layout.recycle_item_contract, mRecordList)
            requireView().findViewById<RecyclerView>(R.id.rv_audit).adapter = mAdapter
        }
    }

    /**
     * Starts over from page 0; resetNoMoreData is needed because an earlier load-more may have
     * left the footer in its no-more-data state, which would stop further load-more.
     */
    override fun loadData() {
        page = 0
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).resetNoMoreData()
        mPresenter.onContractRecordInfo(page)
    }

    override fun setListener() {

        // Resets page to 0 like loadData but does not call resetNoMoreData; refreshContractSuccess
        // ends the animation with finishRefresh.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnRefreshListener {
            page = 0
            mPresenter.onRefreshContractRecordInfo()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnLoadMoreListener {
            // Request the next index; page is raised only when that page has loaded.
            mPresenter.onContractRecordInfo(page + 1)
        }
        // A row with a null id shows a toast instead of opening the details screen.
        mAdapter?.setOnItemClickListener { _, _, i ->
            val item = mAdapter?.data!![i]
            if (item.id != null)
                JumpHelper.startContractDetailsActivity(item.id!!)
            else {
                showToast("网络错误")
            }

        }

    }

    override fun getContractSuccess(bean: AuditPayRecordBean) {
        setRecordInfo(bean)
    }

    override fun refreshContractSuccess(bean: AuditPayRecordBean) {
        setRecordInfo(bean)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh(true)
    }

    /**
     * Advances page even when auditList is null. Example: with 10 rows held and totalCount 25, a
     * page of 10 gives 20 < 25, so finishLoadMore(true) keeps paging open; a following page of 5
     * reaches 25 >= 25 and sets no-more-data.
     */
    override fun loadContractSuccess(bean: AuditPayRecordBean) {
        page++
        if (bean.auditList != null) {
            if (bean.auditList!!.isNotEmpty()) {
                mRecordList.addAll(bean.auditList!!)
                mAdapter?.notifyDataSetChanged()
            }
            // Paging ends once the rows held reach totalCount.
            if (mRecordList.size >= bean.totalCount) {
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                    .finishLoadMoreWithNoMoreData()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                    .finishLoadMore(true)
            }
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                .finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * A non-empty auditList replaces the whole list; a null or empty one shows the empty view
     * instead.
     */
    private fun setRecordInfo(bean: AuditPayRecordBean) {

        if (bean.auditList != null) {
            if (bean.auditList!!.isNotEmpty()) {
                mRecordList.clear()
                mRecordList.addAll(bean.auditList!!)
                // notifyDataSetChanged returns Unit, so the elvis branch runs only when mAdapter
                // is null.
                mAdapter?.notifyDataSetChanged() ?: setEmptyView()
            } else {
                setEmptyView()
            }
        } else {
            setEmptyView()
        }
    }

    /**
     * Builds the empty-state view through AdapterView and attaches it to mAdapter; tapping it
     * calls loadData.
     */
    private fun setEmptyView() {
        val setAdapterView = AdapterView.setAdapterView(
            activity,
            0
        )
        val tvEmptyStr = setAdapterView.findViewById<TextView>(R.id.tv_empty_str)
        tvEmptyStr.text = "暂无记录"
        AdapterView.setAdapterData(setAdapterView, mAdapter, object : AdapterView.OnEmptyViewClick {
            override fun onClick() {
                loadData()
            }

        })
    }


    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        if (event?.code == EventCode.AUDIT_CONTRACT_RESULT){
            loadData()
        }
    }

    override fun bindEvent(): Boolean {
        return true
    }

    /**
     * Only stops the running refresh or load-more; errorMsg is not shown.
     */
    override fun showNetError(errorMsg: String?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).closeHeaderOrFooter()
    }

    companion object {
        const val ARG_COLUMN_COUNT = "column-count"

        @JvmStatic
        fun newInstance(typeNumber: Int) =
            ContractFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, typeNumber)
                }
            }
    }
}
