package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.LifePhotoResponse;
import com.prilario.gmidphoto.mvvm.view.activity.PrintLifeActivity;

/**
 * LiveData observer of several screens; the selector picks the screen and what it shows.
 * 11: PrintLifeActivity keeps the life-print configuration and lists its print types.
 */
public final class LoginResultObserver implements Observer {

    public final int selector;
    public final Object owner;

    public LoginResultObserver(int selector, Object owner) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        switch (selector) {
            case 11: {
                PrintLifeActivity activity = (PrintLifeActivity) owner;
                LifePhotoResponse config = (LifePhotoResponse) value;
                activity.typeList = config.getTypelist();
                activity.sizeList = config.getSizelist();
                activity.mealList = config.getMeallist();
                activity.materList = config.getMaterlist();
                activity.expressList = config.getExpresslist();
                activity.adapter.setNewData(activity.typeList);
                break;
            }
            default:
                break;
        }
    }
}
