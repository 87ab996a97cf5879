/*
 * Bundles seven report fields: ascribeType, channel and dataType as int codes, ouId and pkg as
 * Strings, a long timestamp and an int type. All seven are set together by the constructor and can
 * be replaced later through setters. Nothing checks any value.
 */
package com.prilario.gmidphoto.mvvm.model;

public class OppoReportRequest {
    private int ascribeType;
    private int channel ;
    private int dataType;
    private String ouId;
    private String pkg;
    /**
     * Held as a long, so values above the int limit of 2147483647 are stored intact.
     */
    private long timestamp;
    private int type;



    /**
     * ascribeType, channel and dataType are consecutive ints, so passing them in the wrong order
     * compiles without error and silently mislabels the request.
     */
    public OppoReportRequest(int ascribeType, int channel, int dataType, String ouId, String pkg, long timestamp, int type) {
        this.ascribeType = ascribeType;
        this.channel = channel;
        this.dataType = dataType;
        this.ouId = ouId;
        this.pkg = pkg;
        this.timestamp = timestamp;
        this.type = type;
    }

    public int getAscribeType() {
        return ascribeType;
    }

    public int getChannel() {
        return channel;
    }

    public int getDataType() {
        return dataType;
    }

    public String getOuId() {
        return ouId;
    }

    public String getPkg() {
        return pkg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public void setAscribeType(int ascribeType) {
        this.ascribeType = ascribeType;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setOuId(String ouId) {
        this.ouId = ouId;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
