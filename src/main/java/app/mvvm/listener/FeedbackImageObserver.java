package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.FeedbackActivity;

public final class FeedbackImageObserver implements Observer {
  public final FeedbackActivity activity;

  @Override
  public final void onChanged(Object obj) {
      FeedbackActivity feedbackActivity = this.activity;
      String str = (String) obj;
      // Feedback is submitted only once one result has arrived for each selected image.
      feedbackActivity.imagePaths.add(str);
      if (feedbackActivity.imagePaths.size() == feedbackActivity.selectedImagePaths.size()) {
          String str2 = "";
          String str3 = str2;
          String str4 = str2;
          // Results fill up to three slots in order, and anything past the third is ignored. E.g.
          // two results leave the third slot as an empty string.
          for (int i = 0; i < feedbackActivity.imagePaths.size(); i++) {
              if (i == 0) {
                  str2 = feedbackActivity.imagePaths.get(i);
              } else if (i == 1) {
                  str3 = feedbackActivity.imagePaths.get(i);
              } else if (i == 2) {
                  str4 = feedbackActivity.imagePaths.get(i);
              }
          }
          feedbackActivity.submitFeedback(feedbackActivity.feedbackType, feedbackActivity.content, feedbackActivity.contact, str2, str3, str4);
      }
  }

   public FeedbackImageObserver(FeedbackActivity feedbackActivity) {
       this.activity = feedbackActivity;
   }
}
