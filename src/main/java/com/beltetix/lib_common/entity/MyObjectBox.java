/*
 * Assembles the ObjectBox schema for eight entity types and hands it to a BoxStoreBuilder.
 * builder() calls getModel, which creates a ModelBuilder and records the highest entity and index
 * ids in use. One private method per entity then declares that entity's id, properties and flags,
 * and the whole model is serialized to bytes. builder() afterwards registers each entity's
 * EntityInfo instance so the store can map the schema onto the Java classes. The names and ids
 * declared here must match the matching EntityInfo classes, such as MaterialInfoEntity_ and
 * ShowTimeEntity_.
 */
package com.beltetix.lib_common.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Returns a builder that has not yet been built; each call produces a fresh model and builder,
     * and the caller finishes configuring the store and builds it.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());

        // Each registered EntityInfo must match an entity declared in getModel by name and id; the
        // eight calls here pair one to one with the eight build methods.
        builder.entity(AdvDownLoadEntity_.__INSTANCE);
        builder.entity(AdvInfoClickEntity_.__INSTANCE);
        builder.entity(AdvInfoShowEntity_.__INSTANCE);
        builder.entity(KeyInfoEntity_.__INSTANCE);
        builder.entity(MaterialInfoEntity_.__INSTANCE);
        builder.entity(ShowTimeEntity_.__INSTANCE);
        builder.entity(TimePeriodEntity_.__INSTANCE);
        builder.entity(UserUnlockEntity_.__INSTANCE);


        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Records the highest entity id and uid in use; both equal the values declared for
        // UserUnlockEntity below, the last entity, at id 8.
        modelBuilder.lastEntityId(8, 2685382987076898176L);
        // Records the highest index id and uid; they equal the indexId of UserUnlockEntity's
        // keyInfoEntityId, the fourth index, after indexes 1 to 3 on MaterialInfoEntity,
        // ShowTimeEntity and TimePeriodEntity.
        modelBuilder.lastIndexId(4, 7688864360835578687L);
        modelBuilder.lastRelationId(0, 0L);


        // Each build method opens an entity, adds its properties and closes it with entityDone, so
        // these calls must run one after another and never interleave.
        buildEntityAdvDownLoadEntity(modelBuilder);
        buildEntityAdvInfoClickEntity(modelBuilder);
        buildEntityAdvInfoShowEntity(modelBuilder);
        buildEntityKeyInfoEntity(modelBuilder);
        buildEntityMaterialInfoEntity(modelBuilder);
        buildEntityShowTimeEntity(modelBuilder);
        buildEntityTimePeriodEntity(modelBuilder);
        buildEntityUserUnlockEntity(modelBuilder);


        // Serializes the finished model into the byte array that builder() passes to the
        // BoxStoreBuilder constructor.
        return modelBuilder.build();
    }

    /**
     * Declares AdvDownLoadEntity with 17 properties; each property call gives the field name, a
     * numeric type code, an id with its uid and, optionally, flags.
     */
    private static void buildEntityAdvDownLoadEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdvDownLoadEntity");
        // lastPropertyId must equal the highest property id below: here 17, with the same uid as
        // the order property.
        entityBuilder.id(1, 1043736517455328455L).lastPropertyId(17, 2169622323372103967L);
        entityBuilder.property("id", 6).id(1, 1030049918352436853L).flags(1);
        entityBuilder.property("appPositionId", 6).id(2, 8539720277793864693L).flags(4);
        entityBuilder.property("buildingId", 6).id(3, 6399343205183093141L).flags(4);
        entityBuilder.property("appPlanId", 6).id(4, 9159210937696555001L).flags(4);
        entityBuilder.property("statCode", 9).id(5, 5253302228869310365L);
        entityBuilder.property("beginDate", 6).id(6, 9207291549327055606L).flags(2);
        entityBuilder.property("endDate", 6).id(7, 3909427881010818747L).flags(2);
        entityBuilder.property("linkUrl", 9).id(8, 5829552803607946229L);
        entityBuilder.property("playHours", 9).id(9, 8538683058725802453L);
        entityBuilder.property("isClickEvent", 1).id(10, 2678858827963524471L).flags(4);
        entityBuilder.property("putType", 3).id(11, 3016676213272086367L).flags(4);
        entityBuilder.property("linkOpenType", 3).id(12, 370743221640150844L).flags(4);
        entityBuilder.property("showType", 3).id(13, 7402985238415990873L).flags(4);
        entityBuilder.property("interval", 5).id(14, 149453357646813182L).flags(4);
        entityBuilder.property("remain", 5).id(15, 5972425728418236006L).flags(4);
        entityBuilder.property("interactionType", 5).id(16, 2192760227852348570L).flags(4);
        entityBuilder.property("order", 6).id(17, 2169622323372103967L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Declares AdvInfoClickEntity with 10 properties, ending at operatingType, whose id and uid
     * match lastPropertyId.
     */
    private static void buildEntityAdvInfoClickEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdvInfoClickEntity");
        entityBuilder.id(2, 7259616121452626892L).lastPropertyId(10, 4259883432691876417L);
        entityBuilder.property("id", 6).id(1, 7011829620336281367L).flags(3);
        entityBuilder.property("appPositionId", 6).id(2, 838547339850206434L).flags(2);
        entityBuilder.property("buildingId", 6).id(3, 1115586531571264655L).flags(2);
        entityBuilder.property("appPlanId", 6).id(4, 8054764163534970591L).flags(2);
        entityBuilder.property("matId", 6).id(5, 3390049735784369610L).flags(2);
        entityBuilder.property("startTime", 9).id(6, 1059220370669941997L);
        entityBuilder.property("endTime", 9).id(7, 8906765809330452863L);
        entityBuilder.property("openLinkStatus", 5).id(8, 4153287441695081186L).flags(2);
        entityBuilder.property("phone", 9).id(9, 3626333163880582013L);
        entityBuilder.property("operatingType", 3).id(10, 4259883432691876417L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Declares AdvInfoShowEntity, the target of ShowTimeEntity's relation, with 9 properties.
     */
    private static void buildEntityAdvInfoShowEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdvInfoShowEntity");
        entityBuilder.id(3, 703396502417454808L).lastPropertyId(9, 7470859898449542947L);
        entityBuilder.property("id", 6).id(1, 6617483460262577460L).flags(1);
        entityBuilder.property("appPositionId", 6).id(2, 2362676805834651879L).flags(4);
        entityBuilder.property("buildingId", 6).id(3, 6912706904708576513L).flags(4);
        entityBuilder.property("appPlanId", 6).id(4, 3470578861183764723L).flags(4);
        entityBuilder.property("matId", 6).id(5, 3936376921391353604L).flags(2);
        entityBuilder.property("statCode", 9).id(6, 905384000365144857L);
        entityBuilder.property("phone", 9).id(7, 426530198881492720L);
        entityBuilder.property("thirdPartyId", 6).id(8, 6470347742432096817L).flags(2);
        entityBuilder.property("operatingType", 3).id(9, 7470859898449542947L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Declares KeyInfoEntity with 19 properties; UserUnlockEntity points to it through
     * keyInfoEntityId.
     */
    private static void buildEntityKeyInfoEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KeyInfoEntity");
        entityBuilder.id(4, 3900791437368605260L).lastPropertyId(19, 8120125828367721789L);
        entityBuilder.property("id", 6).id(1, 8170985642110952913L).flags(129);
        entityBuilder.property("beginTime", 9).id(2, 2098153384631753630L);
        entityBuilder.property("buildingId", 5).id(3, 9085422299003675506L).flags(4);
        entityBuilder.property("description", 9).id(4, 2858312107052774636L);
        entityBuilder.property("deviceId", 9).id(5, 8539419120351637386L);
        entityBuilder.property("buildingDeviceId", 6).id(6, 1108800938011109263L).flags(2);
        entityBuilder.property("endTime", 9).id(7, 3571219561281345587L);
        entityBuilder.property("floor", 5).id(8, 4082205620898175719L).flags(4);
        entityBuilder.property("keyType", 5).id(9, 6498653716477144888L).flags(4);
        entityBuilder.property("keyUserId", 5).id(10, 5074556093700849335L).flags(4);
        entityBuilder.property("appKeyId", 9).id(11, 3965496868379376543L);
        entityBuilder.property("name", 9).id(12, 4152145547573266747L);
        entityBuilder.property("mac", 9).id(13, 8686456612434042705L);
        entityBuilder.property("status", 5).id(14, 646464132689506615L).flags(4);
        entityBuilder.property("deviceType", 5).id(15, 5007164959468486711L).flags(4);
        entityBuilder.property("gateType", 5).id(16, 2869395339220653042L).flags(4);
        entityBuilder.property("isVisitorAccess", 1).id(17, 143425033427012413L).flags(4);
        entityBuilder.property("beginDate", 9).id(18, 5616332478746370442L);
        entityBuilder.property("endDate", 9).id(19, 8120125828367721789L);
        entityBuilder.entityDone();
    }

    /**
     * Declares MaterialInfoEntity; its property ids 1 to 14 line up with the Property ids in
     * MaterialInfoEntity_, and its entity id 5 with __ENTITY_ID there.
     */
    private static void buildEntityMaterialInfoEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MaterialInfoEntity");
        entityBuilder.id(5, 5146424056952120589L).lastPropertyId(14, 9180264215370021325L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 632958917402683547L).flags(1);
        entityBuilder.property("matHeight", 5).id(2, 6498462423714140676L).flags(4);
        entityBuilder.property("matId", 6).id(3, 4659965792564647187L).flags(2);
        entityBuilder.property("matMD5", 9).id(4, 1794891408057174886L);
        entityBuilder.property("matName", 9).id(5, 1402487268905518331L);
        entityBuilder.property("matSize", 5).id(6, 1005285198609254201L).flags(4);
        entityBuilder.property("matType", 3).id(7, 4086095912712962831L).flags(4);
        entityBuilder.property("matTypeName", 9).id(8, 1109586809210663020L);
        entityBuilder.property("matUrl", 9).id(9, 4807444002876850704L);
        entityBuilder.property("matWidth", 8).id(10, 6590865962223034111L).flags(4);
        entityBuilder.property("title", 9).id(11, 2927949863944106400L);
        entityBuilder.property("startTime", 9).id(12, 1837982100379309896L);
        entityBuilder.property("endTime", 9).id(13, 4585941181132563966L);
        // A relation property names, besides the field name and type code, the target entity and
        // the relation field; it also gets an index whose id 1 and uid must stay unique across the
        // model.
        entityBuilder.property("advDownLoadEntityId", "AdvDownLoadEntity", "advDownLoadEntity", 11).id(14, 9180264215370021325L).flags(1548).indexId(1, 4737891339129174583L);
        entityBuilder.entityDone();
    }

    /**
     * Declares ShowTimeEntity, whose five property ids match ShowTimeEntity_ and whose entity id 6
     * matches __ENTITY_ID there.
     */
    private static void buildEntityShowTimeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShowTimeEntity");
        entityBuilder.id(6, 3606087165288904256L).lastPropertyId(5, 3148641149817756768L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3520699015653701376L).flags(1);
        entityBuilder.property("startTime", 9).id(2, 7588221481253605958L);
        entityBuilder.property("endTime", 9).id(3, 7004016250221099312L);
        entityBuilder.property("showStatus", 3).id(4, 1407236065243453455L).flags(2);
        // The to-one link to AdvInfoShowEntity, which ShowTimeEntityCursor.put writes as a target
        // id; it owns index 2.
        entityBuilder.property("advInfoShowEntityId", "AdvInfoShowEntity", "advInfoShowEntity", 11).id(5, 3148641149817756768L).flags(1548).indexId(2, 3459173507561582663L);
        entityBuilder.entityDone();
    }

    /**
     * Declares TimePeriodEntity, which links to AdvDownLoadEntity through index 3.
     */
    private static void buildEntityTimePeriodEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TimePeriodEntity");
        entityBuilder.id(7, 2381676431981785706L).lastPropertyId(4, 6215525612797708219L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5463732107655214918L).flags(1);
        entityBuilder.property("beginTime", 9).id(2, 2741618941156099246L);
        entityBuilder.property("endTime", 9).id(3, 8814230825712358445L);
        entityBuilder.property("advDownLoadEntityId", "AdvDownLoadEntity", "advDownLoadEntity", 11).id(4, 6215525612797708219L).flags(1548).indexId(3, 5850762617132138983L);
        entityBuilder.entityDone();
    }

    /**
     * Declares UserUnlockEntity, the entity with the highest id; its id and uid are the ones
     * passed to lastEntityId in getModel.
     */
    private static void buildEntityUserUnlockEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserUnlockEntity");
        entityBuilder.id(8, 2685382987076898176L).lastPropertyId(7, 7961824327007806570L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7330618628687982623L).flags(1);
        entityBuilder.property("status", 3).id(2, 4756434150099072896L).flags(4);
        entityBuilder.property("reportTime", 9).id(3, 4563585146125676195L);
        entityBuilder.property("mac", 9).id(4, 4920940184419539181L);
        entityBuilder.property("keyId", 6).id(5, 919379208256608246L).flags(2);
        entityBuilder.property("deviceId", 6).id(6, 7810680049211109831L).flags(2);
        // Its indexId 4 is the highest index in the model and must stay equal to the lastIndexId
        // values in getModel.
        entityBuilder.property("keyInfoEntityId", "KeyInfoEntity", "keyInfoEntity", 11).id(7, 7961824327007806570L).flags(1548).indexId(4, 7688864360835578687L);
        entityBuilder.entityDone();
    }

}
