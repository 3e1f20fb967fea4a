// Stand-in for the notificationchannelcompat library's NotificationChannelGroupCompat, written for
// this app: holds a channel group's settings so NotificationChannelManagerHelper can create it.
package com.lionscribe.open.notificationchannelcompat;

public class NotificationChannelGroupCompat {

    final String id;
    final CharSequence name;
    String description;

    public NotificationChannelGroupCompat(String id, CharSequence name) {
        this.id = id;
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
