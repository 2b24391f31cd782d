/*
 * Stored unlock report with status, report time, MAC and ids. It points to its KeyInfoEntity,
 * which is the side that KeyInfoEntity.userUnlockEntity backlinks.
 */
package com.beltetix.lib_common.entity

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class UserUnlockEntity( @Id
                        var id: Long = 0,
                        var status: Short = 0,
                        var reportTime: String? = null,
                        var mac: String? = null,
                        var keyId: Long? = null,
                        var deviceId: Long? = null) {
    /**
     * keyId is a separate plain field. Setting it does not change this relation's target.
     */
    @JvmField
    var keyInfoEntity: ToOne<KeyInfoEntity> = ToOne(this, UserUnlockEntity_.keyInfoEntity)
    @JvmField @Transient
    var __boxStore: BoxStore? = null
}
