package ca.jalvabex.android.utils;

import android.location.Location;

/**
 * 计算距离工具类
 */

public class DistanceUtils {

    /*地球半径,单位:千米*/
    private static final double EARTH_RADIUS = 6371; 

    /**
     * 返回两个Location之前的实际距离
     * 返回单位：千米
     *
     * @param startLocation 定位点
     * @param endLocation   终点
     * @return 实际距离
     */
    public static double calculateLocationDistance(Location startLocation, Location endLocation) {
        return calculateLocationDistance(startLocation.getLatitude(), startLocation.getLongitude(),
                endLocation.getLatitude(), endLocation.getLongitude());
    }

    /**
     * 返回两个坐标（纬度/经度）之前的实际距离
     * 返回单位：千米
     * 使用球面余弦定理计算
     * @param lat1 坐标1 纬度
     * @param lng1 坐标1 经度
     * @param lat2 坐标2 纬度
     * @param lng2 坐标2 经度
     * @return 距离（单位：千米）
     */
    public static double calculateLocationDistance(double lat1, double lng1, double lat2, double lng2) {
        // Degrees are converted to radians because the Math trig functions take radians.
        double radLat1 = lat1 * (Math.PI / 180);
        double radLat2 = lat2 * (Math.PI / 180);
        /*经度差值*/
        double b = lng2 * (Math.PI / 180) - lng1 * (Math.PI / 180);

        // Spherical law of cosines. Rounding can push the argument slightly above 1 for identical
        // or very close points, so it is clamped to [-1, 1] before acos is applied.
        double s = Math.acos(Math.max(-1.0, Math.min(1.0, Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(b))));
        s = s * EARTH_RADIUS;
        return s;
    }

    /**
     * true: 点在在范围内；false：点不在范围内
     *
     * @param currentLocation
     * @param destinationLocation
     * @param range
     * @return
     */
    public static boolean isInRange(Location currentLocation, Location destinationLocation, double range) {
        // A null location counts as out of range instead of throwing. range must be given in
        // kilometres.
        if (currentLocation == null || destinationLocation == null) {
            return false;
        }
        double distance = calculateLocationDistance(currentLocation, destinationLocation);
        return distance <= range;
    }
}
