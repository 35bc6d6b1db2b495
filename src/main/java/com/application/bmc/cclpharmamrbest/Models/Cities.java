/*
 * Holds a city's id and name as strings; toString returns the name, so code that shows the object
 * as text shows CityName, or null while it is unset.
 */
package com.application.bmc.cclpharmamrbest.Models;

public class Cities {
    String CityId;
    String CityName;

    @Override
    public String toString() {
        return CityName;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }
}
