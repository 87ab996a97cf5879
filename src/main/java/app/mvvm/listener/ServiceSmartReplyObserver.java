/*
 * Turns the customer-service reply list into chat messages: each reply of type problemList, text
 * or img is appended to the activity's message list and also saved through the view model as a
 * ServiceMessageEntity marked as not the user's. When messageType is "1", the user's own text from
 * messageText is added and saved before the replies, so it sits above them on screen. After the
 * loop the adapter is refreshed and the list scrolls to its last item.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.google.gson.Gson;
import com.prilario.gmidphoto.greendao.entity.ServiceMessageEntity;
import com.prilario.gmidphoto.mvvm.model.ServiceMessageResponse;
import com.prilario.gmidphoto.mvvm.view.activity.ServiceSmartActivity;

import java.util.List;

public final class ServiceSmartReplyObserver implements Observer {
    public final ServiceSmartActivity activity;

    public ServiceSmartReplyObserver(ServiceSmartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object textStringss) {
        ServiceSmartActivity a = this.activity;
        List<ServiceMessageResponse> serviceMessageResponses = (List<ServiceMessageResponse>) textStringss;

        // A null or empty reply list shows a failure toast instead, and in that case the user's
        // own text is neither shown nor saved.
        if (serviceMessageResponses != null && serviceMessageResponses.size() != 0) {

            if ("1".equals(a.messageType)) {
                ServiceMessageResponse mRes = new ServiceMessageResponse("my_text", a.messageText, "", null);
                a.messages.add(mRes);

                ServiceMessageEntity save = new ServiceMessageEntity();
                save.setMsgType("my_text");
                save.setMsgText(a.messageText);
                save.setIsMyMessage(true);
                a.viewModel.saveMessage(save);
            }
            for (int i = 0; i < serviceMessageResponses.size(); i++) {
                ServiceMessageResponse item = serviceMessageResponses.get(i);
                // Reply types other than these three are neither shown nor stored.
                if ("problemList".equals(item.getType())) {
                    ServiceMessageResponse mRes = new ServiceMessageResponse("problemList",
                            "", "", item.getMsgProblemList());
                    a.messages.add(mRes);

                    ServiceMessageEntity save = new ServiceMessageEntity();
                    save.setMsgType(item.getType());
                    // The problem list is stored as Gson JSON, which ServiceSmartHistoryObserver
                    // parses back when the chat history is reloaded.
                    save.setMsgProblemList(new Gson().toJson(item.getMsgProblemList()));
                    save.setIsMyMessage(false);
                    a.viewModel.saveMessage(save);

                } else if ("text".equals(item.getType())) {
                    ServiceMessageResponse mRes = new ServiceMessageResponse("text", item.getMsgText(), "",
                            null);
                    a.messages.add(mRes);

                    ServiceMessageEntity save = new ServiceMessageEntity();
                    save.setMsgType(item.getType());
                    save.setMsgText(item.getMsgText());
                    save.setIsMyMessage(false);
                    a.viewModel.saveMessage(save);
                } else if ("img".equals(item.getType())) {
                    ServiceMessageResponse mRes = new ServiceMessageResponse("img", "", item.getMsgImage(),
                            null);
                    a.messages.add(mRes);

                    ServiceMessageEntity save = new ServiceMessageEntity();
                    save.setIsMyMessage(false);
                    save.setMsgType(item.getType());
                    save.setMsgImage(item.getMsgImage());
                    a.viewModel.saveMessage(save);
                }
            }
            // notifyDataSetChanged rebinds the whole list because several items may have been
            // appended in one pass.
            a.adapter.notifyDataSetChanged();
            a.layoutManager.scrollToPositionWithOffset(a.adapter.getItemCount() - 1, Integer.MIN_VALUE);
        } else {
            ToastUtils.showToast(a, "访问失败");
        }
    }
}
