/*
 * Drives MainWebActivity under Robolectric. It checks that the activity loads the URL from the
 * EXTRA_URL extra, or nothing without it. It checks that the register button starts another
 * MainWebActivity with the btn_register URL from a database set up through TestSupport, and that
 * the back-to-main button finishes the activity. TestSupport.host() runs before each test.
 */
package com.engine.mega.app.edset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.engine.mega.app.R;
import com.engine.mega.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainWebActivityTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    private MainWebActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(MainWebActivity.class, intent).setup().get();
    }

    private String loaded(MainWebActivity activity) {
        // Gives the last URL loaded into the webviewer view, or null if none was loaded.
        return shadowOf((WebView) activity.findViewById(R.id.webviewer)).getLastLoadedUrl();
    }

    private Intent registerTap(MainWebActivity activity) {
        // Clicks, then idles so that queued work runs before the started activity is read.
        activity.findViewById(R.id.button_to_register).performClick();
        TestSupport.idle();
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensTheGivenUrlOrNothingRegisterOpensTheConfiguredPageAndBackToMainCloses() {
        // The config is keyed by the database URL; its btn_register entry sets the register page.
        TestSupport.database("{\"https://app-database.example\": {\"config\": {\"btn_register\": \"https://reg.example/\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainWebActivity.class);
        // Without EXTRA_URL the WebView loads nothing.
        assertNull(loaded(open(intent)));

        MainWebActivity activity = open(new Intent(intent).putExtra("EXTRA_URL", "https://r.example/"));
        assertEquals("https://r.example/", loaded(activity));
        Intent register = registerTap(activity);
        assertEquals(MainWebActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("https://reg.example/", register.getStringExtra("EXTRA_URL"));
        // The default of true makes this check fail unless the extra was set to false.
        assertFalse(register.getBooleanExtra("EXTRA_USE_SCRIPT", true));

        // With btn_register gone from the config, the register tap starts nothing.
        TestSupport.database("{\"https://app-database.example\": {\"config\": {}}}");
        assertNull(registerTap(open(new Intent(intent).putExtra("EXTRA_URL", "https://r.example/"))));

        // Uses the activity opened with the register config.
        activity.findViewById(R.id.button_back_to_main).performClick();
        assertTrue(activity.isFinishing());
    }
}
