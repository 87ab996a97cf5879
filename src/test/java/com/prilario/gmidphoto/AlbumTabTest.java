/*
 * Drives the album tab of MainActivity against the test server. Each test logs a fresh phone
 * number in through Accounts, seeds photos with Accounts.savePhoto, then opens the tab with
 * openAlbum and works the fragment's refresh layout, cells and delete button. openAlbum and cell
 * idle the main looper first, so fragment transactions and RecyclerView binding have run before a
 * view holder is looked up. settle has to run between a finished refresh or load-more and the next
 * one, because the refresh layout's finish delay must pass first.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prilario.gmidphoto.mvvm.model.AlbumResponse;
import com.prilario.gmidphoto.mvvm.view.activity.AlbumDetailsActivity;
import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.databinding.LinearRefreshImagesBinding;
import app.spec.home.AlbumListFragment;
import app.util.LoadingDialog;

/**
 * The album tab: the logged-in user's saved photos in pages of 30 (refresh, load more, empty
 * state), and selection mode deleting the chosen photos on the server and from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTabTest extends ServerTest {

    /**
     * Selecting the album item only queues the fragment switch, and idling runs it. The wait
     * covers the first page request, which answers asynchronously; it must also set albums for an
     * empty album, since the empty-album test goes through here.
     */
    private static AlbumListFragment openAlbum() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.bottomNav.setSelectedItemId(R.id.album);
        shadowOf(Looper.getMainLooper()).idle();
        AlbumListFragment album = activity.albumFragment;
        TestApp.waitFor(() -> album.viewModel != null && album.viewModel.albums.getValue() != null);
        return album;
    }

    private static LinearRefreshImagesBinding views(AlbumListFragment album) {
        return (LinearRefreshImagesBinding) album.binding;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position the recycler has not bound, so
     * the looper is idled first. With an empty adapter, position 0 is the empty view's holder,
     * which emptyAlbumShowsTheEmptyView relies on.
     */
    private static View cell(AlbumListFragment album, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return views(album).recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the refresh layout's finish delay pass, as the user would before pulling again. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void photosPageAndSelectedOnesAreDeleted() throws Exception {
        Accounts.login(server, "13800000011");
        List<String> picids = new ArrayList<>();
        // 32 photos overflow a 30-photo page by two. specid cycles 1 to 6: i = 5 gives 6, i = 6
        // gives 1 again. picids is oldest first, so picids.get(31) is the newest and heads page 1.
        for (int i = 0; i < 32; i++) {
            picids.add(Accounts.savePhoto(server, 1 + i % 6));
        }
        AlbumListFragment album = openAlbum();
        // newest first, 30 on the first page
        assertEquals(30, album.adapter.getData().size());
        assertEquals(picids.get(31), album.adapter.getData().get(0).getPicid());
        assertFalse(album.noMore);

        settle();
        // The assertTrue checks that the layout accepted the load, which is why settle runs first.
        // Page 2 brings the two oldest photos, making 32, and being short of 30 sets noMore.
        assertTrue(views(album).refreshLayout.autoLoadMore());
        TestApp.waitFor(() -> album.adapter.getData().size() == 32);
        assertEquals(2, album.page);
        assertTrue(album.noMore);
        assertEquals(picids.get(0), album.adapter.getData().get(31).getPicid());

        // pulling to refresh starts again at page 1
        settle();
        assertTrue(views(album).refreshLayout.autoRefresh());
        TestApp.waitFor(() -> album.adapter.getData().size() == 30);
        assertEquals(30, album.allPhotos.size());

        // a tap shows the photo's details
        cell(album, 0).performClick();
        Intent details = shadowOf(album.getActivity()).getNextStartedActivity();
        assertEquals(AlbumDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(picids.get(31), new Gson().fromJson(details.getStringExtra("album"), AlbumResponse.class).getPicid());

        // a long press enters selection mode; two taps choose two photos
        cell(album, 0).performLongClick();
        assertEquals(1, album.mode);
        assertEquals(View.VISIBLE, views(album).imageSecond.getVisibility());
        assertEquals(View.VISIBLE, cell(album, 0).findViewById(R.id.iv_select).getVisibility());
        cell(album, 0).performClick();
        cell(album, 2).performClick();
        assertTrue(cell(album, 2).findViewById(R.id.iv_select).isSelected());
        assertNull(shadowOf(album.getActivity()).getNextStartedActivity());

        // The delete button asks first, and clicking R.id.lc in that dialog sends the chosen
        // picids joined by a comma in list order.
        views(album).imageSecond.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除选中的照片？", ((TextView) confirm.findViewById(R.id.g1)).getText().toString());
        confirm.findViewById(R.id.lc).performClick();

        TestApp.waitFor(() -> "照片删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(picids.get(31) + "," + picids.get(29), server.requests("/id/photo/delpic").get(0).get("picids"));
        // 32 seeded minus 2 deleted leaves 30 on the server. The list reloads to exactly one full
        // page, now headed by picids 30 and 28, and selection mode ends.
        assertEquals(30, server.photos().size());
        TestApp.waitFor(() -> album.allPhotos.size() == 30);
        assertEquals(picids.get(30), album.adapter.getData().get(0).getPicid());
        assertEquals(picids.get(28), album.adapter.getData().get(1).getPicid());
        assertEquals(0, album.mode);
        assertEquals(View.GONE, views(album).imageSecond.getVisibility());
    }

    @Test
    public void emptyAlbumShowsTheEmptyView() throws Exception {
        Accounts.login(server, "13800000012");
        AlbumListFragment album = openAlbum();
        assertEquals(0, album.adapter.getData().size());
        View empty = cell(album, 0);
        assertEquals("暂无数据", ((TextView) empty.findViewById(R.id.empty_text)).getText().toString());
    }

    /**
     * A single saved photo is less than a page, so the first load already sets noMore, and
     * load-more sends no second list request.
     */
    @Test
    public void deletingNeedsASelectionAndAServerErrorKeepsTheList() throws Exception {
        Accounts.login(server, "13800000013");
        String picid = Accounts.savePhoto(server, 2);
        AlbumListFragment album = openAlbum();
        assertEquals(1, album.adapter.getData().size());
        assertTrue(album.noMore);

        // the last page is known: loading more only says so
        settle();
        views(album).refreshLayout.autoLoadMore();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests("/id/photo/qrypiclist").size());

        // Entering selection mode without tapping a photo leaves nothing chosen, so the delete
        // button only toasts.
        cell(album, 0).performLongClick();
        views(album).imageSecond.performClick();
        assertEquals("请选择需要删除的照片", ShadowToast.getTextOfLatestToast());

        // the photo went away elsewhere: the server answers 6001 and the list stays as it was
        Accounts.deletePhoto(server, picid);
        cell(album, 0).performClick();
        views(album).imageSecond.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lc).performClick();
        TestApp.waitFor(() -> server.requests("/id/photo/delpic").size() == 2 && LoadingDialog.dialog == null);
        assertEquals(1, album.adapter.getData().size());
        assertEquals(1, album.mode);
        assertFalse("照片删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
