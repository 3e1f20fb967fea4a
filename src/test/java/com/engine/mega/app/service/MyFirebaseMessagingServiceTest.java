/*
 * Feeds incoming messages to MyFirebaseMessagingService and checks the notifications it posts. A
 * push with a title and body posts two notifications. One is on channel 10010 in group group_home.
 * The other is a titled one on channel 10002 that opens WebContentActivity. A wake lock is held
 * and then released within 11 seconds. A data-only message yields only the channel 10010
 * notification.
 */
package com.engine.mega.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;

import com.engine.mega.app.WebContentActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private MyFirebaseMessagingService service;
    private NotificationManager manager;

    @Before
    public void setUp() {
        // A created service whose notification manager is read from the service's own context.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Returns the first notification on the channel; otherwise it throws an AssertionError that
     * names the channel.
     */
    private Notification postedOn(String channel) {
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (channel.equals(n.getChannelId())) {
                return n;
            }
        }
        throw new AssertionError("no notification on channel " + channel);
    }

    @Test
    public void pushMessagePostsTheBareAndTheTitledNotificationsThatOpenWebContent() {
        // The gcm.n.title and gcm.n.body extras supply the title and text expected on the titled
        // notification.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("gcm.n.e", "1");
        push.putExtra("gcm.n.title", "Sale");
        push.putExtra("gcm.n.body", "Half price today");
        push.putExtra("google.message_id", "m-1");
        // Goes through the messaging library's own intent handling rather than calling
        // onMessageReceived directly.
        service.handleIntent(push);

        assertNotNull(manager.getNotificationChannelGroup("group_home"));
        assertEquals("group_home", manager.getNotificationChannel("10010").getGroup());
        assertNotNull(manager.getNotificationChannel("10002"));
        // Two posted notifications in all, one per channel.
        assertEquals(2, shadowOf(manager).size());
        // a device refuses a notification without a small icon
        assertNotNull(postedOn("10010").getSmallIcon());
        Notification titled = postedOn("10002");
        assertEquals("Sale", titled.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Half price today", titled.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(WebContentActivity.class.getName(),
                shadowOf(titled.contentIntent).getSavedIntent().getComponent().getClassName());

        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        // Idling 11 seconds of main-looper time lets whatever releases the lock run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void dataOnlyMessageStopsAtItsMissingTitleAndPostsNothingTitled() {
        Bundle data = new Bundle();
        data.putString("google.message_id", "m-2");
        // Built from a bundle with only a message id, so the message has no notification title or
        // body.
        service.onMessageReceived(new RemoteMessage(data));
        // only the bare notification that comes before the title is read
        assertEquals(1, shadowOf(manager).size());
        // Throws if the channel 10010 notification was not posted.
        postedOn("10010");
        // Channel 10002 is never created for this message.
        assertNull(manager.getNotificationChannel("10002"));
    }
}
