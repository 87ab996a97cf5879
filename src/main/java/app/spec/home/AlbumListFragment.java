/*
 * Shows album photos in a three-column grid that loads 30 per page, with pull-to-refresh,
 * load-more, and a long-press selection mode whose delete icon asks for confirmation first.
 * loadPhotos sends the current page and pageSize, and AlbumsObserver posts the converted response
 * to viewModel.albums. initViews subscribes AlbumPageObserver to that stream and other observers
 * to the save, error and loading streams. The public fields are the state shared with those
 * observers and with DeleteConfirmListener, which reads selectedPhotos, viewModel and activity.
 * initViews has to run before initListeners, whose first loadPhotos passes viewModel on, and
 * initListeners before loadData, which attaches listeners to the adapter initListeners creates.
 */
package app.spec.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;
import app.databinding.LinearRefreshImagesBinding;
import app.network.AlbumsConverter;
import app.network.ApiClient;
import app.ui.dialog.ConfirmDialog;
import app.util.RxLifecycleUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtils;
import app.viewmodel.AlbumViewModel;
import app.viewmodel.AlbumsObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.AlbumResponse;
import com.prilario.gmidphoto.mvvm.view.activity.AlbumDetailsActivity;
import com.prilario.gmidphoto.mvvm.view.adapter.AlbumAdapter;
import com.prilario.gmidphoto.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class AlbumListFragment extends BaseFragment
        implements OnRefreshListener, OnLoadMoreListener,
        BaseQuickAdapter.OnItemLongClickListener,
        BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener {

    /**
     * Photos in adapter order: onItemClick reads allPhotos at the clicked position and setMode
     * resets flags on every entry, so its order has to match the adapter's items. selectedPhotos
     * holds photos checked in mode 1, each also flagged selected; setMode empties it on every
     * switch.
     */
    public List<AlbumResponse> allPhotos = new ArrayList<>();
    public List<AlbumResponse> selectedPhotos = new ArrayList<>();
    /**
     * 1-based page number, sent as "page", while pageSize is sent as "rows". After a refresh and
     * two load-mores the request is page 3 with rows 30.
     */
    public int page = 1;
    public int pageSize = 30;

    // 是否已经是最后一页
    public boolean noMore;
    // 模式，默认是0，多选模式是1
    public int mode = 0;

    /**
     * Inflated in initListeners with the recycler as parent but not attached; the adapter shows it
     * while it has no items.
     */
    public View emptyView;
    public AlbumAdapter adapter;
    /**
     * Set in initViews; loadPhotos and DeleteConfirmListener read it.
     */
    public AlbumViewModel viewModel;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((LinearRefreshImagesBinding) binding).refreshLayout.finishRefresh(1000);
        // Emptied and page reset to 1 so the reload begins from the first page with no earlier
        // photos kept.
        allPhotos.clear();

        page = 1;
        loadPhotos();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((LinearRefreshImagesBinding) binding).refreshLayout.finishLoadMore(1000);

        // page advances only while noMore is false, so repeated pulls at the end do not push the
        // page number past the last page.
        if (!noMore) {
            page++;
            loadPhotos();

        } else {
            // At the end a toast is shown and the footer is switched to its no-more-data state.
            ToastUtils.showErrorToast(getActivity(), "没有更多数据了");
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Binds the layout by hand: each required view is looked up in turn and id always names
        // the one being looked for, so the first missing view decides the exception. Example: if
        // image_first and image_second exist but recycler does not, id is R.id.recycler when the
        // lookups stop and the message ends with that resource's name. The root must be a
        // LinearLayout for the cast in the constructor call.
        View view = inflater.inflate(R.layout.linear_refresh_images, container, false);
        int id = R.id.image_first;
        ImageView imageFirst = (ImageView) view.findViewById(R.id.image_first);
        if (imageFirst != null) {
            id = R.id.image_second;
            ImageView imageSecond = (ImageView) view.findViewById(R.id.image_second);
            if (imageSecond != null) {
                id = R.id.recycler;
                RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
                if (recycler != null) {
                    id = R.id.refresh_layout;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
                    if (refreshLayout != null) {
                        id = R.id.divider;
                        View divider = view.findViewById(R.id.divider);
                        if (divider != null) {
                            return new LinearRefreshImagesBinding((LinearLayout) view, imageFirst, imageSecond,
                                    recycler, refreshLayout, divider);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListeners() {
        // The divider goes to StatusBarUtils first; the grid below has three columns, and item
        // spacing of 4 and 5 dp converted to pixels for the device.
        StatusBarUtils.fitStatusBar(((LinearRefreshImagesBinding) binding).divider);

        ((LinearRefreshImagesBinding) binding).recycler.setLayoutManager(new GridLayoutManager(activity, 3));
        ((LinearRefreshImagesBinding) binding).recycler.setHasFixedSize(true);
        ((LinearRefreshImagesBinding) binding).recycler.addItemDecoration(new SpaceItemDecoration(
                AutoSizeUtils.dp2px(activity, 4), AutoSizeUtils.dp2px(activity, 5)));

        // 没有数据的时候显示的布局
        emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_layout,
                ((LinearRefreshImagesBinding) binding).recycler, false);
        // The adapter exists only from here on; loadData sets its click listeners, so it must run
        // after this method.
        adapter = new AlbumAdapter();
        adapter.setEmptyView(emptyView);
        ((LinearRefreshImagesBinding) binding).recycler.setAdapter(adapter);

        // Requests page 1 as soon as the list is set up; the response arrives through
        // viewModel.albums.
        loadPhotos();
    }

    @Override
    public void loadData() {
        ((LinearRefreshImagesBinding) binding).refreshLayout.setOnRefreshListener(this);
        ((LinearRefreshImagesBinding) binding).refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemClickListener(this);
        ((LinearRefreshImagesBinding) binding).imageFirst.setOnClickListener(this);
        ((LinearRefreshImagesBinding) binding).imageSecond.setOnClickListener(this);
    }

    /**
     * Gets the AlbumViewModel from this fragment's ViewModelStore; one is created and stored only
     * when none of that type is there.
     */
    @Override
    public void initViews() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AlbumViewModel.class);

        // Observed with this fragment as lifecycle owner, so each observer receives values only
        // while the fragment is started, gets the latest value when it becomes active again, and
        // is removed when the fragment is destroyed.
        viewModel.albums.observe(this, new AlbumPageObserver(this));
        viewModel.saving.observe(this, new DeleteResultObserver(this));
        viewModel.errorLiveData.observe(this, new MineErrorObserver(this));
        viewModel.loadingLiveData.observe(this, new FragmentRefreshObserver(this));
    }

    @Override
    public void onClick(View v) {
        // image_first only leaves selection mode. image_second refuses an empty selection with a
        // toast and otherwise opens a confirm dialog whose confirm starts the delete in
        // DeleteConfirmListener.
        int id = v.getId();
        if (id == R.id.image_first) {
            if (mode == 1) {
                setMode(0);
            }

        } else if (id == R.id.image_second) {
            if (selectedPhotos == null || selectedPhotos.size() <= 0) {
                ToastUtils.showErrorToast(getActivity(), "请选择需要删除的照片");
                return;
            }

            ConfirmDialog dialog = new ConfirmDialog(getContext());
            dialog.title = "删除";
            dialog.content = "确定要删除选中的照片？";
            dialog.cancelText = getResources().getString(R.string.cancel);
            dialog.confirmText = getResources().getString(R.string.confirm);
            dialog.setOnClickBottomListener(new DeleteConfirmListener(this));
            dialog.show();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions outside allPhotos are ignored: with 30 photos, position 30 or -1 returns
        // without effect, as does any click while the list is empty.
        if (allPhotos.size() == 0 || position < 0 || position >= allPhotos.size()) {
            return;
        }

        AlbumResponse response = allPhotos.get(position);
        // In mode 0 the tapped album is serialized with Gson and passed to AlbumDetailsActivity
        // under the key "album"; in mode 1 the tap toggles its selection instead.
        if (mode == 0) {
            String album = new Gson().toJson(response);

            Bundle arguments = new Bundle();
            arguments.putString("album", album);
            openActivityWithData(AlbumDetailsActivity.class, arguments);

        } else {
            if (response.isSelected()) {
                response.setSelected(false);
                // The selected flag and membership in selectedPhotos are kept in step; remove
                // drops the first element equal to the photo.
                if (selectedPhotos.contains(response)) {
                    selectedPhotos.remove(response);
                }

            } else {
                response.setSelected(true);
                selectedPhotos.add(response);
            }

            // The whole list is redrawn so the changed check state shows.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A long press toggles between the two modes from either one.
        if (mode == 0) {
            // 进入多图选中模式
            setMode(1);

        } else {
            // 退出多图选中模式
            setMode(0);
        }
        // Returning true marks the long press handled, so it is not also taken as a click.
        return true;
    }

    /**
     * Switches the mode. Mode 0 hides the action icons and enables refresh and load-more. Mode 1
     * shows the icons and disables both.
     */
    public final void setMode(int mode) {
        this.mode = mode;

        if (mode == 0) {
            ((LinearRefreshImagesBinding) binding).imageFirst.setVisibility(View.GONE);
            ((LinearRefreshImagesBinding) binding).imageSecond.setVisibility(View.GONE);

            SmartRefreshLayout refreshLayout = ((LinearRefreshImagesBinding) binding).refreshLayout;
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);

            // 非选中模式的时候将所有的照片全部改为未选中，恢复选中框为空
            for (AlbumResponse photo : allPhotos) {
                photo.setSelected(false);
                photo.setShow(false);
            }

        } else {
            ((LinearRefreshImagesBinding) binding).imageFirst.setVisibility(View.VISIBLE);
            ((LinearRefreshImagesBinding) binding).imageSecond.setVisibility(View.VISIBLE);

            SmartRefreshLayout refreshLayout = ((LinearRefreshImagesBinding) binding).refreshLayout;
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);

            // Entering mode 1 clears every flag and shows every check box, so a selection always
            // starts empty.
            for (AlbumResponse photo : allPhotos) {
                photo.setSelected(false);
                photo.setShow(true);
            }
        }

        // Emptied on both switches to match the flags just cleared; notifyDataSetChanged then
        // redraws every item with its new check box state.
        selectedPhotos.clear();
        adapter.notifyDataSetChanged();
    }

    public final void loadPhotos() {
        // Reads viewModel, page and pageSize at call time, so callers set page before calling;
        // page 2 sends page 2 and rows 30. The request runs on the io scheduler, its response is
        // mapped by AlbumsConverter and handled on the main thread by AlbumsObserver. That
        // observer gets viewModel both as the album model and as its BaseViewModel.
        // RxLifecycleUtils.bindLifecycle ties the subscription to this fragment.
        AlbumViewModel viewModel = this.viewModel;
        int page = this.page;
        int pageSize = this.pageSize;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", pageSize);
        ApiClient.getApiService().getAlbums(map).map(AlbumsConverter.INSTANCE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new AlbumsObserver(viewModel, viewModel));
    }

}
