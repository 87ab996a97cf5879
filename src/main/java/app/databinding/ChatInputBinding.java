/*
 * Holds the views of a chat input layout: a root LinearLayout, a submit button, an input field and
 * a message list. All four are set once in the constructor and read through public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ChatInputBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button submitButton;

  public final EditText inputField;

  public final RecyclerView messageList;

  public ChatInputBinding(LinearLayout rootView, Button submitButton, EditText inputField,
      RecyclerView messageList) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.messageList = messageList;
  }

  /**
   * Returns the root exactly as passed to the constructor, with no null check.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

}
