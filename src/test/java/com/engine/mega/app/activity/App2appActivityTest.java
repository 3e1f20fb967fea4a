/*
 * Robolectric tests of App2appActivity. Each test writes a database whose config node holds the
 * entries it names, builds the activity, and runs the queued main-thread work so the database
 * answer arrives. It then lays out the tile list so its children exist. The tests check the
 * two-column grid of four game tiles, the background request, the game name each tile passes to
 * GameMenuActivity, and that every button's click sound ends released.
 */
package com.engine.mega.app.activity;

import static com.engine.mega.app.TestSupport.database;
import static com.engine.mega.app.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.engine.mega.app.R;
import com.engine.mega.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class App2appActivityTest {

    private App2appActivity activity;
    private RecyclerView tiles;

    @Before
    public void setUp() {
        TestSupport.host();
    }

    private void open(String config) {
        // The top-level key is the database URL and config is the only node, so open("") gives an
        // empty config.
        database("{\"https://demo-project-default-rtdb.firebase-db.example\": {\"config\": {" + config + "}}}");
        activity = Robolectric.buildActivity(App2appActivity.class).setup().get();
        idle();
        tiles = activity.findViewById(R.id.recyclerviewApp2App);
        // A RecyclerView makes child views only during layout; without this measure and layout at
        // 1080 by 4000 pixels, getChildCount would stay 0.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 4000);
    }

    /** The Glide request that the screen started for its background image, if any. */
    private Object backgroundRequest() {
        // Glide keeps the request it starts on the target view under this tag, so null means no
        // load was ever started for the background.
        return activity.findViewById(R.id.app2appBG).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
    }

    @Test
    public void showsFourGameTilesInTwoColumnsAndLoadsTheConfigBackground() {
        open("\"bg_url\": \"https://img.example/bg.png\"");
        assertEquals(2, ((GridLayoutManager) tiles.getLayoutManager()).getSpanCount());
        assertEquals(4, tiles.getChildCount());
        // the PG logo alone is padded
        assertEquals(60, tiles.getChildAt(0).findViewById(R.id.imageApp2app).getPaddingLeft());
        assertEquals(0, tiles.getChildAt(1).findViewById(R.id.imageApp2app).getPaddingLeft());
        assertNotNull(backgroundRequest());
    }

    @Test
    public void keepsTheLayoutBackgroundWithoutBgUrl() {
        open("");
        assertNull(backgroundRequest());
    }

    @Test
    public void eachTileOpensGameMenuWithItsGameName() {
        open("");
        String[] games = {"demo_game", "demo_game_xo", "demo_game_pp", "demo_game_jili"};
        for (int i = 0; i < games.length; i++) {
            tiles.getChildAt(i).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the one
            // started by its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(GameMenuActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(games[i], intent.getStringExtra("gameName"));
        }
    }

    @Test
    public void eachButtonsClickSoundIsReleasedOnceItHasPlayed() {
        open("");
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // Registered after open, so only the players created by the four clicks are collected.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        for (int id : new int[] {R.id.register, R.id.login, R.id.contactUS, R.id.button_toggle_music}) {
            activity.findViewById(id).performClick();
        }
        // each sound lasts a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // There is one sound per click, and END is the state a player reaches once released.
        assertEquals(4, sounds.size());
        for (ShadowMediaPlayer sound : sounds) {
            assertEquals(ShadowMediaPlayer.State.END, sound.getState());
        }
    }
}
