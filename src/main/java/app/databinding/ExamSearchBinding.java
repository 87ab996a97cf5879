/*
 * Builds itself from an inflated root by looking up six child views by id, unlike the bindings
 * that receive their views as arguments. inflate is the entry point. It inflates the exam_search
 * layout with no parent and wraps the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilario.gmidphoto.R;

/**
 * Binding for ExamSearchActivity (layout exam_search): the root and the views ExamSearch uses.
 */
public final class ExamSearchBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText searchEditText;
    public final View clearButton;
    public final RecyclerView historyRecycler;
    public final RecyclerView keyWordRecycler;
    public final View noResultLayout;
    public final RecyclerView examRecycler;

    /**
     * Each lookup goes through findViewById on the root, which returns null when no view in the
     * tree has that id. In that case the field holds null and nothing fails here. clearButton and
     * noResultLayout are typed View, so they accept whatever view class the layout uses for those
     * ids.
     */
    public ExamSearchBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.searchEditText = rootView.findViewById(R.id.et_exam_search);
        this.clearButton = rootView.findViewById(R.id.tv_clear_history);
        this.historyRecycler = rootView.findViewById(R.id.rv_exam_history);
        this.keyWordRecycler = rootView.findViewById(R.id.rv_exam_keyword);
        this.noResultLayout = rootView.findViewById(R.id.tv_exam_no_result);
        this.examRecycler = rootView.findViewById(R.id.rv_exam_result);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root gets no layout params from a
     * parent and the caller must attach it. The cast throws ClassCastException if the layout's
     * root is not a LinearLayout.
     */
    public static ExamSearchBinding inflate(LayoutInflater inflater) {
        return new ExamSearchBinding((LinearLayout) inflater.inflate(R.layout.exam_search, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
