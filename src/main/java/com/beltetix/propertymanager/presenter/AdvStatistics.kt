/*
 * Two functions read every locally stored ad show or click record from ObjectBox and map them into
 * one request. They hand that request to a caller-supplied upload function together with a
 * callback. The caller decides which model sends it. Only onSuccess acts, so after an error the
 * records stay in the box and are read again on the next call.
 */
package com.beltetix.propertymanager.presenter

import com.beltetix.lib_common.bean.params.AdverClickParams
import com.beltetix.lib_common.bean.params.AdverShowParams
import com.beltetix.lib_common.entity.AdvInfoClickEntity
import com.beltetix.lib_common.entity.AdvInfoShowEntity
import com.beltetix.lib_common.entity.ShowTimeEntity
import com.beltetix.lib_common.helper.ObjectBox
import com.beltetix.lib_common.network.callback.MyAdverOperateCallBack
import com.beltetix.propertymanager.bean.AdvInfoClickBean
import com.beltetix.propertymanager.bean.AdvInfoShowBean
import com.beltetix.propertymanager.bean.ShowTimeBean

/**
 * 广告展示/点击统计上传(MainPresenter、LauncherAdverPresenter共用)，上传成功后删除本地记录
 */
internal fun upShowAdvInfo(upload: (AdverShowParams, MyAdverOperateCallBack<String>) -> Unit) {
    val box = ObjectBox.get().boxFor(AdvInfoShowEntity::class.java)
    // Snapshot of the rows at call time. Rows stored while the upload runs are not in it, so
    // onSuccess leaves them alone.
    val entities = box.all
    // With an empty box, nothing is sent and upload is never called.
    if (entities.isEmpty()) return
    val params = AdverShowParams()
    params.dataList = entities.map { e ->
        AdvInfoShowBean().apply {
            id = e.id
            appPositionId = e.appPositionId
            appPlanId = e.appPlanId
            buildingId = e.buildingId
            statCode = e.statCode
            // Each entity's time entries are copied into ShowTimeBean values for the request.
            times = e.times.map { ShowTimeBean(it.startTime, it.endTime, it.showStatus) }
            phone = e.phone
            matId = e.matId
            thirdPartyId = e.thirdPartyId
            operatingType = e.operatingType
        }
    }
    upload(params, object : MyAdverOperateCallBack<String>() {
        override fun onSuccess(string: String) {
            // The time entries live in their own box, so they are removed per entity before the
            // show rows themselves.
            entities.forEach { ObjectBox.get().boxFor(ShowTimeEntity::class.java).remove(it.times) }
            box.remove(entities)
        }
        // Other outcomes are ignored, which leaves the records for a later attempt.
        override fun onResult(string: String) {}
        override fun onError(e: Throwable) {}
        override fun onComplete() {}
    })
}

/**
 * Same flow as upShowAdvInfo but for click records, whose start and end times are plain fields
 * with no linked rows to delete.
 */
internal fun upClickAdvInfo(upload: (AdverClickParams, MyAdverOperateCallBack<String>) -> Unit) {
    val box = ObjectBox.get().boxFor(AdvInfoClickEntity::class.java)
    val entities = box.all
    if (entities.isEmpty()) return
    val params = AdverClickParams()
    params.dataList = entities.map { e ->
        AdvInfoClickBean().apply {
            appPlanId = e.appPlanId
            appPositionId = e.appPositionId
            startTime = e.startTime
            endTime = e.endTime
            phone = e.phone
            matId = e.matId
            buildingId = e.buildingId
            openLinkStatus = e.openLinkStatus
            operatingType = e.operatingType
        }
    }
    upload(params, object : MyAdverOperateCallBack<String>() {
        override fun onSuccess(string: String) {
            box.remove(entities)
        }
        override fun onResult(string: String) {}
        override fun onError(e: Throwable) {}
        override fun onComplete() {}
    })
}
