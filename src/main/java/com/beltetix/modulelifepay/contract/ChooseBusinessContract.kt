/*
 * Declares the MVP roles for an enterprise lookup. The Presenter takes only search text, and the
 * Model runs the request and reports through a String-typed StatusCallBack. An implementation must
 * turn that String into the EnterpriseInfoBean the View receives on success.
 */
package com.beltetix.modulelifepay.contract

import com.beltetix.lib_common.base.BaseParamBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.EnterpriseInfoBean
import com.beltetix.lib_common.network.callback.StatusCallBack

interface ChooseBusinessContract {

    interface Model : IBaseModel {

        fun onGetBusinessInfo(params: BaseParamBean, callBack: StatusCallBack<String>)
    }

    interface View : IBaseView {
        fun getBusinessSuccess(bean: EnterpriseInfoBean)
    }

    interface Presenter : IBasePresenter {

        /**
         * Takes only the search text, so the presenter builds the params itself.
         */
        fun onGetBusinessInfo(searchStr: String)
    }
}
