/*
 * Carries three strings from the poster of the event to its receivers: a buy type, a sub type and
 * an order id. Each value is set in the constructor and can be read or replaced on its own.
 * Nothing validates the values or checks them for null.
 */
package com.prilario.gmidphoto.mvvm.model.event;

//查看订单事件
public class OrderInfoEvent {
    private String buyType;

    private String subType;

    private String orderId;


    public OrderInfoEvent(String buyType, String subType, String orderId) {
        this.buyType = buyType;
        this.subType = subType;
        this.orderId = orderId;
    }

    public String getBuyType() {
        return buyType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSubType() {
        return subType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }
}
