// Stand-in for the KP location SDK (no registry serves it): the last device location it was told
// of, or null before the first fix.
package com.kpcx.kplibrary;

public class KPSDK {
    private static MapLocation mapLocation;

    public static MapLocation getMapLocation() {
        return mapLocation;
    }

    /** Where the device's location fix is reported to the SDK. */
    public static void setMapLocation(MapLocation location) {
        mapLocation = location;
    }

    public static class MapLocation {
        public final double lat;
        public final double lng;

        public MapLocation(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }
}
