/*
 * Reads every UserUnlockEntity held in the ObjectBox store and returns them as one list.
 */
package com.beltetix.lib_common.helper

import com.beltetix.lib_common.entity.UserUnlockEntity

/**
 * 离线开锁记录
 */
object UnlockHelper {

    fun getUnlockInfoList(): List<UserUnlockEntity> {
        return ObjectBox.get().boxFor(UserUnlockEntity::class.java).all
    }
}
