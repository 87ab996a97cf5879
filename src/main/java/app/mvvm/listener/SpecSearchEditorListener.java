/*
 * Runs a spec search when the keyboard's search action fires in the search field: a non-blank
 * trimmed query goes to searchSpec, a blank one clears the result list, and the soft keyboard is
 * hidden either way.
 */
package app.mvvm.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.prilario.gmidphoto.mvvm.view.activity.SpecSearchActivity;

public final class SpecSearchEditorListener implements TextView.OnEditorActionListener {
    public final SpecSearchActivity activity;

    public SpecSearchEditorListener(SpecSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        SpecSearchActivity a = this.activity;

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Trimming means "  abc " searches for "abc", and input of only spaces counts as
            // blank.
            String name = v.getText().toString().trim();
            if (!TextUtils.isEmpty(name)) {
                a.searchSpec(name);
            } else {
                a.specAdapter.setNewData(null);
            }

            InputMethodManager imm = (InputMethodManager) a.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(a.binding.searchField.getWindowToken(), 0);
        }
        // Returning false leaves the action unconsumed, so the TextView's default handling still
        // runs.
        return false;
    }
}
