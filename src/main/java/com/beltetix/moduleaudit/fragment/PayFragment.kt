/*
 * Shows a paged list of payment audit records in a RecyclerView inside a pull-to-refresh layout,
 * asking the presenter for pages and drawing its callback results. mRecordList is the one list
 * shared with the adapter: a full load or refresh replaces its contents through setRecordInfo, and
 * load-more appends to it. page holds the index of the last request. It is reset to 0 on load or
 * refresh, raised on load-more and stepped back on a network error. An AUDIT_PAY_RESULT event or a
 * tap on the empty view reloads from page 0.
 */
package com.beltetix.moduleaudit.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.mvp.BaseMvpFragment
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.view.AdapterView
import com.beltetix.moduleaudit.R
import com.beltetix.moduleaudit.adapter.AuditPayAdapter
import com.beltetix.moduleaudit.bean.AuditPayRecordBean
import com.beltetix.moduleaudit.contract.PayAuditContract
import com.beltetix.moduleaudit.presenter.PayAuditPresenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_audit.view.*

class PayFragment : BaseMvpFragment<PayAuditPresenter>(),
    PayAuditContract.View {

    // Set in initMvpData; until then the ?. calls skip their work, so the item click listener is
    // attached only if the adapter exists when setListener runs.
    private var mAdapter: AuditPayAdapter? = null
    // Zero-based index of the last page requested; after two load-mores it is 2, and a failed
    // third request rolls 3 back to 2.
    private var page = 0
    // Handed to the adapter as its data, so it is changed in place and followed by
    // notifyDataSetChanged rather than replaced.
    private var mRecordList: MutableList<AuditPayRecordBean.ContractPaymentAudit> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_audit
    }

    override fun getPresenter(): PayAuditPresenter {
        return PayAuditPresenter.create()
    }

    override fun initMvpData(savedInstanceState: Bundle?) {
        requireView().rv_audit.layoutManager = LinearLayoutManager(context)
        mAdapter = AuditPayAdapter(R.layout.recycle_item_pay, mRecordList)
        requireView().rv_audit.adapter = mAdapter
    }

    override fun loadData() {
        page = 0
        // Clears a no-more-data state left by an earlier last page, so load-more works again after
        // a full reload.
        requireView().srl_refresh.resetNoMoreData()
        mPresenter.onPayRecordInfo(page)
    }

    override fun setListener() {
        requireView().srl_refresh.setOnRefreshListener(object: OnRefreshListener{
            override fun onRefresh(refreshlayout: RefreshLayout) {
                page = 0
                // Refresh uses a separate presenter call with no page argument; its result comes
                // back through refreshPaySuccess.
                mPresenter.onRefreshPayRecordInfo()
            }
        })
        requireView().srl_refresh.setOnLoadMoreListener(object: OnLoadMoreListener{
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // Raised before the request so showNetError can undo it if the page fails.
                page += 1
                mPresenter.onPayRecordInfo(page)
            }
        })
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            // The cast expects every adapter item to be a ContractPaymentAudit; a row with a null
            // id shows a toast instead of opening details.
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                (adapter.data[position] as AuditPayRecordBean.ContractPaymentAudit).id?.let {
                    JumpHelper.startPayDetailsActivity(it)
                } ?: showToast("网络错误")

            }
        })
    }

    override fun getPaySuccess(bean: AuditPayRecordBean) {
        setRecordInfo(bean)
    }

    override fun refreshPaySuccess(bean: AuditPayRecordBean) {
        setRecordInfo(bean)
        // Only the refresh path ends the header animation; getPaySuccess has none to end.
        requireView().srl_refresh.finishRefresh(true)
    }

    override fun loadPaySuccess(bean: AuditPayRecordBean) {
        // A null auditList ends paging at once, while an empty list adds nothing but still runs
        // the size check; with 20 rows held and totalCount 45, load-more stays open.
        bean.auditList?.run {
            if (!isNullOrEmpty()){
                mRecordList.addAll(this)
                mAdapter?.notifyDataSetChanged()
            }
            // Paging stops once the rows held reach totalCount.
            if (mRecordList.size >= bean.totalCount){
                requireView().srl_refresh.finishLoadMoreWithNoMoreData()
            }else{
                requireView().srl_refresh.finishLoadMore(true)
            }
        } ?: requireView().srl_refresh.finishLoadMoreWithNoMoreData()

    }

    // With a null or empty auditList only the empty view is shown, and mRecordList keeps whatever
    // rows it already held.
    private fun setRecordInfo(bean: AuditPayRecordBean) {
        bean.auditList?.run {
            if (!isNullOrEmpty()){
                mRecordList.clear()
                mRecordList.addAll(this)
                mAdapter?.notifyDataSetChanged()
            }else{
                setEmptyView()
            }
        } ?: setEmptyView()
    }

    private fun setEmptyView() {
        val empty: View
        empty = AdapterView.setAdapterView(activity, 0)
        empty.findViewById<TextView>(R.id.tv_empty_str).setText("暂无记录")
        // Attaches the empty view to the adapter; tapping it reloads from page 0.
        AdapterView.setAdapterData(empty, mAdapter,
            object : AdapterView.OnEmptyViewClick{
                override fun onClick() {
                    loadData()
                }
            })
    }

    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        // Other event codes are left to the superclass.
        when(event?.code){
            EventCode.AUDIT_PAY_RESULT ->{
                loadData()
            }
        }
    }

    override fun bindEvent(): Boolean {
        return true
    }

    override fun showNetError(errorMsg: String?) {
        // Steps back the page raised by onLoadMore; the guard keeps a failed first load at 0.
        // closeHeaderOrFooter stops whichever animation, refresh or load-more, is running.
        if (page > 0) page -= 1
        requireView().srl_refresh.closeHeaderOrFooter()
    }
}
