/*
 * Fetches and submits repair-management data for a view: paged repair records, the list of repair
 * people, dispatching a repair to chosen people, and building information. Each request method
 * reads the mobile, token and default building id from the UserInfoCons singleton, fills a params
 * bean and hands it to the model with a StatusCallBack. In onSimpleResponse the JSON string is
 * parsed into a bean with JsonUtil and passed to the matching success method on mRootView. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.beltetix.modulerepair.presenter

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.DispatchParams
import com.beltetix.lib_common.bean.params.MyRepairRecordParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.modulerepair.bean.RepairPeopleBean
import com.beltetix.modulerepair.bean.RepairRecordBean
import com.beltetix.modulerepair.contract.RepairManagerContract
import com.beltetix.modulerepair.model.RepairManagerModel

class RepairManagerPresenter : BasePresenter<RepairManagerContract.View>(), RepairManagerContract.Presenter {
    /**
     * This is a getter, not a stored field: every access builds a new RepairManagerModel, so each
     * request goes through its own model instance.
     */
    private val mModel: RepairManagerContract.Model
        get() = RepairManagerModel()

    companion object {
        // Returns a new presenter on each call.
        fun create() = RepairManagerPresenter()
    }

    /**
     * columnCount is sent as the record status filter and buildId as the building structure id;
     * both may be null, like the two date strings, and are passed on unchanged.
     */
    override fun onGetRecordInfo(columnCount: Short?, page: Int, startTimeData: String?, endTimeData: String?, buildId: Long?) {
        val params = MyRepairRecordParams()
        params.mobile = UserInfoCons.instance().sP_mobile
        params.token = UserInfoCons.instance().sP_token
        params.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        params.status = columnCount
        params.startPage = page
        // Page size is fixed at 10 records per request, whatever the caller asks for.
        params.pageSize = 10
        params.beginDate = startTimeData
        params.endDate = endTimeData
        params.buildingStructureId = buildId
        mModel.onGetRecordInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                val responseObject = JsonUtil.getResponseObject(response, RepairRecordBean::class.java)
                // The page number decides which view callback gets the result: page 0 goes to
                // getRecordSuccess, and any other page, such as 2, goes to loadRecordSuccess, so
                // the view can tell a first load from a further page.
                if (page != 0) {
                    mRootView.loadRecordSuccess(responseObject)
                } else {
                    mRootView.getRecordSuccess(responseObject)
                }
            }
        })
    }

    override fun onGetRepairPeople() {
        val bean = BaseParamBean()
        bean.mobile = UserInfoCons.instance().sP_mobile
        bean.token = UserInfoCons.instance().sP_token
        bean.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        mModel.onGetRepairPeople(bean, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                val responseObject = JsonUtil.getResponseObject(response, RepairPeopleBean::class.java)
                mRootView.getPeopleSuccess(responseObject)
            }
        })
    }

    override fun onDispatchRepair(repairId: Long, peopleId: List<Long>) {
        val params = DispatchParams()
        params.mobile = UserInfoCons.instance().sP_mobile
        params.token = UserInfoCons.instance().sP_token
        params.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        params.id = repairId
        // The whole list of chosen people ids is sent with the single repair id in one request.
        params.keyUserIdList = peopleId
        mModel.onDispatchRepair(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                val responseObject = JsonUtil.getResponseObject(response, BaseResBean::class.java)
                mRootView.dispatchSuccess(responseObject)
            }
        })
    }

    override fun onGetBuildInfo(isFirst: Boolean) {
        val params = BuildInfoParams()
        params.mobile = UserInfoCons.instance().sP_mobile
        params.token = UserInfoCons.instance().sP_token
        params.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        // showAllItem is always set to true here, and callers cannot change it.
        params.showAllItem = true
        mModel.onGetBuildInfo(params,object :StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val responseObject = JsonUtil.getResponseObject(response, BuildInfoBean::class.java)
                // isFirst is never sent to the server; the callback captures it and hands it back
                // unchanged, so the view knows which call produced this result.
                mRootView.getBuildInfoSuccess(responseObject, isFirst)
            }

        })
    }
}
