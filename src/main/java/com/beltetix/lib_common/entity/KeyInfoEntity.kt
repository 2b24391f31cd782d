/*
 * ObjectBox-stored record of a key for a device, holding its validity times, building, floor and
 * device identifiers, key type and status flags. Its unlock reports are not stored on this side.
 * They are gathered through a backlink from each UserUnlockEntity's to-one link.
 */
package com.beltetix.lib_common.entity

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
class KeyInfoEntity( @Id
                     var id: Long = 0,
                     var beginTime: String? = null,
                     var buildingId: Int = 0,
                     var description: String? = null,
                     var deviceId: String? = null,
                     var buildingDeviceId: Long? = null,
                     var endTime: String? = null,
                     var floor: Int = 0,
                     var keyType: Int = 0,
                     var keyUserId: Int = 0,
                     var appKeyId: String? = null,
                     var name: String? = null,
                     var mac: String? = null,
                     var status: Int = 0,
                     var deviceType: Int = 0,
                     var gateType: Int = 0,
                     var isVisitorAccess: Boolean = false,
                     var beginDate: String? = null,
                     var endDate: String? = null) {
         /**
          * This list is filled from every UserUnlockEntity whose keyInfoEntity targets this key. A
          * change made here is stored by updating that to-one side.
          */
         @Backlink
         @JvmField
         var userUnlockEntity: ToMany<UserUnlockEntity> = ToMany(this, KeyInfoEntity_.userUnlockEntity)
         @JvmField @Transient
         var __boxStore: BoxStore? = null
}
