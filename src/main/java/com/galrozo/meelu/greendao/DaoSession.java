/*
 * Builds one session over the master's database. For each of the seven entity types it makes a DAO
 * from a private copy of the master's config, then registers that DAO under its entity class so
 * the base session's generic calls can route an entity to it. The getters hand out the same DAO
 * objects for the whole life of the session, so entities cached by one DAO's identity scope are
 * shared by every caller of that session.
 */
package com.galrozo.meelu.greendao;

import com.galrozo.meelu.entity.AiModelRecordInfo;
import com.galrozo.meelu.entity.AiModelTaskInfo;
import com.galrozo.meelu.entity.HdTaskInfo;
import com.galrozo.meelu.entity.TrainTaskInfo;
import com.galrozo.meelu.entity.UserInfo;
import com.galrozo.meelu.entity.UserModelInfo;
import com.galrozo.meelu.entity.UserModelPicInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity; each DAO gets its own copy of the master's config with the session's
 * identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final AiModelRecordInfoDao aiModelRecordInfoDao;
    private final AiModelTaskInfoDao aiModelTaskInfoDao;
    private final HdTaskInfoDao hdTaskInfoDao;
    private final TrainTaskInfoDao trainTaskInfoDao;
    private final UserInfoDao userInfoDao;
    private final UserModelInfoDao userModelInfoDao;
    private final UserModelPicInfoDao userModelPicInfoDao;

    /**
     * The daoConfigMap must come from DaoMaster, which holds one config per DAO class; each DAO
     * needs its config before registerDao pairs it with an entity class.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        aiModelRecordInfoDao = new AiModelRecordInfoDao(config(daoConfigMap, AiModelRecordInfoDao.class, type), this);
        aiModelTaskInfoDao = new AiModelTaskInfoDao(config(daoConfigMap, AiModelTaskInfoDao.class, type), this);
        hdTaskInfoDao = new HdTaskInfoDao(config(daoConfigMap, HdTaskInfoDao.class, type), this);
        trainTaskInfoDao = new TrainTaskInfoDao(config(daoConfigMap, TrainTaskInfoDao.class, type), this);
        userInfoDao = new UserInfoDao(config(daoConfigMap, UserInfoDao.class, type), this);
        userModelInfoDao = new UserModelInfoDao(config(daoConfigMap, UserModelInfoDao.class, type), this);
        userModelPicInfoDao = new UserModelPicInfoDao(config(daoConfigMap, UserModelPicInfoDao.class, type), this);
        registerDao(AiModelRecordInfo.class, aiModelRecordInfoDao);
        registerDao(AiModelTaskInfo.class, aiModelTaskInfoDao);
        registerDao(HdTaskInfo.class, hdTaskInfoDao);
        registerDao(TrainTaskInfo.class, trainTaskInfoDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(UserModelInfo.class, userModelInfoDao);
        registerDao(UserModelPicInfo.class, userModelPicInfoDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap, Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // get returns null for a DAO class that DaoMaster never registered, and the clone call
        // then throws NullPointerException. Cloning keeps the identity scope set below out of the
        // master's shared config, so two sessions with different scope types do not overwrite each
        // other.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        // With IdentityScopeType.None no entity cache is kept; with Session, entities are cached
        // by key.
        config.initIdentityScope(type);
        return config;
    }

    public AiModelRecordInfoDao getAiModelRecordInfoDao() {
        return aiModelRecordInfoDao;
    }

    public AiModelTaskInfoDao getAiModelTaskInfoDao() {
        return aiModelTaskInfoDao;
    }

    public HdTaskInfoDao getHdTaskInfoDao() {
        return hdTaskInfoDao;
    }

    public TrainTaskInfoDao getTrainTaskInfoDao() {
        return trainTaskInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public UserModelInfoDao getUserModelInfoDao() {
        return userModelInfoDao;
    }

    public UserModelPicInfoDao getUserModelPicInfoDao() {
        return userModelPicInfoDao;
    }
}
