/*
 * Carries one coupon's seventeen string fields plus two UI flags, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the strings in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * stay aligned. The flags isShowRules and isSelected are never parceled, so a copy rebuilt from a
 * Parcel starts with both false. Getters and setters only read and store fields.
 */
package com.prilario.gmidphoto.mvvm.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the Parcel constructor is declared, so Java supplies no no-argument constructor for this
 * class.
 */
public class CouponResponse implements Parcelable {


    /**
     * 优惠券.
     */
    private String bgimg;
    /**
     * Every data field from here through zjtcid is a String that starts as null; none is parsed or
     * checked inside this class.
     */
    private String cjsubtype;
    private String cjtype;
    private String desp;
    private String etime;
    private String jb;
    private String jbtj;
    private String mint;
    private String rmb;
    private String rmbtj;
    private String status;
    private String usedesp;
    private String yhqdesp;
    private String yhqid;
    private String yhqtype;

    /**
     * timeLimit and zjtcid come last in both the parcel read order and the write order, after
     * yhqtype.
     */
    private String timeLimit;
    private String zjtcid;

    /**
     * UI
     */
    private boolean isShowRules;
    private boolean isSelected;//是否选中该优惠券

    /**
     * Reads the strings in exactly the order writeToParcel writes them. A Parcel holds no field
     * names, so inserting or reordering one read without the matching write shifts every later
     * value into the wrong field.
     */
    public CouponResponse(Parcel in) {
        bgimg = in.readString();
        cjsubtype = in.readString();
        cjtype = in.readString();
        desp = in.readString();
        etime = in.readString();
        jb = in.readString();
        jbtj = in.readString();
        mint = in.readString();
        rmb = in.readString();
        rmbtj = in.readString();
        status = in.readString();
        usedesp = in.readString();
        yhqdesp = in.readString();
        yhqid = in.readString();
        yhqtype = in.readString();
        timeLimit = in.readString();
        zjtcid = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<CouponResponse> CREATOR = new Creator<CouponResponse>() {
        @Override
        public CouponResponse createFromParcel(Parcel in) {
            return new CouponResponse(in);
        }

        @Override
        public CouponResponse[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the framework fills when
            // reading typed arrays.
            return new CouponResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors; every field written here is a plain
        // string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seventeen strings in the order the constructor reads them; a null field is
        // written as null and read back as null.
        dest.writeString(bgimg);
        dest.writeString(cjsubtype);
        dest.writeString(cjtype);
        dest.writeString(desp);
        dest.writeString(etime);
        dest.writeString(jb);
        dest.writeString(jbtj);
        dest.writeString(mint);
        dest.writeString(rmb);
        dest.writeString(rmbtj);
        dest.writeString(status);
        dest.writeString(usedesp);
        dest.writeString(yhqdesp);
        dest.writeString(yhqid);
        dest.writeString(yhqtype);
        dest.writeString(timeLimit);
        dest.writeString(zjtcid);
    }

    public String getBgimg() {
        return bgimg;
    }

    public String getCjsubtype() {
        return cjsubtype;
    }

    public String getCjtype() {
        return cjtype;
    }

    public String getDesp() {
        return desp;
    }

    public String getEtime() {
        return etime;
    }

    public String getJb() {
        return jb;
    }

    public String getJbtj() {
        return jbtj;
    }

    public String getMint() {
        return mint;
    }

    public String getRmb() {
        return rmb;
    }

    public String getRmbtj() {
        return rmbtj;
    }

    public String getStatus() {
        return status;
    }

    public String getUsedesp() {
        return usedesp;
    }

    public String getYhqdesp() {
        return yhqdesp;
    }

    public String getYhqid() {
        return yhqid;
    }

    public String getYhqtype() {
        return yhqtype;
    }

    public String getZjtcid() {
        return zjtcid;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public boolean isShowRules() {
        return isShowRules;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public void setCjsubtype(String cjsubtype) {
        this.cjsubtype = cjsubtype;
    }

    public void setCjtype(String cjtype) {
        this.cjtype = cjtype;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public void setJb(String jb) {
        this.jb = jb;
    }

    public void setJbtj(String jbtj) {
        this.jbtj = jbtj;
    }

    public void setMint(String mint) {
        this.mint = mint;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public void setRmbtj(String rmbtj) {
        this.rmbtj = rmbtj;
    }

    /**
     * Selection state lives only in memory, so a change made here is lost once the object is sent
     * through a Parcel.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowRules(boolean showRules) {
        isShowRules = showRules;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setUsedesp(String usedesp) {
        this.usedesp = usedesp;
    }

    public void setYhqdesp(String yhqdesp) {
        this.yhqdesp = yhqdesp;
    }

    public void setYhqid(String yhqid) {
        this.yhqid = yhqid;
    }

    public void setYhqtype(String yhqtype) {
        this.yhqtype = yhqtype;
    }

    public void setZjtcid(String zjtcid) {
        this.zjtcid = zjtcid;
    }
}
