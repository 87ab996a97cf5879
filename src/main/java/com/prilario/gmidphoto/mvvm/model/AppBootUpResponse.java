/*
 * Holds startup settings as plain fields with getters and setters that only store and return
 * values. Every field is a String except rmb2jb, an int, and rewardjb, a nested RewardjbBean.
 * Lists, tables and flags therefore arrive as text, and any parsing or interpretation falls to the
 * caller. RewardjbBean uses Gson's SerializedName to read an object whose keys are the strings "1"
 * and "2" into two int tiers. Fields that were never filled stay null, apart from the ints, which
 * stay 0.
 */
package com.prilario.gmidphoto.mvvm.model;

import com.google.gson.annotations.SerializedName;

/**
 * 启动页的返回数据
 */

public class AppBootUpResponse {

    private String qqhao;
    private String ossbucket;
    private String ischarge;
    private String wxappsecret;
    private String jbtasklist;
    private String osshttpurl;
    private String friendurlpre;
    private String vtimelist;
    /**
     * A primitive int, so a missing value reads as 0 rather than null, and callers cannot tell
     * missing from zero.
     */
    private int rmb2jb;
    private String wxqrurl;
    private String jbviplist;
    private String appcfg;
    private String shareqrpre;
    private String wxhao;
    /**
     * The nested object is null when absent, so callers of getRewardjb must check it before
     * reading tier1 or tier2.
     */
    private RewardjbBean rewardjb;
    private String wkshareurlpre;
    private String yymbtab;
    private String audiotran;
    private String wxappid;
    private String zfbappid;
    private String alylogincode;
    private String ossendpoint;
    private String rewardjbtotal;
    private String cplytab;
    private String friendqrpre;
    private String alyloginsec;
    /**
     * Like ischarge, this flag is kept as a String. Its true or false form is whatever text the
     * caller compares against.
     */
    private String isatwill;
    private String ttsjblist;
    private String startopenviptype;
    private String jbcashoutlist;
    private String jbrechargelist;
    private String ossupdir;

    public String getStartopenviptype() {
        return startopenviptype;
    }

    public void setStartopenviptype(String startopenviptype) {
        this.startopenviptype = startopenviptype;
    }

    public String getJbcashoutlist() {
        return jbcashoutlist;
    }

    public void setJbcashoutlist(String jbcashoutlist) {
        this.jbcashoutlist = jbcashoutlist;
    }

    public String getJbrechargelist() {
        return jbrechargelist;
    }

    public void setJbrechargelist(String jbrechargelist) {
        this.jbrechargelist = jbrechargelist;
    }

    public String getOssupdir() {
        return ossupdir;
    }

    public void setOssupdir(String ossupdir) {
        this.ossupdir = ossupdir;
    }

    public String getQqhao() {
        return qqhao;
    }

    public String getOssbucket() {
        return ossbucket;
    }

    public String getIscharge() {
        return ischarge;
    }

    public String getWxappsecret() {
        return wxappsecret;
    }

    public String getJbtasklist() {
        return jbtasklist;
    }

    public String getOsshttpurl() {
        return osshttpurl;
    }

    public String getFriendurlpre() {
        return friendurlpre;
    }

    public String getVtimelist() {
        return vtimelist;
    }

    public int getRmb2jb() {
        return rmb2jb;
    }

    public String getWxqrurl() {
        return wxqrurl;
    }

    public String getJbviplist() {
        return jbviplist;
    }

    public String getAppcfg() {
        return appcfg;
    }

    public String getShareqrpre() {
        return shareqrpre;
    }

    public String getWxhao() {
        return wxhao;
    }

    public RewardjbBean getRewardjb() {
        return rewardjb;
    }

    public String getWkshareurlpre() {
        return wkshareurlpre;
    }

    public String getYymbtab() {
        return yymbtab;
    }

    public String getAudiotran() {
        return audiotran;
    }

    public String getWxappid() {
        return wxappid;
    }

    public String getZfbappid() {
        return zfbappid;
    }

