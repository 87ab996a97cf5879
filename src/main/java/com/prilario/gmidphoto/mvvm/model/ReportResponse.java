/*
 * Holds one tag group: its btagid, its btagname and a list of ReportTagBean entries. getList
 * returns the stored list itself, or null when none was set.
 */
package com.prilario.gmidphoto.mvvm.model;

import java.util.List;

public class ReportResponse {

    private String btagid;
    private String btagname;
    private List<ReportTagBean> list;

    public String getBtagid() {
        return btagid;
    }

    public String getBtagname() {
        return btagname;
    }

    public List<ReportTagBean> getList() {
        return list;
    }

    public void setBtagid(String btagid) {
        this.btagid = btagid;
    }

    public void setBtagname(String btagname) {
        this.btagname = btagname;
    }

    public void setList(List<ReportTagBean> list) {
        this.list = list;
    }
}
