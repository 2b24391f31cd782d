/*
 * Writes ShowTimeEntity objects into the store through an ObjectBox cursor. put first saves any
 * pending AdvInfoShowEntity target. It then passes the non-null fields and the relation's target
 * id to the native collect call, stores the returned id on the entity and attaches the store.
 * ShowTimeEntity_ hands out instances of this cursor through the nested Factory.
 */
package com.beltetix.lib_common.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class ShowTimeEntityCursor extends Cursor<ShowTimeEntity> {

    /**
     * Reads the id getter and column ids once from ShowTimeEntity_, so they stay in step with that
     * class and with the model.
     */
    private final static ShowTimeEntity_.ShowTimeEntityIdGetter ID_GETTER = ShowTimeEntity_.__ID_GETTER;

    private final static int __ID_startTime = ShowTimeEntity_.startTime.id;
    private final static int __ID_endTime = ShowTimeEntity_.endTime.id;
    private final static int __ID_showStatus = ShowTimeEntity_.showStatus.id;
    private final static int __ID_advInfoShowEntityId = ShowTimeEntity_.advInfoShowEntityId.id;

    public ShowTimeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShowTimeEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ShowTimeEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ShowTimeEntity entity) {
        ToOne<AdvInfoShowEntity> advInfoShowEntity = entity.advInfoShowEntity;
        // A target that needs saving is written first, so the target id passed below refers to a
        // stored object; the target cursor is closed in finally even if that put throws.
        if (advInfoShowEntity != null && advInfoShowEntity.internalRequiresPutTarget()) {
            Cursor<AdvInfoShowEntity> targetCursor = getRelationTargetCursor(AdvInfoShowEntity.class);
            try {
                advInfoShowEntity.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String startTime = entity.getStartTime();
        // A property id of 0 tells the collect call to skip that slot, so a null field is left
        // unwritten.
        int __id1 = startTime != null ? __ID_startTime : 0;
        String endTime = entity.getEndTime();
        int __id2 = endTime != null ? __ID_endTime : 0;
        Short showStatus = entity.getShowStatus();
        int __id3 = showStatus != null ? __ID_showStatus : 0;

        // Fills three string slots and two long slots, and unused slots carry id 0; showStatus is
        // unboxed only when __id3 is nonzero, which keeps a null Short from being unboxed.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, startTime, __id2, endTime, 0, null, 0, null,
                __ID_advInfoShowEntityId, entity.advInfoShowEntity.getTargetId(),
                __id3, __id3 != 0 ? showStatus.shortValue() : 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // Writes the returned id back, so a newly inserted entity carries its assigned id after
        // put.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(ShowTimeEntity entity) {
        // Gives the entity a reference to this cursor's store, so its relation can be resolved
        // later.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<ShowTimeEntity> {
        @Override
        public Cursor<ShowTimeEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ShowTimeEntityCursor(tx, cursor, boxStore);
        }
    }
}
