/*
 * Loads the details of one repair for the plain detail screen. It fills RepairDetailsParams with
 * the session mobile, token and default building id from UserInfoCons, plus the given repairId,
 * and sends them through RepairDetailsModel. The JSON reply is parsed by JsonUtil into a
 * RepairRecordDetailsBean and passed to the view.
 */
package com.beltetix.modulerepair.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.params.RepairDetailsParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.modulerepair.bean.RepairRecordDetailsBean
import com.beltetix.modulerepair.contract.RepairDetailsContract
import com.beltetix.modulerepair.model.RepairDetailsModel

/**
 * 维修详情Presenter
 */
class RepairDetailsPresenter : BasePresenter<RepairDetailsContract.View>(), RepairDetailsContract.Presenter {

    override fun onGetDetailsInfo(repairId: Long?) {
        val params = RepairDetailsParams()
        val cons = UserInfoCons.instance()
        params.mobile = cons.getSP_mobile()
        params.token = cons.getSP_token()
        params.buildingId = cons.getSP_defaultBuildingId()
        // repairId may be null; it is set as given, with no check here.
        params.id = repairId
        mModel.onGetDetailsInfo(params,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, RepairRecordDetailsBean::class.java)
                mRootView.getRepairDetailsSuccess(bean)
            }
        })
    }

    /**
     * Each read of mModel creates a new RepairDetailsModel.
     */
    private val mModel: RepairDetailsContract.Model
        get() =  RepairDetailsModel()


    companion object {
        fun create(): RepairDetailsPresenter = RepairDetailsPresenter()
    }
}
