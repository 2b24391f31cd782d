/*
 * Launch-screen ad presenter that only uploads stored ad show and click statistics. It passes its
 * model's upload methods to the shared upShowAdvInfo and upClickAdvInfo.
 */
package com.beltetix.propertymanager.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.propertymanager.contract.LauncherAdverContract
import com.beltetix.propertymanager.model.LauncherAdverModel

/**
 * 功能描述:开屏广告Presenter
 */
class LauncherAdverPresenter : BasePresenter<LauncherAdverContract.View>(), LauncherAdverContract.presenter {
    private val mModel: LauncherAdverContract.Model = LauncherAdverModel()
    companion object {
        fun create(): LauncherAdverPresenter {
            return LauncherAdverPresenter()
        }
    }

    override fun onShowAdvInfo() {
        // Returns at once when no show records are stored.
        upShowAdvInfo { params, callBack -> mModel.onShowAdvInfo(params, callBack) }
    }

    override fun onClickAdvInfo() {
        upClickAdvInfo { params, callBack -> mModel.onClickAdvInfo(params, callBack) }
    }
}
