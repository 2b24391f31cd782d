/*
 * Describes how TimePeriodEntity is stored in ObjectBox: its entity and database names, entity id
 * 7, four properties, id property, id getter, cursor factory and the to-one relation to
 * AdvDownLoadEntity. Everything sits in static fields around one shared __INSTANCE, and the
 * EntityInfo overrides return those fields unchanged. TimePeriodEntityCursor reads its property
 * ids from here, and query code can use the Property constants directly.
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
 * Properties for entity "TimePeriodEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TimePeriodEntity_ implements EntityInfo<TimePeriodEntity> {

    public static final String __ENTITY_NAME = "TimePeriodEntity";

    public static final String __DB_NAME = "TimePeriodEntity";

    public static final int __ENTITY_ID = 7;

    public static final Class<TimePeriodEntity> __ENTITY_CLASS = TimePeriodEntity.class;

    public static final CursorFactory<TimePeriodEntity> __CURSOR_FACTORY = new TimePeriodEntityCursor.Factory();

    static final TimePeriodEntityIdGetter __ID_GETTER = new TimePeriodEntityIdGetter();

    /**
     * Must be declared before the Property and RelationInfo fields, because static initializers
     * run in textual order and those constructors receive __INSTANCE. Placed below them, they
     * would capture null.
     */
    public final static TimePeriodEntity_ __INSTANCE = new TimePeriodEntity_();

    /**
     * Each Property takes an ordinal and then the property id that the cursor reads through .id.
     * For the primary key these are ordinal 0 and id 1.
     */
    public final static Property<TimePeriodEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<TimePeriodEntity> beginTime = new Property<>(__INSTANCE, 1, 2, String.class, "beginTime");

    public final static Property<TimePeriodEntity> endTime = new Property<>(__INSTANCE, 2, 3, String.class, "endTime");

    /**
     * Holds the id of the related AdvDownLoadEntity and is the column behind the advDownLoadEntity
     * relation below.
     */
    public final static Property<TimePeriodEntity> advDownLoadEntityId = new Property<>(__INSTANCE, 3, 4, long.class, "advDownLoadEntityId", true);

    /**
     * Listed in ordinal order, 0 through 3, matching the first number given to each property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TimePeriodEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            beginTime,
            endTime,
            advDownLoadEntityId
    };

    public final static Property<TimePeriodEntity> __ID_PROPERTY = id;

    /**
     * Links the advDownLoadEntity ToOne field to the advDownLoadEntityId column and to
     * AdvDownLoadEntity_, and the getter returns that field for a given object.
     */
    public final static RelationInfo<TimePeriodEntity, AdvDownLoadEntity> advDownLoadEntity =
            new RelationInfo<>(__INSTANCE,
            AdvDownLoadEntity_.__INSTANCE,
            advDownLoadEntityId,new ToOneGetter<TimePeriodEntity>() {
        @Override
        public ToOne<AdvDownLoadEntity> getToOne(TimePeriodEntity entity) {
                        return entity.advDownLoadEntity;
        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public Property<TimePeriodEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TimePeriodEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TimePeriodEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TimePeriodEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TimePeriodEntity> getEntityClass() {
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
     * Reads the id through the entity's getter, and the cursor's getId delegates here.
     */
    static final class TimePeriodEntityIdGetter implements IdGetter<TimePeriodEntity> {
        @Override
        public long getId(TimePeriodEntity object) {
            return object.getId();
        }
    }

}
