// Stand-in for the AMap location SDK's AMapLocationClientOption (a device): the options the app sets.
package com.amap.api.location;

/** Options of a location client; by default it reports every two seconds, with the address. */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    boolean onceLocation;
    boolean needAddress = true;

    /** Android's LocationManager has no modes to pick from here. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** The newest known fix is always the one reported. */
    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}
