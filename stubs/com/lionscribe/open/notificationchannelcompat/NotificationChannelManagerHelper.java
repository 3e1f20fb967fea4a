// Stand-in for the notificationchannelcompat library's NotificationChannelManagerHelper, written
// for this app: creates the real channel groups and channels through the given NotificationManager
// on Android 8.0 (API 26) and later, and does nothing on older versions, which have no channels.
package com.lionscribe.open.notificationchannelcompat;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationChannelManagerHelper {

    private final NotificationManager notificationManager;

    public NotificationChannelManagerHelper(Context context, NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    public void createNotificationChannelGroup(NotificationChannelGroupCompat group) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannelGroup real = new NotificationChannelGroup(group.id, group.name);
        // Group descriptions exist from Android 9.0 (API 28).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            real.setDescription(group.description);
        }
        notificationManager.createNotificationChannelGroup(real);
    }

    public void createNotificationChannel(NotificationChannelCompat channel) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel real = new NotificationChannel(channel.id, channel.name, channel.importance);
        real.setDescription(channel.description);
        real.setGroup(channel.group);
        real.enableLights(channel.lights);
        real.setLightColor(channel.lightColor);
        if (channel.vibrationPattern != null) {
            real.setVibrationPattern(channel.vibrationPattern);
        }
        real.enableVibration(channel.vibration);
        notificationManager.createNotificationChannel(real);
    }
}