    public String getAlylogincode() {
        return alylogincode;
    }

    public String getOssendpoint() {
        return ossendpoint;
    }

    public String getRewardjbtotal() {
        return rewardjbtotal;
    }

    public String getCplytab() {
        return cplytab;
    }

    public String getFriendqrpre() {
        return friendqrpre;
    }

    public String getAlyloginsec() {
        return alyloginsec;
    }

    public String getIsatwill() {
        return isatwill;
    }

    public String getTtsjblist() {
        return ttsjblist;
    }

    public void setQqhao(String qqhao) {
        this.qqhao = qqhao;
    }

    public void setOssbucket(String ossbucket) {
        this.ossbucket = ossbucket;
    }

    public void setIscharge(String ischarge) {
        this.ischarge = ischarge;
    }

    public void setWxappsecret(String wxappsecret) {
        this.wxappsecret = wxappsecret;
    }

    public void setJbtasklist(String jbtasklist) {
        this.jbtasklist = jbtasklist;
    }

    public void setOsshttpurl(String osshttpurl) {
        this.osshttpurl = osshttpurl;
    }

    public void setFriendurlpre(String friendurlpre) {
        this.friendurlpre = friendurlpre;
    }

    public void setVtimelist(String vtimelist) {
        this.vtimelist = vtimelist;
    }

    public void setRmb2jb(int rmb2jb) {
        this.rmb2jb = rmb2jb;
    }

    public void setWxqrurl(String wxqrurl) {
        this.wxqrurl = wxqrurl;
    }

    public void setJbviplist(String jbviplist) {
        this.jbviplist = jbviplist;
    }

    public void setAppcfg(String appcfg) {
        this.appcfg = appcfg;
    }

    public void setShareqrpre(String shareqrpre) {
        this.shareqrpre = shareqrpre;
    }

    public void setWxhao(String wxhao) {
        this.wxhao = wxhao;
    }

    public void setRewardjb(RewardjbBean rewardjb) {
        this.rewardjb = rewardjb;
    }

    public void setWkshareurlpre(String wkshareurlpre) {
        this.wkshareurlpre = wkshareurlpre;
    }

    public void setYymbtab(String yymbtab) {
        this.yymbtab = yymbtab;
    }

    public void setAudiotran(String audiotran) {
        this.audiotran = audiotran;
    }

    public void setWxappid(String wxappid) {
        this.wxappid = wxappid;
    }

    public void setZfbappid(String zfbappid) {
        this.zfbappid = zfbappid;
    }

    public void setAlylogincode(String alylogincode) {
        this.alylogincode = alylogincode;
    }

    public void setOssendpoint(String ossendpoint) {
        this.ossendpoint = ossendpoint;
    }

    public void setRewardjbtotal(String rewardjbtotal) {
        this.rewardjbtotal = rewardjbtotal;
    }

    public void setCplytab(String cplytab) {
        this.cplytab = cplytab;
    }

    public void setFriendqrpre(String friendqrpre) {
        this.friendqrpre = friendqrpre;
    }

    public void setAlyloginsec(String alyloginsec) {
        this.alyloginsec = alyloginsec;
    }

    public void setIsatwill(String isatwill) {
        this.isatwill = isatwill;
    }

    public void setTtsjblist(String ttsjblist) {
        this.ttsjblist = ttsjblist;
    }

    /**
     * Maps a JSON object keyed by the strings "1" and "2". Those keys can't be Java identifiers,
     * so SerializedName binds them to tier1 and tier2 instead.
     */
    public static class RewardjbBean {

        /**
         * Both tiers are primitive ints, so a key missing from the JSON leaves that tier at 0.
         */
        @SerializedName("1")
        private int tier1;
        @SerializedName("2")
        private int tier2;

        public int getTier1() {
            return tier1;
        }

        public void setTier1(int tier1) {
            this.tier1 = tier1;
        }

        public int getTier2() {
            return tier2;
        }

        public void setTier2(int tier2) {
            this.tier2 = tier2;
        }
    }
}
