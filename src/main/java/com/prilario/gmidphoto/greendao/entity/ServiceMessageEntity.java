/*
 * Plain data holder for one service-chat message: an id, its type, text, image, problem list, and
 * whether the user sent it. It can be built all at once or empty and filled through setters, and
 * every field is boxed, so any of them can be null.
 */
package com.prilario.gmidphoto.greendao.entity;

public class ServiceMessageEntity {

    /**
     * Boxed, so it stays null until assigned.
     */
    private Long nonSenseId;

    private String msgType;
    private String msgText;
    private String msgImage;
    private String msgProblemList;
    /**
     * Boxed, so unboxing a null value into boolean throws NullPointerException.
     */
    private Boolean isMyMessage;

    public ServiceMessageEntity(Long nonSenseId, String msgType, String msgText,
                                String msgImage, String msgProblemList, Boolean isMyMessage) {
        this.nonSenseId = nonSenseId;
        this.msgType = msgType;
        this.msgText = msgText;
        this.msgImage = msgImage;
        this.msgProblemList = msgProblemList;
        this.isMyMessage = isMyMessage;
    }

    /**
     * Leaves every field null.
     */
    public ServiceMessageEntity() {
    }

    public Boolean getIsMyMessage() {
        return this.isMyMessage;
    }

    public String getMsgImage() {
        return this.msgImage;
    }

    public String getMsgProblemList() {
        return this.msgProblemList;
    }

    public String getMsgText() {
        return this.msgText;
    }

    public String getMsgType() {
        return this.msgType;
    }

    public Long getNonSenseId() {
        return this.nonSenseId;
    }

    public void setIsMyMessage(Boolean isMyMessage) {
        this.isMyMessage = isMyMessage;
    }

    public void setMsgImage(String msgImage) {
        this.msgImage = msgImage;
    }

    public void setMsgProblemList(String msgProblemList) {
        this.msgProblemList = msgProblemList;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setNonSenseId(Long nonSenseId) {
        this.nonSenseId = nonSenseId;
    }
}
