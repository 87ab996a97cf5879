/*
 * Binds coupons, showing the discount amount, a selected state and a running countdown to each
 * coupon's expiry. The expiry is worked out from the coupon's mint seconds against the device
 * clock corrected by serverTimeOffset. Each bound row with time left starts a CouponCountDownTimer
 * and stores it in timers, so cancelTimers can stop every started timer. A coupon that has already
 * expired instead posts a "timeout" CouponStatusEvent on the default EventBus.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.os.CountDownTimer;
import android.util.SparseArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilario.gmidphoto.mvvm.model.CouponResponse;
import com.prilario.gmidphoto.mvvm.model.event.CouponStatusEvent;

import countdown.CouponCountDownTimer;

import org.greenrobot.eventbus.EventBus;

public class CouponAdapter extends BaseQuickAdapter {
    /**
     * Keyed by the hash code of the row's countdown view. A put for the same view replaces the
     * earlier entry.
     */
    public SparseArray<CountDownTimer> timers = new SparseArray<>();
    /**
     * Subtracted from System.currentTimeMillis to approximate server time. It is positive when the
     * device clock runs ahead of the server's.
     */
    public long serverTimeOffset;

    public CouponAdapter() {
        super(2131493096);
    }

    /**
     * 取消所有已启动的倒计时
     */
    public final void cancelTimers() {
        if (timers == null) {
            return;
        }
        // Entries are cancelled but not removed, so the map still holds them afterwards.
        int count = timers.size();

        for (int i = 0; i < count; i++) {
            int key = timers.keyAt(i);
            CountDownTimer timer = timers.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        CouponResponse bean = (CouponResponse) item;
        // parseDouble throws NumberFormatException on non-numeric text. Because the value is
        // printed as a double, "10" shows as "-10.0元".
        double rmb = Double.parseDouble(bean.getRmb());
        double rmbtj = Double.parseDouble(bean.getRmbtj());
        helper.setText(2131297255, "-" + rmb + "元");
        if (bean.isSelected()) {
            helper.getView(2131296770).setSelected(true);
        } else {
            helper.getView(2131296770).setSelected(false);
        }

        long timeOffsetServer = System.currentTimeMillis() - serverTimeOffset;
        // mint is in seconds and is scaled to milliseconds. For example, mint 1,000,000 s against
        // a corrected now of 999,940,000 ms leaves 60,000 ms.
        long totalMillis = Long.parseLong(bean.getMint()) * 1000 - timeOffsetServer;
        if (totalMillis > 0) {
            //初始化倒计时器
            CountDownTimer timer = new CouponCountDownTimer(totalMillis, helper);
            timer.start();
            timers.put(helper.getView(2131297253).hashCode(), timer);
        } else {
            // This is posted on every bind of an expired coupon, so scrolling it back into view
            // posts it again.
            EventBus.getDefault().post(new CouponStatusEvent("timeout"));
        }
    }
}
