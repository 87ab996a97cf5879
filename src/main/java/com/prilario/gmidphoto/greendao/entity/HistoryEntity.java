/*
 * Holds one history record: a row key nonSenseId, a historyId, a keywords string and a cTime
 * number, all nullable. HistoryEntityDao reads rows into it through the four-argument constructor
 * and writes the insert-generated id back through setNonSenseId. The no-argument constructor
 * leaves every field null.
 */
package com.prilario.gmidphoto.greendao.entity;

public class HistoryEntity {
    private Long nonSenseId;
    private String historyId;
    private String keywords;
    private Long cTime;

    public HistoryEntity(Long nonSenseId, String historyId, String keywords,
            Long cTime) {
        this.nonSenseId = nonSenseId;
        this.historyId = historyId;
        this.keywords = keywords;
        this.cTime = cTime;
    }

    public HistoryEntity() {
    }

    public Long getCTime() {
        return this.cTime;
    }

    public String getHistoryId() {
        return this.historyId;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public Long getNonSenseId() {
        return this.nonSenseId;
    }

    public void setCTime(Long cTime) {
        this.cTime = cTime;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setNonSenseId(Long nonSenseId) {
        this.nonSenseId = nonSenseId;
    }
}
