/*
 * Declares empty Presenter, Model and View roles that only inherit the base MVP interfaces and add
 * no operations of their own.
 */
package com.beltetix.modulerepair.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView

interface RepairRecordContract {

    interface Presenter : IBasePresenter{

    }

    interface Model : IBaseModel {

    }

    interface View : IBaseView{

    }
}
