/*
 * Shows a launcher-style screen: an animated logo, a background image and a two-column grid of
 * four fixed entries. Register, login and contact buttons each read one URL from the remote
 * "config" node and open MainWebActivity with it. Background music runs through the MusicPlayBg
 * service and follows the "bg_sound" flag in the "SETTING" preferences, which defaults to on. The
 * service is started in onCreate and onResume and stopped in onPause, and the toggle button flips
 * the flag, the service and the icon together. music_active and musicIntent are shared by these
 * paths, and getMusicSetting assigns musicIntent, so it has to run before stopMusic or the toggle
 * can use it.
 */
package com.engine.mega.app.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.engine.mega.app.R
import com.engine.mega.app.databinding.ActivityApp2appBinding
import com.engine.mega.app.edset.MainWebActivity
import com.engine.mega.app.recycerview.RecyclerViewAdapterApp2App
import com.engine.mega.app.service.MusicPlayBg
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class App2appActivity : AppCompatActivity() {
    /**
     * Mirrors the stored "bg_sound" flag: getMusicSetting reloads it, the toggle flips it, and
     * stopMusic reads it to decide whether a service is running.
     */
    private var music_active:Boolean = false
    /**
     * Every remote lookup in this activity is a one-time read of a single child key under this
     * "config" reference.
     */
    private var configData: DatabaseReference = FirebaseDatabase.getInstance("https://demo-project-default-rtdb.firebase-db.example").getReference("config")
    private lateinit var mainBinding: ActivityApp2appBinding
    private lateinit var mContext: Context
    private lateinit var musicIntent: Intent
    private lateinit var recyclerViewAdapterApp2app: RecyclerViewAdapterApp2App
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainBinding = ActivityApp2appBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so the layout can
        // draw under the system bars.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        mContext =this

        initBG();
        // Runs before any click or pause can happen, so the lateinit musicIntent is assigned
        // before the toggle handler or stopMusic reads it.
        getMusicSetting()
        initRecyclerViewApp2App()
        initButton()





    }

    override fun onResume() {
        super.onResume()
        // The preference is read again on every return to the foreground, so the music that
        // onPause stopped is restarted when the flag is on, and the toggle icon is refreshed.
        getMusicSetting()
    }

    override fun onPause() {
        super.onPause()
        // Music stops whenever the screen leaves the foreground, and onResume restarts it.
        stopMusic()
    }
    private fun initBG(){
        // Reads the value once and does not keep listening, so a changed bg_url only shows after
        // the activity is created again. If the key is absent, nothing is loaded and the layout's
        // own background stays.
        configData.child("bg_url")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (dataSnapshot.exists()) {
                        val bgUrl: String? =
                            dataSnapshot.getValue(String::class.java)
                        // DiskCacheStrategy.DATA keeps the downloaded source bytes on disk, so
                        // later loads of the same URL can skip the network. The placeholder
                        // drawable is shown until the load finishes.
                        Glide.with(mContext).load(bgUrl).centerCrop().diskCacheStrategy(
                            DiskCacheStrategy.DATA
                        ).placeholder(R.drawable.background_start_activity)
                            .into(
                                mainBinding.app2appBG
                            )
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {}
            })

        // The logo animation starts right away and does not wait for the background lookup to
        // finish.
        val animation = AnimationUtils.loadAnimation(this, R.anim.up_down)
        mainBinding.logo.startAnimation(animation)

    }
    /**
     * musicIntent is always set by getMusicSetting in onCreate, before onPause can call this. stopService
     * matches by component, so the latest Intent stops a service started by an earlier one.
     */
    private fun stopMusic(){
        if(music_active){
            mContext.stopService(musicIntent)
        }
    }
    private fun getMusicSetting(){
        val settingMusic = this.getSharedPreferences("SETTING", Context.MODE_PRIVATE)
        // With no stored value, the default of true turns music on, for example on first launch.
        music_active = settingMusic.getBoolean("bg_sound",true)

        // A new Intent is built on each call but always targets the same service component, so
        // stopService and startService elsewhere act on the same service.
        musicIntent = Intent(this, MusicPlayBg::class.java)
        if(music_active){
            mainBinding.buttonToggleMusic.setBackgroundResource(R.drawable.button_toggle_music)
            try {
                // On Android 8 and later, startService can throw IllegalStateException when the
                // app is not treated as foreground.
                mContext.startService(musicIntent)
            } catch (e: IllegalStateException) {
                // Background service start refused; fall back to a foreground service where available
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mContext.startForegroundService(musicIntent)
                } else {
                    mContext.startService(musicIntent)
                }
            }
        }else{
            mainBinding.buttonToggleMusic.setBackgroundResource(R.drawable.button_toggle_music_mute)
        }

    }
    private fun initRecyclerViewApp2App(){
        // Four fixed keys are handed to the adapter. In a two-span grid they fill two rows.
        val data = listOf<String>("demo_game","demo_game_xo","demo_game_pp","demo_game_jili")
        recyclerViewAdapterApp2app = RecyclerViewAdapterApp2App()
        recyclerViewAdapterApp2app.setItem(data)
        // With spanCount 2, vertical orientation and no reversal, items fill left to right and
        // then top to bottom.
        mainBinding.recyclerviewApp2App.layoutManager = GridLayoutManager(applicationContext, 2, GridLayoutManager.VERTICAL, false)
        mainBinding.recyclerviewApp2App.adapter = recyclerViewAdapterApp2app

    }
    /** Each tap plays on its own player, which is released once the sound ends. */
    private fun playClickSound() {
        MediaPlayer.create(mContext, R.raw.pusha).apply { setOnCompletionListener { it.release() } }.start()
    }
    private  fun initButton(){
        mainBinding.register.setOnClickListener {
            playClickSound()
            // Each tap starts a fresh read of the key. If the key is missing, the tap only plays
            // the click sound.
            configData.child("btn_register")
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        if (dataSnapshot.exists()) {
                            val url: String? =
                                dataSnapshot.getValue(String::class.java)
                            val intent = Intent(applicationContext, MainWebActivity::class.java)
                            intent.putExtra("EXTRA_URL", url)
                            // The register, login and contact handlers differ only in which config
                            // key they read. All three pass false for EXTRA_USE_SCRIPT.
                            intent.putExtra("EXTRA_USE_SCRIPT", false)
                            startActivity(intent)
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {}
                })
        }
        mainBinding.login.setOnClickListener {
            playClickSound()
            configData.child("btn_login")
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        if (dataSnapshot.exists()) {
                            val url: String? =
                                dataSnapshot.getValue(String::class.java)
                            val intent = Intent(applicationContext, MainWebActivity::class.java)
                            intent.putExtra("EXTRA_URL", url)
                            intent.putExtra("EXTRA_USE_SCRIPT", false)
                            startActivity(intent)
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {}
                })
        }
        mainBinding.contactUS.setOnClickListener {
            playClickSound()
            configData.child("btn_contact")
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        if (dataSnapshot.exists()) {
                            val url: String? =
                                dataSnapshot.getValue(String::class.java)
                            val intent = Intent(applicationContext, MainWebActivity::class.java)
                            intent.putExtra("EXTRA_URL", url)
                            intent.putExtra("EXTRA_USE_SCRIPT", false)
                            startActivity(intent)
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {}
                })
        }
        mainBinding.buttonToggleMusic.setOnClickListener {
            playClickSound()
            // The flag is persisted with apply(), which commits in memory at once and writes to
            // disk in the background, so a later getMusicSetting (for example in onResume) sees
            // the new value.
            if(music_active){
                music_active = false
                val settingMusic = this.getSharedPreferences("SETTING", Context.MODE_PRIVATE)
                val settingMusicEdit = settingMusic.edit()
                settingMusicEdit.putBoolean("bg_sound",false)
                settingMusicEdit.apply()
                mContext.stopService(musicIntent)
                mainBinding.buttonToggleMusic.setBackgroundResource(R.drawable.button_toggle_music_mute)
            }else{
                // Turning music back on writes true before starting the service, so the next
                // onResume finds the flag on and keeps the music going.
                music_active = true
                val settingMusic = this.getSharedPreferences("SETTING", Context.MODE_PRIVATE)
                val settingMusicEdit = settingMusic.edit()
                settingMusicEdit.putBoolean("bg_sound",true)
                settingMusicEdit.apply()
                mContext.startService(musicIntent)
                mainBinding.buttonToggleMusic.setBackgroundResource(R.drawable.button_toggle_music)
            }

        }
    }
}
