/*
 * Defines an MVP contract whose Model, View and Presenter add nothing to their base interfaces.
 */
package com.beltetix.moduleuser.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView

interface MineContract {

    interface Model : IBaseModel {
    }

    interface View : IBaseView {
    }

    interface Presenter : IBasePresenter {
    }
}
