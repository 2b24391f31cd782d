/*
 * Describes the MaterialInfoEntity type to ObjectBox through one shared instance, which exposes
 * the database name, the numeric entity id, Property handles for queries, the id getter, the
 * cursor factory and the to-one link to AdvDownLoadEntity. The Property objects and the relation
 * are built from __INSTANCE during static initialization, and every getter returns one of these
 * static fields. The numeric ids here must agree with the model built in MyObjectBox, where
 * MaterialInfoEntity is entity 5 with property ids 1 to 14.
 */
package com.beltetix.lib_common.entity;

import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;

/**
 * 物料
 */
public final class MaterialInfoEntity_ implements EntityInfo<MaterialInfoEntity> {

    public static final String __DB_NAME = "MaterialInfoEntity";
    /**
     * Must equal the id given to entityBuilder.id for MaterialInfoEntity in MyObjectBox.getModel;
     * both are 5.
     */
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "MaterialInfoEntity";

    /**
     * Declared before the Property fields because Java runs static initializers in textual order;
     * if it were moved below them, each Property would receive a null owner.
     */
    public final static MaterialInfoEntity_ __INSTANCE = new MaterialInfoEntity_();

// Properties for entity MaterialInfoEntity
    public static final io.objectbox.Property<MaterialInfoEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Each Property takes its ordinal in __ALL_PROPERTIES (here 1), then its model property id
     * (here 2, matching the matHeight entry in MyObjectBox), then the Java type and the name;
     * queries address the column through this handle.
     */
    public static final io.objectbox.Property<MaterialInfoEntity> matHeight = new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "matHeight");
    public static final io.objectbox.Property<MaterialInfoEntity> matId = new io.objectbox.Property<>(__INSTANCE, 2, 3, Long.class, "matId");
    public static final io.objectbox.Property<MaterialInfoEntity> matMD5 = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "matMD5");
    public static final io.objectbox.Property<MaterialInfoEntity> matName = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "matName");
    public static final io.objectbox.Property<MaterialInfoEntity> matSize = new io.objectbox.Property<>(__INSTANCE, 5, 6, int.class, "matSize");
    public static final io.objectbox.Property<MaterialInfoEntity> matType = new io.objectbox.Property<>(__INSTANCE, 6, 7, short.class, "matType");
    public static final io.objectbox.Property<MaterialInfoEntity> matTypeName = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "matTypeName");
    public static final io.objectbox.Property<MaterialInfoEntity> matUrl = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "matUrl");
    public static final io.objectbox.Property<MaterialInfoEntity> matWidth = new io.objectbox.Property<>(__INSTANCE, 9, 10, double.class, "matWidth");
    public static final io.objectbox.Property<MaterialInfoEntity> title = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "title");
    public static final io.objectbox.Property<MaterialInfoEntity> startTime = new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "startTime");
    public static final io.objectbox.Property<MaterialInfoEntity> endTime = new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "endTime");
    /**
     * Holds the target id of the advDownLoadEntity relation; its model id 14 is the last property
     * id recorded for this entity in MyObjectBox.
     */
    public static final io.objectbox.Property<MaterialInfoEntity> advDownLoadEntityId = new io.objectbox.Property<>(__INSTANCE, 13, 14, long.class, "advDownLoadEntityId", true);

    /**
     * Array positions follow the ordinals given to each Property, 0 through 13, so index i holds
     * the property whose ordinal is i.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<MaterialInfoEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        matHeight,
        matId,
        matMD5,
        matName,
        matSize,
        matType,
        matTypeName,
        matUrl,
        matWidth,
        title,
        startTime,
        endTime,
        advDownLoadEntityId
    };

    /**
     * The same object as id; getIdProperty returns it.
     */
    public static final io.objectbox.Property<MaterialInfoEntity> __ID_PROPERTY = id;

/**
 * Links MaterialInfoEntity to AdvDownLoadEntity through the advDownLoadEntityId property, and the
 * anonymous getter hands the library the ToOne field of a given instance.
 */
public static final io.objectbox.relation.RelationInfo<MaterialInfoEntity, AdvDownLoadEntity> advDownLoadEntity = new io.objectbox.relation.RelationInfo<>(__INSTANCE, AdvDownLoadEntity_.__INSTANCE,
advDownLoadEntityId,
new io.objectbox.internal.ToOneGetter<MaterialInfoEntity>() {
@Override
public io.objectbox.relation.ToOne<AdvDownLoadEntity> getToOne(MaterialInfoEntity entity) {
    return entity.advDownLoadEntity;
}
});


    static final MaterialInfoEntityIdGetter __ID_GETTER = new MaterialInfoEntityIdGetter();
    /**
     * Reads the id through the entity's own getId, so the library sees whatever that getter
     * returns.
     */
    static final class MaterialInfoEntityIdGetter implements IdGetter<MaterialInfoEntity> {
        @Override
        public long getId(MaterialInfoEntity object) {
            return object.getId();
        }
    }

    public final static Class<MaterialInfoEntity> __ENTITY_CLASS = MaterialInfoEntity.class;
    /**
     * Supplies the MaterialInfoEntityCursor factory when the library opens a cursor for this
     * entity.
     */
    public final static io.objectbox.internal.CursorFactory<MaterialInfoEntity> __CURSOR_FACTORY = new MaterialInfoEntityCursor.Factory();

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
    public Class<MaterialInfoEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }


    @Override
    public io.objectbox.internal.CursorFactory<MaterialInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.Property<MaterialInfoEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MaterialInfoEntity> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the shared array itself, so a caller that writes into it changes what every later
     * call sees.
     */
    @Override
    public io.objectbox.Property<MaterialInfoEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

}
