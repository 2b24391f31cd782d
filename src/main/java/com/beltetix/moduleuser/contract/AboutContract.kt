/*
 * Defines the MVP contract for fetching user detail. The Presenter call takes no arguments, the
 * Model sends a BaseParamBean and reports a String through StatusCallBack, and the View receives
 * the result.
 */
package com.beltetix.moduleuser.contract

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.moduleuser.bean.GetUserDetailBean

interface AboutContract {

    interface Model : IBaseModel {
        fun onUserDetailInfo(params: BaseParamBean, callBack: StatusCallBack<String>)
    }

    interface View : IBaseView {
        /**
         * bean is nullable, so a View must handle a missing detail.
         */
        fun getUserDetailSuccess(bean: GetUserDetailBean?)
    }

    interface Presenter : IBasePresenter {
        fun onUserDetailInfo()
    }
}
