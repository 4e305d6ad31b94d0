/*
 * Builds the greenDAO session that serves the local_check table. The constructor clones the
 * DaoConfig supplied for LocalCheckDao and gives the copy its own identity scope of the requested
 * type. It then creates the DAO against this session and registers it for LocalCheck entities.
 * clear() empties that scope.
 */
package com.calretor.ehscheck.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig localCheckDaoConfig;

    private final LocalCheckDao localCheckDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);

        // Working on a clone means the identity scope set up next belongs to this session rather
        // than to the shared map entry.
        localCheckDaoConfig = daoConfigMap.get(LocalCheckDao.class).clone();
        localCheckDaoConfig.initIdentityScope(type);

        localCheckDao = new LocalCheckDao(localCheckDaoConfig, this);

        registerDao(LocalCheck.class, localCheckDao);
    }

    public void clear() {
        localCheckDaoConfig.clearIdentityScope();
    }

    public LocalCheckDao getLocalCheckDao() {
        return localCheckDao;
    }

}
