/*
 * Stores and looks up KeyInfoEntity records in an ObjectBox box. The box is fetched anew on each
 * call, and each lookup by mac builds a fresh query.
 */
package com.beltetix.lib_common.helper

import com.beltetix.lib_common.entity.KeyInfoEntity
import com.beltetix.lib_common.entity.KeyInfoEntity_
import io.objectbox.query.QueryBuilder
import kotlin.jvm.JvmStatic

object KeyOBHelper {
    fun saveKeyInfo(advMatList: MutableList<KeyInfoEntity>?) {
        ObjectBox.get().boxFor(KeyInfoEntity::class.java).put(advMatList)
    }

    fun getKeyInfoList(): MutableList<KeyInfoEntity> {
        return ObjectBox.get().boxFor(KeyInfoEntity::class.java).query().build().find()
    }

    /**
     * Exact, case-sensitive match on mac, so values differing only in letter case do not match;
     * returns an empty list when none match.
     */
    @JvmStatic
    fun getKeyCondition(
        mac: String?
    ): MutableList<KeyInfoEntity> {
        return ObjectBox.get().boxFor(KeyInfoEntity::class.java).query().equal(KeyInfoEntity_.mac, mac, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
    }

    /**
     * Returns the first match, or null when there is none.
     */
    fun getOneKeyCondition(
        mac: String?
    ): KeyInfoEntity? {
        return ObjectBox.get().boxFor(KeyInfoEntity::class.java).query().equal(KeyInfoEntity_.mac, mac, QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()
    }

    /**
     * Removes every stored record before putting the new list, so the box ends up holding just
     * that list.
     */
    fun replaceKeyInfo(advMatList: MutableList<KeyInfoEntity>?) {
        KeyOBHelper.keyRemoveAll()
        KeyOBHelper.saveKeyInfo(advMatList)
    }

    fun keyRemoveAll() {
        ObjectBox.get().boxFor(KeyInfoEntity::class.java).removeAll()
    }

}
