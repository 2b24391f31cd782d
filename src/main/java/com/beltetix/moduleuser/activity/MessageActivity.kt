/*
 * Lists platform messages in a single unpaged request and opens the detail screen for a tapped
 * row. The presenter's result arrives in getMessageSuccess, which either replaces the adapter data
 * or shows an empty view. The list is fetched again whenever a READ_MESSAGE event arrives, such as
 * the one MessageDetailsActivity posts after a message is marked read.
 */
package com.beltetix.moduleuser.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import androidx.recyclerview.widget.LinearLayoutManager

import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.view.AdapterView
import com.beltetix.moduleuser.R
import com.beltetix.moduleuser.adapter.MessageAdapter
import com.beltetix.moduleuser.bean.MessageListBean
import com.beltetix.moduleuser.contract.MessageContract
import com.beltetix.moduleuser.presenter.MessagePresenter
import kotlinx.android.synthetic.main.activity_message.*

/**
 * 消息列表
 */
@Route(path = ARouterConstant.MessageActivity)
class MessageActivity : BaseMvpActivity<MessagePresenter>(), MessageContract.View {

    private var mAdapter: MessageAdapter? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_message
    }

    override fun getPresenter(): MessagePresenter {
        return MessagePresenter.create()
    }

    override fun init() {
        rv_msg.layoutManager = LinearLayoutManager(context)
        // Starts empty; getMessageSuccess swaps in the fetched rows with setNewData.
        mAdapter = MessageAdapter(R.layout.recycle_item_message, ArrayList())
        rv_msg.adapter = mAdapter
    }

    override fun loadData() {
        mPresenter.onGetMessageInfo()
    }

    override fun setListener() {
        // Pull-to-refresh and load more are both turned off, so loadData, the empty-view tap and
        // the READ_MESSAGE event are the only ways the list reloads.
        srl_refresh.setEnableRefresh(false)
        srl_refresh.setEnableLoadMore(false)
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val id = (adapter.data[position] as MessageListBean.BuildingNoticeAbstract).id
            // A row with a null id cannot be opened and only shows a toast.
            if (id != null) {
                JumpHelper.startMessageDetailsActivity(id.toLong())
            }else{
                showToast("网络错误")
            }
        }
    }

    override fun bindEvent(): Boolean {
       return true
    }

    override fun getMessageSuccess(bean: MessageListBean) {
        // A null data field and an empty list both end in the empty view.
        bean.data?.let {
            if (it.isNotEmpty()) {
                mAdapter?.setNewData(bean.data)
            } else {
                setEmptyAdapter()
            }
        } ?: setEmptyAdapter()
    }

    // The empty layout retries loadData when tapped.
    private fun setEmptyAdapter() {
        AdapterView.setAdapterData(AdapterView.setAdapterView(context, R.layout.view_empty_notice)
        , mAdapter, object : AdapterView.OnEmptyViewClick {
            override fun onClick() {
                loadData()
            }
        })
    }

    //平台消息回调
    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        // Refetches so that the read state changed on the detail screen shows in the list.
        if (event != null && event.code == EventCode.READ_MESSAGE){
            loadData()
        }
    }
}
