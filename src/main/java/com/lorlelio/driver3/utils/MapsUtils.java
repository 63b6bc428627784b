/*
 * Checks whether a route point carries usable coordinates, and whether a package is installed,
 * using the application-wide context.
 */
package com.lorlelio.driver3.utils;

import com.lorlelio.driver3.App;
import com.lorlelio.driver3.model.Route;

import static java.lang.Math.abs;

public class MapsUtils {
    public static boolean locationIsIncorrect(Route activePoint) {
        // A coordinate that is exactly zero counts as incorrect, along with a missing location and
        // values outside ±90 latitude or ±180 longitude.
        return activePoint.location == null
                || activePoint.location.lat == 0
                || activePoint.location.lng == 0
                || abs(activePoint.location.lat) > 90
                || abs(activePoint.location.lng) > 180;
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            App.getApp().getApplicationContext().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
