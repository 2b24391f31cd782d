/*
 * Empty MVP contract: View, Presenter and Model declare no members beyond their base interfaces.
 */
package com.beltetix.propertymanager.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView

interface ServiceContract {
    interface View:IBaseView{

    }
    interface Presenter:IBasePresenter{

    }
    interface Model:IBaseModel{

    }
}
