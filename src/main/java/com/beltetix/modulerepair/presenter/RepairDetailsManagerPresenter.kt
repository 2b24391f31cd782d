/*
 * Serves the manager's repair detail screen: it loads one repair's details, uploads image files,
 * submits finish info, lists repair people and dispatches a repair to chosen people, each through
 * RepairDetailsManagerModel. Most requests take the mobile, token and default building id from
 * UserInfoCons. The upload instead sends mobile and token as text parts beside the file parts, and
 * the finish call sends its params unchanged. Each reply is a JSON string parsed by JsonUtil into
 * the matching bean and handed to one view success method. No call here relies on state left by
 * another.
 */
package com.beltetix.modulerepair.presenter

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.UpLoadFileBean
import com.beltetix.lib_common.bean.params.DispatchParams
import com.beltetix.lib_common.bean.params.FinishRepairInfoParams
import com.beltetix.lib_common.bean.params.RepairDetailsParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.modulerepair.bean.RepairPeopleBean
import com.beltetix.modulerepair.bean.RepairRecordDetailsBean
import com.beltetix.modulerepair.contract.RepairDetailsManagerContract
import com.beltetix.modulerepair.model.RepairDetailsManagerModel
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 维修详情Presenter（管家）
 */
class RepairDetailsManagerPresenter : BasePresenter<RepairDetailsManagerContract.View>(), RepairDetailsManagerContract.Presenter {

    override fun onGetDetailsInfo(repairId: Long?) {
        val params = RepairDetailsParams()
        val cons = UserInfoCons.instance()
        params.mobile = cons.getSP_mobile()
        params.token = cons.getSP_token()
        params.buildingId = cons.getSP_defaultBuildingId()
        params.id = repairId
        mModel.onGetDetailsInfo(params, object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, RepairRecordDetailsBean::class.java)
                mRootView.getRepairDetailsSuccess(bean)
            }
        })
    }

    override fun onUpImageFile(imageList: ArrayList<String>) {
        //创建RequestBody
        val textType = MediaType.parse("text/plain")
        val bodyMap = HashMap<String, RequestBody>()
        bodyMap["mobile"] = RequestBody.create(textType, UserInfoCons.instance().getSP_mobile())
        bodyMap["token"] = RequestBody.create(textType, UserInfoCons.instance().getSP_token())
        bodyMap["client"] = RequestBody.create(textType, "C")
        bodyMap["fileType"] = RequestBody.create(textType, "2")

        val multipartBody = MultipartBody.Builder()
        // Every path becomes one part under the same name, dataFiles, carrying the file's own
        // name. The file itself is read only when OkHttp writes the body. With an empty list,
        // build() throws, because OkHttp needs at least one part.
        for (file in imageList) {
            val imgFile = File(file)
            val mediaType = MediaType.parse("multipart/form-data")
            val body = RequestBody.create(mediaType, imgFile)
            multipartBody.addFormDataPart("dataFiles", imgFile.name, body)
        }
        val parts = multipartBody.build().parts()
        mModel.onUpImageFile(bodyMap,parts,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, UpLoadFileBean::class.java)
                mRootView?.commitFileSuccess(bean)
            }
        })
    }

    /**
     * Unlike the other requests, this one adds no session fields; whatever the caller set in
     * params is sent as is.
     */
    override fun onFinishRepairInfo(params: FinishRepairInfoParams) {
        mModel.onFinishRepairInfo(params,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, BaseResBean::class.java)
                mRootView.finishInfoSuccess(bean)
            }
        })
    }

    override fun onGetRepairPeople() {
        val bean = BaseParamBean()
        val cons = UserInfoCons.instance()
        bean.mobile = cons.getSP_mobile()
        bean.token = cons.getSP_token()
        bean.buildingId = cons.getSP_defaultBuildingId()
        mModel.onGetRepairPeople(bean,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                // This parsed bean shadows the request bean of the same name inside the callback.
                val bean = JsonUtil.getResponseObject(response, RepairPeopleBean::class.java)
                mRootView.getPeopleSuccess(bean)
            }
        })
    }

    override fun onDispatchRepair(repairId: Long, peopleId: List<Long>) {
        val params = DispatchParams()
        val cons = UserInfoCons.instance()
        params.mobile = cons.getSP_mobile()
        params.token = cons.getSP_token()
        params.buildingId = cons.getSP_defaultBuildingId()
        params.id = repairId
        // All ids in peopleId go in one dispatch request for the single repairId.
        params.keyUserIdList = peopleId
        mModel.onDispatchRepair(params,object : StatusCallBack<String>(){
            override fun onSimpleResponse(response: String) {
                val bean = JsonUtil.getResponseObject(response, BaseResBean::class.java)
                mRootView.dispatchSuccess(bean)
            }
        })
    }

    /**
     * A fresh RepairDetailsManagerModel is built on every read of mModel.
     */
    private val mModel: RepairDetailsManagerContract.Model
        get() =  RepairDetailsManagerModel()


    companion object {
        fun create(): RepairDetailsManagerPresenter = RepairDetailsManagerPresenter()
    }
}
