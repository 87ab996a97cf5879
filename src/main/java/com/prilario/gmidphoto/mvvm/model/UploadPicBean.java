/*
 * Holds the values for a picture upload through plain getters and setters. dir, host, key,
 * OSSAccessKeyId, policy, signature and origin_pic_url are text, and expire is a Long. Nothing
 * here builds, encodes or checks these values, so each is returned exactly as it was stored.
 */
package com.prilario.gmidphoto.mvvm.model;

public class UploadPicBean {

    private String dir;
    /**
     * Boxed Long, so it reads null when unset, and unboxing it then throws NullPointerException.
     */
    private Long expire;
    private String host;
    private String key;
    /**
     * The field keeps its capitals, so its accessors are getOSSAccessKeyId and setOSSAccessKeyId.
     */
    private String OSSAccessKeyId;
    private String policy;
    private String origin_pic_url;
    private String signature;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public Long getExpire() {
        return expire;
    }

    public void setExpire(Long expire) {
        this.expire = expire;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOSSAccessKeyId() {
        return OSSAccessKeyId;
    }

    public void setOSSAccessKeyId(String OSSAccessKeyId) {
        this.OSSAccessKeyId = OSSAccessKeyId;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getOrigin_pic_url() {
        return origin_pic_url;
    }

    public void setOrigin_pic_url(String origin_pic_url) {
        this.origin_pic_url = origin_pic_url;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

}
