/*
 * Holds a login result as two nested beans: UserInfoBean, with fields such as uid, nickname, phone
 * and avatar, and UserRichBean, with a second uid plus many further string fields and two int
 * fields. Both nested classes are static, so they can be created without a LoginResponse, and all
 * three classes have implicit no-arg constructors and no validation. Nothing links the uid in one
 * bean to the uid in the other; a caller that needs them to match must check it.
 */
package com.prilario.gmidphoto.mvvm.model;

public class LoginResponse {

    /**
     * Either bean may be null when unset; getUserinfo and getUserrich return the stored reference
     * without creating an empty bean.
     */
    private UserInfoBean userinfo;
    private UserRichBean userrich;

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public UserRichBean getUserrich() {
        return userrich;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public void setUserrich(UserRichBean userrich) {
        this.userrich = userrich;
    }

    /**
     * Fourteen String fields and one int field; every value is stored exactly as set, including
     * the pass string.
     */
    public static class UserInfoBean {

        private String uid;
        private String nickname;
        private String phone;
        private String avatar;
        private String did;
        private String pass;
        /**
         * ctime and utime are kept as Strings, so any date parsing or ordering is left to callers,
         * and comparing them directly compares text.
         */
        private String ctime;
        private String utime;
        private String status;
        private String wechatunqid;
        private String alipayunqid;
        private String wechatopenid;
        /**
         * id is a primitive int that reads 0 when unset, while uid above is a String; the two are
         * separate fields and neither is derived from the other.
         */
        private int id;
        private String parentuid;
        /**
         * isnew is a String, not a boolean, so callers test it by comparing text; it is null until
         * set.
         */
        private String isnew;

        public String getAlipayunqid() {
            return alipayunqid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCtime() {
            return ctime;
        }

        public String getDid() {
            return did;
        }

        /**
         * Returns 0 rather than null when id was never set, so a 0 cannot be told apart from an
         * unset value here.
         */
        public int getId() {
            return id;
        }

        public String getIsnew() {
            return isnew;
        }

        public String getNickname() {
            return nickname;
        }

        public String getParentuid() {
            return parentuid;
        }

        public String getPass() {
            return pass;
        }

        public String getPhone() {
            return phone;
        }

        public String getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public String getUtime() {
            return utime;
        }

        public String getWechatopenid() {
            return wechatopenid;
        }

        public String getWechatunqid() {
            return wechatunqid;
        }

        public void setAlipayunqid(String alipayunqid) {
            this.alipayunqid = alipayunqid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsnew(String isnew) {
            this.isnew = isnew;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setParentuid(String parentuid) {
            this.parentuid = parentuid;
        }

        public void setPass(String pass) {
            this.pass = pass;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public void setWechatopenid(String wechatopenid) {
            this.wechatopenid = wechatopenid;
        }

        public void setWechatunqid(String wechatunqid) {
            this.wechatunqid = wechatunqid;
        }
    }

    /**
     * Twenty-one String fields and two int fields, jb and bakjb; like UserInfoBean, it only stores
     * and returns values.
     */
    public static class UserRichBean {

        private String uid;
        /**
         * jb and bakjb are the only ints in this bean, each 0 when unset; setting one never
         * changes the other.
         */
        private int jb;
        /**
         * The jbcash-style fields are Strings, so any arithmetic on them needs parsing first, and
         * Integer.parseInt throws on null or non-numeric text.
         */
        private String jbcash;
        private String jbcashrmb;
        private String jbcashed;
        private String jbcashedrmb;
        private String jbcashidx;
        private String sonnum;
        private String granum;
        private String daysons;
        private String daygrandsons;
        private String dayjbcash;
        private String dayjbcashrmb;
        private String jbfson;
        private String jbfgran;
        /**
         * viptype, vippower, isvalidvip and viptime are four separate Strings; nothing here keeps
         * them consistent with one another.
         */
        private String viptype;
        private String vippower;
        /**
         * isvalidvip is a String rather than a boolean, so a check on it is a text comparison and
         * null must be handled.
         */
        private String isvalidvip;
        private String viptime;
        private String status;
        private String ctime;
        private String utime;
        private int bakjb;

        /**
         * Getters here return fields as stored: the String ones may be null, and the int ones read
         * 0 when unset.
         */
        public int getBakjb() {
            return bakjb;
        }

        public String getCtime() {
            return ctime;
        }

        public String getDaygrandsons() {
            return daygrandsons;
        }

        public String getDayjbcash() {
            return dayjbcash;
        }

        public String getDayjbcashrmb() {
            return dayjbcashrmb;
        }

        public String getDaysons() {
            return daysons;
        }

        public String getGranum() {
            return granum;
        }

        /**
         * Returns the raw String; it is not converted or defaulted.
         */
        public String getIsvalidvip() {
            return isvalidvip;
        }

        public int getJb() {
            return jb;
        }

        public String getJbcash() {
            return jbcash;
        }

        public String getJbcashed() {
            return jbcashed;
        }

        public String getJbcashedrmb() {
            return jbcashedrmb;
        }

        public String getJbcashidx() {
            return jbcashidx;
        }

        public String getJbcashrmb() {
            return jbcashrmb;
        }

        public String getJbfgran() {
            return jbfgran;
        }

        public String getJbfson() {
            return jbfson;
        }

        public String getSonnum() {
            return sonnum;
        }

        public String getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public String getUtime() {
            return utime;
        }

        public String getVippower() {
            return vippower;
        }

        public String getViptime() {
            return viptime;
        }

        public String getViptype() {
            return viptype;
        }

        public void setBakjb(int bakjb) {
            this.bakjb = bakjb;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setDaygrandsons(String daygrandsons) {
            this.daygrandsons = daygrandsons;
        }

        public void setDayjbcash(String dayjbcash) {
            this.dayjbcash = dayjbcash;
        }

        public void setDayjbcashrmb(String dayjbcashrmb) {
            this.dayjbcashrmb = dayjbcashrmb;
        }

        public void setDaysons(String daysons) {
            this.daysons = daysons;
        }

        public void setGranum(String granum) {
            this.granum = granum;
        }

        public void setIsvalidvip(String isvalidvip) {
            this.isvalidvip = isvalidvip;
        }

        /**
         * Stores jb as given; negative values are accepted, since nothing checks the range.
         */
        public void setJb(int jb) {
            this.jb = jb;
        }

        public void setJbcash(String jbcash) {
            this.jbcash = jbcash;
        }

        public void setJbcashed(String jbcashed) {
            this.jbcashed = jbcashed;
        }

        public void setJbcashedrmb(String jbcashedrmb) {
            this.jbcashedrmb = jbcashedrmb;
        }

        public void setJbcashidx(String jbcashidx) {
            this.jbcashidx = jbcashidx;
        }

        public void setJbcashrmb(String jbcashrmb) {
            this.jbcashrmb = jbcashrmb;
        }

        public void setJbfgran(String jbfgran) {
            this.jbfgran = jbfgran;
        }

        public void setJbfson(String jbfson) {
            this.jbfson = jbfson;
        }

        public void setSonnum(String sonnum) {
            this.sonnum = sonnum;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public void setVippower(String vippower) {
            this.vippower = vippower;
        }

        public void setViptime(String viptime) {
            this.viptime = viptime;
        }

        /**
         * Like every setter in this bean, stores the value as given, with no check against the
         * other vip fields.
         */
        public void setViptype(String viptype) {
            this.viptype = viptype;
        }
    }
}
