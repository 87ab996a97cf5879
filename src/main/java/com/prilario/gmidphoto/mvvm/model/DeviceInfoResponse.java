package com.prilario.gmidphoto.mvvm.model;

public class DeviceInfoResponse {

    /**
     * Device id issued by the server; sent back in every later request.
     */
    private String did;

    public String getDid() {
        return did;
    }
}
