package com.prilario.gmidphoto.mvvm.view.activity;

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
            // Inflated without a parent, so the root gets no layout params from a container.
            View view = getLayoutInflater().inflate(2131427356, null, false);
            // id always holds the view being looked up. When a lookup fails, the exception below
            // names that first missing view, and no later views are checked.
            int id = 2131231078;
            ImageView image = (ImageView) view.findViewById(2131231078);
            if ( image != null ) {
                  id = 2131231133;
                  LinearLayout layout = (LinearLayout) view.findViewById(2131231133);
                  if ( layout != null ) {
                        id = 2131231394;
                        TextView firstText = (TextView) view.findViewById(2131231394);
                        if ( firstText != null ) {
                              id = 2131231395;
                              TextView secondText = (TextView) view.findViewById(2131231395);
                              if ( secondText != null ) {
                                    id = 2131231414;
                                    TextView thirdText = (TextView) view.findViewById(2131231414);
                                    if ( thirdText != null ) {
                                          id = 2131231516;
                                          TextView fourthText = (TextView) view.findViewById(2131231516);
                                          if ( fourthText != null ) {
                                                id = 2131231562;
                                                TextView fifthText = (TextView) view.findViewById(2131231562);
                                                if ( fifthText != null ) {
                                                      // The root is cast to LinearLayout. A layout with
                                                      // another root type fails here with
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
            // getResourceName throws Resources.NotFoundException if the id has no entry name.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      
      /**
       * 初始化控件
       */
      @Override
      public void initViews() {
            initToolbar(getResources().getString(2131689499));
      }
      
      /**
       * The casts assume binding holds the LinearImageTextBinding from createBinding. The image
       * takes long clicks and the two texts take taps.
       */
      @Override
      public void initData() {
            ((LinearImageTextBinding) binding).image.setOnLongClickListener(new AboutLongClickListener(this));
            ((LinearImageTextBinding) binding).textSecond.setOnClickListener(new AboutWebViewClickListener(this));
            ((LinearImageTextBinding) binding).textFirst.setOnClickListener(new AboutPrivacyClickListener(this));
      }
      
      /**
       * Empty because all listeners are attached in initData.
       */
      @Override
      public void initListeners() {
      }
}
