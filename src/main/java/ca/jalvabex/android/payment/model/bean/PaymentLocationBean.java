/*
 * The outcome code is fixed at construction, and the coordinates are set afterwards. A failure
 * result keeps lat and lng at 0.0 unless they are set, so read getLocationResult first.
 */
package ca.jalvabex.android.payment.model.bean;

/**
 * 定位结果：0 成功（带经纬度），1 失败
 */
public class PaymentLocationBean {
    private final int locationResult;
    private double lat;
    private double lng;

    public PaymentLocationBean(int locationResult) {
        this.locationResult = locationResult;
    }

    public int getLocationResult() {
        return locationResult;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
