/*
 * Dispatches LiveData results for many screens through one Observer. The constructor's int picks a
 * case, and the stored object is cast to that case's screen when a value arrives. An
 * OrderPaperLifeActivity owner is checked first and skips the number switch, using its own meaning
 * of 0 and 1. Most cases close the wait dialog and show an ErrorBean's message. Case 12 chains
 * uploads one picture at a time, and case 2 passes the upload address to the payment screen.
 * Unknown numbers are ignored.
 */
package app.mvvm.listener;

import android.content.Intent;
import app.pay.PayManager2;

import android.os.Bundle;
import androidx.lifecycle.Observer;

import app.databinding.ExamCategoryBinding;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.ErrorBean;
import com.prilario.gmidphoto.mvvm.model.OrderStatusResponse;
import com.prilario.gmidphoto.mvvm.model.ExamCategoryResponse;
import com.prilario.gmidphoto.mvvm.view.activity.CuttingSubmitActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ExamCategoryActivity;
import com.prilario.gmidphoto.mvvm.view.activity.OrderPaperLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayLifeFreeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PayEleCuttingActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintLifeActivity;
import com.prilario.gmidphoto.mvvm.view.activity.PrintPreviewActivity;
import com.prilario.gmidphoto.mvvm.view.activity.ReportActivity;
import com.prilario.gmidphoto.mvvm.view.adapter.ExamCategoryPagerAdapter;
import com.prilario.gmidphoto.mvvm.view.fragment.ExamListFragment;
import com.prilario.gmidphoto.wxapi.WXEntryActivity;

import java.util.List;

/**
 * Observers of several screens, one class: the int picks the handler (each number belongs to one
 * screen) and the object is that screen.
 * 3 = ExamCategoryActivity categories (one tab and exam list each); 13 = ReportActivity failure;
 * 22 = WXEntryActivity error.
 * 11 = PrintLifeActivity failure; 12 = PrintPreviewActivity sheet uploaded.
 * 1 = CuttingSpecActivity, 7 = ModifyBgActivity, 15 = SelectImageActivity failure (the wait dialog
 * closes, the message shows); 2 = CuttingSubmitActivity cut picture's address: the electronic-photo
 * payment screen opens with the spec and the chosen pay type; 8 = ModifyFormatActivity photo saved.
 */
public final class ErrorObserver implements Observer<Object> {

    public final int which;
    public final Object activity;

    public ErrorObserver(int which, Object activity) {
        this.which = which;
        this.activity = activity;
    }

    /** OrderPaperLifeActivity's form: 0 order request failed, 1 pay result from the server. */
    public ErrorObserver(OrderPaperLifeActivity activity, int which) {
        // The cast to Object selects the general constructor. onChanged then routes by the
        // activity's type before it looks at the number.
        this(which, (Object) activity);
    }

