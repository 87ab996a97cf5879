/*
 * Collects the URL of each uploaded feedback image. Once as many URLs have arrived as images were
 * selected, it submits the feedback with up to three image URLs.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.prilario.gmidphoto.mvvm.view.activity.FeedbackActivity;

public final class FeedbackImageObserver implements Observer {
  public final FeedbackActivity activity;

  @Override
  public final void onChanged(Object obj) {
      FeedbackActivity feedbackActivity = this.activity;
      String url = (String) obj;
      feedbackActivity.imagePaths.add(url);
      // The submit runs only on the call that makes the two counts equal. With two images
      // selected, for example, the first URL only waits, and the second triggers submitFeedback
      // with image3 left empty.
      if (feedbackActivity.imagePaths.size() == feedbackActivity.selectedImagePaths.size()) {
          String image1 = "";
          String image2 = image1;
          String image3 = image1;
          for (int i = 0; i < feedbackActivity.imagePaths.size(); i++) {
              if (i == 0) {
                  image1 = feedbackActivity.imagePaths.get(i);
              } else if (i == 1) {
                  image2 = feedbackActivity.imagePaths.get(i);
              } else if (i == 2) {
                  image3 = feedbackActivity.imagePaths.get(i);
              }
          }
          feedbackActivity.submitFeedback(feedbackActivity.feedbackType, feedbackActivity.content, feedbackActivity.contact, image1, image2, image3);
      }
  }

   public FeedbackImageObserver(FeedbackActivity feedbackActivity) {
       this.activity = feedbackActivity;
   }
}
