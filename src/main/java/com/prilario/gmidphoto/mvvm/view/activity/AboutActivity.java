/*
 * Builds the about screen from the linear_image_text layout and wires its actions. createBinding
 * inflates the layout and finds seven required children in a fixed order. It returns a
 * LinearImageTextBinding only when every one exists; otherwise it throws, naming the first one
 * missing. initViews sets the toolbar title. initData casts the stored binding back to
 * LinearImageTextBinding and attaches one long-click listener and two click listeners, each handed
 * this activity. That cast works only if binding holds the object createBinding returned.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.prilario.gmidphoto.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.databinding.LinearImageTextBinding;
import app.mvvm.listener.AboutLongClickListener;
import app.mvvm.listener.AboutPrivacyClickListener;
import app.mvvm.listener.AboutWebViewClickListener;
import com.prilario.gmidphoto.base.BaseActivity;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity {
      /**
       * 返回当前绑定的布局
       */
      @Override
      public ViewBinding createBinding() {
            // Inflated with no parent and attachToRoot false, so the root is returned detached and
            // is not added to any view yet.
            View view = getLayoutInflater().inflate(R.layout.linear_image_text, null, false);
            // id always holds the id of the lookup being tried. When a lookup returns null, the
            // nested ifs fall through with id still set to that view. For example, if first_text
            // is absent, the exception names first_text.
            int id = R.id.image_080166;
            ImageView image = (ImageView) view.findViewById(R.id.image_080166);
            if ( image != null ) {
                  id = R.id.container_08019d;
                  LinearLayout layout = (LinearLayout) view.findViewById(R.id.container_08019d);
                  if ( layout != null ) {
                        id = R.id.first_text;
                        TextView firstText = (TextView) view.findViewById(R.id.first_text);
                        if ( firstText != null ) {
                              id = R.id.label_second;
                              TextView secondText = (TextView) view.findViewById(R.id.label_second);
                              if ( secondText != null ) {
                                    id = R.id.label_third;
                                    TextView thirdText = (TextView) view.findViewById(R.id.label_third);
                                    if ( thirdText != null ) {
                                          id = R.id.text_first_08031c;
                                          TextView fourthText = (TextView) view.findViewById(R.id.text_first_08031c);
                                          if ( fourthText != null ) {
                                                id = R.id.fifth_text;
                                                TextView fifthText = (TextView) view.findViewById(R.id.fifth_text);
                                                if ( fifthText != null ) {
                                                      // The root view is cast to LinearLayout. If the
                                                      // layout's root were another type, this throws
                                                      // ClassCastException.
                                                      return new LinearImageTextBinding((LinearLayout) view, image, layout, firstText,
                                                                  secondText, thirdText, fourthText, fifthText);
                                                }
                                          }
                                    }
                              }
                        }
                  }
            }
            // getResourceName returns the full "package:type/entry" name, so the message
            // identifies the exact missing id.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      
      /**
       * 初始化控件
       */
      @Override
      public void initViews() {
            // The title comes from a string resource, so it follows the device language.
            initToolbar(getResources().getString(R.string.about_us));
      }
      
      /**
       * Each listener gets this activity, which it can use to start screens or show UI.
       */
      @Override
      public void initData() {
            ((LinearImageTextBinding) binding).image.setOnLongClickListener(new AboutLongClickListener(this));
            ((LinearImageTextBinding) binding).textSecond.setOnClickListener(new AboutWebViewClickListener(this));
            ((LinearImageTextBinding) binding).textFirst.setOnClickListener(new AboutPrivacyClickListener(this));
      }
      
      /**
       * No extra listeners are needed; all wiring is done in initData.
       */
      @Override
      public void initListeners() {
      }
}
