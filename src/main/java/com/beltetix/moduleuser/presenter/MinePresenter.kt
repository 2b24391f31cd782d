/*
 * Presenter for the Mine screen that holds only a MineModel and a factory method. It declares no
 * request methods, so nothing in this class calls the model.
 */
package com.beltetix.moduleuser.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.moduleuser.contract.MineContract
import com.beltetix.moduleuser.model.MineModel

/**
 * 功能描述:我的Presenter
 */
class MinePresenter : BasePresenter<MineContract.View>(), MineContract.Presenter{
    private var mModel: MineContract.Model? = MineModel()
    companion object{
        fun create(): MinePresenter {
            return MinePresenter()
        }
    }

}
