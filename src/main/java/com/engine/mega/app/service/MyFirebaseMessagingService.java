/*
 * Turns each incoming Firebase message into device notifications and then holds a timed partial
 * wake lock. Notificate registers a channel group and channel through a compat helper and posts a
 * bare notification under a fixed id. It then builds a second notification from the message title
 * and body that opens WebContentActivity, creates its channel on API 26 and later, and posts it
 * under a clock-derived id. sendNotification is a separate builder for a loud alert channel with a
 * custom tone and an optional downloaded large picture.
 */
package com.engine.mega.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.engine.mega.app.R;
import com.engine.mega.app.WebContentActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lionscribe.open.notificationchannelcompat.NotificationChannelCompat;
import com.lionscribe.open.notificationchannelcompat.NotificationChannelGroupCompat;
import com.lionscribe.open.notificationchannelcompat.NotificationChannelManagerHelper;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // getNotification returns null for data-only messages; Notificate then fails at the title
        // lookup, and its catch-all only logs the error.
        Notificate(remoteMessage.getNotification(),remoteMessage.getData());
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen may turn off, for ten seconds.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag");
        // The timed acquire releases itself when the timeout ends, so there is no matching release
        // call.
        wl.acquire(10 * 1000L);

    }
    /**
     * Builds one high-importance alert from the message's title and body, using the raw unlock
     * tone, and posts it under a fixed id.
     */
    private void sendNotification(RemoteMessage.Notification messageBody, Map<String, String> data) {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Intent notificationIntent = new Intent(this, WebContentActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification built here reuses one
        // PendingIntent, and each newer intent replaces the older one's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The URI points at the raw unlock_tone resource by its numeric resource id inside this
        // package.
        Uri unlockTone = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.unlock_tone);
        NotificationManager mNotificationManager =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26; on older versions, the sound, lights and priority set
        // on the builder below apply directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("alert", "order_alert", NotificationManager.IMPORTANCE_HIGH);
            if (unlockTone != null) {
                mChannel.setSound(unlockTone,
                        new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build());
            }

            mChannel.setDescription("Sound order Alert");
            mChannel.setShowBadge(true);
            mChannel.canShowBadge();
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.YELLOW);
            mChannel.enableVibration(true);
            mChannel.setAllowBubbles(true);
            mChannel.setBypassDnd(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            // Once a channel with this id exists, its sound, vibration and importance keep their
            // first values, so changing them here needs a new channel id.
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // The "channel_id" passed here is overridden by setChannelId("alert") at the end of the
        // chain, so the notification goes to the channel created above.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "channel_id")
                .setContentTitle(messageBody.getTitle())
                .setContentText(messageBody.getBody())
                .setAutoCancel(true)
                .setSound(unlockTone)
                .setContentIntent(contentIntent)
                .setContentInfo(messageBody.getTitle())
                .setLargeIcon(icon)
                .setColor(Color.YELLOW)
                .setLights(Color.YELLOW, 2000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.pol)
                .setChannelId("alert")
                ;

        try {
            // The big picture is attached only when the data map has a non-empty picture_url; if
            // the download fails, the error is printed and the notification is still posted
            // without it.
            String picture_url = data.get("picture_url");
            if(picture_url != null && !"".equals(picture_url))
            {
                URL url = new URL(picture_url);
                Bitmap bigPicture = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                notificationBuilder.setStyle(
                        new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).setSummaryText(messageBody.getBody())
                );
            }
        } catch(IOException e) {
            e.printStackTrace();
        }
        // The fixed id 0 makes each new alert replace the previous one instead of stacking.
        mNotificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Posts two notifications: a bare one on the compat-created channel 10010, then one carrying
     * the message title and body on channel 10002.
     */
    public void Notificate(RemoteMessage.Notification notification, Map<String, String> data) {
        try {
            new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannelManagerHelper helper = new NotificationChannelManagerHelper(this, notificationManager);

            // The compat helper creates the group and the channel in a way that works on API
            // levels with and without native channels.
            NotificationChannelGroupCompat groupHome = new NotificationChannelGroupCompat("group_home","Shopping");
            groupHome.setDescription("This is Group Home");
            helper.createNotificationChannelGroup(groupHome);

            NotificationChannelCompat channel =
                    new NotificationChannelCompat("10010", "Order", NotificationManager.IMPORTANCE_HIGH);

            channel.setDescription("Enjoy Shopping");
            channel.setGroup("group_home");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100,200,300,400,500,400,300,200,400});
            helper.createNotificationChannel(channel);

            NotificationCompat.Builder builder;
            builder = new NotificationCompat.Builder(this, "10010").setSmallIcon(R.drawable.pol);

            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this);
            // The fixed id 10010 means each message replaces the earlier bare notification, which
            // carries only the small icon.
            managerCompat.notify(10010, builder.build());

            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // setup notification content
            NotificationCompat.Builder messageBuilder;
            // This builder has no channel id yet; on API 26 and later, one is set below before
            // posting.
            messageBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.pol)
                    .setContentTitle(notification.getTitle())
                    .setContentText(notification.getBody())
                    .setAutoCancel(false)
                    .setVibrate(new long[]{100,200,300,400});

            Intent targetNotificationIntent = new Intent(this, WebContentActivity.class);
            targetNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // FLAG_ONE_SHOT lets this PendingIntent be sent only once, so a second tap on a
            // notification sharing it does nothing.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    0,
                    targetNotificationIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            messageBuilder.setContentIntent(pendingIntent);
            int id;
            // Casting the millisecond clock to int keeps only its low 32 bits, which may be
            // negative. Messages at least 1 ms apart still get different ids, so these
            // notifications stack instead of replacing each other.
            id = (int) System.currentTimeMillis();

            NotificationManager messageNotificationManager;
            messageNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // This user-visible name labels channel 10002 in the system notification settings.
            CharSequence name = "การแจ้งเตือนอื่นๆ";
            NotificationChannel foregroundChannel;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String messageChannelId = "10002";
                foregroundChannel = new NotificationChannel(messageChannelId,
                        name, NotificationManager.IMPORTANCE_HIGH);
                // Configure the notification channel.
                foregroundChannel.enableLights(true);
                foregroundChannel.setLightColor(Color.RED);
                foregroundChannel.enableVibration(true);
                foregroundChannel.setVibrationPattern(new long[]{100,200,300,400,500,400,300,200,400});

                messageBuilder.setChannelId(messageChannelId);

                // If no manager is available, the channel is not created and the failure is only
                // logged.
                if(messageNotificationManager != null) {
                    messageNotificationManager.createNotificationChannel(foregroundChannel);
                } else {
                    Log.wtf("TAG", "GGGGG");
                }
            }
            // Below API 26, the message is posted with no channel; from API 26 on, it goes to
            // channel 10002 created above.
            if(messageNotificationManager != null) {
                messageNotificationManager.notify(id, messageBuilder.build());
            }
        }catch (Exception e){
            // Any failure, including the null notification payload of a data-only message, ends
            // here, and nothing after the failing step is posted.
            Log.wtf("TAG",e.getMessage());
        }

    }
}
