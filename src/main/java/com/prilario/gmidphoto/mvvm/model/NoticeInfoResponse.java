/*
 * Holds a notice's values through plain getters and setters: type, isclose, qd, relaurl and
 * content as text, and starttime and endtime as Long. Nothing here orders or validates the two
 * times.
 */
package com.prilario.gmidphoto.mvvm.model;

public class NoticeInfoResponse {

    private String type;
    /**
     * Kept as a String rather than a boolean, and its values are not checked here.
     */
    private String isclose;
    private String qd;
    /**
     * Boxed Long, so it is null when absent, and unboxing an unset starttime or endtime throws
     * NullPointerException.
     */
    private Long starttime;
    private Long endtime;
    private String relaurl;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsclose() {
        return isclose;
    }

    public void setIsclose(String isclose) {
        this.isclose = isclose;
    }

    public String getQd() {
        return qd;
    }

    public void setQd(String qd) {
        this.qd = qd;
    }

    public Long getStarttime() {
        return starttime;
    }

    public void setStarttime(Long starttime) {
        this.starttime = starttime;
    }

    public Long getEndtime() {
        return endtime;
    }

    public void setEndtime(Long endtime) {
        this.endtime = endtime;
    }

    public String getRelaurl() {
        return relaurl;
    }

    public void setRelaurl(String relaurl) {
        this.relaurl = relaurl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
