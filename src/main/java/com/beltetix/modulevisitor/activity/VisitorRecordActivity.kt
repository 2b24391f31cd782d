/*
 * Lists a building's visitor records page by page in a swipe layout with pull-to-refresh and
 * load-more. Each request goes to the presenter with a page index and a mode: 0 for the first
 * load, 1 for refresh, 2 for load-more. Each success callback edits visitorList, which is the list
 * the adapter draws, and then notifies the adapter. Errors and empty pages appear as views inside
 * the adapter, with a retry that starts again from page 0.
 */
package com.beltetix.modulevisitor.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.view.AdapterView
import com.beltetix.modulevisitor.R
import com.beltetix.modulevisitor.adapter.VisitorRecordAdapter
import com.beltetix.modulevisitor.bean.VisitorListBean
import com.beltetix.modulevisitor.contract.VisitorRecordContract
import com.beltetix.modulevisitor.presenter.VisitorRecordPresenter
import kotlinx.android.synthetic.main.activity_visitor_record.*

@Route(path = ARouterConstant.VisitorRecordActivity)
class VisitorRecordActivity:BaseMvpActivity<VisitorRecordPresenter>(),VisitorRecordContract.View {

    private var mAdapter: VisitorRecordAdapter? = null
    // Given to the adapter in init, so rows change only by editing this list in place and
    // notifying the adapter.
    private var visitorList = ArrayList<VisitorListBean.BuildingVisitorUser>()
    // Zero-based page index, not a size: reset to 0 on first load and refresh, raised by 1 per
    // successful load-more.
    private var pageSize = 0
    override fun getContentViewId(): Int {
        return R.layout.activity_visitor_record
    }

    override fun getPresenter(): VisitorRecordPresenter {
        return VisitorRecordPresenter.create()
    }

    override fun init() {
        rv_visitor_record.layoutManager = LinearLayoutManager(context)
        mAdapter = VisitorRecordAdapter(R.layout.recycle_visitor_record, visitorList)
        rv_visitor_record.adapter = mAdapter
    }

    override fun loadData() {
        pageSize = 0
        mPresenter.getVisitorInfo(pageSize, 0)
    }

    override fun setListener() {
        //刷新
        srl_refresh.setOnRefreshListener {
            pageSize = 0
            mPresenter.getVisitorInfo(pageSize, 1)
        }
        //加载
        srl_refresh.setOnLoadMoreListener {
            // Asks for the next page without changing pageSize, because the index moves only in
            // onLoadVisitorSuccess. With pageSize 2, a failed request leaves it at 2, so the next
            // pull asks for page 3 again.
            mPresenter.getVisitorInfo(pageSize + 1, 2)
        }
    }

    override fun onGetVisitorSuccess(bean: VisitorListBean) {
        setVisitorInfo(bean)
    }

    override fun onRefreshVisitorSuccess(bean: VisitorListBean) {
        setVisitorInfo(bean)
        srl_refresh.finishRefresh(true)
    }

    override fun onLoadVisitorSuccess(bean: VisitorListBean) {
        // Advances even when the returned page is empty.
        pageSize += 1
        bean.buildingVisitorUserList?.let {
            if (it.isNotEmpty()) {
                visitorList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            }
            // Stops paging once the shown count reaches the server total. With totalCount 25, 20
            // shown and 5 received, 25 >= 25 turns load-more off.
            if (visitorList.size >= bean.totalCount) {
                srl_refresh.finishLoadMoreWithNoMoreData()
            } else {
                srl_refresh.finishLoadMore(true)
            }
        } ?: srl_refresh.finishLoadMoreWithNoMoreData()
    }

    override fun showNetError(errorMsg: String?) {
        // The retry calls loadData, which restarts from page 0, and closeHeaderOrFooter stops
        // whichever spinner is running.
        AdapterView.setAdapterErrorData(context, errorMsg, mAdapter) { loadData() }
        srl_refresh.closeHeaderOrFooter()
    }

    // A non-empty page replaces the whole list, while an empty or null one shows the empty-record
    // view with a reload.
    private fun setVisitorInfo(bean: VisitorListBean) {
        bean.buildingVisitorUserList?.let {
            if (it.isNotEmpty()) {
                visitorList.clear()
                visitorList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            } else {
                AdapterView.setAdapterData(AdapterView.setAdapterView(context, R.layout.view_empty_record), mAdapter) { loadData() }
            }
        } ?: run {
            AdapterView.setAdapterData(AdapterView.setAdapterView(context, R.layout.view_empty_record), mAdapter) { loadData() }
        }
    }
}
