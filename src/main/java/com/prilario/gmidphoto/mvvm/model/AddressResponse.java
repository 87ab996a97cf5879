/*
 * Holds one address record as plain fields with getters and setters. No method validates or
 * transforms a value, so each getter returns exactly what was stored. Any field that was never
 * filled stays null. The remote field has a getter but no setter, so within this class nothing
 * writes it.
 */
package com.prilario.gmidphoto.mvvm.model;

public class AddressResponse {

    private String address;
    private String phonenum;
    private String lang;
    private String addressid;
    private String uid;
    /**
     * utime and ctime are boxed Longs, so a missing value reads as null, and unboxing one into a
     * long would then throw.
     */
    private Long utime;
    /**
     * Kept as a String, not a boolean, so callers compare its text rather than test a flag.
     */
    private String isdefault;
    private String location;
    private Long id;
    private String did;
    private String people;
    private String status;
    private Long ctime;
    private String qd;

    public String getAddress() {
        return address;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getLang() {
        return lang;
    }

    public String getAddressid() {
        return addressid;
    }

    public String getUid() {
        return uid;
    }

    public Long getUtime() {
        return utime;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getLocation() {
        return location;
    }

    public Long getId() {
        return id;
    }

    public String getDid() {
        return did;
    }

    public String getPeople() {
        return people;
    }

    public String getStatus() {
        return status;
    }

    public Long getCtime() {
        return ctime;
    }

    public String getQd() {
        return qd;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUtime(Long utime) {
        this.utime = utime;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setQd(String qd) {
        this.qd = qd;
    }

    // Read by PayLifeFreeActivity as the address's remote-area flag.
    private String remote;

    /**
     * Returns null unless remote was filled in by means other than a setter, since this class has
     * none for it.
     */
    public String getRemote() {
        return remote;
    }
}
