package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.db.DatabaseHolder;

import com.prilario.gmidphoto.greendao.entity.ServiceMessageEntity;
import com.prilario.gmidphoto.mvvm.model.ServiceMessageResponse;

import java.util.List;

public class ServiceSmartViewModel extends BaseViewModel {

    public MutableLiveData<List<ServiceMessageResponse>> serviceMessages = new MutableLiveData<>();

    public MutableLiveData<List<ServiceMessageEntity>> serviceEntities = new MutableLiveData<>();

    public DatabaseHolder database;

    /**
     * All instances share one DatabaseHolder. It is created at most once, under the class lock,
     * then reused as database.
     */
    public ServiceSmartViewModel(){
        //懒加载共享的数据库实例
        if (DatabaseHolder.instance == null) {
            synchronized (DatabaseHolder.class) {
                if (DatabaseHolder.instance == null) {
                    DatabaseHolder.instance = new DatabaseHolder();
                }
            }
        }
        database = DatabaseHolder.instance;
    }

    /**
     * 保存客服消息
     */
    public void saveMessage(ServiceMessageEntity entity){
        // The insert writes the new row id back into the entity's nonSenseId.
        database.session.messageDao.insert(entity);
    }
}
