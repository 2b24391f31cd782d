/*
 * Declares empty Model, View and Presenter interfaces that only extend the common MVP base
 * interfaces and add no calls of their own.
 */
package com.beltetix.moduleaudit.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView

interface AuditManagerContract {
    interface Model : IBaseModel {

    }

    interface View : IBaseView {


    }

    interface Presenter : IBasePresenter {


    }
}
