package app.mvvm.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.prilario.gmidphoto.mvvm.view.activity.FeedbackActivity;
import com.zhihu.matisse.R;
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
          // Slots still free, e.g. 1 image already chosen leaves 2. The check below throws if this
          // drops under 1.
          int size = 3 - feedbackActivity.selectedImagePaths.size();
          WeakReference weakReference = new WeakReference<>(feedbackActivity);
          WeakReference weakReference2 = new WeakReference<>(null);
          EnumSet allOf = EnumSet.of(c.n.a.a_2.JPEG, c.n.a.a_2.PNG);
          // The shared spec is first reset to defaults and then set for this launch, so settings
          // from an earlier launch do not carry over.
          c.n.a.c.a.b_2 spec = c.n.a.c.a.b_2.b_3.a;
          spec.a = null;
          spec.b = true;
          spec.c_4 = false;
          spec.d = R.style.Matisse_Zhihu;
          spec.e = 0;
          spec.f = 1;
          spec.g = 3;
          spec.h = 0.5f;
          spec.i = new c.n.a.b.a.a_2();
          spec.j = true;
          spec.k = false;
          spec.l = Integer.MAX_VALUE;
          spec.m = true;
          // Only JPEG and PNG images are offered.
          spec.a = allOf;
          spec.b = false;
          spec.e = -1;
          spec.g = 3;
          if (size < 1) {
              throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
          }
          // The selection limit is the number of free slots.
          spec.f = size;
          spec.e = 1;
          spec.i = new c.n.a.b.a.a_2();
          spec.h = 0.85f;
          spec.c_4 = true;
          spec.m = false;
          spec.k = false;
          // If the weakly held activity is gone, nothing opens. weakReference2 always holds null
          // here, so the activity starts the picker with request code 100.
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
