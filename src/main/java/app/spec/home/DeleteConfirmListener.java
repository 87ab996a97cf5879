/*
 * Sends the delete for the photos checked in an AlbumListFragment when its ConfirmDialog is
 * confirmed. The picids of fragment.selectedPhotos are joined with commas, a loading dialog is
 * shown, and one request goes out whose response DeleteObserver posts to the fragment's view
 * model. Cancel does nothing.
 */
package app.spec.home;

import android.text.TextUtils;

import app.network.ApiClient;
import app.network.BaseResponseConverter;
import app.ui.dialog.ConfirmDialog;
import app.util.CommonUtils;
import app.util.LoadingDialog;
import app.util.RxLifecycleUtils;
import app.viewmodel.AlbumViewModel;
import app.viewmodel.DeleteObserver;

import com.prilario.gmidphoto.mvvm.model.AlbumResponse;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 确认删除选中照片
 */
public class DeleteConfirmListener implements ConfirmDialog.OnConfirmListener {

    /**
     * The fragment whose selection, view model and activity are read at confirm time, not at
     * construction.
     */
    public final AlbumListFragment fragment;

    public DeleteConfirmListener(AlbumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // Nothing is sent when the selection is empty.
        if (fragment.selectedPhotos == null || fragment.selectedPhotos.size() <= 0) {
            return;
        }
        StringBuffer buffer = new StringBuffer();

        // Photos without a picid are skipped and commas go only between ids, so picids "a", "" and
        // "b" give "a,b".
        for (int i = 0; i < fragment.selectedPhotos.size(); i++) {
            AlbumResponse photo = fragment.selectedPhotos.get(i);
            String path = photo.getPicid();

            if (!TextUtils.isEmpty(path)) {
                if (buffer.length() > 0) {
                    buffer.append(",");
                }
                buffer.append(path);
            }
        }

        String picIds = buffer.toString();
        // Shown before the request starts; this listener does not close it.
        LoadingDialog.show(fragment.activity, "正在删除...");
        AlbumViewModel viewModel = fragment.viewModel;

        // 请求服务端删除选中的照片
        HashMap<String, Object> map = CommonUtils.mapOf("picids", picIds);
        // Runs on io, is mapped by BaseResponseConverter, is handled on the main thread, and is
        // tied to the fragment's lifecycle.
        ApiClient.getApiService().deletePhotos(map).map(BaseResponseConverter.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(fragment))
                .subscribe(new DeleteObserver(viewModel, viewModel));
    }

    @Override
    public void onCancel() {

    }
}
