/*
 * Fetches a repair worker's repair records one page at a time. It reads the session mobile, token
 * and default building id from UserInfoCons and passes the parsed RepairRecordBean to the view.
 */
package com.beltetix.modulerepair.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.params.MyRepairRecordParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.modulerepair.bean.RepairRecordBean
import com.beltetix.modulerepair.contract.RepairWorkerContract
import com.beltetix.modulerepair.model.RepairWorkerModel

class RepairWorkerPresenter : BasePresenter<RepairWorkerContract.View>(), RepairWorkerContract.Presenter {
    /**
     * Each access creates a new RepairWorkerModel.
     */
    private val mModel: RepairWorkerContract.Model
        get() = RepairWorkerModel()

    companion object {
        fun create() = RepairWorkerPresenter()
    }

    /**
     * This is the manager's record query without a building structure filter; columnCount becomes
     * the status filter, and the page size is fixed at 10.
     */
    override fun onGetRecordInfo(columnCount: Short?, page: Int, startTimeData: String?, endTimeData: String?) {
        val params = MyRepairRecordParams()
        params.mobile = UserInfoCons.instance().sP_mobile
        params.token = UserInfoCons.instance().sP_token
        params.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        params.status = columnCount
        params.startPage = page
        params.pageSize = 10
        params.beginDate = startTimeData
        params.endDate = endTimeData
        mModel.onGetRecordInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                val responseObject = JsonUtil.getResponseObject(response, RepairRecordBean::class.java)
                // Page 0 is reported through getRecordSuccess, and any later page, such as 1,
                // through loadRecordSuccess.
                if (page != 0) {
                    mRootView.loadRecordSuccess(responseObject)
                } else {
                    mRootView.getRecordSuccess(responseObject)
                }
            }
        })
    }


}
