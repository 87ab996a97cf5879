/*
 * Rebuilds the customer-service chat from stored message entities when the history LiveData emits,
 * appending one display message per recognised entity to the activity's message list. Entities of
 * type text, my_text and img keep only their text or image, while problemList entities have their
 * stored JSON turned back into a list. Afterwards it scrolls to the last item and, through
 * sendMessage("0", ""), asks for the question list when the chat does not already end with one.
 */
package app.mvvm.listener;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.prilario.gmidphoto.greendao.entity.ServiceMessageEntity;
import com.prilario.gmidphoto.mvvm.model.ServiceMessageResponse;
import com.prilario.gmidphoto.mvvm.view.activity.ServiceSmartActivity;

import java.util.List;

public final class ServiceSmartHistoryObserver implements Observer {
    public final ServiceSmartActivity activity;

    public ServiceSmartHistoryObserver(ServiceSmartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object textStringss) {
        ServiceSmartActivity a = this.activity;
        List<ServiceMessageEntity> serviceMessageEntities = (List<ServiceMessageEntity>) textStringss;
        // A null or empty history skips conversion and falls through to the request below.
        if (serviceMessageEntities != null && serviceMessageEntities.size() != 0) {
            for (int i = 0; i < serviceMessageEntities.size(); i++) {
                ServiceMessageEntity item = serviceMessageEntities.get(i);
                // Entities whose type matches none of the four names are skipped.
                if ("text".equals(item.getMsgType())) {
                    ServiceMessageResponse mRes = new ServiceMessageResponse("text", item.getMsgText(), "",
                            null);
                    a.messages.add(mRes);
                } else if ("my_text".equals(item.getMsgType())) {
                    ServiceMessageResponse mRes = new ServiceMessageResponse("my_text", item.getMsgText(), "",
                            null);
                    a.messages.add(mRes);
                } else if ("img".equals(item.getMsgType())) {
                    ServiceMessageResponse mRes = new ServiceMessageResponse("img", "",
                            item.getMsgImage(), null);
                    a.messages.add(mRes);
                } else if ("problemList".equals(item.getMsgType())) {
                    // The stored JSON is parsed with the Type supplied by ServiceSmartTypeToken,
                    // the same list that ServiceSmartReplyObserver writes with Gson.toJson.
                    List list = new Gson().fromJson(item.getMsgProblemList(),
                            new ServiceSmartTypeToken(a).getType());
                    ServiceMessageResponse mRes = new ServiceMessageResponse("problemList", "", "",
                            list);
                    a.messages.add(mRes);
                }
            }
        }
        if (a.messages != null && a.messages.size() != 0) {
            a.layoutManager.scrollToPositionWithOffset(a.adapter.getItemCount() - 1, Integer.MIN_VALUE);

            // Ask for the question list unless the last message already shows it
            if (!a.messages.get(a.messages.size() - 1).getType().equals("problemList")) {
                a.sendMessage("0", "");
            }

        } else {
            // With no messages at all the question list is requested every time.
            a.sendMessage("0", "");
        }
    }

}
