/*
 * Feeds ExamSearchActivity's three adapters from the view model stream picked by the index: case 0
 * flattens the spec categories into distinct spec names for the keyword adapter, case 1 passes
 * history rows as they are, and case 2 shows the found exams and toggles the no-result layout.
 */
package app.mvvm.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.ExamSearchBinding;

import com.prilario.gmidphoto.greendao.entity.HistoryEntity;
import com.prilario.gmidphoto.mvvm.model.ExamResponse;
import com.prilario.gmidphoto.mvvm.model.SpecCategoryResponse;
import com.prilario.gmidphoto.mvvm.model.SpecResponse;
import com.prilario.gmidphoto.mvvm.view.activity.ExamSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * ExamSearchActivity's lists: 0 = the spec categories, whose spec names become the keyword chips;
 * 1 = the search history; 2 = the exams found (the no-result layout shows when there are none).
 */
public final class ExamSearchObserver implements Observer<Object> {

    public final ExamSearchActivity activity;
    public final int which;

    public ExamSearchObserver(ExamSearchActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onChanged(Object o) {
        switch (which) {
            case 0: {
                // Names keep the order of first appearance; categories A [x, y] and B [y, z] give
                // the chips x, y, z.
                List<String> keywords = new ArrayList<>();
                for (SpecCategoryResponse category : (List<SpecCategoryResponse>) o) {
                    // A category with no spec list adds nothing.
                    if (category.getList() == null) {
                        continue;
                    }
                    for (SpecResponse spec : category.getList()) {
                        if (!keywords.contains(spec.getSpecname())) {
                            keywords.add(spec.getSpecname());
                        }
                    }
                }
                activity.keyWordAdapter.setNewData(keywords);
                break;
            }
            case 1:
                activity.historyAdapter.setNewData((List<HistoryEntity>) o);
                break;
            case 2: {
                List<ExamResponse> exams = (List<ExamResponse>) o;
                ((ExamSearchBinding) activity.binding).noResultLayout.setVisibility(exams.isEmpty() ? View.VISIBLE : View.GONE);
                activity.examAdapter.setNewData(exams);
                break;
            }
            default:
                break;
        }
    }
}
