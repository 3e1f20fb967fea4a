/*
 * Shows a two-column grid of games for one provider, loaded once from a Realtime Database node
 * named by the "gameName" intent extra and ordered by its "pos" child. onCreate sets the title and
 * language button from that name, loads the background image from the config node, reads the music
 * setting, and wires the buttons and the search box. It then fetches the products asynchronously,
 * and the adapter is created only when that fetch returns data. Background music runs as a
 * separate service driven by the "bg_sound" preference, which is re-read on every resume, and the
 * music is stopped on every pause.
 */
package com.engine.mega.app.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.engine.mega.app.R
import com.engine.mega.app.databinding.ActivityGameMenuBinding
import com.engine.mega.app.models.Product
import com.engine.mega.app.recycerview.RecyclerViewAdapterGameMenu
import com.engine.mega.app.service.MusicPlayBg
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.util.Locale

class GameMenuActivity : AppCompatActivity() {
    private val tag = "MENU_PAGE"
    private lateinit var gameMenuBinding: ActivityGameMenuBinding
    /**
     * Filled by the database callback and reversed in place by initRecyclerViewGameMenu, so the
     * search filter always works on the displayed order.
     */
    private var productList: MutableList<Product> = ArrayList()
    /**
     * Assigned only in initRecyclerViewGameMenu, so it stays uninitialized until product data has
     * arrived.
     */
    private lateinit var recyclerViewAdapterGameMenu: RecyclerViewAdapterGameMenu
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var mContext: Context
    /**
     * Short click sound played by every button in initButton, and released in onDestroy.
     */
    private lateinit var mp: MediaPlayer
    private var gameName = ""
    /**
     * Holds the language code, either "th" or "en", and is mirrored under key "la" in the
     * "LA_EXTRA" preferences.
     */
    var la_value = "th"
    /**
     * Reflects the "bg_sound" preference; getMusicSetting reloads it, and the toggle button flips
     * it and writes it back.
     */
    private var music_active = false
    /**
     * Created in getMusicSetting, which onCreate calls before initButton, so the toggle handler
     * and stopMusic find it set.
     */
    private lateinit var musicIntent: Intent
    private val configData = FirebaseDatabase.getInstance("https://app-data.example").getReference("config_aio")
    private lateinit var productDisplayData: DatabaseReference
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        gameMenuBinding = ActivityGameMenuBinding.inflate(layoutInflater)
        setContentView(gameMenuBinding.root)

        mContext = this
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        mp = MediaPlayer.create(mContext, R.raw.pusha)

        // The default "th" means a missing key never yields null here, so the !! does not throw on
        // a first run.
        la_value =
            mContext.getSharedPreferences("LA_EXTRA", Context.MODE_PRIVATE)?.getString("la", "th")!!

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The launching intent must carry a "gameName" string, or this throws; the same value
        // picks the database node and is passed to the adapter.
        gameName = intent.extras?.getString("gameName")!!
        productDisplayData = FirebaseDatabase.getInstance("https://app-data.example").getReference(gameName)
        // Only "demo_game" shows the language button. Any other name keeps the layout's default
        // title and button visibility.
        if (gameName == "demo_game") {
            gameMenuBinding.textViewTitle.text = "PG"
            gameMenuBinding.btnLaChange.visibility = View.VISIBLE
        } else if (gameName == "demo_game_xo") {
            gameMenuBinding.textViewTitle.text = "XO"
            gameMenuBinding.btnLaChange.visibility = View.GONE
        } else if (gameName == "demo_game_pp") {
            gameMenuBinding.textViewTitle.text = "PRAGMATIC"
            gameMenuBinding.btnLaChange.visibility = View.GONE
        } else if (gameName == "demo_game_jili") {
            gameMenuBinding.textViewTitle.text = "JILI"
            gameMenuBinding.btnLaChange.visibility = View.GONE
        }

        initBG()
        getMusicSetting()
        initButton()
        searchGame()


        // Sets the icon for the stored language. A value other than "th" or "en" leaves the
        // layout's default background.
        if (la_value == "th") {
            gameMenuBinding.btnLaChange.background =
                ContextCompat.getDrawable(mContext, R.drawable.l_thai_icon)
        } else if (la_value == "en") {
            gameMenuBinding.btnLaChange.background = ContextCompat.getDrawable(mContext, R.drawable.l_en_icon)
        }

