/*
 * Guards against location jumps and adjusts reported location types. filter() compares each fix
 * with the one it accepted before and hands the earlier fix back when the new one lies impossibly
 * far away. The instance keeps that earlier fix and the time of the last call between calls, so
 * one filter should serve one stream of fixes. applyLocationType() rewrites the type of a
 * LocationInfo based on the two override settings.
 */
package app.collect;

import android.os.SystemClock;

import com.amap.api.location.AMapLocation;

public final class LocationFilter {

    public LocationInfo target = null;
    public long firstFixTime = 0;
    public long lastFixTimeMillis = 0;
    public boolean typeOverrideEnabled = true;
    public int defaultLocationType = 0;
    public long lastTime = 0;
    public AMapLocation lastLocation = null;
    public long lastCheckTime = 0;

    public LocationFilter() {

    }

    public final AMapLocation filter(AMapLocation aMapLocation) {
        if (!LocationUtils.isValidLocation(aMapLocation)) {
            return aMapLocation;
        }

        // Milliseconds since the previous call. If more than 5000 pass between calls, the fix is
        // returned unchecked and lastLocation is not updated.
        long realtime = SystemClock.elapsedRealtime() - lastCheckTime;

        lastCheckTime = SystemClock.elapsedRealtime();
        if (realtime > 5000) {
            return aMapLocation;
        }
        //  先要判断是否需要过滤
        if (lastLocation == null) {
            lastLocation = aMapLocation;
            return aMapLocation;
        }
        // Only a previous fix of type 1 or from the "gps" provider is used as a reference; any
        // other fix just replaces it.
        if (!(1 == lastLocation.getLocationType() || "gps".equalsIgnoreCase(lastLocation.getProvider()))) {
            lastLocation = aMapLocation;
            return aMapLocation;
        }
        if (lastLocation.getLatitude() == aMapLocation.getLatitude() &&
                lastLocation.getLongitude() == aMapLocation.getLongitude()) {
            lastLocation = aMapLocation;
            return aMapLocation;
        }
        long abs = Math.abs(aMapLocation.getTime() - lastLocation.getTime());
        // Fixes more than 30000 apart by their own timestamps are too far apart to compare, so the
        // new one is accepted.
        if (30000 < abs) {
            lastLocation = aMapLocation;
            return aMapLocation;
        }
        // The average of the two speeds times the gap, with the gap in milliseconds divided by
        // 1000. For example, speeds 5 and 7 over 4000 gives (12 × 4000) / 2000 = 24.
        float speed = ((lastLocation.getSpeed() + aMapLocation.getSpeed()) * abs) / 2000.0f;
        float distanceBetween = LocationUtils.distanceBetween(aMapLocation, lastLocation);
        float accuracy = lastLocation.getAccuracy();
        // With accuracies 10 and 20 and that speed term of 24, the limit is 60 + 24 + 3000 = 3084.
        // A farther fix is rejected, and the old fix is returned without replacing it.
        if (distanceBetween > (accuracy + aMapLocation.getAccuracy()) * 2.0f + speed + 3000.0f) {
            return lastLocation;
        }

        lastLocation = aMapLocation;
        return aMapLocation;
    }
    public final void applyLocationType(LocationInfo info) {
        int i = 0;
        if (LocationUtils.isValidInfo(info)) {
            // If the override is disabled or the time check fails, the default type is applied.
            // Otherwise only types 5 and 6 are rewritten, to 4, and other types are left as they
            // are. Invalid info is never touched.
            if (!this.typeOverrideEnabled || !TimeUtils.isWithin(info.getTime())) {
                i = this.defaultLocationType;
            } else if (!(info.getLocationType() == 6 || info.getLocationType() == 5)) {
                return;
            } else {
                i = 4;
            }
            info.setLocationType(i);
        }
    }
}
