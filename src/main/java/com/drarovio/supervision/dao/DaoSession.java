/*
 * Holds one DAO per entity type for a single unit of work, built from the configs that DaoMaster
 * registered. Each config is cloned before use, so the identity scope, the cache of loaded
 * entities, belongs to this session alone. Sessions from the same master therefore do not share
 * objects. The DAOs are then registered by entity class so that generic session calls find the
 * right DAO for an object, and clear() empties every cache at once.
 */
package com.drarovio.supervision.dao;

import java.util.Map;

import com.drarovio.supervision.struct.LocalHistoryInfo;
import com.drarovio.supervision.struct.check.EnterpriseInfo;
import com.drarovio.supervision.struct.check.PeopleInfo;
import com.drarovio.supervision.struct.feast.ChefInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICLawDatabaseInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** Written by hand in the shape of greenDAO 3.3.0's generated code. */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each one owns this session's identity scope for
     * its table.
     */
    private final DaoConfig peopleInfoDaoConfig;
    private final DaoConfig enterpriseInfoDaoConfig;
    private final DaoConfig localHistoryInfoDaoConfig;
    private final DaoConfig chefInfoDaoConfig;
    private final DaoConfig yZDICLawDatabaseInfoDaoConfig;

    private final PeopleInfoDao peopleInfoDao;
    private final EnterpriseInfoDao enterpriseInfoDao;
    private final LocalHistoryInfoDao localHistoryInfoDao;
    private final ChefInfoDao chefInfoDao;
    private final YZDICLawDatabaseInfoDao yZDICLawDatabaseInfoDao;

    /**
     * daoConfigMap must hold all five DAO classes; a missing key makes get return null and the
     * clone call throw.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, and initIdentityScope then sets up a cache
        // of the chosen type on the copy only.
        peopleInfoDaoConfig = daoConfigMap.get(PeopleInfoDao.class).clone();
        peopleInfoDaoConfig.initIdentityScope(type);

        enterpriseInfoDaoConfig = daoConfigMap.get(EnterpriseInfoDao.class).clone();
        enterpriseInfoDaoConfig.initIdentityScope(type);

        localHistoryInfoDaoConfig = daoConfigMap.get(LocalHistoryInfoDao.class).clone();
        localHistoryInfoDaoConfig.initIdentityScope(type);

        chefInfoDaoConfig = daoConfigMap.get(ChefInfoDao.class).clone();
        chefInfoDaoConfig.initIdentityScope(type);

        yZDICLawDatabaseInfoDaoConfig = daoConfigMap.get(YZDICLawDatabaseInfoDao.class).clone();
        yZDICLawDatabaseInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is ready, since each DAO takes its config and
        // this session.
        peopleInfoDao = new PeopleInfoDao(peopleInfoDaoConfig, this);
        enterpriseInfoDao = new EnterpriseInfoDao(enterpriseInfoDaoConfig, this);
        localHistoryInfoDao = new LocalHistoryInfoDao(localHistoryInfoDaoConfig, this);
        chefInfoDao = new ChefInfoDao(chefInfoDaoConfig, this);
        yZDICLawDatabaseInfoDao = new YZDICLawDatabaseInfoDao(yZDICLawDatabaseInfoDaoConfig, this);

        // Maps each entity class to its DAO, so session-level calls made with an entity object
        // reach the matching table.
        registerDao(PeopleInfo.class, peopleInfoDao);
        registerDao(EnterpriseInfo.class, enterpriseInfoDao);
        registerDao(LocalHistoryInfo.class, localHistoryInfoDao);
        registerDao(ChefInfo.class, chefInfoDao);
        registerDao(YZDICLawDatabaseInfo.class, yZDICLawDatabaseInfoDao);
    }

    /**
     * Drops every cached entity, so later loads read from the database again instead of returning
     * the cached objects.
     */
    public void clear() {
        peopleInfoDaoConfig.clearIdentityScope();
        enterpriseInfoDaoConfig.clearIdentityScope();
        localHistoryInfoDaoConfig.clearIdentityScope();
        chefInfoDaoConfig.clearIdentityScope();
        yZDICLawDatabaseInfoDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the same DAO instance for the life of the session.
     */
    public PeopleInfoDao getPeopleInfoDao() {
        return peopleInfoDao;
    }

    public EnterpriseInfoDao getEnterpriseInfoDao() {
        return enterpriseInfoDao;
    }

    public LocalHistoryInfoDao getLocalHistoryInfoDao() {
        return localHistoryInfoDao;
    }

    public ChefInfoDao getChefInfoDao() {
        return chefInfoDao;
    }

    public YZDICLawDatabaseInfoDao getYZDICLawDatabaseInfoDao() {
        return yZDICLawDatabaseInfoDao;
    }

}
