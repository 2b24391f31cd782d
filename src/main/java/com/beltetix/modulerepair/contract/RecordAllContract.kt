/*
 * Declares the MVP roles for listing the user's own repair records and revoking one. The presenter
 * takes plain values: a nullable column count, a page and a state. The model receives request
 * parameter objects and reports through a StatusCallBack<String>. The view has separate success
 * callbacks for a first load, a refresh, a load-more and a revoke.
 */
package com.beltetix.modulerepair.contract

import com.beltetix.lib_common.base.BaseResBean
import com.beltetix.lib_common.base.mvp.callback.IBaseModel
import com.beltetix.lib_common.base.mvp.callback.IBasePresenter
import com.beltetix.lib_common.base.mvp.callback.IBaseView
import com.beltetix.lib_common.bean.params.MyRepairRecordParams
import com.beltetix.lib_common.bean.params.RevokeRepairParams
import com.beltetix.lib_common.network.callback.StatusCallBack
import com.beltetix.modulerepair.bean.MyRepairRecordBean

interface RecordAllContract {

    interface Presenter : IBasePresenter {
        fun onGetRecordInfo(
            columnCount: Short?,
            page: Int,
            state: Int
        )
        fun onRevokeRepair(id: Long?)
    }

    interface Model : IBaseModel {
        fun onGetRecordInfo(
            params: MyRepairRecordParams,
            callBack: StatusCallBack<String>
        )

        fun onRevokeRepair(params: RevokeRepairParams,
                           callBack: StatusCallBack<String>)
    }

    interface View : IBaseView {
        fun getRecordSuccess(bean: MyRepairRecordBean)
        fun refreshRecordSuccess(bean: MyRepairRecordBean)
        fun loadRecordSuccess(bean: MyRepairRecordBean)
        fun revokeSuccess(bean: BaseResBean)
    }
}
