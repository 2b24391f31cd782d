/*
 * Loads the visitor record list one page at a time. getVisitorInfo fills the credentials and
 * default building from UserInfoCons, sends the request through a new VisitorRecordModel, and
 * routes the parsed VisitorListBean to the View method chosen by state. Network exceptions go to
 * the View's net error display.
 */
package com.beltetix.modulevisitor.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.lib_common.bean.params.VisitorListParams
import com.beltetix.lib_common.constant.UserInfoCons
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.lib_common.utils.JsonUtil
import com.beltetix.modulevisitor.bean.VisitorListBean
import com.beltetix.modulevisitor.contract.VisitorRecordContract
import com.beltetix.modulevisitor.model.VisitorRecordModel

/**
 * <pre>
 *      desc   : 访客记录
 *  </pre>
 */
class VisitorRecordPresenter : BasePresenter<VisitorRecordContract.View>(), VisitorRecordContract.Presenter {

    private fun getMModel(): VisitorRecordContract.Model = VisitorRecordModel()

    override fun getVisitorInfo(page: Int, state: Int): Unit {
        getMModel().getVisitorInfo(
            VisitorListParams().apply {
                mobile = UserInfoCons.instance().sP_mobile
                token = UserInfoCons.instance().sP_token
                buildingId = UserInfoCons.instance().sP_defaultBuildingId
                startPage = page
                // Every request uses a page size of 10 whatever the caller wants; only the page
                // number varies.
                pageSize = 10
            },
            object : StatusCallBack<String>() {
                override fun onSimpleResponse(response: String) {
                    val bean = JsonUtil.getResponseObject(response, VisitorListBean::class.java)
                    // 0: 首次加载, 1: 刷新, 2: 加载更多
                    when (state) {
                        0 -> mRootView.onGetVisitorSuccess(bean)
                        1 -> mRootView.onRefreshVisitorSuccess(bean)
                        2 -> mRootView.onLoadVisitorSuccess(bean)
                    }
                }

                override fun onException(info: String?) {
                    super.onException(info)
                    mRootView.showNetError(info)
                }
            }
        )
    }

    companion object {
        /**
         * 获取 Presenter 对象
         */
        fun create(): VisitorRecordPresenter = VisitorRecordPresenter()
    }
}
