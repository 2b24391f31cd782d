/*
 * Shows a searchable, paged list of building devices and lets the user open or unbind each one.
 * Each query goes to the presenter with the search text, a page index and a mode flag: 0 for a
 * fresh load, 1 for pull-to-refresh and 2 for load more. The results come back through one of
 * three success callbacks, which fill the shared buildingDeviceList behind the adapter. The page
 * and loadingMore fields must stay in step with the refresh layout so that a failed load-more can
 * be rolled back. A BIND_DEVICE event or a successful unbind starts the list again from page 0.
 */
package com.beltetix.moduleuser.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.beltetix.lib_common.arouter.JumpHelper
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.event.EventCode
import com.beltetix.lib_common.event.EventMessage
import com.beltetix.lib_common.view.AdapterView
import com.beltetix.moduleuser.R
import com.beltetix.moduleuser.adapter.DeviceBindAdapter
import com.beltetix.moduleuser.bean.DeviceBean
import com.beltetix.moduleuser.contract.DeviceBindContract
import com.beltetix.moduleuser.presenter.DeviceBindPresenter
import kotlinx.android.synthetic.main.activity_device_bind.*

/**
 * 绑定设备页面
 */
@Route(path = ARouterConstant.DeviceBindActivity)
class DeviceBindActivity : BaseMvpActivity<DeviceBindPresenter>(), DeviceBindContract.View {

    // Zero-based page index sent to the presenter; loadData and refresh reset it to 0, and load
    // more adds 1.
    private var page = 0 //当前页
    private var buildDeviceId = ""
    private var mAdapter: DeviceBindAdapter? = null
    // The same list instance is given to the adapter in init, so the callbacks change it in place
    // and then notify the adapter rather than replacing it.
    private var buildingDeviceList: MutableList<DeviceBean.BuildingDevice> = ArrayList()
    private var searchName: String = ""
    // True only while a load-more request is outstanding, so showNetError knows whether to undo
    // the page increment.
    private var loadingMore = false

    override fun getContentViewId(): Int {
        return R.layout.activity_device_bind
    }

    override fun getPresenter(): DeviceBindPresenter {
        return DeviceBindPresenter.create()
    }

    override fun init() {
        rv_device.layoutManager = LinearLayoutManager(context)
        mAdapter = DeviceBindAdapter(R.layout.item_device, buildingDeviceList)
        rv_device.adapter = mAdapter
    }

    // Restarts from page 0 and clears the no-more-data state, so paging works again after an
    // earlier end of list; used for the first load, searches, retries, unbinds and bind events.
    override fun loadData() {
        page = 0
        loadingMore = false
        srl_refresh.resetNoMoreData()
        mPresenter.onQueryDevice(searchName, page, 0)
    }


    override fun setListener() {
        srl_refresh.setOnRefreshListener {
            page = 0
            loadingMore = false
            mPresenter.onQueryDevice(searchName, page, 1)
        }
        srl_refresh.setOnLoadMoreListener {
            page += 1
            loadingMore = true
            mPresenter.onQueryDevice(searchName, page, 2)
        }
        // Child clicks are handled by device status: 1 and 3 open the device page with the id as a
        // string, 2 unbinds it, and any other status does nothing.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as DeviceBean.BuildingDevice
            when (item.status) {
                1 -> {
                    JumpHelper.startDeviceActivity("${item.id}")
                }
                2 -> {
                    mPresenter.onUnBindDevice(item.id)
                }
                3 -> {
                    JumpHelper.startDeviceActivity("${item.id}")
                }
            }
        }
        et_search_device.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change starts a fresh page-0 query with the new text, with no
                // debounce.
                searchName = s.toString()
                loadData()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun bindEvent(): Boolean {
        return true
    }

    override fun getDeviceInfoSuccess(bean: DeviceBean) {
        // An empty first page shows the empty view and leaves the list untouched.
        if (bean.data.buildingDeviceList.isNotEmpty()) {
            buildingDeviceList.clear()
            buildingDeviceList.addAll(bean.data.buildingDeviceList)
            mAdapter?.notifyDataSetChanged()
        } else {
            setEmptyView()
        }
    }

    override fun refreshDeviceInfoSuccess(bean: DeviceBean) {
        if (bean.data.buildingDeviceList.isNotEmpty()) {
            buildingDeviceList.clear()
            buildingDeviceList.addAll(bean.data.buildingDeviceList)
            mAdapter?.notifyDataSetChanged()
        } else {
            setEmptyView()
        }
        // Ends the pull-to-refresh animation whether or not any rows came back.
        srl_refresh.finishRefresh(true)
    }

    override fun loadDeviceInfoSuccess(bean: DeviceBean) {
        loadingMore = false
        if (bean.data.buildingDeviceList.isNotEmpty()) {
            buildingDeviceList.addAll(bean.data.buildingDeviceList)
            mAdapter?.notifyDataSetChanged()
            // Stops further paging once the rows held reach the server total. For example, with
            // totalCount 25, 20 rows loaded and 5 new ones, 25 >= 25 gives no more data; an empty
            // page also ends paging.
            if (buildingDeviceList.size >= bean.data.totalCount) {
                srl_refresh.finishLoadMoreWithNoMoreData()
            } else {
                srl_refresh.finishLoadMore(true)
            }
        } else {
            srl_refresh.finishLoadMoreWithNoMoreData()
        }
    }

    override fun unBindSuccess(bean: DeviceBean) {
        showToast(bean.msg)
        // Reloads from page 0 so the changed binding status shows.
        loadData()
    }

    override fun showNetError(errorMsg: String?) {
        super.showNetError(errorMsg)
        // Undoes the load-more increment, so page 3 falls back to 2 and the next pull asks for
        // page 3 again.
        if (loadingMore) {
            page -= 1
            loadingMore = false
        }
        AdapterView.setAdapterErrorData(context,errorMsg,mAdapter,object : AdapterView.OnEmptyViewClick{
            override fun onClick() {
                loadData()
            }
        })
        // Closes whichever of header or footer is active, so a failed refresh or load more does
        // not keep spinning.
        srl_refresh.closeHeaderOrFooter()
    }
    // Shows the empty layout with its text set; tapping it retries through loadData.
    private fun setEmptyView(){
        AdapterView.setAdapterData(AdapterView.setAdapterView(context,R.layout.view_empty).apply {
            val tvComplaintDetailsOpinion = findViewById<TextView>(R.id.tv_empty_str)
            tvComplaintDetailsOpinion.text = "暂无设备"
        },mAdapter,object : AdapterView.OnEmptyViewClick{
            override fun onClick() {
                loadData()
            }

        })
    }
    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        // Reloads when another screen posts BIND_DEVICE.
        if (event != null && event.code==EventCode.BIND_DEVICE){
            loadData()
        }
    }
}
