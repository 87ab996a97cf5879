/*
 * Renders a customer-service chat as a multi-type list. The item's type selects one of four
 * layouts, and convert fills in a text reply, an image reply, a nested list of suggested problems,
 * or the user's own message with their avatar. Text replies have two special cases. A JSON payload
 * containing kfurl becomes a fixed prompt whose button opens customer service, and a reply
 * containing the WeChat-number label gets a copy button. Click handling is handed to listener
 * objects from app.banner, which receive this adapter and the item or its fields.
 */
package com.prilario.gmidphoto.mvvm.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.CopyWechatClickListener;
import app.banner.OpenCustomerServiceClickListener;
import app.banner.ProblemListSource;
import app.banner.ServiceMessageProblemAdapter;
import app.util.PrefsUtils;
import app.util.TextLinkHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.prilario.gmidphoto.R;
import com.prilario.gmidphoto.mvvm.model.LoginResponse;
import com.prilario.gmidphoto.mvvm.model.ServiceInfoModel;
import com.prilario.gmidphoto.mvvm.model.ServiceMessageResponse;

import java.util.ArrayList;
import java.util.List;

public class ServiceMessageAdapter extends BaseMultiItemQuickAdapter<ServiceMessageResponse, BaseViewHolder> {

    /**
     * Maps each type constant to a layout. convert switches on the same constants, so a new type
     * needs both an entry here and a case below.
     */
    public ServiceMessageAdapter(List<ServiceMessageResponse> data) {
        super(data);
        addItemType(ServiceMessageResponse.TYPE_MSG_TEXT, R.layout.view_item_answer_text_left);
        addItemType(ServiceMessageResponse.TYPE_IMAGE, R.layout.view_item_answer_image_left);
        addItemType(ServiceMessageResponse.TYPE_PROBLEM_LIST, R.layout.view_item_answer_list_left);
        addItemType(ServiceMessageResponse.TYPE_MY_MSG_TEXT, R.layout.view_item_reply_text_right);
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceMessageResponse item) {
        // The holder's view type picks the branch, not the item, which keeps the binding in step
        // with the layout that was inflated.
        switch (helper.getItemViewType()) {
            case ServiceMessageResponse.TYPE_MSG_TEXT:
                List<String> list = new ArrayList<>();
                list.clear();
                String msgText = item.getMsgText();
                // An empty or null message clears the text and hides the button, so a recycled row
                // does not keep the previous message's content.
                if (!TextUtils.isEmpty(msgText)) {
                    // A message containing kfurl is treated as a JSON object and parsed with Gson.
                    // Its qyid and kfurl go to the click listener, and the shown text is replaced
                    // by a fixed prompt.
                    if (msgText.contains("kfurl")) {
                        Gson gson = new Gson();
                        ServiceInfoModel serviceInfoModel = gson.fromJson(msgText, ServiceInfoModel.class);
                        if (serviceInfoModel != null) {
                            String qyid = serviceInfoModel.getQyid();
                            String kfurl = serviceInfoModel.getKfurl();
                            helper.setText(R.id.tv_content, "联系人工客服？\n客服工作时间（工作日9:00-18:00）");
                            helper.setText(R.id.btn_send_copy, "确定");
                            helper.getView(R.id.btn_send_copy).setVisibility(View.VISIBLE);
                            TextLinkHelper textLinkHelper = new TextLinkHelper(mContext);
                            textLinkHelper.bind((TextView) helper.getView(R.id.tv_content));
                            helper.getView(R.id.btn_send_copy).setOnClickListener(new OpenCustomerServiceClickListener(this, qyid, kfurl));
                        }
                    } else {
                        helper.setText(R.id.tv_content, item.getMsgText());
                        // The copy button shows only when the text contains the WeChat label and
                        // is more than the bare label. Exactly "客服微信号：" hides it, while
                        // "客服微信号：abc" shows it.
                        if ("客服微信号：".equals(item.getMsgText())) {
                            helper.getView(R.id.btn_send_copy).setVisibility(View.GONE);
                        } else {
                            if (item.getMsgText().contains("客服微信号：")) {
                                helper.getView(R.id.btn_send_copy).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.btn_send_copy).setVisibility(View.GONE);
                            }
                        }
                        TextLinkHelper textLinkHelper = new TextLinkHelper(mContext);
                        textLinkHelper.bind((TextView) helper.getView(R.id.tv_content));
                        // The copy listener is attached even when the button is hidden, so it
                        // replaces any listener left by an earlier binding of this holder.
                        helper.getView(R.id.btn_send_copy).setOnClickListener(new CopyWechatClickListener(this, item));
                    }
                } else {
                    helper.setText(R.id.tv_content, "");
                    helper.getView(R.id.btn_send_copy).setVisibility(View.GONE);
                    helper.getView(R.id.btn_send_copy).setOnClickListener(null);
                }

                break;
            case ServiceMessageResponse.TYPE_IMAGE:
                // Glide.with(view) ties the load to that view's host, and into() replaces any
                // earlier request on the recycled ImageView.
                Glide.with(helper.getView(R.id.iv_answer_image)).load(item.getMsgImage()).into((ImageView) helper.getView(R.id.iv_answer_image));
                break;
            case ServiceMessageResponse.TYPE_PROBLEM_LIST:
                RecyclerView serviceRv = helper.getView(R.id.rv_reply_content);
                // A fresh single-span GridLayoutManager and adapter are built on every bind, so
                // the nested list shows this item's problems. A ProblemListSource built from the
                // item is assigned as the nested adapter's listener.
                serviceRv.setLayoutManager(new GridLayoutManager(mContext, 1));
                ServiceMessageProblemAdapter serviceMessageProblemAdapter = new ServiceMessageProblemAdapter(mContext, item.getMsgProblemList());
                serviceMessageProblemAdapter.listener = new ProblemListSource(item);
                serviceRv.setAdapter(serviceMessageProblemAdapter);
                break;
            case ServiceMessageResponse.TYPE_MY_MSG_TEXT:
                helper.setText(R.id.tv_content, item.getMsgText());
                // The avatar URL comes from the stored user info. When none is stored, the
                // placeholder drawable itself is loaded instead of a URL.
                LoginResponse.UserInfoBean userInfoBean = PrefsUtils.getUserInfo(mContext);
                if (userInfoBean != null) {
                    String specUrl = userInfoBean.getAvatar();
                    // Loads run only on the main thread. Off it, the avatar view is left as it
                    // was.
                    if (Util.isOnMainThread()) {
                        Glide.with(helper.getView(R.id.iv_head)).load(specUrl)
                                .centerCrop()
                                .placeholder(R.mipmap.ic_userholde)
                                .error(R.mipmap.ic_userholde)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into((ImageView) helper.getView(R.id.iv_head));
                    }
                } else {
                    if (Util.isOnMainThread()) {
                        Glide.with(helper.getView(R.id.iv_head)).load(R.mipmap.ic_userholde)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into((ImageView) helper.getView(R.id.iv_head));
                    }
                }
                break;
            default:
                break;
        }
    }
}
