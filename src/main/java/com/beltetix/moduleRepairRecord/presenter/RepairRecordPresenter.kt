/*
 * Presenter for the RepairRecordContract view that holds a RepairRecordModel and adds no presenter
 * methods of its own; instances come from create().
 */
package com.beltetix.moduleRepairRecord.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.modulerepair.contract.RepairRecordContract
import com.beltetix.modulerepair.model.RepairRecordModel

class RepairRecordPresenter : BasePresenter<RepairRecordContract.View>(), RepairRecordContract.Presenter {
    private var mModel: RepairRecordContract.Model = RepairRecordModel()

    companion object {
        fun create(): RepairRecordPresenter {
            return RepairRecordPresenter()
        }
    }

}
