/*
 * Writes one MaterialInfoEntity into the store. put first saves the linked AdvDownLoadEntity when
 * its ToOne says the target still needs a put, so that a target id exists. It then sends the
 * string fields in one collect call and the rest, including that target id, in a second call that
 * completes the record and returns the assigned id. The id is written back and the store is set on
 * the entity.
 */
package com.beltetix.lib_common.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for entity "MaterialInfoEntity".
 */
public final class MaterialInfoEntityCursor extends Cursor<MaterialInfoEntity> {
    private final static MaterialInfoEntity_.MaterialInfoEntityIdGetter ID_GETTER = MaterialInfoEntity_.__ID_GETTER;

    static final class Factory implements CursorFactory<MaterialInfoEntity> {
        @Override
        public Cursor<MaterialInfoEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MaterialInfoEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }


    /**
     * These are model ids read from MaterialInfoEntity_; advDownLoadEntityId is the stored side of
     * the advDownLoadEntity ToOne.
     */
    private final static int __ID_matHeight = MaterialInfoEntity_.matHeight.id;
    private final static int __ID_matId = MaterialInfoEntity_.matId.id;
    private final static int __ID_matMD5 = MaterialInfoEntity_.matMD5.id;
    private final static int __ID_matName = MaterialInfoEntity_.matName.id;
    private final static int __ID_matSize = MaterialInfoEntity_.matSize.id;
    private final static int __ID_matType = MaterialInfoEntity_.matType.id;
    private final static int __ID_matTypeName = MaterialInfoEntity_.matTypeName.id;
    private final static int __ID_matUrl = MaterialInfoEntity_.matUrl.id;
    private final static int __ID_matWidth = MaterialInfoEntity_.matWidth.id;
    private final static int __ID_title = MaterialInfoEntity_.title.id;
    private final static int __ID_startTime = MaterialInfoEntity_.startTime.id;
    private final static int __ID_endTime = MaterialInfoEntity_.endTime.id;
    private final static int __ID_advDownLoadEntityId = MaterialInfoEntity_.advDownLoadEntityId.id;

    public MaterialInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, MaterialInfoEntity_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(MaterialInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(MaterialInfoEntity entity) {
        {
            ToOne<AdvDownLoadEntity> relAdvDownLoadEntity = entity.advDownLoadEntity;
            // A put happens only for a ToOne whose target still needs saving; the target cursor is
            // closed in finally even if that put throws.
            if (relAdvDownLoadEntity != null && relAdvDownLoadEntity.internalRequiresPutTarget()) {
                Cursor<AdvDownLoadEntity> targetCursor = getRelationTargetCursor(AdvDownLoadEntity.class);
                try {
                    relAdvDownLoadEntity.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        String matMD5 = entity.getMatMD5();
        // Id 0 marks a null string as absent, so nothing is written for it.
        int __id5 = matMD5 != null ? __ID_matMD5 : 0;
        String matName = entity.getMatName();
        int __id6 = matName != null ? __ID_matName : 0;
        String matTypeName = entity.getMatTypeName();
        int __id9 = matTypeName != null ? __ID_matTypeName : 0;
        String matUrl = entity.getMatUrl();
        int __id10 = matUrl != null ? __ID_matUrl : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id5, matMD5, __id6, matName, __id9, matTypeName, __id10, matUrl);

        String title = entity.getTitle();
        int __id12 = title != null ? __ID_title : 0;
        String startTime = entity.getStartTime();
        int __id13 = startTime != null ? __ID_startTime : 0;
        String endTime = entity.getEndTime();
        int __id14 = endTime != null ? __ID_endTime : 0;
        Long matId = entity.getMatId();
        int __id2 = matId != null ? __ID_matId : 0;

        // The three string slots take title, startTime and endTime, and the byte-array slot is
        // unused. A null matId is sent as 0, so the Long is never unboxed. The target id is the
        // one set by the put above when the target was new. With the entity's id as key,
        // PUT_FLAG_COMPLETE ends the put and returns the id the store used.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id12, title, __id13, startTime, __id14, endTime, 0, null,
                __id2, __id2 != 0 ? matId : 0,
                __ID_advDownLoadEntityId, entity.advDownLoadEntity.getTargetId(), __ID_matHeight, entity.getMatHeight(), __ID_matSize, entity.getMatSize(), __ID_matType, entity.getMatType(),
                0, 0, 0, 0,
                __ID_matWidth, entity.getMatWidth());
        // Writing the id back makes a later put of the same object update its record instead of
        // adding one.
        entity.setId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Sets the entity's __boxStore after each put, in the same way KeyInfoEntityCursor does.
     */
    private void attachEntity(MaterialInfoEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
