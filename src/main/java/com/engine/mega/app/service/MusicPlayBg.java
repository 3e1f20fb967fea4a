/*
 * Plays the bundled raw track on a loop as a started service. onCreate prepares a looping player,
 * each start request calls start on it, and onDestroy stops and releases it. onBind returns null,
 * so the service cannot be bound.
 */
package com.engine.mega.app.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.engine.mega.app.R;

public class MusicPlayBg extends Service{
    MediaPlayer mp;
    public void onCreate()
    {
        super.onCreate();
        mp= MediaPlayer.create(this, R.raw.mub);
        mp.setLooping(true);
    }

    public void onDestroy()
    {
        // The player is released here and never recreated, so it must not be used after destroy.
        mp.stop();
        mp.release();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Log.d("music","On start");
        mp.start();
    }

    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
