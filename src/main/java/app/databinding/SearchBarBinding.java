/*
 * Binds a search layout, exposing the root, the text field as searchField, and separate suggestion
 * and result lists. The searchBar container and title are passed in but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText searchField;

  public final RecyclerView suggestionList;

  public final RecyclerView resultList;

  /**
   * suggestionList and resultList are both RecyclerView, so only their position, fourth then
   * fifth, keeps them apart.
   */
  public SearchBarBinding(LinearLayout rootView, ConstraintLayout searchBar,
      EditText inputField, RecyclerView suggestionList, RecyclerView resultList, TextView title) {
    this.rootView = rootView;
    this.searchField = inputField;
    this.suggestionList = suggestionList;
    this.resultList = resultList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
