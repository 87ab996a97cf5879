/*
 * Shows one album entry passed in as JSON under the "album" intent extra. initViews parses the
 * extra into an AlbumResponse. If the extra is null or empty, or parsing yields null, it shows an
 * error toast and calls removeFromStack. initData then fills two images and two texts from that
 * entry, or does nothing when album is null. album is the state shared between the two calls, so
 * initViews must run before initData.
 */
package com.prilario.gmidphoto.mvvm.view.activity;

import com.prilario.gmidphoto.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import app.databinding.ConstraintImageBinding;
import app.util.ToastUtils;
import com.prilario.gmidphoto.base.BaseActivity;
import com.prilario.gmidphoto.mvvm.model.AlbumResponse;

/**
 * 写真册详情页面
 */
public class AlbumDetailsActivity extends BaseActivity {
      /**
       * albumJson keeps the raw extra, and album keeps the parsed result; album stays null on the
       * failure paths.
       */
      public String        albumJson;
      public AlbumResponse album;
      
      /**
       * 返回当前绑定的布局
       */
      @Override
      public ViewBinding createBinding() {
            // The six-view lookup follows the same pattern as the other screens: id tracks the
            // current lookup, and the first missing view is named in the exception.
            View view = getLayoutInflater().inflate(R.layout.constraint_image, null, false);
            int id = R.id.first_image;
            ImageView firstImage = (ImageView) view.findViewById(R.id.first_image);
            if ( firstImage != null ) {
                  id = R.id.second_image;
                  ImageView secondImage = (ImageView) view.findViewById(R.id.second_image);
                  if ( secondImage != null ) {
                        id = R.id.view_top_cover;
                        View divider = view.findViewById(R.id.view_top_cover);
                        if ( divider != null ) {
                              id = R.id.first_text_0802d1;
                              TextView firstText = (TextView) view.findViewById(R.id.first_text_0802d1);
                              if ( firstText != null ) {
                                    id = R.id.second_text_08030b;
                                    TextView secondText = (TextView) view.findViewById(R.id.second_text_08030b);
                                    if ( secondText != null ) {
                                          return new ConstraintImageBinding((ConstraintLayout) view, firstImage, secondImage,
                                                      divider, firstText, secondText);
                                    }
                              }
                        }
                  }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      
      @Override
      public void initViews() {
            // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats
            // null and "" alike.
            albumJson = getIntent().getStringExtra("album");
            if ( !TextUtils.isEmpty(albumJson) ) {
                  // Gson returns null for the JSON literal null. Malformed text makes fromJson
                  // throw JsonSyntaxException, and nothing here catches it.
                  album = new Gson().fromJson(albumJson, AlbumResponse.class);
                  if ( album == null ) {
                        ToastUtils.showErrorToast(this, "未获取到照片数据");
                        removeFromStack();
                  }
            } else {
                  ToastUtils.showErrorToast(this, "未获取到照片数据");
                  removeFromStack();
            }
      }
      
      @Override
      public void initData() {
            // The entry as the album shows it: its photo and its layout sheet (loaded as AlbumAdapter
            // loads resurl) over its name and its spec. Without an entry the screen is leaving.
            if ( album == null ) {
                  // Without this guard, the getters below would throw NullPointerException after a
                  // failed parse.
                  return;
            }
            ConstraintImageBinding views = (ConstraintImageBinding) binding;
            // Glide.with(this) ties each load to this activity's lifecycle, so the loads stop when
            // it is destroyed.
            Glide.with(this).load(album.getResurl()).into(views.imageFirst);
            Glide.with(this).load(album.getListurl()).into(views.imageSecond);
            // setText(null) leaves the view empty, so missing names do not throw.
            views.textFirst.setText(album.getPicname());
            views.textSecond.setText(album.getSpecname());
      
      }
      
      
      @Override
      public void initListeners() {
      }
}
