/*
 * Fetches a page of repair records and revokes a repair, filling each request with the mobile,
 * token and default building id kept in UserInfoCons and sending it through RecordAllModel. Each
 * reply arrives as a JSON string in onSimpleResponse, is parsed by JsonUtil into a bean and passed
 * to the view. Record replies go to one of three view methods, chosen by the caller's
 * refreshState.
 */
package com.beltetix.modulerepair.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.params.MyRepairRecordParams
import com.beltetix.lib_common.bean.params.RevokeRepairParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.modulerepair.bean.MyRepairRecordBean
import com.beltetix.modulerepair.contract.RecordAllContract
import com.beltetix.modulerepair.model.RecordAllModel

/**
 * 全部记录Presenter
 */
class RecordAllPresenter : BasePresenter<RecordAllContract.View>(),RecordAllContract.Presenter {

    override fun onGetRecordInfo(status: Short?, startPage: Int,refreshState: Int) {
        val params = MyRepairRecordParams()
        val cons = UserInfoCons.instance()
        params.mobile = cons.getSP_mobile()
        params.token = cons.getSP_token()
        params.buildingId = cons.getSP_defaultBuildingId()
        params.status = status
        params.startPage = startPage
        // Page size is fixed at 10 here; the caller picks only the status and startPage.
        params.pageSize = 10
        mModel.onGetRecordInfo(params,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, MyRepairRecordBean::class.java)
                // refreshState picks the view callback: 0 calls getRecordSuccess, 1 calls
                // refreshRecordSuccess and 2 calls loadRecordSuccess. Any other value, say 3,
                // parses the reply but tells the view nothing.
                when(refreshState){
                    0 -> mRootView.getRecordSuccess(bean)
                    1 -> mRootView.refreshRecordSuccess(bean)
                    2 -> mRootView.loadRecordSuccess(bean)
                }
            }
        })
    }

    override fun onRevokeRepair(repairId: Long?) {
        val params = RevokeRepairParams()
        val cons = UserInfoCons.instance()
        params.mobile = cons.getSP_mobile()
        params.token = cons.getSP_token()
        params.buildingId = cons.getSP_defaultBuildingId()
        params.id = repairId
        mModel.onRevokeRepair(params,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, BaseResBean::class.java)
                mRootView.revokeSuccess(bean)
            }
        })
    }

    /**
     * Each read of mModel builds a new RecordAllModel, so no model state carries over from one
     * call to the next.
     */
    private val mModel: RecordAllContract.Model
        get() =  RecordAllModel()


    companion object {
        fun create(): RecordAllPresenter = RecordAllPresenter()
    }
}
