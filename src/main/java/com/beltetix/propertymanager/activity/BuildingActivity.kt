/*
 * Lists buildings from the presenter, filtered by the search box. Tapping a row asks the presenter
 * to make that building the default. On success, the building's fields are copied into the
 * UserInfoCons cache and the screen closes. setListener depends on init having created mAdapter,
 * because the safe call skips setting the click listener while it is null.
 */
package com.beltetix.propertymanager.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BaseMvpActivity
import com.beltetix.lib_common.bean.BuildBean
import com.beltetix.lib_common.bean.BuildBean.BuildingAbstract
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.view.AdapterView
import com.beltetix.propertymanager.R
import com.beltetix.propertymanager.adapter.ChooseBuildAdapter
import com.beltetix.propertymanager.contract.BuildingContract
import com.beltetix.propertymanager.presenter.BuildingPresenter
import kotlinx.android.synthetic.main.activity_building.*

@Route(path = ARouterConstant.BuildingActivity)
class BuildingActivity : BaseMvpActivity<BuildingPresenter>(), BuildingContract.View {

    override fun getContentViewId(): Int {
        return R.layout.activity_building
    }

    /** 默认小区楼宇 */
    private var mAdapter: ChooseBuildAdapter? = null
    // Holds the list given to the adapter. It is cleared and refilled on each successful load.
    private val allBuildList = mutableListOf<BuildingAbstract>()
    /** 搜索的关键字 */
    private var searchSchool: String? = null
    // Holds the last tapped row, so getChangeSuccess knows what to cache. If two rows are tapped
    // before a reply arrives, the later row is the one cached.
    private var selectBean: BuildingAbstract? = null

    override fun getPresenter(): BuildingPresenter {
        return BuildingPresenter.create()
    }

    override fun init() {
        rv_all_build.layoutManager = LinearLayoutManager(this)
        mAdapter = ChooseBuildAdapter(R.layout.item_choose_build, mutableListOf<BuildingAbstract>())
        rv_all_build.adapter = mAdapter
    }

    override fun loadData() {
        // On the first load the keyword is null; after typing it is the full current text.
        mPresenter?.queryBuildInfo(searchSchool)
    }

    override fun setListener() {
        mAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                selectBean = adapter.data[position] as BuildingAbstract
                val buildId: Long? = selectBean?.buildingId


                // A row without a building id sends no change request.
                if (buildId != null){
                    mPresenter?.changeDefaultBuilding(buildId!!)
                }
            }

        }
        et_search_build.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Every text change starts a new query with the whole current text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchSchool = s.toString()
                loadData()
            }

        })

    }

    override fun getBuildInfoSuccess(info: BuildBean) {
        allBuildList.clear()
        // An empty result shows the adapter's empty view, whose retry reloads with the current
        // keyword, and returns before setNewData.
        if (info.data.isEmpty()) {
            AdapterView.setAdapterEmptyData(context, mAdapter, object :AdapterView.OnEmptyViewClick{
                override fun onClick() {
                    loadData()
                }
            })
            return
        }else{
            allBuildList.clear()
            allBuildList.addAll(info.data)
            // The adapter gets allBuildList itself, so clearing that list on a later load affects
            // the adapter's data.
            mAdapter?.setNewData(allBuildList)
        }
    }

    override fun getBuildInfoError(message: String?) {
        // The error view's retry also reloads with the current keyword.
        AdapterView.setAdapterErrorData(context, message, mAdapter, object :AdapterView.OnEmptyViewClick{
            override fun onClick() {
                loadData()
            }
        })
    }

    override fun getChangeSuccess(bean: BaseResBean) {
        // The cache is updated only if a row was tapped, but the screen closes in either case.
        selectBean?.let { changeCacheInfo(it) }
        finish()
    }

    /**
     * 改变UserInfo 控制类
     */
    private fun changeCacheInfo(bean: BuildingAbstract) {
        val cons = UserInfoCons.instance()
        cons.sP_isBluetoothOpen = bean.isBluetoothOpen
        cons.sP_defaultBuildingName = bean.name
        cons.sP_defaultBuildingId = bean.buildingId
        cons.sP_userName = bean.keyUserName
        cons.sP_isDeviceConfig = bean.isDeviceConfig
        cons.sP_isPasswordConfig = bean.isPasswordConfig
        cons.sP_keyUserType = bean.keyUserType
        cons.sP_keyUserTypeName = bean.keyUserTypeName
        cons.sP_privilegeType = bean.privilegeType
        cons.sP_enterpriseId = bean.enterpriseId
    }
}
