/*
 * Describes the AdvDownLoadEntity type to ObjectBox: its ordered property list, id property, id
 * getter, cursor factory and the to-many link to TimePeriodEntity. ObjectBox reads this
 * description through the EntityInfo methods. The cursor reads column ids from the static Property
 * fields, and queries can use the same fields. Static fields initialize in declaration order, so
 * the order of these declarations matters.
 */
package com.beltetix.lib_common.entity;

import com.beltetix.lib_common.helper.KotlinListHelper;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "AdvDownLoadEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AdvDownLoadEntity_ implements EntityInfo<AdvDownLoadEntity> {

	/**
	 * This is declared first because each Property below passes __INSTANCE to its constructor, and
	 * with Java's textual static initialization order a later declaration would hand them null.
	 */
	public final static AdvDownLoadEntity_ __INSTANCE = new AdvDownLoadEntity_();

	/**
	 * The static block fills this array once all the properties exist, and getAllProperties
	 * returns the same array.
	 */
	public final static Property<AdvDownLoadEntity>[] __ALL_PROPERTIES;
	/**
	 * The arguments are the ordinal, the property id, the Java type and the name; true marks the
	 * id property and the last string is the database name. The properties that follow use
	 * ordinals 1 to 16 and ids 2 to 17.
	 */
	public final static Property<AdvDownLoadEntity> id =
		new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

	public final static Property<AdvDownLoadEntity> appPositionId =
		new Property<>(__INSTANCE, 1, 2, long.class, "appPositionId");

	public final static Property<AdvDownLoadEntity> buildingId =
		new Property<>(__INSTANCE, 2, 3, long.class, "buildingId");

	public final static Property<AdvDownLoadEntity> appPlanId =
		new Property<>(__INSTANCE, 3, 4, long.class, "appPlanId");

	public final static Property<AdvDownLoadEntity> statCode =
		new Property<>(__INSTANCE, 4, 5, String.class, "statCode");
	/**
	 * The boxed Long makes the dates nullable, and the cursor skips writing them when they are
	 * null.
	 */
	public final static Property<AdvDownLoadEntity> beginDate =
		new Property<>(__INSTANCE, 5, 6, Long.class, "beginDate");
	public final static Property<AdvDownLoadEntity> endDate =
		new Property<>(__INSTANCE, 6, 7, Long.class, "endDate");
	public final static Property<AdvDownLoadEntity> linkUrl =
		new Property<>(__INSTANCE, 7, 8, String.class, "linkUrl");
	
	/**
	 * This is stored as a String column and converted to and from a List by KotlinListHelper; the
	 * cursor uses its own converter instance for the to-database step.
	 */
	public final static Property<AdvDownLoadEntity> playHours =
		new Property<>(__INSTANCE, 8, 9, String.class, "playHours",false,"playHours", KotlinListHelper.class,List.class);
	
	/**
	 * The cursor stores this boolean as 1 or 0 in a long slot.
	 */
	public final static Property<AdvDownLoadEntity> isClickEvent =
		new Property<>(__INSTANCE, 9, 10, boolean.class, "isClickEvent");
	
	public final static Property<AdvDownLoadEntity> putType =
		new Property<>(__INSTANCE, 10, 11, short.class, "putType");

	public final static Property<AdvDownLoadEntity> linkOpenType =
		new Property<>(__INSTANCE, 11, 12, short.class, "linkOpenType");

	public final static Property<AdvDownLoadEntity> showType =
		new Property<>(__INSTANCE, 12, 13, short.class, "showType");

	public final static Property<AdvDownLoadEntity> interval =
		new Property<>(__INSTANCE, 13, 14, int.class, "interval");

	public final static Property<AdvDownLoadEntity> remain =
		new Property<>(__INSTANCE, 14, 15, int.class, "remain");

	public final static Property<AdvDownLoadEntity> interactionType =
		new Property<>(__INSTANCE, 15, 16, int.class, "interactionType");

	public final static Property<AdvDownLoadEntity> order =
		new Property<>(__INSTANCE, 16, 17, long.class, "order");

	public final static Property<AdvDownLoadEntity> __ID_PROPERTY = id;

	static {
		// The properties are listed in ordinal order 0 to 16, matching the ordinal given to each
		// Property above.
		__ALL_PROPERTIES = new Property[]{
			id,
			appPositionId,
			buildingId,
			appPlanId,
			statCode,
			beginDate,
			endDate,
			linkUrl,
			playHours,
			isClickEvent,
			putType,
			linkOpenType,
			showType,
			interval,
			remain,
			interactionType,
				order
		};
	}

	/**
	 * Defines the to-many link from an AdvDownLoadEntity to its TimePeriodEntity rows, joined
	 * through TimePeriodEntity_.advDownLoadEntityId. The first getter returns the list on this
	 * side, and the second returns the ToOne back-reference on the target side.
	 */
	public final static RelationInfo<AdvDownLoadEntity,TimePeriodEntity> timePeriodEntityList=new RelationInfo<>(__INSTANCE,TimePeriodEntity_.__INSTANCE,new ToManyGetter<AdvDownLoadEntity>() {
		@Override
		public List<TimePeriodEntity> getToMany(AdvDownLoadEntity entity) {
			return entity.timePeriodEntityList;
		}
	}, TimePeriodEntity_.advDownLoadEntityId, new ToOneGetter<TimePeriodEntity>() {
		@Override
		public ToOne<AdvDownLoadEntity> getToOne(TimePeriodEntity entity) {
			return entity.advDownLoadEntity;
		}
	});

	@Override
	public Class<AdvDownLoadEntity> getEntityClass() {
		return AdvDownLoadEntity.class;
	}

	@Override
	public String getEntityName() {
		return "AdvDownLoadEntity";
	}

	@Override
	public String getDbName() {
		return "AdvDownLoadEntity";
	}

	@Override
	public Property<AdvDownLoadEntity>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public Property<AdvDownLoadEntity> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter<AdvDownLoadEntity> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<AdvDownLoadEntity> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	@Override
	@Internal
	public int getEntityId() {
		return __ENTITY_ID;
	}

	/**
	 * The id is a primitive long, so unlike the click entity's getter no null check is needed.
	 */
	static final class AdvDownLoadEntityIdGetter implements IdGetter<AdvDownLoadEntity> {
		@Override
		public long getId(AdvDownLoadEntity object) {
			return object.getId();
		}
	}

	/**
	 * An instance of the cursor's nested Factory, which ObjectBox calls to build an
	 * AdvDownLoadEntityCursor for a transaction.
	 */
	@Internal
	public static final CursorFactory<AdvDownLoadEntity> __CURSOR_FACTORY = new AdvDownLoadEntityCursor.Factory();

	/**
	 * The cursor's ID_GETTER field reads this shared instance.
	 */
	@Internal
	static final AdvDownLoadEntityIdGetter __ID_GETTER = new AdvDownLoadEntityIdGetter();

	/**
	 * The numeric entity id that getEntityId returns.
	 */
	public final static int __ENTITY_ID = 1;

	public final static String __ENTITY_NAME = "AdvDownLoadEntity";

	public final static String __DB_NAME = "AdvDownLoadEntity";

	public final static Class<AdvDownLoadEntity> __ENTITY_CLASS = AdvDownLoadEntity.class;
}
