/*
 * Writes one KeyInfoEntity into the store within a transaction. put reads each field through the
 * entity's getters and sends the values to the native cursor in four collect calls. It writes the
 * id the store assigns back to the entity, then applies pending userUnlockEntity links. The
 * property ids it sends are copied from KeyInfoEntity_, so both classes must agree on every
 * property.
 */
package com.beltetix.lib_common.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "KeyInfoEntity".
 */
public final class KeyInfoEntityCursor extends Cursor<KeyInfoEntity> {
    private final static KeyInfoEntity_.KeyInfoEntityIdGetter ID_GETTER = KeyInfoEntity_.__ID_GETTER;

    /**
     * Builds a cursor bound to the given transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<KeyInfoEntity> {
        @Override
        public Cursor<KeyInfoEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new KeyInfoEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }


    /**
     * Model property ids, the third Property argument in KeyInfoEntity_: beginTime is 2 and
     * endDate 19. put sends each value together with its id.
     */
    private final static int __ID_beginTime = KeyInfoEntity_.beginTime.id;
    private final static int __ID_buildingId = KeyInfoEntity_.buildingId.id;
    private final static int __ID_description = KeyInfoEntity_.description.id;
    private final static int __ID_deviceId = KeyInfoEntity_.deviceId.id;
    private final static int __ID_buildingDeviceId = KeyInfoEntity_.buildingDeviceId.id;
    private final static int __ID_endTime = KeyInfoEntity_.endTime.id;
    private final static int __ID_floor = KeyInfoEntity_.floor.id;
    private final static int __ID_keyType = KeyInfoEntity_.keyType.id;
    private final static int __ID_keyUserId = KeyInfoEntity_.keyUserId.id;
    private final static int __ID_appKeyId = KeyInfoEntity_.appKeyId.id;
    private final static int __ID_name = KeyInfoEntity_.name.id;
    private final static int __ID_mac = KeyInfoEntity_.mac.id;
    private final static int __ID_status = KeyInfoEntity_.status.id;
    private final static int __ID_deviceType = KeyInfoEntity_.deviceType.id;
    private final static int __ID_gateType = KeyInfoEntity_.gateType.id;
    private final static int __ID_isVisitorAccess = KeyInfoEntity_.isVisitorAccess.id;
    private final static int __ID_beginDate = KeyInfoEntity_.beginDate.id;
    private final static int __ID_endDate = KeyInfoEntity_.endDate.id;

    public KeyInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, KeyInfoEntity_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(KeyInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(KeyInfoEntity entity) {
        String beginTime = entity.getBeginTime();
        // A null string gets id 0, which marks its slot as unused, so the property is left out
        // instead of written; each nullable field below follows the same rule.
        int __id1 = beginTime != null ? __ID_beginTime : 0;
        String description = entity.getDescription();
        int __id3 = description != null ? __ID_description : 0;
        String deviceId = entity.getDeviceId();
        int __id4 = deviceId != null ? __ID_deviceId : 0;
        String endTime = entity.getEndTime();
        int __id7 = endTime != null ? __ID_endTime : 0;

        // PUT_FLAG_FIRST opens the put; the next calls with flag 0 add more values to the same
        // record, and only the last carries PUT_FLAG_COMPLETE and the key.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, beginTime, __id3, description, __id4, deviceId, __id7, endTime);

        String appKeyId = entity.getAppKeyId();
        int __id11 = appKeyId != null ? __ID_appKeyId : 0;
        String name = entity.getName();
        int __id12 = name != null ? __ID_name : 0;
        String mac = entity.getMac();
        int __id13 = mac != null ? __ID_mac : 0;
        String beginDate = entity.getBeginDate();
        int __id18 = beginDate != null ? __ID_beginDate : 0;

        collect400000(cursor, 0, 0,
                __id11, appKeyId, __id12, name, __id13, mac, __id18, beginDate);

        String endDate = entity.getEndDate();
        int __id19 = endDate != null ? __ID_endDate : 0;
        Long buildingDeviceId = entity.getBuildingDeviceId();
        int __id6 = buildingDeviceId != null ? __ID_buildingDeviceId : 0;

        // Slots come grouped by type: endDate fills one string slot and the remaining string and
        // byte-array slots get id 0. Next come the long slots, then the int slots, and the
        // trailing zero pairs are unused. A null buildingDeviceId is sent as 0, so the Long is
        // never unboxed.
        collect313311(cursor, 0, 0,
                __id19, endDate, 0, null, 0, null, 0, null,
                __id6, __id6 != 0 ? buildingDeviceId : 0, __ID_buildingId, entity.getBuildingId(), __ID_floor, entity.getFloor(), __ID_keyType, entity.getKeyType(), __ID_keyUserId, entity.getKeyUserId(),
                __ID_status, entity.getStatus(), 0, 0, 0, 0);

        // The key is the entity's current id. The completing call returns the id the store used,
        // and it is written back so a later put of the same object updates that record.
        // isVisitorAccess is stored as 1 or 0.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_deviceType, entity.getDeviceType(), __ID_gateType, entity.getGateType(), __ID_isVisitorAccess, entity.isVisitorAccess() ? 1 : 0, 0, 0);
        entity.setId(__assignedId);

        attachEntity(entity);
        // This runs only after the id is set, because the links to UserUnlockEntity rows need this
        // entity's id.
        checkApplyToManyToDb(entity.userUnlockEntity, UserUnlockEntity.class);
        return __assignedId;
    }

    private void attachEntity(KeyInfoEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
