package com.engine.mega.app.edset;

import static org.junit.Assert.assertEquals;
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
        return Robolectric.buildActivity(MainWebActivity.class, intent).setup().get();
    }

    private String loaded(MainWebActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webviewer)).getLastLoadedUrl();
    }

    @Test
    public void opensTheGivenUrlOrNothingAndBackToMainCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainWebActivity.class);
        assertNull(loaded(open(intent)));

        MainWebActivity activity = open(new Intent(intent).putExtra("EXTRA_URL", "https://r.example/"));
        assertEquals("https://r.example/", loaded(activity));
        activity.findViewById(R.id.button_back_to_main).performClick();
        assertTrue(activity.isFinishing());
    }
}
