/*
 * Fills the clothing tabs and the clothing grid of the make-photo screen from a list of clothes
 * categories. The first category is marked selected and its items become the grid's data, so the
 * selected tab and the grid contents match from the start.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.model.ClothesCategoryResponse;
import com.prilario.gmidphoto.mvvm.view.activity.MakePhotoActivity;

import java.util.List;

final public class MakePhotoCategoryObserver implements Observer {
    public final MakePhotoActivity activity;

    @Override
    public final void onChanged(Object o) {
        List<ClothesCategoryResponse> responses = (List<ClothesCategoryResponse>) o;
        activity.clothesCategoryList = responses;
        // An empty list throws IndexOutOfBoundsException here, before either adapter is updated.
        responses.get(0).setSelected(true);
        activity.clothesList = activity.clothesCategoryList.get(0).getList();
        activity.clothingTabAdapter.setNewData(activity.clothesCategoryList);
        activity.clothingAdapter.setNewData(activity.clothesList);
    }

    public MakePhotoCategoryObserver(MakePhotoActivity activity) {
        this.activity = activity;
    }
}
