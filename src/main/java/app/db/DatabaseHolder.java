/*
 * Gives callers the one shared greenDAO session, creating the database manager on first use so
 * that later holders reuse its session.
 */
package app.db;

import app.db.gen.ServiceMessageDaoSession;

public class DatabaseHolder {

    public static DatabaseHolder instance;
    public ServiceMessageDaoSession session;

    public DatabaseHolder() {
        // 延迟创建共享的数据库管理实例
        if (DatabaseManager.instance == null) {
            // The second null check inside the lock keeps two threads from both building a
            // manager.
            synchronized (DatabaseManager.class) {
                if (DatabaseManager.instance == null) {
                    DatabaseManager.instance = new DatabaseManager();
                }
            }
        }
        session = DatabaseManager.instance.daoSession;
    }
}
