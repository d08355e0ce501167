// Stand-in for the AMap location SDK's AMapLocationClient (a device): reports what Android's LocationManager and Geocoder give.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Looks up the newest known fix off the main thread and reports it on the main thread, once or every two seconds. */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = this::locate;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private Disposable fix;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        locate();
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(next);
        if (fix != null) fix.dispose();
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        boolean once = option.onceLocation;
        fix = Observable.fromCallable(this::find)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(location -> {
                    if (!started) return;
                    if (once) started = false;
                    else handler.postDelayed(next, 2000);
                    if (listener != null) listener.onLocationChanged(location);
                });
    }

    /**
     * This stub reports only the newest last-known location from the device's own providers, so
     * the fix can be stale. The AMap SDK works out a fresh fix from GPS, Wi-Fi and cell data.
     */
    private AMapLocation find() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getTime() > newest.getTime())) newest = known;
            }
        } catch (SecurityException e) {
            return new AMapLocation(12, "缺少定位权限");
        }
        if (newest == null) return new AMapLocation(13, "定位失败，没有可用的位置");
        AMapLocation location = new AMapLocation(newest);
        if (option.needAddress) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(newest.getLatitude(), newest.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    location.city = a.getLocality() != null ? a.getLocality() : a.getAdminArea() == null ? "" : a.getAdminArea();
                    location.street = a.getThoroughfare() == null ? "" : a.getThoroughfare();
                    location.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
                }
            } catch (IOException e) {
                // The fix stands without an address.
            }
        }
        return location;
    }
}
