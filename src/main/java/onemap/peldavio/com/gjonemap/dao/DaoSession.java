/*
 * Builds one greenDAO data-access object for each of the 53 persisted entity types over a single
 * Database and hands them out through getters. The constructor runs three passes in a fixed order.
 * First it clones each per-DAO DaoConfig from the supplied map and sets up that copy's identity
 * scope. Next it builds each DAO from its cloned config and this session. Last it registers each
 * DAO under its entity class with the base session, so generic session calls can find it. The
 * cloned configs are the state shared between these passes and clear(), which empties every entity
 * cache at once.
 */
package onemap.peldavio.com.gjonemap.dao;

import java.util.Map;

import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelAnytimePhoto;
import onemap.peldavio.com.gjonemap.assess.model.ModelAssessRecord;
import onemap.peldavio.com.gjonemap.attr_query.model.ModelDict;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecord;
import onemap.peldavio.com.gjonemap.construct.model.ModelConstructRecordXc;
import onemap.peldavio.com.gjonemap.disaster_risk.model.ModelDisasterRiskRecord;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcJd;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXj;
import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXjwt;
import onemap.peldavio.com.gjonemap.extra_collection.model.ModelExtraCollectionQlRecord;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DictFerry;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkCjImg;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcCgInfo;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtPbhInfo;
import onemap.peldavio.com.gjonemap.free_collection.model.ModelFreeCollectionRecord;
import onemap.peldavio.com.gjonemap.inside_road.model.ModelInsideRoadRecordLd;
import onemap.peldavio.com.gjonemap.jpush.PushMsgBean;
import onemap.peldavio.com.gjonemap.main.model.ModelModule;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecordXc;
import onemap.peldavio.com.gjonemap.outside_road.model.ModelOutsideRoadRecordLd;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.HistoryRecordModel;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.LxModel;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.ModelFindDkHaveId;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.ModelFindSdHaveId;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.PatrolModel;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.RoadPointModel;
import onemap.guojiao.com.gjonemap.plan_collection.model.ModelPlanCollectionRecordLd;
import onemap.peldavio.com.gjonemap.plan_project.model.CjAfjd;
import onemap.peldavio.com.gjonemap.plan_project.model.CjJdpz;
import onemap.peldavio.com.gjonemap.plan_project.model.CjQljd;
import onemap.peldavio.com.gjonemap.plan_project.model.CjXmjd;
import onemap.peldavio.com.gjonemap.plan_project.model.GhJzcModelsBean;
import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;
import onemap.peldavio.com.gjonemap.plan_project.model.XzJzcResponse;
import onemap.peldavio.com.gjonemap.plan_report.model.AudioModel;
import onemap.peldavio.com.gjonemap.plan_report.model.FindPointModel;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindQl;
import onemap.peldavio.com.gjonemap.plan_report.model.PjAf;
import onemap.peldavio.com.gjonemap.plan_report.model.PjLx;
import onemap.peldavio.com.gjonemap.plan_report.model.PjPoint;
import onemap.peldavio.com.gjonemap.plan_report.model.PjQl;
import onemap.peldavio.com.gjonemap.plan_report.model.TextModel;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.peldavio.com.gjonemap.separate_collection.model.ModelSeparateCollectionRecord;
import onemap.peldavio.com.gjonemap.separate_collection.model.ModelZrc;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-entity configurations copied from the caller's map, one for each of the 53 DAOs below.
     * Each holds the table and column metadata and, when the scope type calls for one, the
     * identity scope that caches loaded entities. They stay as fields after construction because
     * clear() reaches every cache through them, not through the DAOs.
     */
    private final DaoConfig modelAnytimePhotoDaoConfig;
    private final DaoConfig modelAssessRecordDaoConfig;
    private final DaoConfig modelDictDaoConfig;
    private final DaoConfig modelConstructRecordDaoConfig;
    private final DaoConfig modelConstructRecordXcDaoConfig;
    private final DaoConfig modelDisasterRiskRecordDaoConfig;
    private final DaoConfig modelGcJdDaoConfig;
    private final DaoConfig modelGcXjDaoConfig;
    private final DaoConfig modelGcXjwtDaoConfig;
    private final DaoConfig modelExtraCollectionQlRecordDaoConfig;
    private final DaoConfig dictFerryDaoConfig;
    private final DaoConfig dkCjImgDaoConfig;
    private final DaoConfig dkDcCgInfoDaoConfig;
    private final DaoConfig dkDcInfoDaoConfig;
    private final DaoConfig dkInfoDaoConfig;
    private final DaoConfig dkMtInfoDaoConfig;
    private final DaoConfig dkMtPbhInfoDaoConfig;
    private final DaoConfig modelFreeCollectionRecordDaoConfig;
    private final DaoConfig modelInsideRoadRecordLdDaoConfig;
    private final DaoConfig pushMsgBeanDaoConfig;
    private final DaoConfig modelModuleDaoConfig;
    private final DaoConfig modelMaintainRecordDaoConfig;
    private final DaoConfig modelMaintainRecordXcDaoConfig;
    private final DaoConfig modelMaintainSafeRecordDaoConfig;
    private final DaoConfig modelMaintainSafeRecordXcDaoConfig;
    private final DaoConfig modelOutsideRoadRecordLdDaoConfig;
    private final DaoConfig historyRecordModelDaoConfig;
    private final DaoConfig lxModelDaoConfig;
    private final DaoConfig modelFindDkHaveIdDaoConfig;
    private final DaoConfig modelFindSdHaveIdDaoConfig;
    private final DaoConfig patrolModelDaoConfig;
    private final DaoConfig roadPointModelDaoConfig;
    private final DaoConfig modelPlanCollectionRecordLdDaoConfig;
    private final DaoConfig cjAfjdDaoConfig;
    private final DaoConfig cjJdpzDaoConfig;
    private final DaoConfig cjQljdDaoConfig;
    private final DaoConfig cjXmjdDaoConfig;
    private final DaoConfig ghJzcModelsBeanDaoConfig;
    private final DaoConfig imgModelDaoConfig;
    private final DaoConfig xzJzcResponseDaoConfig;
    private final DaoConfig audioModelDaoConfig;
    private final DaoConfig findPointModelDaoConfig;
    private final DaoConfig modelFindLDDaoConfig;
    private final DaoConfig modelFindQlDaoConfig;
    private final DaoConfig pjAfDaoConfig;
    private final DaoConfig pjLxDaoConfig;
    private final DaoConfig pjPointDaoConfig;
    private final DaoConfig pjQlDaoConfig;
    private final DaoConfig textModelDaoConfig;
    private final DaoConfig modelRoadLongRecordDaoConfig;
    private final DaoConfig modelRoadLongRecordXcDaoConfig;
    private final DaoConfig modelSeparateCollectionRecordDaoConfig;
    private final DaoConfig modelZrcDaoConfig;

    /**
     * One DAO per entity, created once in the constructor from the matching config above and this
     * session. The getters hand these out unchanged. Being final, each is assigned exactly once,
     * so a session never replaces a DAO, and every caller of one session shares the same instance
     * and cache.
     */
    private final ModelAnytimePhotoDao modelAnytimePhotoDao;
    private final ModelAssessRecordDao modelAssessRecordDao;
    private final ModelDictDao modelDictDao;
    private final ModelConstructRecordDao modelConstructRecordDao;
    private final ModelConstructRecordXcDao modelConstructRecordXcDao;
    private final ModelDisasterRiskRecordDao modelDisasterRiskRecordDao;
    private final ModelGcJdDao modelGcJdDao;
    private final ModelGcXjDao modelGcXjDao;
    private final ModelGcXjwtDao modelGcXjwtDao;
    private final ModelExtraCollectionQlRecordDao modelExtraCollectionQlRecordDao;
    private final DictFerryDao dictFerryDao;
    private final DkCjImgDao dkCjImgDao;
    private final DkDcCgInfoDao dkDcCgInfoDao;
    private final DkDcInfoDao dkDcInfoDao;
    private final DkInfoDao dkInfoDao;
    private final DkMtInfoDao dkMtInfoDao;
    private final DkMtPbhInfoDao dkMtPbhInfoDao;
    private final ModelFreeCollectionRecordDao modelFreeCollectionRecordDao;
    private final ModelInsideRoadRecordLdDao modelInsideRoadRecordLdDao;
    private final PushMsgBeanDao pushMsgBeanDao;
    private final ModelModuleDao modelModuleDao;
    private final ModelMaintainRecordDao modelMaintainRecordDao;
    private final ModelMaintainRecordXcDao modelMaintainRecordXcDao;
    private final ModelMaintainSafeRecordDao modelMaintainSafeRecordDao;
    private final ModelMaintainSafeRecordXcDao modelMaintainSafeRecordXcDao;
    private final ModelOutsideRoadRecordLdDao modelOutsideRoadRecordLdDao;
    private final HistoryRecordModelDao historyRecordModelDao;
    private final LxModelDao lxModelDao;
    private final ModelFindDkHaveIdDao modelFindDkHaveIdDao;
    private final ModelFindSdHaveIdDao modelFindSdHaveIdDao;
    private final PatrolModelDao patrolModelDao;
    private final RoadPointModelDao roadPointModelDao;
    private final ModelPlanCollectionRecordLdDao modelPlanCollectionRecordLdDao;
    private final CjAfjdDao cjAfjdDao;
    private final CjJdpzDao cjJdpzDao;
    private final CjQljdDao cjQljdDao;
    private final CjXmjdDao cjXmjdDao;
    private final GhJzcModelsBeanDao ghJzcModelsBeanDao;
    private final ImgModelDao imgModelDao;
    private final XzJzcResponseDao xzJzcResponseDao;
    private final AudioModelDao audioModelDao;
    private final FindPointModelDao findPointModelDao;
    private final ModelFindLDDao modelFindLDDao;
    private final ModelFindQlDao modelFindQlDao;
    private final PjAfDao pjAfDao;
    private final PjLxDao pjLxDao;
    private final PjPointDao pjPointDao;
    private final PjQlDao pjQlDao;
    private final TextModelDao textModelDao;
    private final ModelRoadLongRecordDao modelRoadLongRecordDao;
    private final ModelRoadLongRecordXcDao modelRoadLongRecordXcDao;
    private final ModelSeparateCollectionRecordDao modelSeparateCollectionRecordDao;
    private final ModelZrcDao modelZrcDao;

    /**
     * Precondition: daoConfigMap must contain an entry keyed by every one of the 53 DAO classes
     * named below, because each lookup is dereferenced with clone() at once. If an entry such as
     * ModelDictDao.class is missing, get returns null and the constructor throws a
     * NullPointerException before any DAO exists. The single type argument is applied to every
     * config, so all DAOs in one session follow the same caching policy. IdentityScopeType.Session
     * caches loaded entities by key, while IdentityScopeType.None caches nothing.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java runs the superclass constructor first. The base session therefore holds the
        // database and its own class-to-DAO registry before this body fills the fields and calls
        // registerDao at the end.
        super(db);

        // Cloning gives this session its own DaoConfig, so initIdentityScope attaches a scope to
        // the copy and leaves the map's instance as it was. Several sessions built from the same
        // map therefore keep separate entity caches instead of sharing one. Each block below
        // repeats this clone-then-init pair for one DAO class. Adding an entity means adding a
        // config field, a block here, a construction line, a registerDao call, a clear() line and
        // a getter, all keyed by the same DAO class.
        modelAnytimePhotoDaoConfig = daoConfigMap.get(ModelAnytimePhotoDao.class).clone();
        modelAnytimePhotoDaoConfig.initIdentityScope(type);

        modelAssessRecordDaoConfig = daoConfigMap.get(ModelAssessRecordDao.class).clone();
        modelAssessRecordDaoConfig.initIdentityScope(type);

        modelDictDaoConfig = daoConfigMap.get(ModelDictDao.class).clone();
        modelDictDaoConfig.initIdentityScope(type);

        modelConstructRecordDaoConfig = daoConfigMap.get(ModelConstructRecordDao.class).clone();
        modelConstructRecordDaoConfig.initIdentityScope(type);

        // The Xc variant gets its own config and, later, its own DAO, separate from
        // ModelConstructRecord even though both come from the same model package. Nothing in this
        // session links the two, so clearing or loading one has no effect on the other.
        modelConstructRecordXcDaoConfig = daoConfigMap.get(ModelConstructRecordXcDao.class).clone();
        modelConstructRecordXcDaoConfig.initIdentityScope(type);

        modelDisasterRiskRecordDaoConfig = daoConfigMap.get(ModelDisasterRiskRecordDao.class).clone();
        modelDisasterRiskRecordDaoConfig.initIdentityScope(type);

        // The three configs from here serve the entities imported from the engineering_supervise
        // model package. Like every block they differ only in the DAO class used as the map key.
        modelGcJdDaoConfig = daoConfigMap.get(ModelGcJdDao.class).clone();
        modelGcJdDaoConfig.initIdentityScope(type);

        modelGcXjDaoConfig = daoConfigMap.get(ModelGcXjDao.class).clone();
        modelGcXjDaoConfig.initIdentityScope(type);

        modelGcXjwtDaoConfig = daoConfigMap.get(ModelGcXjwtDao.class).clone();
        modelGcXjwtDaoConfig.initIdentityScope(type);

        modelExtraCollectionQlRecordDaoConfig = daoConfigMap.get(ModelExtraCollectionQlRecordDao.class).clone();
        modelExtraCollectionQlRecordDaoConfig.initIdentityScope(type);

        // The next seven configs serve the entities imported from the ferry_gx model packages,
        // ending with DkMtPbhInfoDao. The lookup keys are DAO classes, not entity classes, which
        // matches how daoConfigMap is typed.
        dictFerryDaoConfig = daoConfigMap.get(DictFerryDao.class).clone();
        dictFerryDaoConfig.initIdentityScope(type);

        dkCjImgDaoConfig = daoConfigMap.get(DkCjImgDao.class).clone();
        dkCjImgDaoConfig.initIdentityScope(type);

        dkDcCgInfoDaoConfig = daoConfigMap.get(DkDcCgInfoDao.class).clone();
        dkDcCgInfoDaoConfig.initIdentityScope(type);

        dkDcInfoDaoConfig = daoConfigMap.get(DkDcInfoDao.class).clone();
        dkDcInfoDaoConfig.initIdentityScope(type);

        dkInfoDaoConfig = daoConfigMap.get(DkInfoDao.class).clone();
        dkInfoDaoConfig.initIdentityScope(type);

        dkMtInfoDaoConfig = daoConfigMap.get(DkMtInfoDao.class).clone();
        dkMtInfoDaoConfig.initIdentityScope(type);

        dkMtPbhInfoDaoConfig = daoConfigMap.get(DkMtPbhInfoDao.class).clone();
        dkMtPbhInfoDaoConfig.initIdentityScope(type);

        modelFreeCollectionRecordDaoConfig = daoConfigMap.get(ModelFreeCollectionRecordDao.class).clone();
        modelFreeCollectionRecordDaoConfig.initIdentityScope(type);

        modelInsideRoadRecordLdDaoConfig = daoConfigMap.get(ModelInsideRoadRecordLdDao.class).clone();
        modelInsideRoadRecordLdDaoConfig.initIdentityScope(type);

        // PushMsgBean gets the same scope treatment as every record type. With a Session scope,
        // two loads by the same key return the same object until clear() runs.
        pushMsgBeanDaoConfig = daoConfigMap.get(PushMsgBeanDao.class).clone();
        pushMsgBeanDaoConfig.initIdentityScope(type);

        modelModuleDaoConfig = daoConfigMap.get(ModelModuleDao.class).clone();
        modelModuleDaoConfig.initIdentityScope(type);

        modelMaintainRecordDaoConfig = daoConfigMap.get(ModelMaintainRecordDao.class).clone();
        modelMaintainRecordDaoConfig.initIdentityScope(type);

        modelMaintainRecordXcDaoConfig = daoConfigMap.get(ModelMaintainRecordXcDao.class).clone();
        modelMaintainRecordXcDaoConfig.initIdentityScope(type);

        modelMaintainSafeRecordDaoConfig = daoConfigMap.get(ModelMaintainSafeRecordDao.class).clone();
        modelMaintainSafeRecordDaoConfig.initIdentityScope(type);

        modelMaintainSafeRecordXcDaoConfig = daoConfigMap.get(ModelMaintainSafeRecordXcDao.class).clone();
        modelMaintainSafeRecordXcDaoConfig.initIdentityScope(type);

        modelOutsideRoadRecordLdDaoConfig = daoConfigMap.get(ModelOutsideRoadRecordLdDao.class).clone();
        modelOutsideRoadRecordLdDaoConfig.initIdentityScope(type);

        // Six configs for the entities imported from the outside_road_nx model package follow.
        // They keep the same relative order here as in the fields, the DAO constructions, the
        // registrations and clear(). The code does not depend on that order across passes, but
        // keeping it makes a missing entry easier to spot.
        historyRecordModelDaoConfig = daoConfigMap.get(HistoryRecordModelDao.class).clone();
        historyRecordModelDaoConfig.initIdentityScope(type);

        lxModelDaoConfig = daoConfigMap.get(LxModelDao.class).clone();
        lxModelDaoConfig.initIdentityScope(type);

        modelFindDkHaveIdDaoConfig = daoConfigMap.get(ModelFindDkHaveIdDao.class).clone();
        modelFindDkHaveIdDaoConfig.initIdentityScope(type);

        modelFindSdHaveIdDaoConfig = daoConfigMap.get(ModelFindSdHaveIdDao.class).clone();
        modelFindSdHaveIdDaoConfig.initIdentityScope(type);

        patrolModelDaoConfig = daoConfigMap.get(PatrolModelDao.class).clone();
        patrolModelDaoConfig.initIdentityScope(type);

        roadPointModelDaoConfig = daoConfigMap.get(RoadPointModelDao.class).clone();
        roadPointModelDaoConfig.initIdentityScope(type);

        modelPlanCollectionRecordLdDaoConfig = daoConfigMap.get(ModelPlanCollectionRecordLdDao.class).clone();
        modelPlanCollectionRecordLdDaoConfig.initIdentityScope(type);

        // Seven configs for the plan_project model package start here, from CjAfjdDao through
        // XzJzcResponseDao.
        cjAfjdDaoConfig = daoConfigMap.get(CjAfjdDao.class).clone();
        cjAfjdDaoConfig.initIdentityScope(type);

        cjJdpzDaoConfig = daoConfigMap.get(CjJdpzDao.class).clone();
        cjJdpzDaoConfig.initIdentityScope(type);

        cjQljdDaoConfig = daoConfigMap.get(CjQljdDao.class).clone();
        cjQljdDaoConfig.initIdentityScope(type);

        cjXmjdDaoConfig = daoConfigMap.get(CjXmjdDao.class).clone();
        cjXmjdDaoConfig.initIdentityScope(type);

        ghJzcModelsBeanDaoConfig = daoConfigMap.get(GhJzcModelsBeanDao.class).clone();
        ghJzcModelsBeanDaoConfig.initIdentityScope(type);

        imgModelDaoConfig = daoConfigMap.get(ImgModelDao.class).clone();
        imgModelDaoConfig.initIdentityScope(type);

        xzJzcResponseDaoConfig = daoConfigMap.get(XzJzcResponseDao.class).clone();
        xzJzcResponseDaoConfig.initIdentityScope(type);

        // Nine configs for the plan_report model package start here, from AudioModelDao through
        // TextModelDao.
        audioModelDaoConfig = daoConfigMap.get(AudioModelDao.class).clone();
        audioModelDaoConfig.initIdentityScope(type);

        findPointModelDaoConfig = daoConfigMap.get(FindPointModelDao.class).clone();
        findPointModelDaoConfig.initIdentityScope(type);

        modelFindLDDaoConfig = daoConfigMap.get(ModelFindLDDao.class).clone();
        modelFindLDDaoConfig.initIdentityScope(type);

        modelFindQlDaoConfig = daoConfigMap.get(ModelFindQlDao.class).clone();
        modelFindQlDaoConfig.initIdentityScope(type);

        pjAfDaoConfig = daoConfigMap.get(PjAfDao.class).clone();
        pjAfDaoConfig.initIdentityScope(type);

        pjLxDaoConfig = daoConfigMap.get(PjLxDao.class).clone();
        pjLxDaoConfig.initIdentityScope(type);

        pjPointDaoConfig = daoConfigMap.get(PjPointDao.class).clone();
        pjPointDaoConfig.initIdentityScope(type);

        pjQlDaoConfig = daoConfigMap.get(PjQlDao.class).clone();
        pjQlDaoConfig.initIdentityScope(type);

        textModelDaoConfig = daoConfigMap.get(TextModelDao.class).clone();
        textModelDaoConfig.initIdentityScope(type);

        modelRoadLongRecordDaoConfig = daoConfigMap.get(ModelRoadLongRecordDao.class).clone();
        modelRoadLongRecordDaoConfig.initIdentityScope(type);

        modelRoadLongRecordXcDaoConfig = daoConfigMap.get(ModelRoadLongRecordXcDao.class).clone();
        modelRoadLongRecordXcDaoConfig.initIdentityScope(type);

        modelSeparateCollectionRecordDaoConfig = daoConfigMap.get(ModelSeparateCollectionRecordDao.class).clone();
        modelSeparateCollectionRecordDaoConfig.initIdentityScope(type);

        // This is the last config. After this line every config field is assigned and scoped,
        // which the next pass relies on because each DAO constructor receives one of them.
        modelZrcDaoConfig = daoConfigMap.get(ModelZrcDao.class).clone();
        modelZrcDaoConfig.initIdentityScope(type);

        // Second pass, started only after every config is ready. Each DAO is built from its own
        // cloned config and this session, so the DAO and this session refer to the same config
        // object. That is why clearing the scope through the config field in clear() also empties
        // the cache that the DAO reads from. The DAOs are created in field order, so while one is
        // being constructed, the DAO fields after it are still null.
        modelAnytimePhotoDao = new ModelAnytimePhotoDao(modelAnytimePhotoDaoConfig, this);
        modelAssessRecordDao = new ModelAssessRecordDao(modelAssessRecordDaoConfig, this);
        modelDictDao = new ModelDictDao(modelDictDaoConfig, this);
        modelConstructRecordDao = new ModelConstructRecordDao(modelConstructRecordDaoConfig, this);
        modelConstructRecordXcDao = new ModelConstructRecordXcDao(modelConstructRecordXcDaoConfig, this);
        modelDisasterRiskRecordDao = new ModelDisasterRiskRecordDao(modelDisasterRiskRecordDaoConfig, this);
        modelGcJdDao = new ModelGcJdDao(modelGcJdDaoConfig, this);
        modelGcXjDao = new ModelGcXjDao(modelGcXjDaoConfig, this);
        modelGcXjwtDao = new ModelGcXjwtDao(modelGcXjwtDaoConfig, this);
        modelExtraCollectionQlRecordDao = new ModelExtraCollectionQlRecordDao(modelExtraCollectionQlRecordDaoConfig, this);
        dictFerryDao = new DictFerryDao(dictFerryDaoConfig, this);
        dkCjImgDao = new DkCjImgDao(dkCjImgDaoConfig, this);
        dkDcCgInfoDao = new DkDcCgInfoDao(dkDcCgInfoDaoConfig, this);
        dkDcInfoDao = new DkDcInfoDao(dkDcInfoDaoConfig, this);
        dkInfoDao = new DkInfoDao(dkInfoDaoConfig, this);
        dkMtInfoDao = new DkMtInfoDao(dkMtInfoDaoConfig, this);
        dkMtPbhInfoDao = new DkMtPbhInfoDao(dkMtPbhInfoDaoConfig, this);
        modelFreeCollectionRecordDao = new ModelFreeCollectionRecordDao(modelFreeCollectionRecordDaoConfig, this);
        modelInsideRoadRecordLdDao = new ModelInsideRoadRecordLdDao(modelInsideRoadRecordLdDaoConfig, this);
        pushMsgBeanDao = new PushMsgBeanDao(pushMsgBeanDaoConfig, this);
        modelModuleDao = new ModelModuleDao(modelModuleDaoConfig, this);
        modelMaintainRecordDao = new ModelMaintainRecordDao(modelMaintainRecordDaoConfig, this);
        modelMaintainRecordXcDao = new ModelMaintainRecordXcDao(modelMaintainRecordXcDaoConfig, this);
        modelMaintainSafeRecordDao = new ModelMaintainSafeRecordDao(modelMaintainSafeRecordDaoConfig, this);
        modelMaintainSafeRecordXcDao = new ModelMaintainSafeRecordXcDao(modelMaintainSafeRecordXcDaoConfig, this);
        modelOutsideRoadRecordLdDao = new ModelOutsideRoadRecordLdDao(modelOutsideRoadRecordLdDaoConfig, this);
        historyRecordModelDao = new HistoryRecordModelDao(historyRecordModelDaoConfig, this);
        lxModelDao = new LxModelDao(lxModelDaoConfig, this);
        modelFindDkHaveIdDao = new ModelFindDkHaveIdDao(modelFindDkHaveIdDaoConfig, this);
        modelFindSdHaveIdDao = new ModelFindSdHaveIdDao(modelFindSdHaveIdDaoConfig, this);
        patrolModelDao = new PatrolModelDao(patrolModelDaoConfig, this);
        roadPointModelDao = new RoadPointModelDao(roadPointModelDaoConfig, this);
        // The construction order here follows the config order above. Any order works, as long as
        // it stays after the config pass and before registration.
        modelPlanCollectionRecordLdDao = new ModelPlanCollectionRecordLdDao(modelPlanCollectionRecordLdDaoConfig, this);
        cjAfjdDao = new CjAfjdDao(cjAfjdDaoConfig, this);
        cjJdpzDao = new CjJdpzDao(cjJdpzDaoConfig, this);
        cjQljdDao = new CjQljdDao(cjQljdDaoConfig, this);
        cjXmjdDao = new CjXmjdDao(cjXmjdDaoConfig, this);
        ghJzcModelsBeanDao = new GhJzcModelsBeanDao(ghJzcModelsBeanDaoConfig, this);
        imgModelDao = new ImgModelDao(imgModelDaoConfig, this);
        xzJzcResponseDao = new XzJzcResponseDao(xzJzcResponseDaoConfig, this);
        audioModelDao = new AudioModelDao(audioModelDaoConfig, this);
        findPointModelDao = new FindPointModelDao(findPointModelDaoConfig, this);
        modelFindLDDao = new ModelFindLDDao(modelFindLDDaoConfig, this);
        modelFindQlDao = new ModelFindQlDao(modelFindQlDaoConfig, this);
        pjAfDao = new PjAfDao(pjAfDaoConfig, this);
        pjLxDao = new PjLxDao(pjLxDaoConfig, this);
        pjPointDao = new PjPointDao(pjPointDaoConfig, this);
        pjQlDao = new PjQlDao(pjQlDaoConfig, this);
        textModelDao = new TextModelDao(textModelDaoConfig, this);
        modelRoadLongRecordDao = new ModelRoadLongRecordDao(modelRoadLongRecordDaoConfig, this);
        modelRoadLongRecordXcDao = new ModelRoadLongRecordXcDao(modelRoadLongRecordXcDaoConfig, this);
        modelSeparateCollectionRecordDao = new ModelSeparateCollectionRecordDao(modelSeparateCollectionRecordDaoConfig, this);
        modelZrcDao = new ModelZrcDao(modelZrcDaoConfig, this);

        // Third pass: registerDao maps each entity class to its DAO in the base session. The base
        // class's generic methods, such as insert(entity) or load(Class, key), use that map to
        // pick a DAO from an object's class. For example, inserting a PjPoint through the session
        // looks up PjPoint.class and reaches pjPointDao. An entity class left out of this pass
        // could still be used through its getter, but generic session calls for it would fail to
        // find a DAO.
        registerDao(ModelAnytimePhoto.class, modelAnytimePhotoDao);
        registerDao(ModelAssessRecord.class, modelAssessRecordDao);
        registerDao(ModelDict.class, modelDictDao);
        registerDao(ModelConstructRecord.class, modelConstructRecordDao);
        registerDao(ModelConstructRecordXc.class, modelConstructRecordXcDao);
        registerDao(ModelDisasterRiskRecord.class, modelDisasterRiskRecordDao);
        registerDao(ModelGcJd.class, modelGcJdDao);
        registerDao(ModelGcXj.class, modelGcXjDao);
        registerDao(ModelGcXjwt.class, modelGcXjwtDao);
        registerDao(ModelExtraCollectionQlRecord.class, modelExtraCollectionQlRecordDao);
        registerDao(DictFerry.class, dictFerryDao);
        registerDao(DkCjImg.class, dkCjImgDao);
        registerDao(DkDcCgInfo.class, dkDcCgInfoDao);
        registerDao(DkDcInfo.class, dkDcInfoDao);
        registerDao(DkInfo.class, dkInfoDao);
        registerDao(DkMtInfo.class, dkMtInfoDao);
        registerDao(DkMtPbhInfo.class, dkMtPbhInfoDao);
        registerDao(ModelFreeCollectionRecord.class, modelFreeCollectionRecordDao);
        registerDao(ModelInsideRoadRecordLd.class, modelInsideRoadRecordLdDao);
        // PushMsgBean is registered like the model classes, so generic session calls on a
        // PushMsgBean instance reach pushMsgBeanDao.
        registerDao(PushMsgBean.class, pushMsgBeanDao);
        registerDao(ModelModule.class, modelModuleDao);
        registerDao(ModelMaintainRecord.class, modelMaintainRecordDao);
        registerDao(ModelMaintainRecordXc.class, modelMaintainRecordXcDao);
        registerDao(ModelMaintainSafeRecord.class, modelMaintainSafeRecordDao);
        registerDao(ModelMaintainSafeRecordXc.class, modelMaintainSafeRecordXcDao);
        registerDao(ModelOutsideRoadRecordLd.class, modelOutsideRoadRecordLdDao);
        registerDao(HistoryRecordModel.class, historyRecordModelDao);
        registerDao(LxModel.class, lxModelDao);
        registerDao(ModelFindDkHaveId.class, modelFindDkHaveIdDao);
        registerDao(ModelFindSdHaveId.class, modelFindSdHaveIdDao);
        registerDao(PatrolModel.class, patrolModelDao);
        registerDao(RoadPointModel.class, roadPointModelDao);
        registerDao(ModelPlanCollectionRecordLd.class, modelPlanCollectionRecordLdDao);
        registerDao(CjAfjd.class, cjAfjdDao);
        registerDao(CjJdpz.class, cjJdpzDao);
        registerDao(CjQljd.class, cjQljdDao);
        registerDao(CjXmjd.class, cjXmjdDao);
        registerDao(GhJzcModelsBean.class, ghJzcModelsBeanDao);
        registerDao(ImgModel.class, imgModelDao);
        registerDao(XzJzcResponse.class, xzJzcResponseDao);
        registerDao(AudioModel.class, audioModelDao);
        registerDao(FindPointModel.class, findPointModelDao);
        registerDao(ModelFindLD.class, modelFindLDDao);
        registerDao(ModelFindQl.class, modelFindQlDao);
        registerDao(PjAf.class, pjAfDao);
        registerDao(PjLx.class, pjLxDao);
        registerDao(PjPoint.class, pjPointDao);
        registerDao(PjQl.class, pjQlDao);
        registerDao(TextModel.class, textModelDao);
        registerDao(ModelRoadLongRecord.class, modelRoadLongRecordDao);
        registerDao(ModelRoadLongRecordXc.class, modelRoadLongRecordXcDao);
        registerDao(ModelSeparateCollectionRecord.class, modelSeparateCollectionRecordDao);
        // The registration keys are the entity classes, while the config lookups above are keyed
        // by DAO classes, so the two maps are indexed differently. Each of the 53 entity classes
        // is registered exactly once, so no registration overwrites another.
        registerDao(ModelZrc.class, modelZrcDao);
    }
    
    /**
     * Empties the identity scope of every config in one call. Later loads through any DAO then
     * read rows from the database again instead of returning cached objects. For example, with a
     * Session scope, loading key 5 twice through getPjPointDao() yields the same PjPoint object.
     * After clear(), a third load builds a new object from the row. Objects that callers already
     * hold are not changed. The configs and DAOs stay in place and usable; only cached entries are
     * dropped. With IdentityScopeType.None there is no scope, so the calls have nothing to clear.
     */
    public void clear() {
        // The order follows the config fields. A new config needs a line here too, or its cached
        // entities would survive clear() while every other cache is emptied.
        modelAnytimePhotoDaoConfig.clearIdentityScope();
        modelAssessRecordDaoConfig.clearIdentityScope();
        modelDictDaoConfig.clearIdentityScope();
        modelConstructRecordDaoConfig.clearIdentityScope();
        modelConstructRecordXcDaoConfig.clearIdentityScope();
        modelDisasterRiskRecordDaoConfig.clearIdentityScope();
        modelGcJdDaoConfig.clearIdentityScope();
        modelGcXjDaoConfig.clearIdentityScope();
        modelGcXjwtDaoConfig.clearIdentityScope();
        modelExtraCollectionQlRecordDaoConfig.clearIdentityScope();
        dictFerryDaoConfig.clearIdentityScope();
        dkCjImgDaoConfig.clearIdentityScope();
        dkDcCgInfoDaoConfig.clearIdentityScope();
        dkDcInfoDaoConfig.clearIdentityScope();
        dkInfoDaoConfig.clearIdentityScope();
        dkMtInfoDaoConfig.clearIdentityScope();
        dkMtPbhInfoDaoConfig.clearIdentityScope();
        modelFreeCollectionRecordDaoConfig.clearIdentityScope();
        modelInsideRoadRecordLdDaoConfig.clearIdentityScope();
        pushMsgBeanDaoConfig.clearIdentityScope();
        modelModuleDaoConfig.clearIdentityScope();
        modelMaintainRecordDaoConfig.clearIdentityScope();
        modelMaintainRecordXcDaoConfig.clearIdentityScope();
        modelMaintainSafeRecordDaoConfig.clearIdentityScope();
        modelMaintainSafeRecordXcDaoConfig.clearIdentityScope();
        modelOutsideRoadRecordLdDaoConfig.clearIdentityScope();
        historyRecordModelDaoConfig.clearIdentityScope();
        lxModelDaoConfig.clearIdentityScope();
        modelFindDkHaveIdDaoConfig.clearIdentityScope();
        modelFindSdHaveIdDaoConfig.clearIdentityScope();
        patrolModelDaoConfig.clearIdentityScope();
        roadPointModelDaoConfig.clearIdentityScope();
        modelPlanCollectionRecordLdDaoConfig.clearIdentityScope();
        cjAfjdDaoConfig.clearIdentityScope();
        cjJdpzDaoConfig.clearIdentityScope();
        cjQljdDaoConfig.clearIdentityScope();
        cjXmjdDaoConfig.clearIdentityScope();
        ghJzcModelsBeanDaoConfig.clearIdentityScope();
        imgModelDaoConfig.clearIdentityScope();
        xzJzcResponseDaoConfig.clearIdentityScope();
        audioModelDaoConfig.clearIdentityScope();
        findPointModelDaoConfig.clearIdentityScope();
        modelFindLDDaoConfig.clearIdentityScope();
        modelFindQlDaoConfig.clearIdentityScope();
        pjAfDaoConfig.clearIdentityScope();
        pjLxDaoConfig.clearIdentityScope();
        pjPointDaoConfig.clearIdentityScope();
        pjQlDaoConfig.clearIdentityScope();
        textModelDaoConfig.clearIdentityScope();
        modelRoadLongRecordDaoConfig.clearIdentityScope();
        modelRoadLongRecordXcDaoConfig.clearIdentityScope();
        modelSeparateCollectionRecordDaoConfig.clearIdentityScope();
        // This is the last of the 53 clearIdentityScope calls, one per config field. The method
        // returns nothing and does not touch the database.
        modelZrcDaoConfig.clearIdentityScope();
    }

    /**
     * All 53 getters just return the DAO built in the constructor. Repeated calls on one session
     * yield the same instance with the same cache, and none of them builds, reloads or registers
     * anything.
     */
    public ModelAnytimePhotoDao getModelAnytimePhotoDao() {
        return modelAnytimePhotoDao;
    }

    public ModelAssessRecordDao getModelAssessRecordDao() {
        return modelAssessRecordDao;
    }

    public ModelDictDao getModelDictDao() {
        return modelDictDao;
    }

    public ModelConstructRecordDao getModelConstructRecordDao() {
        return modelConstructRecordDao;
    }

    public ModelConstructRecordXcDao getModelConstructRecordXcDao() {
        return modelConstructRecordXcDao;
    }

    public ModelDisasterRiskRecordDao getModelDisasterRiskRecordDao() {
        return modelDisasterRiskRecordDao;
    }

    public ModelGcJdDao getModelGcJdDao() {
        return modelGcJdDao;
    }

    public ModelGcXjDao getModelGcXjDao() {
        return modelGcXjDao;
    }

    public ModelGcXjwtDao getModelGcXjwtDao() {
        return modelGcXjwtDao;
    }

    public ModelExtraCollectionQlRecordDao getModelExtraCollectionQlRecordDao() {
        return modelExtraCollectionQlRecordDao;
    }

    public DictFerryDao getDictFerryDao() {
        return dictFerryDao;
    }

    public DkCjImgDao getDkCjImgDao() {
        return dkCjImgDao;
    }

    public DkDcCgInfoDao getDkDcCgInfoDao() {
        return dkDcCgInfoDao;
    }

    public DkDcInfoDao getDkDcInfoDao() {
        return dkDcInfoDao;
    }

    public DkInfoDao getDkInfoDao() {
        return dkInfoDao;
    }

    public DkMtInfoDao getDkMtInfoDao() {
        return dkMtInfoDao;
    }

    public DkMtPbhInfoDao getDkMtPbhInfoDao() {
        return dkMtPbhInfoDao;
    }

    public ModelFreeCollectionRecordDao getModelFreeCollectionRecordDao() {
        return modelFreeCollectionRecordDao;
    }

    public ModelInsideRoadRecordLdDao getModelInsideRoadRecordLdDao() {
        return modelInsideRoadRecordLdDao;
    }

    /**
     * The same DAO instance is returned here as the one registered for PushMsgBean.class. Using it
     * directly or through the generic session calls therefore reads and fills the same cache.
     */
    public PushMsgBeanDao getPushMsgBeanDao() {
        return pushMsgBeanDao;
    }

    public ModelModuleDao getModelModuleDao() {
        return modelModuleDao;
    }

    public ModelMaintainRecordDao getModelMaintainRecordDao() {
        return modelMaintainRecordDao;
    }

    public ModelMaintainRecordXcDao getModelMaintainRecordXcDao() {
        return modelMaintainRecordXcDao;
    }

    public ModelMaintainSafeRecordDao getModelMaintainSafeRecordDao() {
        return modelMaintainSafeRecordDao;
    }

    public ModelMaintainSafeRecordXcDao getModelMaintainSafeRecordXcDao() {
        return modelMaintainSafeRecordXcDao;
    }

    public ModelOutsideRoadRecordLdDao getModelOutsideRoadRecordLdDao() {
        return modelOutsideRoadRecordLdDao;
    }

    public HistoryRecordModelDao getHistoryRecordModelDao() {
        return historyRecordModelDao;
    }

    public LxModelDao getLxModelDao() {
        return lxModelDao;
    }

    public ModelFindDkHaveIdDao getModelFindDkHaveIdDao() {
        return modelFindDkHaveIdDao;
    }

    public ModelFindSdHaveIdDao getModelFindSdHaveIdDao() {
        return modelFindSdHaveIdDao;
    }

    public PatrolModelDao getPatrolModelDao() {
        return patrolModelDao;
    }

    public RoadPointModelDao getRoadPointModelDao() {
        return roadPointModelDao;
    }

    /**
     * The returned DAO's cache is emptied by clear() through modelPlanCollectionRecordLdDaoConfig,
     * not through this getter.
     */
    public ModelPlanCollectionRecordLdDao getModelPlanCollectionRecordLdDao() {
        return modelPlanCollectionRecordLdDao;
    }

    public CjAfjdDao getCjAfjdDao() {
        return cjAfjdDao;
    }

    public CjJdpzDao getCjJdpzDao() {
        return cjJdpzDao;
    }

    public CjQljdDao getCjQljdDao() {
        return cjQljdDao;
    }

    public CjXmjdDao getCjXmjdDao() {
        return cjXmjdDao;
    }

    public GhJzcModelsBeanDao getGhJzcModelsBeanDao() {
        return ghJzcModelsBeanDao;
    }

    public ImgModelDao getImgModelDao() {
        return imgModelDao;
    }

    public XzJzcResponseDao getXzJzcResponseDao() {
        return xzJzcResponseDao;
    }

    public AudioModelDao getAudioModelDao() {
        return audioModelDao;
    }

    public FindPointModelDao getFindPointModelDao() {
        return findPointModelDao;
    }

    public ModelFindLDDao getModelFindLDDao() {
        return modelFindLDDao;
    }

    public ModelFindQlDao getModelFindQlDao() {
        return modelFindQlDao;
    }

    public PjAfDao getPjAfDao() {
        return pjAfDao;
    }

    public PjLxDao getPjLxDao() {
        return pjLxDao;
    }

    public PjPointDao getPjPointDao() {
        return pjPointDao;
    }

    public PjQlDao getPjQlDao() {
        return pjQlDao;
    }

    public TextModelDao getTextModelDao() {
        return textModelDao;
    }

    public ModelRoadLongRecordDao getModelRoadLongRecordDao() {
        return modelRoadLongRecordDao;
    }

    public ModelRoadLongRecordXcDao getModelRoadLongRecordXcDao() {
        return modelRoadLongRecordXcDao;
    }

    public ModelSeparateCollectionRecordDao getModelSeparateCollectionRecordDao() {
        return modelSeparateCollectionRecordDao;
    }

    /**
     * Like every getter here, this one cannot return null after the constructor has completed. The
     * field is final and was assigned from a new expression, which never yields null.
     */
    public ModelZrcDao getModelZrcDao() {
        return modelZrcDao;
    }

}
