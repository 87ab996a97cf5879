/*
 * Holds four text values, httpurl, endpoint, updir and sign, read and written through plain
 * getters and setters with no parsing or checks.
 */
package com.prilario.gmidphoto.mvvm.model;

public class OssSignResponse {

    private String httpurl;
    private String endpoint;
    private String updir;
    /**
     * Kept as an opaque string, since this class never builds or verifies it.
     */
    private String sign;

    public String getHttpurl() {
        return httpurl;
    }

    public void setHttpurl(String httpurl) {
        this.httpurl = httpurl;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getUpdir() {
        return updir;
    }

    public void setUpdir(String updir) {
        this.updir = updir;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
