/*
 * Writes AdvInfoClickEntity objects to ObjectBox in two collect calls that together form one put.
 * Unlike the download cursor, most numeric fields here are boxed, so each one is checked for null
 * and its slot is disabled when the value is absent. The id itself may also be null. The object
 * has no relations, so put ends once the assigned id is stored.
 */
package com.beltetix.lib_common.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing "AdvInfoClickEntity".
 *
 */
public final class AdvInfoClickEntityCursor extends Cursor<AdvInfoClickEntity> {

	@Internal
	static final class Factory implements CursorFactory<AdvInfoClickEntity> {
		@Override
		public Cursor<AdvInfoClickEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new AdvInfoClickEntityCursor(tx, cursor, boxStore);
		}
	}

	private static final AdvInfoClickEntity_.AdvInfoClickEntityIdGetter ID_GETTER = AdvInfoClickEntity_.__ID_GETTER;


	private final static int __ID_appPositionId = AdvInfoClickEntity_.appPositionId.id;
	private final static int __ID_buildingId = AdvInfoClickEntity_.buildingId.id;
	private final static int __ID_appPlanId = AdvInfoClickEntity_.appPlanId.id;

	private final static int __ID_matId = AdvInfoClickEntity_.matId.id;
	private final static int __ID_startTime = AdvInfoClickEntity_.startTime.id;
	private final static int __ID_endTime = AdvInfoClickEntity_.endTime.id;
	private final static int __ID_openLinkStatus = AdvInfoClickEntity_.openLinkStatus.id;
	private final static int __ID_phone = AdvInfoClickEntity_.phone.id;
	private final static int __ID_operatingType = AdvInfoClickEntity_.operatingType.id;


	public AdvInfoClickEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, AdvInfoClickEntity_.__INSTANCE, boxStore);
	}

	@Override
	public final long getId(AdvInfoClickEntity entity) {
		return ID_GETTER.getId(entity);
	}

	/**
	 * Puts an object into its box.
	 *
	 * @return The ID of the object within its box.
	 */
	@Override
	public final long put(AdvInfoClickEntity entity) {
		// Each nullable field gets its property id as the slot id when present and 0 when null,
		// and a 0 slot tells the native side to skip that value.
		String startTime = entity.getStartTime();
		int __id8 = startTime != null ? __ID_startTime : 0;
		String endTime = entity.getEndTime();
		int __id9 = endTime != null ? __ID_endTime : 0;
		String phone = entity.getPhone();
		int __id10 = phone != null ? __ID_phone : 0;
		Long appPositionId = entity.getAppPositionId();
		int __id2 = appPositionId != null ? __ID_appPositionId : 0;
		Long buildingId = entity.getBuildingId();
		int __id3 = buildingId != null ? __ID_buildingId : 0;
		Long appPlanId = entity.getAppPlanId();
		int __id4 = appPlanId != null ? __ID_appPlanId : 0;
		Integer openLinkStatus = entity.getOpenLinkStatus();
		int __id11 = openLinkStatus != null ? __ID_openLinkStatus : 0;
		// The opening call fills three string slots, skips the byte-array slot, and fills three
		// long slots and two int slots (openLinkStatus and operatingType). The third int slot and
		// the float and double slots stay unused. Values are unboxed only when their slot is
		// enabled, which avoids unboxing a null.
		collect313311(cursor, 0, PUT_FLAG_FIRST,
				__id8, startTime, __id9, endTime, __id10, phone, 0, null,
				__id2, __id2 != 0 ? appPositionId : 0, __id3, __id3 != 0 ? buildingId : 0, __id4, __id4 != 0 ? appPlanId : 0,
				__id11, __id11 != 0 ? openLinkStatus : 0, __ID_operatingType, entity.getOperatingType(),
				0, 0, 0, 0, 0, 0);
		// A null id is passed as 0, which makes the store assign a new id when the put completes.
		Long id = entity.getId();
		Long matId = entity.getMatId();
		int __id7 = matId != null ? __ID_matId : 0;
		// The completing call carries only matId, in the first long slot. The returned id is
		// written back onto the object, so a later put of the same object reuses it.
		long __assignedId = collect004000(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
				__id7, __id7 != 0 ? matId : 0, 0, 0, 0, 0, 0, 0);
		entity.setId(__assignedId);
		return __assignedId;
	}

}
