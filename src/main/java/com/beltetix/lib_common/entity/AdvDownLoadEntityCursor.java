/*
 * Writes AdvDownLoadEntity objects into an ObjectBox store through the native cursor, splitting
 * each object's fields across three typed collect calls that together form one put.
 * AdvDownLoadEntity_ hands the Factory to ObjectBox so it can open this cursor for a transaction.
 * Column ids and the id reader also come from AdvDownLoadEntity_. After the row is written, put
 * stores the assigned id back on the object, binds the object to the store and applies its
 * time-period list.
 */
package com.beltetix.lib_common.entity;

import com.beltetix.lib_common.helper.KotlinListHelper;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor for accessing "AdvDownLoadEntity".
 *
 */
public final class AdvDownLoadEntityCursor extends Cursor<AdvDownLoadEntity> {
	/**
	 * Turns the List of play hours into the String that is stored in the database; each cursor
	 * holds its own instance.
	 */
	private final KotlinListHelper playHoursConverter = new KotlinListHelper();
	@Internal
	static final class Factory implements CursorFactory<AdvDownLoadEntity> {
		@Override
		public Cursor<AdvDownLoadEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new AdvDownLoadEntityCursor(tx, cursor, boxStore);
		}
	}

	/**
	 * Shared id reader from AdvDownLoadEntity_, so getId here and the metadata class read the id
	 * the same way.
	 */
	private static final AdvDownLoadEntity_.AdvDownLoadEntityIdGetter ID_GETTER = AdvDownLoadEntity_.__ID_GETTER;


	/**
	 * Property ids are resolved once from the metadata class; each put passes these numbers to
	 * tell the native side which column a value fills.
	 */
	private final static int __ID_appPositionId = AdvDownLoadEntity_.appPositionId.id;
	private final static int __ID_buildingId = AdvDownLoadEntity_.buildingId.id;
	private final static int __ID_appPlanId = AdvDownLoadEntity_.appPlanId.id;
	private final static int __ID_statCode = AdvDownLoadEntity_.statCode.id;
	private final static int __ID_beginDate = AdvDownLoadEntity_.beginDate.id;
	private final static int __ID_endDate = AdvDownLoadEntity_.endDate.id;
	private final static int __ID_linkUrl = AdvDownLoadEntity_.linkUrl.id;
	private final static int __ID_playHours = AdvDownLoadEntity_.playHours.id;
	private final static int __ID_isClickEvent = AdvDownLoadEntity_.isClickEvent.id;
	private final static int __ID_putType = AdvDownLoadEntity_.putType.id;
	private final static int __ID_linkOpenType = AdvDownLoadEntity_.linkOpenType.id;
	private final static int __ID_showType = AdvDownLoadEntity_.showType.id;
	private final static int __ID_interval = AdvDownLoadEntity_.interval.id;
	private final static int __ID_remain = AdvDownLoadEntity_.remain.id;
	private final static int __ID_interactionType = AdvDownLoadEntity_.interactionType.id;
	private final static int __ID_order = AdvDownLoadEntity_.order.id;

	public AdvDownLoadEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, AdvDownLoadEntity_.__INSTANCE, boxStore);
	}



	@Override
	public final long getId(AdvDownLoadEntity entity) {
		return ID_GETTER.getId(entity);
	}

	/**
	 * Puts an object into its box.
	 *
	 * @return The ID of the object within its box.
	 */
	@Override
	public final long put(AdvDownLoadEntity entity) {
		String statCode = entity.getStatCode();
		// A slot id of 0 marks the slot as unused, so a null statCode is not written; linkUrl,
		// playHours, beginDate and endDate follow the same pattern.
		int __id5 = statCode != null ? __ID_statCode : 0;
		String linkUrl = entity.getLinkUrl();
		int __id7 = linkUrl != null ? __ID_linkUrl : 0;
		List<Integer> playHours = entity.getPlayHours();
		int __id9 = playHours != null ? __ID_playHours : 0;
		// The converter runs only for a non-null list, and its result is cast to String because
		// AdvDownLoadEntity_ declares this column as a String.
		String playHours_id = playHours != null ? (String)playHoursConverter.convertToDatabaseValue(playHours) :  null;

		// The first of three chained writes (PUT_FLAG_FIRST) fills three string slots, skips the
		// byte-array slot, and fills three long and three int slots, leaving the float and double
		// slots unused. No id is passed yet because only the completing call supplies it.
		collect313311(cursor, 0, PUT_FLAG_FIRST,
				__id5, statCode, __id7, linkUrl, __id9, playHours_id,
				0, null,
				__ID_appPositionId, entity.getAppPositionId(), __ID_buildingId, entity.getBuildingId(), __ID_appPlanId, entity.getAppPlanId(),
				__ID_interval, entity.getInterval(), __ID_remain, entity.getRemain(), __ID_interactionType, entity.getInteractionType(),
				0, 0, 0, 0);
		Long beginDate = entity.getBeginDate();
		int __id6 = beginDate != null ? __ID_beginDate : 0;
		Long endDate = entity.getEndDate();
		int __id4 = endDate != null ? __ID_endDate : 0;
		// The middle call, with flag 0, adds four long slots. The dates are unboxed only when
		// present, and otherwise 0 goes into a slot that is already disabled. The short putType
		// widens into a long slot.
		collect004000(cursor, 0, 0,
				__id6, __id6 != 0 ? beginDate : 0, __id4, __id4 != 0 ? endDate : 0,
				__ID_order, entity.getOrder(), __ID_putType, entity.getPutType());
		// PUT_FLAG_COMPLETE commits the object, and an id of 0 asks the store to assign a new one.
		// The boolean isClickEvent is written as 1 or 0 into a long slot.
		long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
				__ID_linkOpenType, entity.getLinkOpenType(), __ID_showType, entity.getShowType(),
				__ID_isClickEvent,entity.isClickEvent()?1:0,0,0);
		// The id must be set and the store attached before the to-many list is applied, so the
		// related TimePeriodEntity rows can point at this saved object.
		entity.setId(id);
		attachEntity(entity);
		checkApplyToManyToDb(entity.timePeriodEntityList,TimePeriodEntity.class);
		return id;
	}


	/**
	 * Gives the entity this cursor's store so its relation fields can load and save through it.
	 */
	private void attachEntity(AdvDownLoadEntity entity) {
		entity.__boxStore = boxStoreForEntities;
	}
}
