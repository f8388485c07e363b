/*
 * Per-session set of the two DAOs. Each DAO gets its own clone of the master's config, so identity
 * scope caches are not shared between sessions. The DAOs are registered by entity class, so the
 * base session can pick the right one for an entity object, and clear empties both caches without
 * touching the database.
 */
package com.zy.bvvm.db;

import com.zy.bvvm.entity.NRCReportEntity;
import com.zy.bvvm.entity.NetReConnectEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding one DAO per table (greenDAO's generated form, written by hand).
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig netReConnectEntityDaoConfig;
    private final DaoConfig nRCReportEntityDaoConfig;
    private final NetReConnectEntityDao netReConnectEntityDao;
    private final NRCReportEntityDao nRCReportEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Both classes are registered in DaoMaster's constructor, so get finds them; the clone
        // leaves the master's shared config unchanged.
        netReConnectEntityDaoConfig = daoConfigMap.get(NetReConnectEntityDao.class).clone();
        netReConnectEntityDaoConfig.initIdentityScope(type);
        nRCReportEntityDaoConfig = daoConfigMap.get(NRCReportEntityDao.class).clone();
        nRCReportEntityDaoConfig.initIdentityScope(type);
        netReConnectEntityDao = new NetReConnectEntityDao(netReConnectEntityDaoConfig, this);
        nRCReportEntityDao = new NRCReportEntityDao(nRCReportEntityDaoConfig, this);
        registerDao(NetReConnectEntity.class, netReConnectEntityDao);
        registerDao(NRCReportEntity.class, nRCReportEntityDao);
    }

    public void clear() {
        // Only the in-memory caches are emptied; entity objects already handed out are left as
        // they are, and later loads read fresh rows.
        netReConnectEntityDaoConfig.clearIdentityScope();
        nRCReportEntityDaoConfig.clearIdentityScope();
    }

    public NetReConnectEntityDao getNetReConnectEntityDao() {
        return netReConnectEntityDao;
    }

    public NRCReportEntityDao getNRCReportEntityDao() {
        return nRCReportEntityDao;
    }
}
