/*
 * Robolectric tests of GameMenuActivity opened with a gameName extra. open writes a database whose
 * top-level node for that game holds three products, starts the activity, drains the main looper
 * and lays out the grid; names and title then read what the screen shows. The tests cover the
 * title, columns, row height and language button for each game, ordering by pos, case-insensitive
 * search, the demo opened by a tap, and toggling the saved language.
 */
package com.engine.mega.app.activity;

import static com.engine.mega.app.TestSupport.database;
import static com.engine.mega.app.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.engine.mega.app.R;
import com.engine.mega.app.TestSupport;
import com.engine.mega.app.edset.MainWebDemoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameMenuActivityTest {

    /**
     * Three products under keys a, b and c have pos 2, 3 and 1, so highest pos first gives Golden
     * Koi, Lucky Dragon, Jade Temple; each URL is expected back unchanged in the started intent.
     */
    private static String products(String game) {
        return "\"" + game + "\": {"
                + "\"a\": {\"name\": \"Lucky Dragon\", \"url\": \"https://g.example/dragon\", \"script\": \"\", \"image_url\": \"https://img.example/p.png\", \"pos\": 2},"
                + "\"b\": {\"name\": \"Golden Koi\", \"url\": \"https://g.example/koi\", \"script\": \"\", \"image_url\": \"https://img.example/p.png\", \"pos\": 3},"
                + "\"c\": {\"name\": \"Jade Temple\", \"url\": \"https://g.example/jade\", \"script\": \"\", \"image_url\": \"https://img.example/p.png\", \"pos\": 1}}";
    }

    private GameMenuActivity activity;
    private RecyclerView grid;

    @Before
    public void setUp() {
        TestSupport.host();
    }

    private void open(String game) {
        database("{\"https://app-data.example\": {" + products(game) + "}}");
        // The game name comes only from this extra; the same string names the database node that
        // the products are written under.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameMenuActivity.class).putExtra("gameName", game);
        activity = Robolectric.buildActivity(GameMenuActivity.class, intent).setup().get();
        idle();
        grid = activity.findViewById(R.id.recyclerviewApp2App);
        layOut();
    }

    /**
     * Must run again after each search change, since the grid rebinds its children only during
     * layout.
     */
    private void layOut() {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
    }

    /**
     * Joins the gameName text of each laid-out child with commas, in on-screen order.
     */
    private String names() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.append(i == 0 ? "" : ",").append(((TextView) grid.getChildAt(i).findViewById(R.id.gameName)).getText());
        }
        return names.toString();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.textViewTitle)).getText().toString();
    }

    @Test
    public void pgMenuShowsItsProductsHighestPosFirstInTallRowsWithTheLanguageButton() {
        open("demo_game");
        assertEquals("PG", title());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Golden Koi,Lucky Dragon,Jade Temple", names());
        assertEquals(650, grid.getChildAt(0).getLayoutParams().height);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_la_change).getVisibility());
    }

    @Test
    public void ppMenuHasShortRowsNoLanguageButtonAndBackCloses() {
        open("demo_game_pp");
        assertEquals("PRAGMATIC", title());
        assertEquals(300, grid.getChildAt(0).getLayoutParams().height);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_la_change).getVisibility());
        activity.findViewById(R.id.button_back_menu).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndANoMatchKeepsTheList() {
        open("demo_game");
        EditText search = activity.findViewById(R.id.search);
        search.setText("KOI");
        layOut();
        assertEquals("Golden Koi", names());
        search.setText("zzz");
        layOut();
        // zzz matches nothing, and the list shown stays the last filtered one, Golden Koi, rather
        // than emptying.
        assertEquals("Golden Koi", names());
        search.setText("");
        layOut();
        // Clearing the text restores all three products in pos order.
        assertEquals("Golden Koi,Lucky Dragon,Jade Temple", names());
    }

    @Test
    public void tappingAProductOpensItsDemo() {
        open("demo_game_xo");
        // Child 1 is Lucky Dragon, pos 2 and second after Golden Koi, so its dragon URL is
        // expected.
        grid.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainWebDemoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://g.example/dragon", intent.getStringExtra("EXTRA_URL"));
    }

    @Test
    public void languageButtonStartsFromTheSavedLanguageAndTogglesIt() {
        // commit writes synchronously, so the saved en is in place before the activity reads it on
        // creation.
        RuntimeEnvironment.getApplication().getSharedPreferences("LA_EXTRA", Context.MODE_PRIVATE)
                .edit().putString("la", "en").commit();
        open("demo_game");
        View button = activity.findViewById(R.id.btn_la_change);
        assertEquals(R.drawable.l_en_icon, shadowOf(button.getBackground()).getCreatedFromResId());
        button.performClick();
        // Each click flips the saved value between en and th and swaps the button's icon to match.
        assertEquals("th", activity.getSharedPreferences("LA_EXTRA", Context.MODE_PRIVATE).getString("la", null));
        assertEquals(R.drawable.l_thai_icon, shadowOf(button.getBackground()).getCreatedFromResId());
        button.performClick();
        assertEquals("en", activity.getSharedPreferences("LA_EXTRA", Context.MODE_PRIVATE).getString("la", null));
        assertEquals(R.drawable.l_en_icon, shadowOf(button.getBackground()).getCreatedFromResId());
    }
}
