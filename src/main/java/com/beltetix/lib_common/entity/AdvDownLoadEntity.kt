/*
 * Defines an ObjectBox record for a downloaded ad placement, with plain scheduling fields stored
 * as columns and a to-many relation to TimePeriodEntity rows. Because the id is assignable, the
 * caller supplies the id and ObjectBox keeps it on put.
 */
package com.beltetix.lib_common.entity

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class AdvDownLoadEntity(
    @Id(assignable = true)
    var id: Long = 0L,
    var appPositionId: Long = 0L,
    var buildingId: Long = 0L,
    var appPlanId: Long = 0L,
    var statCode: String? = null,
    var beginDate: Long? = null,
    var endDate: Long? = null,
    var linkUrl: String? = null,
    var playHours: List<Int>? = null,
    var isClickEvent: Boolean = false,
    var putType: Short = 0,        //变动内容是否需要获取新的物料
    var linkOpenType: Short = 0,    //链接里面是否为视频：0网页 1为视频
    var showType: Short = 0,
    var interval: Int = 0,
    var remain: Int = 0,
    var interactionType: Int = 0,
    var order: Long = 0L
) {

    /**
     * Set up here, as the ObjectBox transform would do; the cursor fills __boxStore.
     */
    @JvmField
    var timePeriodEntityList: ToMany<TimePeriodEntity> = ToMany(this, AdvDownLoadEntity_.timePeriodEntityList)
    /**
     * Java transient keeps this store reference out of ObjectBox columns and out of default Gson
     * serialization.
     */
    @JvmField @Transient
    var __boxStore: BoxStore? = null
}
