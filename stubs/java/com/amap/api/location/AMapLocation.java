// Stand-in for the AMap location SDK's AMapLocation (a device): carries what Android's LocationManager and Geocoder give.
package com.amap.api.location;

import android.location.Location;

/** A fix with its reverse-geocoded address, or a non-zero error code when there is no fix. */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String city = "";
    String street = "";
    String address = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }
}
