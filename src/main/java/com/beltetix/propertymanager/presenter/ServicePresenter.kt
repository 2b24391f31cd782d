/*
 * Presenter for the service screen. It holds a model instance and a create() factory but overrides
 * no presenter methods of its own.
 */
package com.beltetix.propertymanager.presenter

import com.beltetix.lib_common.base.mvp.BasePresenter
import com.beltetix.propertymanager.contract.ServiceContract
import com.beltetix.propertymanager.model.ServiceModel

/**
 * 功能描述:服务Presenter
 */
class ServicePresenter : BasePresenter<ServiceContract.View>(), ServiceContract.Presenter {
    private var mModel: ServiceContract.Model? = ServiceModel()
    companion object {
        fun create(): ServicePresenter {
            return ServicePresenter()
        }
    }
}
