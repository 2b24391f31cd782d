/*
 * Holds the stored layout of KeyInfoEntity for the ObjectBox runtime: entity id 4, nineteen
 * properties with ordinals and model ids, an id getter, a cursor factory and the userUnlockEntity
 * relation. KeyInfoEntityCursor copies the ids of these Property fields into its own constants,
 * and its put writes values under them. Changing a property id here therefore changes where the
 * cursor stores that field. The EntityInfo getters only return the static fields, and every
 * Property and the relation point at the one shared __INSTANCE.
 */
package com.beltetix.lib_common.entity;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "KeyInfoEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class KeyInfoEntity_ implements EntityInfo<KeyInfoEntity> {

    public static final String __ENTITY_NAME = "KeyInfoEntity";

    public static final String __DB_NAME = "KeyInfoEntity";

    /**
     * getEntityId returns this number, and AdvInfoShowEntity_ uses 3, so each entity class has its
     * own id.
     */
    public static final int __ENTITY_ID = 4;

    public static final Class<KeyInfoEntity> __ENTITY_CLASS = KeyInfoEntity.class;

    public static final CursorFactory<KeyInfoEntity> __CURSOR_FACTORY = new KeyInfoEntityCursor.Factory();

    /**
     * KeyInfoEntityCursor reads this field directly for its own getId as well as through
     * getIdGetter.
     */
    static final KeyInfoEntityIdGetter __ID_GETTER = new KeyInfoEntityIdGetter();

    /**
     * This must be declared above the Property fields and the relation, because static fields
     * initialize in order and they all pass this instance in; declared lower, they would receive
     * null.
     */
    public final static KeyInfoEntity_ __INSTANCE = new KeyInfoEntity_();

    /**
     * The true argument flags the id property. For every field the ordinal counts from 0 in array
     * order and the model id is one higher, so endDate has ordinal 18 and id 19.
     */
    public final static io.objectbox.Property<KeyInfoEntity> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<KeyInfoEntity> beginTime =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "beginTime");

    /**
     * buildingId, floor, keyType, keyUserId and status are ints but travel through the cursor's
     * long slots when stored.
     */
    public final static io.objectbox.Property<KeyInfoEntity> buildingId =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "buildingId");

    public final static io.objectbox.Property<KeyInfoEntity> description =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "description");

    public final static io.objectbox.Property<KeyInfoEntity> deviceId =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "deviceId");

    /**
     * Boxed Long, so buildingDeviceId may be null; the cursor sends 0 with slot id 0 in that case.
     */
    public final static io.objectbox.Property<KeyInfoEntity> buildingDeviceId =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, Long.class, "buildingDeviceId");

    public final static io.objectbox.Property<KeyInfoEntity> endTime =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "endTime");

    public final static io.objectbox.Property<KeyInfoEntity> floor =
            new io.objectbox.Property<>(__INSTANCE, 7, 8, int.class, "floor");

    public final static io.objectbox.Property<KeyInfoEntity> keyType =
            new io.objectbox.Property<>(__INSTANCE, 8, 9, int.class, "keyType");

    public final static io.objectbox.Property<KeyInfoEntity> keyUserId =
            new io.objectbox.Property<>(__INSTANCE, 9, 10, int.class, "keyUserId");

    public final static io.objectbox.Property<KeyInfoEntity> appKeyId =
            new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "appKeyId");

    public final static io.objectbox.Property<KeyInfoEntity> name =
            new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "name");

    public final static io.objectbox.Property<KeyInfoEntity> mac =
            new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "mac");

    public final static io.objectbox.Property<KeyInfoEntity> status =
            new io.objectbox.Property<>(__INSTANCE, 13, 14, int.class, "status");

    /**
     * deviceType, gateType and isVisitorAccess go in the final collect call, the one that
     * completes the put.
     */
    public final static io.objectbox.Property<KeyInfoEntity> deviceType =
            new io.objectbox.Property<>(__INSTANCE, 14, 15, int.class, "deviceType");

    public final static io.objectbox.Property<KeyInfoEntity> gateType =
            new io.objectbox.Property<>(__INSTANCE, 15, 16, int.class, "gateType");

    /**
     * The cursor stores this boolean as the number 1 or 0.
     */
    public final static io.objectbox.Property<KeyInfoEntity> isVisitorAccess =
            new io.objectbox.Property<>(__INSTANCE, 16, 17, boolean.class, "isVisitorAccess");

    public final static io.objectbox.Property<KeyInfoEntity> beginDate =
            new io.objectbox.Property<>(__INSTANCE, 17, 18, String.class, "beginDate");

    public final static io.objectbox.Property<KeyInfoEntity> endDate =
            new io.objectbox.Property<>(__INSTANCE, 18, 19, String.class, "endDate");

    /**
     * Each entry must sit at the index given as its Property's ordinal, from id at 0 to endDate at
     * 18.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<KeyInfoEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            beginTime,
            buildingId,
            description,
            deviceId,
            buildingDeviceId,
            endTime,
            floor,
            keyType,
            keyUserId,
            appKeyId,
            name,
            mac,
            status,
            deviceType,
            gateType,
            isVisitorAccess,
            beginDate,
            endDate
    };

    public final static io.objectbox.Property<KeyInfoEntity> __ID_PROPERTY = id;

    /**
     * To-many link from a KeyInfoEntity to UserUnlockEntity rows, kept by each UserUnlockEntity's
     * keyInfoEntityId property. The first getter reads the owner's userUnlockEntity list, the
     * second the keyInfoEntity ToOne on each target. KeyInfoEntityCursor.put applies pending
     * changes to this list after the owner's id is set.
     */
    public final static io.objectbox.relation.RelationInfo<com.beltetix.lib_common.entity.KeyInfoEntity, com.beltetix.lib_common.entity.UserUnlockEntity> userUnlockEntity = new io.objectbox.relation.RelationInfo<>(com.beltetix.lib_common.entity.KeyInfoEntity_.__INSTANCE,
            com.beltetix.lib_common.entity.UserUnlockEntity_.__INSTANCE, new io.objectbox.internal.ToManyGetter<com.beltetix.lib_common.entity.KeyInfoEntity>() {
        @Override
        public List<com.beltetix.lib_common.entity.UserUnlockEntity> getToMany(com.beltetix.lib_common.entity.KeyInfoEntity keyInfoEntity) {
            return keyInfoEntity.userUnlockEntity;
        }
    },
            com.beltetix.lib_common.entity.UserUnlockEntity_.keyInfoEntityId,
            new io.objectbox.internal.ToOneGetter<com.beltetix.lib_common.entity.UserUnlockEntity>() {
                @Override
                public io.objectbox.relation.ToOne<com.beltetix.lib_common.entity.KeyInfoEntity> getToOne(com.beltetix.lib_common.entity.UserUnlockEntity entity) {
                    return entity.keyInfoEntity;
                }
            });

    @Override
    public Class<KeyInfoEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<KeyInfoEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<KeyInfoEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KeyInfoEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KeyInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id through the entity's getter for getIdGetter and for KeyInfoEntityCursor.getId.
     */
    static final class KeyInfoEntityIdGetter implements IdGetter<KeyInfoEntity> {

        @Override
        public long getId(KeyInfoEntity object) {
            return object.getId();
        }
    }

}
