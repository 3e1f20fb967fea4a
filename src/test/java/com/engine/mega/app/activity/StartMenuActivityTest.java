/*
 * Robolectric tests of StartMenuActivity, the menu with language and music buttons, register,
 * login and contact links, icons for other games and a demo panel. open writes a database that
 * holds a config node with the entries it is given next to three demo_game products. It then
 * builds and resumes the activity and drains the main looper. The tests check what config and
 * saved preferences change on screen, which intent or service each control starts, and how the
 * demo panel fills its cards, orders them by pos and rewrites their URLs from each product's
 * script.
 */
package com.engine.mega.app.activity;

import static com.engine.mega.app.TestSupport.database;
import static com.engine.mega.app.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.engine.mega.app.R;
import com.engine.mega.app.TestSupport;
import com.engine.mega.app.edset.MainWebActivity;
import com.engine.mega.app.edset.MainWebDemoPlayActivity;
import com.engine.mega.app.service.MusicPlayBg;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartMenuActivityTest {

    /**
     * pos 1, 7 and 4 give the order High, Mid, Low. High's script has 17 characters, over the
     * 10-character limit, so randomElement in its URL is replaced by reel-one or reel-two. Mid's
     * script, short,one, has 9 characters, so its URL stays as written.
     */
    private static final String PRODUCTS = "\"demo_game\": {"
            + "\"a\": {\"name\": \"Low\", \"url\": \"https://g.example/low\", \"script\": \"\", \"image_url\": \"\", \"pos\": 1},"
            + "\"b\": {\"name\": \"High\", \"url\": \"https://g.example/randomElement/high\", \"script\": \"reel-one,reel-two\", \"image_url\": \"\", \"pos\": 7},"
            + "\"c\": {\"name\": \"Mid\", \"url\": \"https://g.example/randomElement/mid\", \"script\": \"short,one\", \"image_url\": \"\", \"pos\": 4}}";

    /**
     * Kept so tests can drive the lifecycle: pause and resume, or destroy before a second open.
     */
    private ActivityController<StartMenuActivity> controller;
    private StartMenuActivity activity;

    @Before
    public void setUp() {
        TestSupport.host();
    }

    private void open(String config) {
        database("{\"https://game-db.example\": {\"config\": {" + config + "}, " + PRODUCTS + "}}");
        controller = Robolectric.buildActivity(StartMenuActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static int backgroundOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private int backgroundOf(int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private Intent nextActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private ViewGroup cards() {
        // The cards are the children of card_view's first child, so counts and indexes here follow
        // card order.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.card_view)).getChildAt(0);
    }

    private String cardName(int position) {
        return ((TextView) cards().getChildAt(position).findViewById(R.id.textView_tag)).getText().toString();
    }

    @Test
    public void opensInPortraitWithSavedLanguageAndOtherGamesFromConfig() {
        // Written through the application context before open, since the activity does not exist
        // yet; commit makes the value visible at once.
        activity().getSharedPreferences("LA_EXTRA", Context.MODE_PRIVATE).edit().putString("la", "en").commit();
        open("\"show_other_app\": false");

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(R.drawable.l_en_icon, backgroundOf(R.id.btn_la_change));
        // Only checks that an animation is set on the title image, not which one.
        assertTrue(activity.findViewById(R.id.imageViewTitle).getAnimation() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_another_game).getVisibility());
    }

    @Test
    public void backgroundTurnsFromThePlaceholderToTheConfigImage() throws Exception {
        File image = new File("src/main/res/mipmap-nodpi/ic_launcher.png").getAbsoluteFile();
        open("\"bg_url\": \"" + Uri.fromFile(image) + "\"");
        ImageView background = activity.findViewById(R.id.imageViewLBackground);
        // Glide decodes on its own threads
        for (int i = 0; i < 200 && backgroundOf(background) == R.drawable.background_start_activity; i++) {
            // Each wait is 20 milliseconds, for up to 200 rounds or about four seconds, while the
            // placeholder drawable still shows.
            Thread.sleep(20);
            idle();
        }
        assertNotEquals(R.drawable.background_start_activity, backgroundOf(background));
        assertTrue(background.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void otherGamesRowStaysWhenConfigSaysSoOrSaysNothing() {
        open("\"show_other_app\": true");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_another_game).getVisibility());
        // The first activity is torn down before open builds a second one on a rewritten database
        // with no config entries.
        controller.pause().stop().destroy();
        open("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_another_game).getVisibility());
    }

    @Test
    public void musicPlaysInFrontAndTheButtonTurnsItOffAndOnAcrossPauseAndResume() {
        open("");
        ShadowApplication app = shadowOf(activity.getApplication());
        assertEquals(MusicPlayBg.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertEquals(R.drawable.button_toggle_music, backgroundOf(R.id.button_toggle_music));
        // Cleared so the later checks see only services started after this point.
        app.clearStartedServices();

        activity.findViewById(R.id.button_toggle_music).performClick();
        assertFalse(activity.getSharedPreferences("SETTING", Context.MODE_PRIVATE).getBoolean("bg_sound", true));
        assertEquals(MusicPlayBg.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.button_toggle_music_mute, backgroundOf(R.id.button_toggle_music));

        controller.pause().resume();
        // With bg_sound saved as false, resuming does not start the music service again.
        assertNull(app.getNextStartedService());

        activity.findViewById(R.id.button_toggle_music).performClick();
        assertTrue(activity.getSharedPreferences("SETTING", Context.MODE_PRIVATE).getBoolean("bg_sound", false));
        assertEquals(R.drawable.button_toggle_music, backgroundOf(R.id.button_toggle_music));
        controller.pause().resume();
        // Once bg_sound is true again, the next resume restarts the service.
        assertEquals(MusicPlayBg.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void languageButtonTogglesThaiAndEnglishAndSavesIt() {
        open("");
        // No language is saved in this test, and the button starts on the Thai icon.
        assertEquals(R.drawable.l_thai_icon, backgroundOf(R.id.btn_la_change));
        activity.findViewById(R.id.btn_la_change).performClick();
        assertEquals("en", activity.getSharedPreferences("LA_EXTRA", Context.MODE_PRIVATE).getString("la", null));
        assertEquals(R.drawable.l_en_icon, backgroundOf(R.id.btn_la_change));
        activity.findViewById(R.id.btn_la_change).performClick();
        assertEquals("th", activity.getSharedPreferences("LA_EXTRA", Context.MODE_PRIVATE).getString("la", null));
        assertEquals(R.drawable.l_thai_icon, backgroundOf(R.id.btn_la_change));
    }

    @Test
    public void registerLoginAndContactOpenTheirConfigUrlAndAMissingKeyOpensNothing() {
        // btn_contact is left out of config, so tapping contact must start nothing.
        open("\"btn_register\": \"https://r.example/\", \"btn_login\": \"https://l.example/\"");
        int[] buttons = {R.id.button_register, R.id.button_login};
        String[] urls = {"https://r.example/", "https://l.example/"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // idle delivers the database answer, which comes only after the click, before the
            // started intent is checked.
            idle();
            Intent intent = nextActivity();
            assertEquals(MainWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(urls[i], intent.getStringExtra("EXTRA_URL"));
        }
        activity.findViewById(R.id.button_contact).performClick();
        idle();
        assertNull(nextActivity());
    }

    @Test
    public void otherGameIconsOpenTheInstalledGameElseItsStorePageElseTheWebStorePage() throws Exception {
        open("");
        ComponentName game = new ComponentName("com.engine.xo.game", "com.engine.xo.game.Main");
        // Registers a launchable activity for com.engine.xo.game, so the Xo icon resolves to that
        // game's launcher component.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, launcher);
        activity.findViewById(R.id.imageViewXo).performClick();
        assertEquals(game, nextActivity().getComponent());

        activity.findViewById(R.id.imageViewPP).performClick();
        // No activity is registered for com.engine.pp.game, so the PP icon starts a market details
        // intent for it.
        assertEquals("market://details?id=com.engine.pp.game", nextActivity().getDataString());

        // no store app: the web store page
        String web = "https://play.google.com/store/apps/details?id=com.engine.pp.game";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), TestSupport.app("browser"));
        // With activity checks on, only the web URL resolves, so starting the market intent would
        // fail and the icon's next started intent must be the web store page.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.imageViewPP).performClick();
        assertEquals(web, nextActivity().getDataString());
    }

    @Test
    public void demoPanelShowsProductsLargestPosFirstThenBackClosesIt() {
        open("");
        activity.findViewById(R.id.button_demo).performClick();
        // The progress dialog shows while the products load; the idle below delivers them, and the
        // dialog must then be dismissed.
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.demo_layout).getVisibility());
        idle();

        assertFalse(hud.isShowing());
        assertEquals(3, cards().getChildCount());
        assertEquals("High", cardName(0));
        assertEquals("Mid", cardName(1));
        assertEquals("Low", cardName(2));

        // opened again: the list is refilled, not doubled
        activity.findViewById(R.id.button_back_menu).performClick();
        // Going back from the panel hides demo_layout; reopening it must not add the three cards a
        // second time.
        assertEquals(View.GONE, activity.findViewById(R.id.demo_layout).getVisibility());
        activity.findViewById(R.id.button_demo).performClick();
        idle();
        assertEquals(3, cards().getChildCount());

        // System back closes the panel and shows linearLayout3 again instead of finishing the
        // activity.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.demo_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayout3).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void demoPanelClosesItsProgressHudWhenTheDatabaseCannotBeRead() {
        open("");
        // Changed after open, so only the read started by the demo button meets the missing file.
        System.setProperty("firebase.database.file", "/nonexistent/database.json");
        activity.findViewById(R.id.button_demo).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A failed read leaves no cards but still closes the dialog.
        assertEquals(0, cards().getChildCount());
    }

    @Test
    public void demoCardOpensTheProductWithARandomScriptEntryInPlaceOfRandomElement() {
        open("");
        activity.findViewById(R.id.button_demo).performClick();
        idle();

        // Card 0 is High, whose long script makes the URL one of two.
        cards().getChildAt(0).performClick();
        Intent intent = nextActivity();
        assertEquals(MainWebDemoPlayActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("EXTRA_URL");
        assertTrue(url, url.equals("https://g.example/reel-one/high") || url.equals("https://g.example/reel-two/high"));

        // a script of 10 characters or fewer leaves the URL as it is
        cards().getChildAt(1).performClick();
        assertEquals("https://g.example/randomElement/mid", nextActivity().getStringExtra("EXTRA_URL"));
    }

    /**
     * Returns the application context, which is usable before open has built an activity.
     */
    private Context activity() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
