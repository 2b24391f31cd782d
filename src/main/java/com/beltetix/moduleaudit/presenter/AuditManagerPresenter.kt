/*
 * Presenter binding the audit manager view to an AuditManagerModel. Instances come from the
 * companion create() factory, which simply calls the constructor.
 */
package com.beltetix.moduleaudit.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.moduleaudit.contract.AuditManagerContract
import com.beltetix.moduleaudit.model.AuditManagerModel

class AuditManagerPresenter : BasePresenter<AuditManagerContract.View>(), AuditManagerContract.Presenter {

    companion object {
        fun create() = AuditManagerPresenter()
    }

    private var mModel: AuditManagerContract.Model = AuditManagerModel()
}
