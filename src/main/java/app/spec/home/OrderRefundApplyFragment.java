package app.spec.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prilario.gmidphoto.R;

/**
 * 退款申请: OrderActivity's only page. No refund request is kept anywhere the app can read, so it
 * shows the empty state.
 */
public class OrderRefundApplyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_refund_apply, container, false);
    }
}
