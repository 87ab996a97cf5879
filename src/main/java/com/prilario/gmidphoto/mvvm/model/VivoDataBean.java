/*
 * Holds one conversion record: a user id together with its id type, a conversion type and the time
 * the conversion happened. It is a mutable bean that is filled by its constructor and then read or
 * changed through plain getters and setters.
 */
package com.prilario.gmidphoto.mvvm.model;

public class VivoDataBean {

    private String userIdType; //id类型

    private String userId; //用户id

    private String cvType; //转化类型

    private long cvTime;   //转化发生时间

    /**
     * Stores each value exactly as passed, with no check for null ids or for the range of the time
     * value.
     */
    public VivoDataBean(String userIdType,  String userId,  String cvType, long cvTime) {
        this.userIdType = userIdType;
        this.userId = userId;
        this.cvType = cvType;
        this.cvTime = cvTime;
    }

    public long getCvTime() {
        return cvTime;
    }

    public String getCvType() {
        return cvType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIdType() {
        return userIdType;
    }

    public void setCvTime(long cvTime) {
        this.cvTime = cvTime;
    }

    public void setCvType(String cvType) {
        this.cvType = cvType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdType(String userIdType) {
        this.userIdType = userIdType;
    }
}
