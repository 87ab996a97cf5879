package app.db.gen;

import com.prilario.gmidphoto.greendao.entity.ServiceMessageEntity;
import com.prilario.gmidphoto.greendao.gen.ServiceMessageEntityDao;

import i.a.a.c_2;
import i.a.a.h.d_2;

import java.util.Map;

public class ServiceMessageDaoSession extends c_2 {

    public final i.a.a.i.a_2 daoConfig;

    public final ServiceMessageEntityDao serviceMessageEntityDao;

    public ServiceMessageDaoSession(i.a.a.g.a_2 db, d_2 type, Map<Class<? extends
            i.a.a.a_2<?, ?>>, i.a.a.i.a_2> daoConfigMap) {
        super(db);
        // get returns null when daoConfigMap holds no entry for ServiceMessageEntityDao.class.
        daoConfig = new i.a.a.i.a_2(daoConfigMap.get(ServiceMessageEntityDao.class));
        // Set up the identity scope for the requested scope type
        if (type == d_2.None) {
            daoConfig.j = null;
        } else {
            // Only None and Session are accepted; any other type throws IllegalArgumentException
            // before the DAO is built.
            if (type != d_2.Session) {
                throw new IllegalArgumentException("Unsupported type: " + type);
            }
            if (daoConfig.h) {
                daoConfig.j = new i.a.a.h.b_2<>();
            } else {
                daoConfig.j = new i.a.a.h.c_2<>();
            }
        }

        // The DAO is created after j is set, so it receives the finished config.
        serviceMessageEntityDao = new ServiceMessageEntityDao(daoConfig,
                this);
        b.put(ServiceMessageEntity.class, serviceMessageEntityDao);
    }
}
