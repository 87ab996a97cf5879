/*
 * Drives the orders tab of the main screen against the test server. Each test logs in an account,
 * seeds orders through Accounts with buy type "0" for the electronic list and "1" for the paper
 * list, opens the tab and waits until both list fragments have their first result. The helpers
 * scroll a row into view and read its text, and accept the delete dialog. The tests then page, tap
 * and delete rows, and check both the adapters' data and the requests the server recorded, such as
 * delorder's orderids and qryorderlist's buytype.
 */
package com.prilario.gmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilario.gmidphoto.mvvm.view.activity.MainActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderEleBgActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperPrintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.databinding.LinearRefreshListBinding;
import app.databinding.LinearRefreshPageBinding;
import app.databinding.LinearTabBinding;
import app.spec.home.OrderListFragment;
import app.spec.home.OrderListFragment2;
import app.spec.home.OrderTabFragment;
import app.util.LoadingDialog;

/**
 * The orders tab: the electronic and the paper order lists in pages of 10; deleting an order
 * removes it on the server and from the list; a tap opens the order's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTabTest extends ServerTest {

    /**
     * Selecting the process item of the bottom navigation shows the orders tab, and the looper is
     * idled so the fragment transaction runs before orderFragment is read. The wait needs both
     * fragments' view models and both first results, so either list can be read at once.
     */
    private static OrderTabFragment openOrders() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.bottomNav.setSelectedItemId(R.id.process);
        shadowOf(Looper.getMainLooper()).idle();
        OrderTabFragment tab = activity.orderFragment;
        TestApp.waitFor(() -> tab.orderFragment.viewModel != null && tab.orderFragment.viewModel.ordersLiveData.getValue() != null
                && tab.stampFragment.viewModel != null && tab.stampFragment.viewModel.ordersLiveData.getValue() != null);
        return tab;
    }

    /**
     * RecyclerView binds holders only for rows near the visible range, so the row is scrolled to
     * and the looper idled first; otherwise findViewHolderForAdapterPosition can return null for
     * rows off screen.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The id must name a TextView inside the given row, or the cast fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the newest dialog, so it must be called right after the click that opened the delete
     * dialog. The message check makes sure it is that dialog, and clicking lc is what sends the
     * delete request the callers then wait for.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除该订单吗？", ((TextView) dialog.findViewById(R.id.g1)).getText().toString());
        dialog.findViewById(R.id.lc).performClick();
    }

    /**
     * Twelve electronic orders use spec ids 1 to 6 in turn, since i % 6 runs 0..5; the one paper
     * order must not show in this list. Only the newest, ids[11], is paid, so row 0 reads paid and
     * row 1 unpaid. With 12 orders and pages of 10, the first load holds 10 and is not the last
     * page; loading more adds 2, ends paging, and puts the oldest, ids[0], at index 11.
     */
    @Test
    public void electronicOrdersPageDeleteAndOpen() throws Exception {
        Accounts.login(server, "13800000021");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            ids.add(Accounts.createOrder(server, "0", 1 + i % 6));
        }
        Accounts.createOrder(server, "1", 2);
        server.markOrderPaid(ids.get(11));
        OrderTabFragment tab = openOrders();
        assertEquals("电子照订单", ((LinearTabBinding) tab.binding).tabLayout.getTitleView(0).getText().toString());
        OrderListFragment ele = tab.orderFragment;
        RecyclerView list = ((LinearRefreshListBinding) ele.binding).recycler;

        // newest first, ten to a page, electronic ones only
        assertEquals(10, ele.adapter.getData().size());
        assertFalse(ele.isLastPage);
        View first = row(list, 0);
        assertEquals("教师资格证", text(first, R.id.tv_name));
        assertEquals("已支付", text(first, R.id.tv_status));
        assertEquals(View.VISIBLE, first.findViewById(R.id.rl_order_delete).getVisibility());
        assertEquals("待支付", text(row(list, 1), R.id.tv_status));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((LinearRefreshListBinding) ele.binding).refreshLayout.autoLoadMore();
        TestApp.waitFor(() -> ele.adapter.getData().size() == 12);
        assertTrue(ele.isLastPage);
        assertEquals(ids.get(0), ele.orders.get(11).getOrderid());

        // a tap opens the order's screen
        row(list, 1).performClick();
        // Row 1 is the second newest order, ids[10], handed on as the order_id extra.
        Intent open = shadowOf(ele.getActivity()).getNextStartedActivity();
        assertEquals(OrderEleBgActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(ids.get(10), open.getStringExtra("order_id"));

        // deleting the paid order removes it on the server and from the list
        row(list, 0).findViewById(R.id.rl_order_delete).performClick();
        confirm();
        // Both the recorded request and the list change are awaited, since the list is updated
        // only after the server answers.
        TestApp.waitFor(() -> !server.requests("/id/photo/delorder").isEmpty() && ele.orders.size() == 10);
        assertEquals(ids.get(11), server.requests("/id/photo/delorder").get(0).get("orderids"));
        // 13 orders were created, 12 electronic and one paper, and one was deleted, leaving 12 on
        // the server.
        assertEquals(12, server.orders().size());
        assertEquals(ids.get(10), ele.adapter.getData().get(0).getOrderid());
        // A null LoadingDialog.dialog shows the loading dialog opened for the delete was closed
        // again.
        assertTrue(LoadingDialog.dialog == null);
    }

    /**
     * Two paper orders and one electronic; the paper list is reached by clicking the second tab
     * title, and shows only the two paper orders on a single, last page. Newest first, so row 0 is
     * the newer order and row 1, when tapped, opens the older one.
     */
    @Test
    public void paperOrdersListDeleteAndOpen() throws Exception {
        Accounts.login(server, "13800000022");
        String older = Accounts.createOrder(server, "1", 1);
        String newer = Accounts.createOrder(server, "1", 5);
        Accounts.createOrder(server, "0", 2);
        OrderTabFragment tab = openOrders();
        ((LinearTabBinding) tab.binding).tabLayout.getTitleView(1).performClick();
        assertEquals(1, ((LinearTabBinding) tab.binding).viewPager.getCurrentItem());
        OrderListFragment2 paper = tab.stampFragment;
        RecyclerView list = ((LinearRefreshPageBinding) paper.binding).recycler;

        assertEquals(2, paper.adapter.getData().size());
        assertTrue(paper.lastPage);
        View first = row(list, 0);
        assertEquals("护照", text(first, R.id.photo_name));
        assertEquals("待支付", text(first, R.id.tv_order_status));

        row(list, 1).performClick();
        Intent open = shadowOf(paper.getActivity()).getNextStartedActivity();
        assertEquals(OrderPaperPrintActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(older, open.getStringExtra("order_id"));

        row(list, 0).findViewById(R.id.btn_cancel_order).performClick();
        confirm();
        TestApp.waitFor(() -> !server.requests("/id/photo/delorder").isEmpty() && paper.orders.size() == 1);
        // The delete of row 0 names the newer order; the older one moves up to row 0 and the
        // server keeps 2 of the 3 orders.
        assertEquals(newer, server.requests("/id/photo/delorder").get(0).get("orderids"));
        assertEquals(older, paper.adapter.getData().get(0).getOrderid());
        assertEquals(2, server.orders().size());
    }

    /**
     * Only a paper order exists, so the electronic list shows its empty-state row at position 0.
     */
    @Test
    public void noOrdersShowTheEmptyViewAndAGoneOrderStaysUntilRefreshed() throws Exception {
        Accounts.login(server, "13800000023");
        String gone = Accounts.createOrder(server, "1", 3);
        OrderTabFragment tab = openOrders();
        RecyclerView eleList = ((LinearRefreshListBinding) tab.orderFragment.binding).recycler;
        assertEquals("暂无数据", text(row(eleList, 0), R.id.empty_text));

        // the last page is known: loading more only says so
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((LinearRefreshListBinding) tab.orderFragment.binding).refreshLayout.autoLoadMore();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // deleted elsewhere meanwhile: the server answers 4001, the list keeps the row and the
        // loading dialog closes
        OrderListFragment2 paper = tab.stampFragment;
        Accounts.deleteOrder(server, gone);
        row(((LinearRefreshPageBinding) paper.binding).recycler, 0).findViewById(R.id.btn_cancel_order).performClick();
        confirm();
        // The request from Accounts.deleteOrder counts too, so the app's own delete is the second
        // delorder request.
        TestApp.waitFor(() -> server.requests("/id/photo/delorder").size() == 2 && LoadingDialog.dialog == null);
        assertEquals(1, paper.adapter.getData().size());
        // A single paper list query shows the failed delete did not reload the list.
        assertEquals(1, server.requests("/id/photo/qryorderlist").stream().filter(f -> "1".equals(f.get("buytype"))).count());
    }
}
