/*
 * Opens ExamDetailsActivity for the tapped row of a BaseQuickAdapter whose data holds ExamResponse
 * items, passing the exam's id and title as extras.
 */
package app.mvvm.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilario.gmidphoto.mvvm.model.ExamResponse;
import com.prilario.gmidphoto.mvvm.view.activity.ExamDetailsActivity;

/**
 * A tapped exam of a list opens its details, with the exam's spec id and title.
 */
public final class ExamItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final Activity activity;

    public ExamItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's own data, so the cast holds only while that list
        // contains exam records.
        ExamResponse exam = (ExamResponse) adapter.getData().get(position);
        Intent intent = new Intent(activity, ExamDetailsActivity.class);
        // A null spec id is sent as -1, so spec_id always carries a number.
        intent.putExtra("spec_id", exam.getSpecid() == null ? -1 : exam.getSpecid());
        intent.putExtra("spec_name", exam.getTitle());
        activity.startActivity(intent);
    }
}
