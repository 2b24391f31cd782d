/*
 * Writes TimePeriodEntity objects into the ObjectBox store inside a transaction. put first saves a
 * pending related AdvDownLoadEntity through its own cursor. It then passes the id, the begin and
 * end time strings and the relation's target id to the native collect call in one go. Finally it
 * writes the returned id back and attaches the store. Property ids come from TimePeriodEntity_,
 * which builds these cursors through the nested Factory.
 */
package com.beltetix.lib_common.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link TimePeriodEntity}. Used for {@link Box} transactions.
 */
public final class TimePeriodEntityCursor extends Cursor<TimePeriodEntity> {
    private final static TimePeriodEntity_.TimePeriodEntityIdGetter ID_GETTER  = TimePeriodEntity_.__ID_GETTER;

    private final static int __ID_beginTime = TimePeriodEntity_.beginTime.id;
    private final static int __ID_endTime = TimePeriodEntity_.endTime.id;
    private final static int __ID_advDownLoadEntityId = TimePeriodEntity_.advDownLoadEntityId.id;

    public TimePeriodEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TimePeriodEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TimePeriodEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TimePeriodEntity entity) {
        ToOne<AdvDownLoadEntity> advDownLoadEntityId = entity.advDownLoadEntity;
        // A target that still needs saving is put first, so that getTargetId in the collect call
        // below returns its assigned id.
        if (advDownLoadEntityId != null && advDownLoadEntityId.internalRequiresPutTarget()) {
            Cursor<AdvDownLoadEntity> targetCursorAdvDownLoadEntity = getRelationTargetCursor(AdvDownLoadEntity.class);
            try {
                advDownLoadEntityId.internalPutTarget(targetCursorAdvDownLoadEntity);
            } finally {
                // Closed in finally so the borrowed relation cursor is released even when the
                // target put throws.
                targetCursorAdvDownLoadEntity.close();
            }
        }

        String beginTime = entity.getBeginTime();
        // A null string is sent with property id 0, which leaves its slot unused, like the zero
        // padding in the call below.
        int __id1 = beginTime != null ? __ID_beginTime : 0;
        String endTime = entity.getEndTime();
        int __id2 = endTime != null ? __ID_endTime : 0;

        long id = collect313311(cursor, entity.getId(), 3,
                __id1, beginTime, __id2, endTime,
                0, null, 0, null,
                __ID_advDownLoadEntityId, entity.advDownLoadEntity.getTargetId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The native call returns the id actually stored, a new one when the entity's id was 0, so
        // it is written back to keep the object in step with the database.
        entity.setId(id);
        attachEntity(entity);
        return id;
    }

    private void attachEntity(TimePeriodEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<TimePeriodEntity> {
        @Override
        public Cursor<TimePeriodEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TimePeriodEntityCursor(tx, cursor, boxStore);
        }
    }
}
