/*
 * Holds app configuration values as plain fields with getters and setters and no logic: feature
 * prices, report settings, URLs, ids, a makeup section and a web URL section. Most values are
 * Strings, including the prices and openHdPortrait, so any numeric or flag use needs parsing by
 * the caller. customspecid is the only Integer. No constructor is declared, so the implicit
 * no-argument one leaves every field null until a setter runs.
 */
package com.prilario.gmidphoto.mvvm.model;

public class AppCfgBean {

    private String opporeport;
    /**
     * Prices are kept as text exactly as set; nothing here checks that they parse as numbers, so a
     * caller must handle null, empty or malformed values.
     */
    private String templateprice;
    private String sixcolorprice;
    /**
     * Nested ConfigWebUrlBean holding the situation and survey strings; null until set.
     */
    private ConfigWebUrlBean webUrl;
    private String modifysizeprice;
    private String kfurl;
    /**
     * Boxed Integer, so an unset value is null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer customspecid;
    private String vivoreport;
    private String colourprice;
    private String smileprice;
    private String divisionprice;
    private String modifyformatprice;
    /**
     * Nested MakeUpBean section; like webUrl it starts null, so callers reading through it must
     * check for null first.
     */
    private MakeUpBean makeup;
    private String hwapikey;
    private String reenactprice;
    private String modifybgprice;
    private String hdrepairprice;
    private String cutprice;
    private String qyid;
    /**
     * A String, not a boolean; any on or off reading of it is up to the caller.
     */
    private String openHdPortrait;
    private String vipCenterPlan;
    private String tutorialurl;
    private String comicheadprice;
    private String activitytitleimg;
    private String logids;

    public String getOpporeport() {
        return opporeport;
    }

    public void setOpporeport(String opporeport) {
        this.opporeport = opporeport;
    }

    public String getTemplateprice() {
        return templateprice;
    }

    public void setTemplateprice(String templateprice) {
        this.templateprice = templateprice;
    }

    public String getSixcolorprice() {
        return sixcolorprice;
    }

    public void setSixcolorprice(String sixcolorprice) {
        this.sixcolorprice = sixcolorprice;
    }

    /**
     * Returns the held reference itself, so setters called on the returned ConfigWebUrlBean also
     * change what this bean holds.
     */
    public ConfigWebUrlBean getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(ConfigWebUrlBean webUrl) {
        this.webUrl = webUrl;
    }

    public String getModifysizeprice() {
        return modifysizeprice;
    }

    public void setModifysizeprice(String modifysizeprice) {
        this.modifysizeprice = modifysizeprice;
    }

    public String getKfurl() {
        return kfurl;
    }

    public void setKfurl(String kfurl) {
        this.kfurl = kfurl;
    }

    /**
     * Callers comparing this against an int must check for null first, since an unset id comes
     * back as null.
     */
    public Integer getCustomspecid() {
        return customspecid;
    }

    public void setCustomspecid(Integer customspecid) {
        this.customspecid = customspecid;
    }

    public String getVivoreport() {
        return vivoreport;
    }

    public void setVivoreport(String vivoreport) {
        this.vivoreport = vivoreport;
    }

    public String getColourprice() {
        return colourprice;
    }

    public void setColourprice(String colourprice) {
        this.colourprice = colourprice;
    }

    public String getSmileprice() {
        return smileprice;
    }

    public void setSmileprice(String smileprice) {
        this.smileprice = smileprice;
    }

    public String getDivisionprice() {
        return divisionprice;
    }

    public void setDivisionprice(String divisionprice) {
        this.divisionprice = divisionprice;
    }

    public String getModifyformatprice() {
        return modifyformatprice;
    }

    public void setModifyformatprice(String modifyformatprice) {
        this.modifyformatprice = modifyformatprice;
    }

    public MakeUpBean getMakeup() {
        return makeup;
    }

    public void setMakeup(MakeUpBean makeup) {
        this.makeup = makeup;
    }

    public String getHwapikey() {
        return hwapikey;
    }

    public void setHwapikey(String hwapikey) {
        this.hwapikey = hwapikey;
    }

    public String getReenactprice() {
        return reenactprice;
    }

    public void setReenactprice(String reenactprice) {
        this.reenactprice = reenactprice;
    }

    public String getModifybgprice() {
        return modifybgprice;
    }

    public void setModifybgprice(String modifybgprice) {
        this.modifybgprice = modifybgprice;
    }

    public String getHdrepairprice() {
        return hdrepairprice;
    }

    public void setHdrepairprice(String hdrepairprice) {
        this.hdrepairprice = hdrepairprice;
    }

    public String getCutprice() {
        return cutprice;
    }

    public void setCutprice(String cutprice) {
        this.cutprice = cutprice;
    }

    public String getQyid() {
        return qyid;
    }

    public void setQyid(String qyid) {
        this.qyid = qyid;
    }

    public String getOpenHdPortrait() {
        return openHdPortrait;
    }

    public void setOpenHdPortrait(String openHdPortrait) {
        this.openHdPortrait = openHdPortrait;
    }

    public String getVipCenterPlan() {
        return vipCenterPlan;
    }

    public void setVipCenterPlan(String vipCenterPlan) {
        this.vipCenterPlan = vipCenterPlan;
    }

    public String getTutorialurl() {
        return tutorialurl;
    }

    public void setTutorialurl(String tutorialurl) {
        this.tutorialurl = tutorialurl;
    }

    public String getComicheadprice() {
        return comicheadprice;
    }

    public void setComicheadprice(String comicheadprice) {
        this.comicheadprice = comicheadprice;
    }

    public String getActivitytitleimg() {
        return activitytitleimg;
    }

    public void setActivitytitleimg(String activitytitleimg) {
        this.activitytitleimg = activitytitleimg;
    }

    public String getLogids() {
        return logids;
    }

    /**
     * Like every setter here, stores the value as given with no checks, so null or empty strings
     * pass straight through.
     */
    public void setLogids(String logids) {
        this.logids = logids;
    }
}
