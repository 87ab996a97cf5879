/*
 * Pairs a city code with a city name, exposed through getters only.
 */
package com.prilario.gmidphoto.mvvm.model;

public class CityResponse {

    private String citycode;
    private String cityname;

    public String getCitycode() {
        return citycode;
    }

    public String getCityname() {
        return cityname;
    }
}
