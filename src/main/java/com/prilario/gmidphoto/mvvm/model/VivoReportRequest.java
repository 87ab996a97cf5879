/*
 * Groups a batch of VivoDataBean conversion records under one source type, package name and source
 * id, so a whole list travels as a single request object. All four values are set in the
 * constructor and can each be replaced later through a setter.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class VivoReportRequest {

    private String srcType; //来源类型

    private String pkgName; //包名

    private String srcId; //来源id

    /**
     * Keeps the list reference exactly as given, so any later change the caller makes to that list
     * shows up in this request.
     */
    private List<VivoDataBean> dataList;

    public VivoReportRequest(String srcType, String pkgName, String srcId, List<VivoDataBean> dataList) {
        this.srcType = srcType;
        this.pkgName = pkgName;
        this.srcId = srcId;
        this.dataList = dataList;
    }


    public List<VivoDataBean> getDataList() {
        return dataList;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getSrcId() {
        return srcId;
    }

    public String getSrcType() {
        return srcType;
    }

    public void setDataList(List<VivoDataBean> dataList) {
        this.dataList = dataList;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }
}
