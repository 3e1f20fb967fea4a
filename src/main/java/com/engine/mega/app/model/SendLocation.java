package com.engine.mega.app.model;

/**
 * Body of the location upload: the device's latitude and longitude.
 */
public class SendLocation {

    private double lat;
    private double lng;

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
