/*
 * Loads the data a repair form needs and submits it: room information, repair project items, image
 * uploads and the final create-repair request. Each method builds its request from the
 * UserInfoCons session values, calls a RepairModel through a StatusCallBack, parses the JSON reply
 * with JsonUtil and reports the result to mRootView. The upload and create calls show a loading
 * indicator first and hide it in onComplete, while the two lookups do not. onCreateRepairInfo
 * sends the caller's params as given, so this presenter adds nothing to them.
 */
package com.beltetix.modulerepair.presenter

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.BuildInfoBean
import com.beltetix.lib_common.bean.UpLoadFileBean
import com.beltetix.lib_common.bean.params.BuildInfoParams
import com.beltetix.lib_common.bean.params.CreateRepairInfoParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.modulerepair.bean.RepairProjectBean
import com.beltetix.modulerepair.contract.RepairContract
import com.beltetix.modulerepair.model.RepairModel

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RepairPresenter : BasePresenter<RepairContract.View>(), RepairContract.Presenter {
    /**
     * This getter constructs a new RepairModel on every access, so no model is kept between
     * requests.
     */
    private val mModel: RepairContract.Model
        get() = RepairModel()

    companion object {
        fun create() = RepairPresenter()
    }

    override fun onGetRoomInfo() {
        val userType=UserInfoCons.instance().sP_keyUserType
        val params = BuildInfoParams()
        params.mobile = UserInfoCons.instance().sP_mobile
        params.token = UserInfoCons.instance().sP_token
        params.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        // The enterprise id is added only when the stored user type equals 2; for any other type,
        // enterpriseId keeps the params bean's default.
        if(userType==2)params.enterpriseId=UserInfoCons.instance().sP_enterpriseId
        mModel.onGetRoomInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                val responseObject = JsonUtil.getResponseObject(response, BuildInfoBean::class.java)
                mRootView.getRoomInfoSuccess(responseObject)
            }
        })
    }

    override fun onGetRepairInfo() {
        val bean = BaseParamBean()
        bean.mobile = UserInfoCons.instance().sP_mobile
        bean.token = UserInfoCons.instance().sP_token
        bean.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        mModel.onGetRepairInfo(bean, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                val responseObject = JsonUtil.getResponseObject(response, RepairProjectBean::class.java)
                mRootView.getRepairInfoSuccess(responseObject)
            }
        })
    }


    /**
     * imageList holds local file paths, and the list must not be empty, because OkHttp's
     * MultipartBody.Builder.build() throws when no part has been added.
     */
    override fun onUpImageFile(imageList: ArrayList<String>) {
        mRootView.showLoading()
        // The credential and marker fields are sent as separate text/plain parts keyed by name,
        // not as one JSON body.
        val type = MediaType.parse("text/plain")
        val map = HashMap<String, RequestBody>()
        map.put("mobile", RequestBody.create(type, UserInfoCons.instance().sP_mobile))
        map.put("token", RequestBody.create(type, UserInfoCons.instance().sP_token))
        // client and fileType are fixed values sent with every upload.
        map.put("client", RequestBody.create(type, "C"))
        map.put("fileType", RequestBody.create(type, "2"))
        val builder = MultipartBody.Builder()
        // Every path becomes one form part named dataFiles that carries the file's own name, so
        // two images give two parts under the same field name.
        for (file in imageList) {
            val dataFile = File(file)
            val requestDataFile = RequestBody.create(MediaType.parse("multipart/form-data"), dataFile)
            builder.addFormDataPart("dataFiles", dataFile.name, requestDataFile)
        }
        // The builder is used only to produce the Part list; the built body itself is discarded,
        // and the model receives the text map and these parts separately.
        val parts = builder.build().parts()

        mModel.onUpImageFile(map, parts, object : StatusCallBack<String>() {
            // This pairs with the showLoading call at the start of the method; the base onComplete
            // runs first, and then the indicator is hidden.
            override fun onComplete() {
                super.onComplete()
                mRootView.hideLoading()
            }

            override fun onSimpleResponse(response: String) {
                val responseObject = JsonUtil.getResponseObject(response, UpLoadFileBean::class.java)
                val bean = responseObject as UpLoadFileBean
                mRootView?.commitFileSuccess(bean)
            }
        })
    }

    /**
     * params is forwarded unchanged; unlike the other methods, no session credentials are added
     * here, so any mobile, token or building id it needs must already be set by the caller.
     */
    override fun onCreateRepairInfo(params: CreateRepairInfoParams) {
        mRootView.showLoading()
        mModel.onCreateRepairInfo(params, object : StatusCallBack<String>() {
            override fun onComplete() {
                super.onComplete()
                mRootView.hideLoading()
            }

            override fun onSimpleResponse(response: String) {
                val responseObject = JsonUtil.getResponseObject(response, BaseResBean::class.java)
                mRootView.createInfoSuccess(responseObject)
            }
        })
    }
}
