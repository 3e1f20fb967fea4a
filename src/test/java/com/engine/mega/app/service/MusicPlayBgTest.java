/*
 * Starts the MusicPlayBg service under Robolectric and checks that its MediaPlayer plays the raw
 * mub resource in a loop. It then checks that destroying the service stops playback.
 * TestSupport.host() runs first.
 */
package com.engine.mega.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.engine.mega.app.R;
import com.engine.mega.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayBgTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void startedItLoopsTheMubSoundAndDestroyStopsIt() {
        // Runs onCreate, then onStartCommand with flags 0 and start id 1.
        ServiceController<MusicPlayBg> controller = Robolectric.buildService(MusicPlayBg.class).create().startCommand(0, 1);
        // Reads the service's mp field directly and keeps the reference to check it after destroy.
        MediaPlayer mp = controller.get().mp;
        assertEquals(R.raw.mub, shadowOf(mp).getSourceResId());
        assertTrue(mp.isLooping());
        assertTrue(mp.isPlaying());

        // destroy runs onDestroy, after which the same player must no longer be playing.
        controller.destroy();
        assertFalse(mp.isPlaying());
    }
}
