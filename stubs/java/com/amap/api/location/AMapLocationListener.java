// Stand-in for the AMap location SDK's AMapLocationListener (a device): reports what Android's own location gives.
package com.amap.api.location;

/** Hears each location report. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
