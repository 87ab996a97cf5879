/*
 * Holds the result of a cash order: a string named crgid, a nested bean with seven string
 * parameters, and a single string named orderstr4alipay. Both classes are plain mutable holders
 * with implicit no-arg constructors and no validation, so any field left unset reads back as null.
 * The nested bean carries both Gson and fastjson annotations so that either library maps the JSON
 * key package onto a legal Java field.
 */
package com.prilario.gmidphoto.mvvm.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class CashOrderResponse {

    private String crgid;
    /**
     * Null until set; nothing here requires that either this bean or orderstr4alipay be present,
     * so callers must check each before use.
     */
    private Orderparams4webchatBean orderparams4webchat;
    private String orderstr4alipay;

    public String getCrgid() {
        return crgid;
    }

    public Orderparams4webchatBean getOrderparams4webchat() {
        return orderparams4webchat;
    }

    public String getOrderstr4alipay() {
        return orderstr4alipay;
    }

    public void setCrgid(String crgid) {
        this.crgid = crgid;
    }

    public void setOrderparams4webchat(Orderparams4webchatBean orderparams4webchat) {
        this.orderparams4webchat = orderparams4webchat;
    }

    public void setOrderstr4alipay(String orderstr4alipay) {
        this.orderstr4alipay = orderstr4alipay;
    }

    public static class Orderparams4webchatBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a reserved word in Java, so the field is named packagewx and each annotation
         * renames it back to package, one for Gson and one for fastjson; dropping either makes
         * that library read and write the key as packagewx instead.
         */
        @SerializedName("package")
        @JSONField(name = "package")
        private String packagewx;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackagewx() {
            return packagewx;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setPackagewx(String packagewx) {
            this.packagewx = packagewx;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        @Override
        public String toString() {
            // Builds brace-wrapped text with unquoted keys and single-quoted values, using the
            // Java name packagewx rather than the JSON key; an unset field prints as 'null', so
            // appid "a" with nothing else set gives {appid:'a', partnerid:'null', ...}.
            return "{" +
                    "appid:'" + appid + '\'' +
                    ", partnerid:'" + partnerid + '\'' +
                    ", prepayid:'" + prepayid + '\'' +
                    ", packagewx:'" + packagewx + '\'' +
                    ", noncestr:'" + noncestr + '\'' +
                    ", timestamp:'" + timestamp + '\'' +
                    ", sign:'" + sign + '\'' +
                    '}';
        }
    }
}
