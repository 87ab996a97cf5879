package app.db.gen;

import com.prilario.gmidphoto.greendao.entity.HistoryEntity;
import com.prilario.gmidphoto.greendao.entity.ServiceMessageEntity;
import com.prilario.gmidphoto.greendao.gen.HistoryEntityDao;
import com.prilario.gmidphoto.greendao.gen.ServiceMessageEntityDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class ServiceMessageDaoSession extends AbstractDaoSession {

    public final DaoConfig daoConfig;

    public final ServiceMessageEntityDao messageDao;

    public final HistoryEntityDao historyDao;

    public ServiceMessageDaoSession(Database db, IdentityScopeType type, Map<Class<? extends
            AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // get returns null when daoConfigMap holds no entry for ServiceMessageEntityDao.class.
        daoConfig = new DaoConfig(daoConfigMap.get(ServiceMessageEntityDao.class));
        // Set up the identity scope for the requested scope type. Only None and Session are
        // accepted; any other type throws IllegalArgumentException before the DAO is built.
        daoConfig.initIdentityScope(type);

        // The DAO is created after the scope is set, so it receives the finished config.
        messageDao = new ServiceMessageEntityDao(daoConfig,
                this);
        registerDao(ServiceMessageEntity.class, messageDao);

        // 搜索历史 table, with the same identity scope type.
        DaoConfig historyConfig = new DaoConfig(daoConfigMap.get(HistoryEntityDao.class));
        historyConfig.initIdentityScope(type);
        historyDao = new HistoryEntityDao(historyConfig);
        registerDao(HistoryEntity.class, historyDao);
    }
}
