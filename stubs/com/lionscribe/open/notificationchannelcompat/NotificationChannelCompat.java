// Stand-in for the notificationchannelcompat library's NotificationChannelCompat, written for this
// app: holds a channel's settings so NotificationChannelManagerHelper can create the real channel.
package com.lionscribe.open.notificationchannelcompat;

public class NotificationChannelCompat {

    final String id;
    final CharSequence name;
    final int importance;
    String description;
    String group;
    boolean lights;
    int lightColor;
    boolean vibration;
    long[] vibrationPattern;

    public NotificationChannelCompat(String id, CharSequence name, int importance) {
        this.id = id;
        this.name = name;
        this.importance = importance;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroup(String groupId) {
        this.group = groupId;
    }

    public void enableLights(boolean lights) {
        this.lights = lights;
    }

    public void setLightColor(int argb) {
        this.lightColor = argb;
    }

    public void enableVibration(boolean vibration) {
        this.vibration = vibration;
    }

    /** As on the platform, a non-empty pattern turns vibration on and an empty one turns it off. */
    public void setVibrationPattern(long[] pattern) {
        this.vibrationPattern = pattern;
        this.vibration = pattern != null && pattern.length > 0;
    }
}
