/*
 * Main activity presenter. It loads the launch ad and reports when that fails. It uploads ad
 * statistics through the shared functions, uploads door-unlock records and registers a push id.
 * Every request except the ad loading fills mobile, token and default building from UserInfoCons.
 * Unlock records arrive either live or from the local ObjectBox cache, and isLocal tells the
 * shared upload routine which one it has.
 */
package com.beltetix.propertymanager.presenter

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.UserUnlockBean
import com.beltetix.lib_common.bean.params.LaunchAdverParams
import com.beltetix.lib_common.bean.params.PushParams
import com.beltetix.lib_common.bean.params.UpUnlockParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.entity.UserUnlockEntity
import com.beltetix.lib_common.entity.UserUnlockEntity_
import com.beltetix.lib_common.helper.ObjectBox
import com.beltetix.lib_common.network.callback.MyAdverCallBack
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.propertymanager.contract.MainContract
import com.beltetix.propertymanager.model.MainModel
import io.objectbox.query.QueryBuilder.StringOrder

/**
 * 功能描述:首页Activity Presenter
 */
class MainPresenter : BasePresenter<MainContract.View>(), MainContract.Presenter {
    private val mModel: MainContract.Model = MainModel()
    companion object {
        fun create(): MainPresenter {
            return MainPresenter()
        }
    }

    override fun onGetLaunchAdv(params: LaunchAdverParams) {
        mModel.onGetLaunchAdv(params, object : MyAdverCallBack<String>() {
            // The raw ad string is passed on unparsed.
            override fun onSuccess(string: String) {
                mRootView?.getAdverInfoSuccess(string)
            }
            // A non-success result and an error both reach the view as the same failure call.
            override fun onResult(string: String) {
                mRootView?.getAdverInfoError()
            }
            override fun onError(e: Throwable) {
                mRootView?.getAdverInfoError()
            }
            override fun onComplete() {}
        })
    }

    override fun onShowAdvInfo() {
        upShowAdvInfo { params, callBack -> mModel.onShowAdvInfo(params, callBack) }
    }

    override fun onClickAdvInfo() {
        upClickAdvInfo { params, callBack -> mModel.onClickAdvInfo(params, callBack) }
    }

    override fun onUplockInfo(bean: UserUnlockBean) {
        // A live record, so nothing is deleted after it uploads.
        upUnlockInfo(bean, false)
    }

    /**
     * 上传本地缓存的开锁记录，成功后删除该条记录
     */
    override fun onUplockInfoList(bean: List<UserUnlockBean>) {
        // One independent request per record. Each success deletes only the matching cached rows,
        // so a failed record stays for the next call.
        bean.forEach { upUnlockInfo(it, true) }
    }

    /**
     * isLocal is true only for records that came from the ObjectBox cache.
     */
    private fun upUnlockInfo(bean: UserUnlockBean, isLocal: Boolean) {
        val params = UpUnlockParams()
        params.mobile = UserInfoCons.instance().sP_mobile
        params.token = UserInfoCons.instance().sP_token
        // The stored default building is sent, not one taken from the record.
        params.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        params.mac = bean.mac
        params.status = bean.status
        params.reportTime = bean.reportTime
        params.keyId = bean.keyId
        params.deviceId = bean.deviceId
        mModel.onUplockInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                if (isLocal) {
                    // Deletes every cached row whose mac and reportTime both equal the record's,
                    // compared case-sensitively. Several rows with the same pair are all removed.
                    // A null field on the record matches rows holding an empty string.
                    ObjectBox.get().boxFor(UserUnlockEntity::class.java).query()
                        .equal(UserUnlockEntity_.mac, bean.mac ?: "", StringOrder.CASE_SENSITIVE)
                        .equal(UserUnlockEntity_.reportTime, bean.reportTime ?: "", StringOrder.CASE_SENSITIVE)
                        .build().remove()
                }
            }

            override fun onException(errorLog: String) {
                super.onException(errorLog)
                // A failed upload leaves the cached row in place.
                mRootView?.showNetError(errorLog)
            }
        })
    }

    override fun onUpPushInfo(id: String) {
        val params = PushParams()
        params.mobile = UserInfoCons.instance().sP_mobile
        params.token = UserInfoCons.instance().sP_token
        params.buildingId = UserInfoCons.instance().sP_defaultBuildingId
        // The id passed in is sent as the push registration id.
        params.registrationId = id
        mModel.onUpPushInfo(params, object : StatusCallBack<String>() {
            override fun onSimpleResponse(response: String) {
                // The cast throws if the parsed result is null or not a BaseResBean.
                val bean = JsonUtil.getResponseObject(response, BaseResBean::class.java) as BaseResBean
                mRootView?.upPushSuccess(bean)
            }

            override fun onException(errorLog: String) {
                super.onException(errorLog)
                mRootView?.showNetError(errorLog)
            }
        })
    }
}
