/*
 * Models one message for a multi-type list. The msgType string is mapped by getItemType to one of
 * four view-type ints, and msgText, msgImage and msgProblemList carry the payload. The fields are
 * public and also have accessors, and getType and setType read and write msgType.
 */
package com.prilario.gmidphoto.mvvm.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ServiceMessageResponse implements MultiItemEntity {
    public String msgType;
    public String msgText;
    public String msgImage;
    public List<String> msgProblemList;
    public static final String TEXT="text";
    public static final String IMG="img";
    public static final String PROBLEM_LIST="problemList";
    public static final String MY_TEXT="my_text";

    public static final int TYPE_MSG_TEXT = 0;//文本消息
    public static final int TYPE_IMAGE = 1;//图片消息
    public static final int TYPE_PROBLEM_LIST = 2;//常见问题
    public static final int TYPE_MY_MSG_TEXT= 3;//我的文本消息

    public ServiceMessageResponse(String msgType, String msgText, String msgImage, List<String> msgProblemList) {
        this.msgType = msgType;
        this.msgText = msgText;
        this.msgImage = msgImage;
        this.msgProblemList = msgProblemList;
    }

    public String getType() {
        return msgType;
    }

    public void setType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public String getMsgImage() {
        return msgImage;
    }

    public void setMsgImage(String msgImage) {
        this.msgImage = msgImage;
    }

    public List<String> getMsgProblemList() {
        return msgProblemList;
    }

    public void setMsgProblemList(List<String> msgProblemList) {
        this.msgProblemList = msgProblemList;
    }

    @Override
    public int getItemType() {
        // Calls equals on msgType itself, so a null msgType throws NullPointerException here. The
        // match is case-sensitive: "text" gives 0, "img" 1, "problemList" 2 and "my_text" 3.
        if(msgType.equals(TEXT)){
            return TYPE_MSG_TEXT;
        }else if(msgType.equals(IMG)){
            return TYPE_IMAGE;
        }else if(msgType.equals(PROBLEM_LIST)){
            return TYPE_PROBLEM_LIST;
        }else if(msgType.equals(MY_TEXT)){
            return TYPE_MY_MSG_TEXT;
        }

        // Any other type, for example "video" or "IMG", falls back to TYPE_MSG_TEXT (0) and is
        // treated as a text message.
        return TYPE_MSG_TEXT;
    }
}
