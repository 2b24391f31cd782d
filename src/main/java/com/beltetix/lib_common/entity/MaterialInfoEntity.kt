/*
 * Stored media resource, with its size, width, height, type, MD5, download URL and show window.
 * Each resource points at one AdvDownLoadEntity through a to-one relation.
 */
package com.beltetix.lib_common.entity

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * 资源集合
 */
@Entity
data class MaterialInfoEntity( @Id
                               var id: Long =0,
                               var matHeight: Int = 0,
                               var matId: Long? = null,
                               var matMD5: String? = null,
                               var matName: String? = null,
                               var matSize: Int = 0,
                               var matType: Short = 0,
                               var matTypeName: String? = null,
                               var matUrl: String? = null,
                               var matWidth: Double = 0.0,
                               var title: String? = null,
                               var startTime:String? = null,
                               var endTime:String? = null
) {

    /**
     * This is declared in the body, not the constructor. As a result, data-class equals, hashCode,
     * toString and copy ignore it, and a copy gets a new ToOne that is not set.
     */
    @JvmField
    var advDownLoadEntity: ToOne<AdvDownLoadEntity> = ToOne(this, MaterialInfoEntity_.advDownLoadEntity)
    /**
     * The store reference is held for lazy relation loading and is never persisted itself.
     */
    @JvmField @Transient
    var __boxStore: BoxStore? = null
}
