/*
 * Opens the Matisse image picker from the feedback image grid. A tap on the last grid cell, while
 * fewer than three images are selected, fills the shared SelectionSpec singleton and starts
 * MatisseActivity for result with request code 100. The picked images therefore come back through
 * FeedbackActivity's activity result under code 100, and the picker allows only as many images as
 * still fit under three.
 */
package app.mvvm.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.prilario.gmidphoto.mvvm.view.activity.FeedbackActivity;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.R;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.Objects;

public final class ImagePickClickListener implements AdapterView.OnItemClickListener {
  public final FeedbackActivity activity;

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
      FeedbackActivity feedbackActivity = this.activity;
      Objects.requireNonNull(feedbackActivity);
      // The last cell opens the image picker while fewer than 3 images are chosen
      if (i == adapterView.getChildCount() - 1 && feedbackActivity.selectedImagePaths.size() != 3) {
          // The remaining room under the three-image limit; with one image already selected, for
          // example, the picker allows two more.
          int size = 3 - feedbackActivity.selectedImagePaths.size();
          WeakReference weakReference = new WeakReference<>(feedbackActivity);
          WeakReference weakReference2 = new WeakReference<>(null);
          EnumSet allOf = EnumSet.of(MimeType.JPEG, MimeType.PNG);
          // SelectionSpec is a shared singleton, so these fields stay set for later picker
          // launches. The values in effect are the last ones assigned below: JPEG and PNG only,
          // orientation 1, three columns, thumbnail scale 0.85, no preview and no original-size
          // option.
          SelectionSpec spec = SelectionSpec.getInstance();
          spec.mimeTypeSet = null;
          spec.mediaTypeExclusive = true;
          spec.showSingleMediaType = false;
          spec.themeId = R.style.Matisse_Zhihu;
          spec.orientation = 0;
          spec.maxSelectable = 1;
          spec.spanCount = 3;
          spec.thumbnailScale = 0.5f;
          spec.imageEngine = new GlideEngine();
          spec.hasInited = true;
          spec.originalable = false;
          spec.originalMaxSize = Integer.MAX_VALUE;
          spec.showPreview = true;
          spec.mimeTypeSet = allOf;
          spec.mediaTypeExclusive = false;
          spec.orientation = -1;
          spec.spanCount = 3;
          // When more than three paths are selected, size drops below 1 and this throws instead of
          // opening the picker.
          if (size < 1) {
              throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
          }
          spec.maxSelectable = size;
          spec.orientation = 1;
          spec.imageEngine = new GlideEngine();
          spec.thumbnailScale = 0.85f;
          spec.showSingleMediaType = true;
          spec.showPreview = false;
          spec.originalable = false;
          // The weak reference to the activity is read back. The fragment reference is always null
          // here, so the activity itself starts the picker.
          Activity activity2 = (Activity) weakReference.get();
          if (activity2 != null) {
              Intent intent = new Intent(activity2, MatisseActivity.class);
              Fragment fragment = (Fragment) weakReference2.get();
              if (fragment != null) {
                  fragment.startActivityForResult(intent, 100);
              } else {
                  activity2.startActivityForResult(intent, 100);
              }
          }
      }
  }

   public ImagePickClickListener(FeedbackActivity feedbackActivity) {
       this.activity = feedbackActivity;
   }
}
