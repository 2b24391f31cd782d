/*
 * Metadata that ObjectBox uses to map AdvInfoClickEntity: ten properties, the id property, the id
 * getter and the cursor factory. The cursor looks up each column id from the Property fields here,
 * and the same fields can be used in queries. No relations are declared.
 */
package com.beltetix.lib_common.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AdvInfoClickEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AdvInfoClickEntity_ implements EntityInfo<AdvInfoClickEntity> {

	/**
	 * This must come before the Property fields, because each of them passes it to its constructor
	 * during static initialization.
	 */
	public final static AdvInfoClickEntity_ __INSTANCE = new AdvInfoClickEntity_();

	public final static Property<AdvInfoClickEntity>[] __ALL_PROPERTIES;
	/**
	 * The id is a boxed Long, so it can be null; it has ordinal 0 and property id 1 and is flagged
	 * as the id.
	 */
	public final static Property<AdvInfoClickEntity> id =
		new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

	public final static Property<AdvInfoClickEntity> appPositionId =
		new Property<>(__INSTANCE, 1, 2, Long.class, "appPositionId");

	public final static Property<AdvInfoClickEntity> buildingId =
		new Property<>(__INSTANCE, 2, 3, Long.class, "buildingId");

	public final static Property<AdvInfoClickEntity> appPlanId =
		new Property<>(__INSTANCE, 3, 4, Long.class, "appPlanId");

	/**
	 * Every numeric id here is boxed, which is why the cursor null-checks each one before writing.
	 */
	public final static Property<AdvInfoClickEntity> matId =
		new Property<>(__INSTANCE, 4, 5, Long.class, "matId");
	public final static Property<AdvInfoClickEntity> startTime =
		new Property<>(__INSTANCE, 5, 6, String.class, "startTime");
	public final static Property<AdvInfoClickEntity> endTime =
		new Property<>(__INSTANCE, 6, 7, String.class, "endTime");

	/**
	 * This field is a nullable Integer, and the cursor writes it into an int slot only when it is
	 * present.
	 */
	public final static Property<AdvInfoClickEntity> openLinkStatus =
		new Property<>(__INSTANCE, 7, 8, Integer.class, "openLinkStatus");

	public final static Property<AdvInfoClickEntity> phone =
		new Property<>(__INSTANCE, 8, 9, String.class, "phone");

	/**
	 * This field is a primitive short, so the cursor always writes it.
	 */
	public final static Property<AdvInfoClickEntity> operatingType =
		new Property<>(__INSTANCE, 9, 10, short.class, "operatingType");

	public final static Property<AdvInfoClickEntity> __ID_PROPERTY = id;

	static {
		// The properties are listed in ordinal order 0 to 9, and getAllProperties returns this
		// array.
		__ALL_PROPERTIES = new Property[]{
			id,
			appPositionId,
			buildingId,
			appPlanId,
			matId,
			startTime,
			endTime,
			openLinkStatus,
			phone,
			operatingType,
		};
	}

	@Override
	public Class<AdvInfoClickEntity> getEntityClass() {
		return AdvInfoClickEntity.class;
	}

	@Override
	public String getEntityName() {
		return "AdvInfoClickEntity";
	}

	@Override
	public String getDbName() {
		return "AdvInfoClickEntity";
	}

	@Override
	public Property<AdvInfoClickEntity>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public Property<AdvInfoClickEntity> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter<AdvInfoClickEntity> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<AdvInfoClickEntity> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	@Override
	@Internal
	public int getEntityId() {
		return __ENTITY_ID;
	}

	/**
	 * A null id is mapped to 0, the value the store treats as not yet assigned.
	 */
	static final class AdvInfoClickEntityIdGetter implements IdGetter<AdvInfoClickEntity> {
		@Override
		public long getId(AdvInfoClickEntity object) {
			Long id = object.getId();
			return id != null ? id : 0;
		}
	}

	/**
	 * The factory ObjectBox calls to open an AdvInfoClickEntityCursor for a transaction.
	 */
	@Internal
	public static final CursorFactory<AdvInfoClickEntity> __CURSOR_FACTORY = new AdvInfoClickEntityCursor.Factory();

	@Internal
	static final AdvInfoClickEntityIdGetter __ID_GETTER = new AdvInfoClickEntityIdGetter();

	/**
	 * The numeric entity id that getEntityId returns.
	 */
	public final static int __ENTITY_ID = 2;

	public final static String __ENTITY_NAME = "AdvInfoClickEntity";

	public final static String __DB_NAME = "AdvInfoClickEntity";

	public final static Class<AdvInfoClickEntity> __ENTITY_CLASS = AdvInfoClickEntity.class;
}
