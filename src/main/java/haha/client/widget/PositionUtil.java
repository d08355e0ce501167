/*
 * Asks every location provider for its last known fix and keeps the newest by timestamp in
 * latitude and longitude, which the getters return. The fields start at 0 and keep their previous
 * values when no provider has a fix.
 */
package haha.client.widget;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** Reads the latest last-known location of any provider; 0 when there is none. */
public class PositionUtil {

    private double latitude;
    private double longitude;

    public void getLngAndLat(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                continue;
            }
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            latitude = best.getLatitude();
            longitude = best.getLongitude();
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
