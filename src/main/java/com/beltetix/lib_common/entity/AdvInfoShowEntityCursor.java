/*
 * Writes AdvInfoShowEntity objects to ObjectBox in two collect calls, then stores the assigned id
 * on the object, binds it to the store and applies its times list. The three primitive ids and the
 * operating type are always written. statCode, phone, matId and thirdPartyId are skipped when they
 * are null.
 */
package com.beltetix.lib_common.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing "AdvInfoShowEntity".
 *
 */
public final class AdvInfoShowEntityCursor extends Cursor<AdvInfoShowEntity> {

	@Internal
	static final class Factory implements CursorFactory<AdvInfoShowEntity> {
		@Override
		public Cursor<AdvInfoShowEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
			return new AdvInfoShowEntityCursor(tx, cursor, boxStore);
		}
	}

	private static final AdvInfoShowEntity_.AdvInfoShowEntityIdGetter ID_GETTER = AdvInfoShowEntity_.__ID_GETTER;


	private final static int __ID_appPositionId = AdvInfoShowEntity_.appPositionId.id;
	private final static int __ID_buildingId = AdvInfoShowEntity_.buildingId.id;
	private final static int __ID_appPlanId = AdvInfoShowEntity_.appPlanId.id;

	private final static int __ID_matId = AdvInfoShowEntity_.matId.id;
	private final static int __ID_statCode = AdvInfoShowEntity_.statCode.id;
	private final static int __ID_phone = AdvInfoShowEntity_.phone.id;
	private final static int __ID_thirdPartyId = AdvInfoShowEntity_.thirdPartyId.id;
	private final static int __ID_operatingType = AdvInfoShowEntity_.operatingType.id;

	public AdvInfoShowEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, AdvInfoShowEntity_.__INSTANCE, boxStore);
	}

	@Override
	public final long getId(AdvInfoShowEntity entity) {
		return ID_GETTER.getId(entity);
	}

	/**
	 * Puts an object into its box.
	 *
	 * @return The ID of the object within its box.
	 */
	@Override
	public final long put(AdvInfoShowEntity entity) {
		String statCode = entity.getStatCode();
		int __id6 = statCode != null ? __ID_statCode : 0;
		String phone = entity.getPhone();
		int __id9 = phone != null ? __ID_phone : 0;
		// The opening call uses two string slots and leaves the third string slot and the
		// byte-array slot unused. It fills three long slots with the ids and puts operatingType in
		// the first int slot, and the remaining int, float and double slots are zeroed.
		collect313311(cursor, 0, PUT_FLAG_FIRST,
				__id6, statCode, __id9, phone, 0, null, 0, null, __ID_appPositionId, entity.getAppPositionId(),
				__ID_buildingId, entity.getBuildingId(), __ID_appPlanId, entity.getAppPlanId(), __ID_operatingType, entity.getOperatingType(),
				0, 0, 0, 0, 0, 0, 0, 0);
		Long matId = entity.getMatId();
		int __id7 = matId != null ? __ID_matId : 0;
		Long thirdPartyId = entity.getThirdPartyId();
		int __id8 = thirdPartyId != null ? __ID_thirdPartyId : 0;
		// The completing call passes the current id as the key, so an id of 0 gets a new id. matId
		// and thirdPartyId fill the first two long slots only when they are non-null.
		long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
				__id7, __id7 != 0 ? matId : 0, __id8, __id8 != 0 ? thirdPartyId : 0, 0, 0, 0, 0);
		// The id and the store are set before the ShowTimeEntity list is applied, so those entries
		// can reference this saved object.
		entity.setId(id);
		attachEntity(entity);
		checkApplyToManyToDb(entity.times,ShowTimeEntity.class);
		return id;
	}

	/**
	 * Gives the entity this cursor's store so its relation list can resolve through it.
	 */
	private void attachEntity(AdvInfoShowEntity entity) {
		entity.__boxStore = boxStoreForEntities;
	}
	
}