        // The query returns children in ascending "pos" order. The list is reversed later, so the
        // highest "pos" ends up first.
        productDisplayData.orderByChild("pos")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Clearing first prevents duplicate entries if this callback ever delivers a
                    // second snapshot.
                    if (productList.size > 0) {
                        productList.clear()
                    }
                    if (snapshot.exists()) {
                        for (childDataSnapshot in snapshot.children) {
                            // Children that cannot be mapped to Product come back null and are
                            // skipped instead of being added.
                            val game = childDataSnapshot.getValue(Product::class.java)
                            if (game != null) {
                                productList.add(game)
                            }
                        }
                        Log.d(
                            tag,
                            "Found data size ${productList.size}"
                        )
                        // The adapter is built only when data exists. When no data is found, the
                        // grid stays empty and the search filter never touches the adapter.
                        initRecyclerViewGameMenu()

                    } else {
                        Log.d(
                            tag,
                            "Not Found data"
                        )
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })


    }

    override fun onResume() {
        super.onResume()
        // Re-reading the preference here restarts music after onPause stopped it, and it also
        // picks up changes saved while the screen was hidden.
        getMusicSetting()
    }

    override fun onPause() {
        super.onPause()
        stopMusic()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the click-sound player. After this point mp must not be started again.
        mp.release()
    }


    private fun initBG() {
        // A single read of "bg_url". Glide loads it with centerCrop and shows the placeholder
        // drawable until the image arrives.
        configData.child("bg_url").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val data = snapshot.getValue(String::class.java)

                    Glide.with(mContext).load(data).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.background_start_activity)
                        .into(gameMenuBinding.gameMenuBG)

                }
            }

            override fun onCancelled(error: DatabaseError) {

            }
        })
    }

    private fun initButton() {
        gameMenuBinding.buttonBackMenu.setOnClickListener {
            mp.start()
            // Finishing triggers onPause, which stops the music service if music is active.
            this.finish()
        }

        gameMenuBinding.buttonToggleMusic.setOnClickListener {
            mp.start()
            // Each branch saves the new state before starting or stopping the service, so the next
            // getMusicSetting call sees the same choice.
            if (music_active) {
                music_active = false
                val sh_music_bg =
                    mContext.getSharedPreferences("SETTING", Context.MODE_PRIVATE).edit()
                sh_music_bg.putBoolean("bg_sound", music_active)
                sh_music_bg.apply()

                mContext.stopService(musicIntent)
                gameMenuBinding.buttonToggleMusic.setBackgroundResource(R.drawable.button_toggle_music_mute)
            } else {
                music_active = true
                val sh_music_bg =
                    mContext.getSharedPreferences("SETTING", Context.MODE_PRIVATE).edit()
                sh_music_bg.putBoolean("bg_sound", music_active)
                sh_music_bg.apply()

                mContext.startService(musicIntent)
                gameMenuBinding.buttonToggleMusic.setBackgroundResource(R.drawable.button_toggle_music)
            }
        }

        gameMenuBinding.btnLaChange.setOnClickListener {
            mp.start()
            // Toggles between "th" and "en" and persists the choice. The product list is not
            // reloaded here.
            if (la_value == "th") {
                val sh_language =
                    mContext.getSharedPreferences("LA_EXTRA", Context.MODE_PRIVATE).edit()
                sh_language.putString("la", "en")
                sh_language.apply()

                la_value = "en"

                gameMenuBinding.btnLaChange.background =
                    ContextCompat.getDrawable(mContext, R.drawable.l_en_icon)
            } else if (la_value == "en") {
                val sh_language =
                    mContext.getSharedPreferences("LA_EXTRA", Context.MODE_PRIVATE).edit()
                sh_language.putString("la", "th")
                sh_language.apply()

                la_value = "th"

                gameMenuBinding.btnLaChange.background =
                    ContextCompat.getDrawable(mContext, R.drawable.l_thai_icon)
            }
        }
    }

    private fun stopMusic() {
        // Stops the service only when music is enabled; a muted state leaves the service alone.
        if (music_active) {
            mContext.stopService(musicIntent)
        }
    }

    private fun getMusicSetting() {
        val sh_music_bg = mContext.getSharedPreferences("SETTING", Context.MODE_PRIVATE)
        // Music defaults to on when the preference has never been written.
        music_active = sh_music_bg.getBoolean("bg_sound", true)
        musicIntent = Intent(this, MusicPlayBg::class.java)
        if (music_active) {
            gameMenuBinding.buttonToggleMusic.setBackgroundResource(R.drawable.button_toggle_music)
            // If the plain start throws IllegalStateException, API 26 and later retry as a
            // foreground service, while older versions retry the same plain start.
            try {
                mContext.startService(musicIntent)
            } catch (e: IllegalStateException) {
                // Background start not allowed; fall back to a foreground service where supported
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mContext.startForegroundService(musicIntent)
                } else {
                    mContext.startService(musicIntent)
                }
            }
        } else {
            gameMenuBinding.buttonToggleMusic.setBackgroundResource(R.drawable.button_toggle_music_mute)
        }
    }



    private fun initRecyclerViewGameMenu() {
        // Reverses the list in place. For example, "pos" values 1, 2, 3 are displayed as 3, 2, 1.
        this.productList.reverse()
        this.recyclerViewAdapterGameMenu = RecyclerViewAdapterGameMenu()
        this.recyclerViewAdapterGameMenu.setGameName(this.gameName)
        this.recyclerViewAdapterGameMenu.setItem(this.productList)
        this.recyclerViewAdapterGameMenu.setFirebase(this.mFirebaseAnalytics)
        this.gameMenuBinding.recyclerviewApp2App.layoutManager =
            GridLayoutManager(applicationContext, 2, RecyclerView.VERTICAL, false)
        this.gameMenuBinding.recyclerviewApp2App.adapter = recyclerViewAdapterGameMenu
    }

    private fun searchGame() {
        gameMenuBinding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke. An empty query matches every product, which restores
                // the full list.
                filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun filter(text: String) {
        val filteredList = mutableListOf<Product>()
        for (product in productList) {
            // Case-insensitive substring match using the default locale. For example, "SLOT"
            // matches a product named "Super Slot".
            if (product.name.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                filteredList.add(product)
            }
        }
        // When nothing matches, the adapter keeps its previous list. This check also skips the
        // adapter call while productList is still empty, that is, before the adapter exists.
        if (filteredList.isNotEmpty()) {
            recyclerViewAdapterGameMenu.filterList(filteredList)
        }
    }
}
