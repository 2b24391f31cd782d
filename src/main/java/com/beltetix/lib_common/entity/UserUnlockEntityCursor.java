/*
 * Writes UserUnlockEntity objects into the ObjectBox store inside a transaction. put first saves a
 * pending related KeyInfoEntity. It then hands these to the native collect call: the report time
 * and mac strings, the optional key and device ids, the relation's target id and the status.
 * Finally it stores the returned id on the entity and attaches the store. Property ids come from
 * UserUnlockEntity_, which builds these cursors through the nested Factory.
 */
package com.beltetix.lib_common.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link UserUnlockEntity}. Used for {@link Box} transactions.
 */
public final class UserUnlockEntityCursor extends Cursor<UserUnlockEntity> {
    private final static UserUnlockEntity_.UserUnlockEntityIdGetter ID_GETTER  = UserUnlockEntity_.__ID_GETTER;

    private final static int __ID_status = UserUnlockEntity_.status.id;
    private final static int __ID_reportTime = UserUnlockEntity_.reportTime.id;
    private final static int __ID_mac = UserUnlockEntity_.mac.id;
    private final static int __ID_keyId = UserUnlockEntity_.keyId.id;
    private final static int __ID_deviceId = UserUnlockEntity_.deviceId.id;
    private final static int __ID_keyInfoEntityId = UserUnlockEntity_.keyInfoEntityId.id;

    public UserUnlockEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserUnlockEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserUnlockEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(UserUnlockEntity entity) {
        ToOne<KeyInfoEntity> keyInfoEntityId = entity.keyInfoEntity;
        // The key info target is saved before the main record so its id is known when getTargetId
        // is read in the collect call.
        if (keyInfoEntityId != null && keyInfoEntityId.internalRequiresPutTarget()) {
            Cursor<KeyInfoEntity> targetCursorKeyInfoEntity = getRelationTargetCursor(KeyInfoEntity.class);
            try {
                keyInfoEntityId.internalPutTarget(targetCursorKeyInfoEntity);
            } finally {
                targetCursorKeyInfoEntity.close();
            }
        }

        String reportTime = entity.getReportTime();
        int __id2 = reportTime != null ? __ID_reportTime : 0;
        String mac = entity.getMac();
        int __id3 = mac != null ? __ID_mac : 0;
        Long keyId = entity.getKeyId();
        // keyId and deviceId are boxed Longs, so a null gets property id 0 and its slot is
        // skipped.
        int __id5 = keyId != null ? __ID_keyId : 0;
        Long deviceId = entity.getDeviceId();
        int __id6 = deviceId != null ? __ID_deviceId : 0;

        // The id checks guard the unboxing: keyId.longValue() runs only when __id5 is non-zero,
        // that is when the Long is not null. A null id therefore becomes 0 in an unused slot
        // instead of throwing a NullPointerException. The short status widens into an int slot.
        long id = collect313311(cursor, entity.getId(), 3,
                __id2, reportTime, __id3, mac,
                0, null, 0, null,
                __id5, __id5 != 0 ? keyId.longValue() : 0, __id6, __id6 != 0 ? deviceId.longValue() : 0, __ID_keyInfoEntityId, entity.keyInfoEntity.getTargetId(), __ID_status, entity.getStatus(), 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back means a later put of the same object updates this row
        // instead of adding another.
        entity.setId(id);
        attachEntity(entity);
        return id;
    }

    private void attachEntity(UserUnlockEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<UserUnlockEntity> {
        @Override
        public Cursor<UserUnlockEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserUnlockEntityCursor(tx, cursor, boxStore);
        }
    }
}
