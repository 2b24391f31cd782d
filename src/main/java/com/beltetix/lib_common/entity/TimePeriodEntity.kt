/*
 * Stored time slot with begin and end kept as unparsed strings. It is linked to one
 * AdvDownLoadEntity.
 */
package com.beltetix.lib_common.entity

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * 时间段
 */
@Entity
class TimePeriodEntity( @Id var id: Long =0 ,
                        var beginTime: String? = null ,
                        var endTime: String? = null  ) {
    @JvmField
    var advDownLoadEntity: ToOne<AdvDownLoadEntity> = ToOne(this, TimePeriodEntity_.advDownLoadEntity)
    /**
     * This lets ObjectBox resolve the relation lazily, and it is not persisted.
     */
    @JvmField @Transient
    var __boxStore: BoxStore? = null
}
