/*
 * Holds the ObjectBox metadata for UserUnlockEntity: names, entity id 8, seven properties, the id
 * property and getter, the cursor factory and the to-one relation to KeyInfoEntity. All of it
 * lives in static fields around a single __INSTANCE, and the EntityInfo overrides return those
 * fields unchanged. UserUnlockEntityCursor takes its property ids from here, and query code can
 * use the Property constants.
 */
package com.beltetix.lib_common.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "UserUnlockEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserUnlockEntity_ implements EntityInfo<UserUnlockEntity> {

    public static final String __ENTITY_NAME = "UserUnlockEntity";

    public static final String __DB_NAME = "UserUnlockEntity";

    public static final int __ENTITY_ID = 8;

    public static final Class<UserUnlockEntity> __ENTITY_CLASS = UserUnlockEntity.class;

    public static final CursorFactory<UserUnlockEntity> __CURSOR_FACTORY = new UserUnlockEntityCursor.Factory();

    static final UserUnlockEntityIdGetter __ID_GETTER = new UserUnlockEntityIdGetter();

    /**
     * Declared ahead of the Property and RelationInfo fields because static initializers run top
     * to bottom and each of those passes __INSTANCE. Placed later, they would capture null.
     */
    public final static UserUnlockEntity_ __INSTANCE = new UserUnlockEntity_();

    public final static Property<UserUnlockEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Stored as a short, and the cursor widens it into an int slot when writing.
     */
    public final static Property<UserUnlockEntity> status = new Property<>(__INSTANCE, 1, 2, short.class, "status");

    public final static Property<UserUnlockEntity> reportTime = new Property<>(__INSTANCE, 2, 3, String.class, "reportTime");

    public final static Property<UserUnlockEntity> mac = new Property<>(__INSTANCE, 3, 4, String.class, "mac");

    /**
     * A boxed Long, unlike id, so the field can be null, and the cursor then leaves its slot
     * unused. The same holds for deviceId.
     */
    public final static Property<UserUnlockEntity> keyId = new Property<>(__INSTANCE, 4, 5, Long.class, "keyId");

    public final static Property<UserUnlockEntity> deviceId = new Property<>(__INSTANCE, 5, 6, Long.class, "deviceId");

    /**
     * Carries the KeyInfoEntity id behind the keyInfoEntity relation below.
     */
    public final static Property<UserUnlockEntity> keyInfoEntityId = new Property<>(__INSTANCE, 6, 7, long.class, "keyInfoEntityId", true);

    /**
     * Ordered by ordinal, 0 to 6, matching the first number given to each property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UserUnlockEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            status,
            reportTime,
            mac,
            keyId,
            deviceId,
            keyInfoEntityId
    };

    public final static Property<UserUnlockEntity> __ID_PROPERTY = id;

    /**
     * Binds the keyInfoEntity ToOne field to the keyInfoEntityId column and to KeyInfoEntity_, and
     * the getter returns that field for a given object.
     */
    public final static RelationInfo<UserUnlockEntity, KeyInfoEntity> keyInfoEntity =
            new RelationInfo<>(__INSTANCE,
            KeyInfoEntity_.__INSTANCE,
            keyInfoEntityId,new ToOneGetter<UserUnlockEntity>() {
        @Override
        public ToOne<KeyInfoEntity> getToOne(UserUnlockEntity entity) {
                        return entity.keyInfoEntity;
        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public Property<UserUnlockEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserUnlockEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserUnlockEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserUnlockEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UserUnlockEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Used by the cursor's getId and simply reads the entity's getter.
     */
    static final class UserUnlockEntityIdGetter implements IdGetter<UserUnlockEntity> {
        @Override
        public long getId(UserUnlockEntity object) {
            return object.getId();
        }
    }

}
