/*
 * Defines the visitor record list split: the Presenter builds a paged request, the Model sends it,
 * and the View gets the parsed list through one of three success methods.
 */
package com.beltetix.modulevisitor.contract

import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.params.VisitorListParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.modulevisitor.bean.VisitorListBean

/**
 * <pre>
 *      desc   : 访客记录 契约接口类
 *  </pre>
 */
interface VisitorRecordContract {

    interface Model : IBaseModel {

        fun getVisitorInfo(params: VisitorListParams, callBack: StatusCallBack<String>): Unit
    }

    interface View : IBaseView {

        fun onGetVisitorSuccess(bean: VisitorListBean): Unit

        fun onRefreshVisitorSuccess(bean: VisitorListBean): Unit

        fun onLoadVisitorSuccess(bean: VisitorListBean): Unit
    }

    interface Presenter : IBasePresenter {

        /**
         * The state value picks which View success method gets the page: 0 for first load, 1 for
         * refresh, 2 for load more.
         */
        fun getVisitorInfo(page: Int, state: Int): Unit
    }
}