    @Override
    public void onChanged(Object o) {
        if (activity instanceof OrderPaperLifeActivity) {
            onPaperLife((OrderPaperLifeActivity) activity, o);
            return;
        }
        // Each case casts the stored object to its own screen, so a number paired with a different
        // screen fails with ClassCastException when a value arrives.
        switch (which) {
            case 3: {
                ExamCategoryActivity a = (ExamCategoryActivity) activity;
                List<ExamCategoryResponse> categories = (List<ExamCategoryResponse>) o;
                // An empty list leaves the tabs and pages already shown untouched.
                if (categories.isEmpty()) {
                    return;
                }
                // Both lists are rebuilt in one loop, so title i always names fragment i.
                a.tabTitles.clear();
                a.fragmentList.clear();
                for (ExamCategoryResponse category : categories) {
                    a.tabTitles.add(category.getCatname());
                    a.fragmentList.add(ExamListFragment.newInstance(category.getList()));
                }
                ExamCategoryBinding binding = (ExamCategoryBinding) a.binding;
                // A new pager adapter is set each time, so a later category list replaces every
                // page.
                binding.viewPager.setAdapter(new ExamCategoryPagerAdapter(a, a.getSupportFragmentManager()));
                binding.tabLayout.setViewPager(binding.viewPager, (String[]) a.tabTitles.toArray(new String[0]));
                break;
            }
            case 13: {
                ReportActivity a = (ReportActivity) activity;
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            }
            case 22: {
                // The WeChat entry page has nothing to show: the error is told and the page closes.
                WXEntryActivity activity = (WXEntryActivity) this.activity;
                ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
                activity.removeFromStack();
                break;
            }
            case 11: {
                PrintLifeActivity activity = (PrintLifeActivity) this.activity;
                activity.dismissLoading();
                ToastUtils.showErrorToast(activity, ((ErrorBean) o).getErrorMsg());
                break;
            }
            case 12: {
                PrintPreviewActivity activity = (PrintPreviewActivity) this.activity;
                // Each upload result is appended in arrival order, and the list's size is the
                // index of the next path to upload, so uploads run one after another. For example,
                // with three paths: after the first result the size is 1, which is less than 3, so
                // path 1 is uploaded. After the third result the size is 3, and the chain stops.
                activity.pendingList.add(o);
                if (activity.pendingList.size() < activity.selectedPaths.size()) {
                    activity.viewModel.uploadPicture((String) activity.selectedPaths.get(activity.pendingList.size()));
                    break;
                }
                activity.dismissLoading();
                // The free or paid payment screen is chosen by isFree. The collected addresses
                // travel as a JSON array, beside the stored bean JSON strings.
                Intent intent = new Intent(activity, activity.isFree ? PayLifeFreeActivity.class : PayLifeActivity.class);
                intent.putExtra("typeBean", activity.typeBeanJson);
                intent.putExtra("sizeBean", activity.sizeBeanJson);
                intent.putExtra("mealBean", activity.mealBeanJson);
                intent.putExtra("materBean", activity.materBeanJson);
                intent.putExtra("expressList", activity.expressListJson);
                intent.putExtra("imageUrls", new Gson().toJson(activity.pendingList));
                activity.startActivity(intent);
                break;
            }
            case 2: {
                CuttingSubmitActivity a = (CuttingSubmitActivity) activity;
                a.dismissLoading();
                Bundle bundle = new Bundle();
                // The same uploaded address is sent as both the result picture and the typeset
                // picture.
                bundle.putString("resPicUrl", (String) o);
                bundle.putString("typeSetUrl", (String) o);
                bundle.putInt("spec_id", a.specId);
                bundle.putString("spec_name", a.specName);
                bundle.putInt("width_px", a.widthPx);
                bundle.putInt("height_px", a.heightPx);
                bundle.putInt("width_mm", a.widthMm);
                bundle.putInt("height_mm", a.heightMm);
                bundle.putString("payType", a.payType);
                a.openActivityWithBundle(PayEleCuttingActivity.class, bundle);
                break;
            }
            // Case 8 receives a success value, so it only closes the wait dialog and shows no
            // toast.
            case 8:
                ((BaseActivity) activity).dismissLoading();
                break;
            case 1:
            case 7:
            // Cases 1, 7 and 15 share one path, since they need only BaseActivity's dialog and the
            // ErrorBean message.
            case 15: {
                BaseActivity a = (BaseActivity) activity;
                a.dismissLoading();
                ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
                break;
            }
            default:
                break;
        }
    }

    private void onPaperLife(final OrderPaperLifeActivity a, Object o) {
        // 0 carries an ErrorBean from the order request; any other number takes the value as an
        // OrderStatusResponse. Its status and the stored payStatus go to PayManager2.onPayStatus,
        // whose return value replaces payStatus. That call is given two callbacks: one asks again
        // for the pay result, and one reloads the order detail.
        if (which == 0) {
            a.dismissLoading();
            ToastUtils.showErrorToast(a, ((ErrorBean) o).getErrorMsg());
            return;
        }
        // 支付结果 from the server: "1" paid, "0" not settled yet (asked again up to three times,
        // a second apart), anything else failed.
        a.payStatus = PayManager2.onPayStatus(a, ((OrderStatusResponse) o).getStatus(), a.payStatus,
                () -> a.payViewModel.queryPayResult(a, a.payOrderNo), () -> a.paperViewModel.getOrderDetail(a, a.orderId), null);
    }
}
