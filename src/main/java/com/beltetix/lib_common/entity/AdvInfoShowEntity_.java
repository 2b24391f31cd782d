/*
 * Describes to the ObjectBox runtime how AdvInfoShowEntity is stored: its entity id, nine
 * persisted properties with their ordinals and model ids, an id getter, a cursor factory and a
 * to-many relation named times. Every Property and the relation refer to the one shared
 * __INSTANCE. The EntityInfo getters at the bottom only return these static fields. Queries can
 * use the Property constants directly, for example to filter on buildingId.
 */
package com.beltetix.lib_common.entity;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "AdvInfoShowEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AdvInfoShowEntity_ implements EntityInfo<AdvInfoShowEntity> {

    public static final String __ENTITY_NAME = "AdvInfoShowEntity";

    public static final String __DB_NAME = "AdvInfoShowEntity";

    /**
     * Numeric entity id returned by getEntityId; each info class here has its own value, 3 for
     * this one and 4 for KeyInfoEntity_.
     */
    public static final int __ENTITY_ID = 3;

    public static final Class<AdvInfoShowEntity> __ENTITY_CLASS = AdvInfoShowEntity.class;

    /**
     * The runtime gets this factory through getCursorFactory and uses it to build cursors for
     * AdvInfoShowEntity.
     */
    public static final CursorFactory<AdvInfoShowEntity> __CURSOR_FACTORY = new AdvInfoShowEntityCursor.Factory();

    static final AdvInfoShowEntityIdGetter __ID_GETTER = new AdvInfoShowEntityIdGetter();

    /**
     * Static fields initialize top to bottom, and every Property and the relation below pass this
     * instance in, so it must be declared above them; declared lower, they would receive null.
     */
    public final static AdvInfoShowEntity_ __INSTANCE = new AdvInfoShowEntity_();

    /**
     * Arguments are the owning info, the ordinal (its index in __ALL_PROPERTIES), the model
     * property id, the Java type and the name; true marks the id property and the last string is
     * its database name. For example, buildingId below has ordinal 2 and id 3.
     */
    public final static io.objectbox.Property<AdvInfoShowEntity> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<AdvInfoShowEntity> appPositionId =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "appPositionId");

    public final static io.objectbox.Property<AdvInfoShowEntity> buildingId =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "buildingId");

    public final static io.objectbox.Property<AdvInfoShowEntity> appPlanId =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "appPlanId");

    /**
     * This is a boxed Long, unlike the primitive longs above, so matId and, below, thirdPartyId
     * can be null.
     */
    public final static io.objectbox.Property<AdvInfoShowEntity> matId =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, Long.class, "matId");

    public final static io.objectbox.Property<AdvInfoShowEntity> statCode =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "statCode");

    public final static io.objectbox.Property<AdvInfoShowEntity> phone =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "phone");

    public final static io.objectbox.Property<AdvInfoShowEntity> thirdPartyId =
            new io.objectbox.Property<>(__INSTANCE, 7, 8, Long.class, "thirdPartyId");

    public final static io.objectbox.Property<AdvInfoShowEntity> operatingType =
            new io.objectbox.Property<>(__INSTANCE, 8, 9, short.class, "operatingType");

    /**
     * Each entry must sit at its Property's ordinal, from id at 0 to operatingType at 8.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<AdvInfoShowEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            appPositionId,
            buildingId,
            appPlanId,
            matId,
            statCode,
            phone,
            thirdPartyId,
            operatingType
    };

    public final static io.objectbox.Property<AdvInfoShowEntity> __ID_PROPERTY = id;

    /**
     * To-many link from an AdvInfoShowEntity to ShowTimeEntity rows, kept by each ShowTimeEntity's
     * advInfoShowEntityId property; the first getter reads the owner's times list, the second the
     * advInfoShowEntity ToOne on the other side.
     */
    public final static io.objectbox.relation.RelationInfo<com.beltetix.lib_common.entity.AdvInfoShowEntity, com.beltetix.lib_common.entity.ShowTimeEntity> times = new io.objectbox.relation.RelationInfo<>(com.beltetix.lib_common.entity.AdvInfoShowEntity_.__INSTANCE,
            com.beltetix.lib_common.entity.ShowTimeEntity_.__INSTANCE, new io.objectbox.internal.ToManyGetter<com.beltetix.lib_common.entity.AdvInfoShowEntity>() {
        @Override
        public List<com.beltetix.lib_common.entity.ShowTimeEntity> getToMany(com.beltetix.lib_common.entity.AdvInfoShowEntity advInfoShowEntity) {
            return advInfoShowEntity.times;
        }
    },
            com.beltetix.lib_common.entity.ShowTimeEntity_.advInfoShowEntityId,
            new io.objectbox.internal.ToOneGetter<com.beltetix.lib_common.entity.ShowTimeEntity>() {
                @Override
                public io.objectbox.relation.ToOne<com.beltetix.lib_common.entity.AdvInfoShowEntity> getToOne(com.beltetix.lib_common.entity.ShowTimeEntity entity) {
                    return entity.advInfoShowEntity;
                }
            });

    @Override
    public Class<AdvInfoShowEntity> getEntityClass() {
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
    public io.objectbox.Property<AdvInfoShowEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<AdvInfoShowEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AdvInfoShowEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AdvInfoShowEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id through the entity's getter for getIdGetter.
     */
    static final class AdvInfoShowEntityIdGetter implements IdGetter<AdvInfoShowEntity> {

        @Override
        public long getId(AdvInfoShowEntity object) {
            return object.getId();
        }
    }

}
