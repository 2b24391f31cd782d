/*
 * Describes ShowTimeEntity to ObjectBox through a single shared instance, which reports the name,
 * entity id 6, the Property handles for the five columns, the id getter, the cursor factory and
 * the to-one link to AdvInfoShowEntity. ShowTimeEntityCursor reads its column ids and id getter
 * from here, and the model in MyObjectBox declares the same names and ids.
 */
package com.beltetix.lib_common.entity;

import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;

/**
 * 展示计划展示时间
 */
public final class ShowTimeEntity_ implements EntityInfo<ShowTimeEntity> {

    public static final String __DB_NAME = "ShowTimeEntity";
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "ShowTimeEntity";

    /**
     * Built before the Property fields, which take it as their owner; static fields initialize in
     * textual order.
     */
    public final static ShowTimeEntity_ __INSTANCE = new ShowTimeEntity_();

// Properties for entity ShowTimeEntity
    public static final io.objectbox.Property<ShowTimeEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<ShowTimeEntity> startTime = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "startTime");
    public static final io.objectbox.Property<ShowTimeEntity> endTime = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "endTime");
    /**
     * A boxed Short, so showStatus may be null; the cursor then leaves it out on put.
     */
    public static final io.objectbox.Property<ShowTimeEntity> showStatus = new io.objectbox.Property<>(__INSTANCE, 3, 4, Short.class, "showStatus");
    /**
     * Holds the target id of the advInfoShowEntity relation, which the cursor writes on every put.
     */
    public static final io.objectbox.Property<ShowTimeEntity> advInfoShowEntityId = new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "advInfoShowEntityId", true);

    /**
     * Ordinals 0 to 4 match the positions in this array.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ShowTimeEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        startTime,
        endTime,
        showStatus,
        advInfoShowEntityId
    };

    public static final io.objectbox.Property<ShowTimeEntity> __ID_PROPERTY = id;

/**
 * Ties ShowTimeEntity to AdvInfoShowEntity_ through advInfoShowEntityId; the getter returns the
 * entity's ToOne field, the same field that ShowTimeEntityCursor.put checks for an unsaved target.
 */
public static final io.objectbox.relation.RelationInfo<ShowTimeEntity, AdvInfoShowEntity> advInfoShowEntity = new io.objectbox.relation.RelationInfo<>(__INSTANCE, AdvInfoShowEntity_.__INSTANCE,
advInfoShowEntityId,
new io.objectbox.internal.ToOneGetter<ShowTimeEntity>() {
@Override
public io.objectbox.relation.ToOne<AdvInfoShowEntity> getToOne(ShowTimeEntity entity) {
    return entity.advInfoShowEntity;
}
});


    static final ShowTimeEntityIdGetter __ID_GETTER = new ShowTimeEntityIdGetter();
    /**
     * Shared by getIdGetter and ShowTimeEntityCursor, which both read ids through the entity's
     * getId.
     */
    static final class ShowTimeEntityIdGetter implements IdGetter<ShowTimeEntity> {
        @Override
        public long getId(ShowTimeEntity object) {
            return object.getId();
        }
    }

    public final static Class<ShowTimeEntity> __ENTITY_CLASS = ShowTimeEntity.class;
    /**
     * Uses the cursor class's nested Factory, which builds a ShowTimeEntityCursor for each
     * transaction and native cursor handle.
     */
    public final static io.objectbox.internal.CursorFactory<ShowTimeEntity> __CURSOR_FACTORY = new ShowTimeEntityCursor.Factory();

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ShowTimeEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }


    @Override
    public io.objectbox.internal.CursorFactory<ShowTimeEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.Property<ShowTimeEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ShowTimeEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<ShowTimeEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

}
