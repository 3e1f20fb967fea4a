/*
 * Tests MainWebDemoPlayActivity opened with an EXTRA_URL. The checks cover its WebView settings,
 * the geolocation prompt, the loading indicator, the register and back buttons, the saved language
 * in demo URLs, intent: links, the image file chooser, downloads, the double back press, the rate
 * prompt and behaviour on recreation. open keeps the ActivityController in a field so tests can
 * pause, destroy or recreate the activity. current must be called again after recreate because it
 * rereads the activity and webView fields. setUp seeds the database with a btn_register page
 * before each test.
 */
package com.engine.mega.app.edset;

import static com.engine.mega.app.TestSupport.app;
import static com.engine.mega.app.TestSupport.database;
import static com.engine.mega.app.TestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.engine.mega.app.R;
import com.engine.mega.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainWebDemoPlayActivityTest {

    private static final String INTENT_URL = "intent://scan/#Intent;scheme=zxing;package=com.zxing.app;end";

    /**
     * Kept between steps so tests can drive the lifecycle after open.
     */
    private ActivityController<MainWebDemoPlayActivity> controller;
    private MainWebDemoPlayActivity activity;
    private WebView webView;

    @Before
    public void setUp() {
        TestSupport.host();
        database("{\"https://app-database.example\": {\"config\": {\"btn_register\": \"https://r.example/\"}}}");
    }

    private void open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainWebDemoPlayActivity.class);
        controller = Robolectric.buildActivity(MainWebDemoPlayActivity.class, intent.putExtra("EXTRA_URL", url)).setup();
        current();
    }

    /**
     * After controller.recreate() the controller returns a new instance, so the cached activity
     * and webView must be reread.
     */
    private void current() {
        activity = controller.get();
        webView = activity.findViewById(R.id.webviewer);
    }

    private Intent nextActivity() {
        // Removes and returns the next started intent; null if there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loadsTheUrlWithLoadingIndicatorAndGeolocationAndItsButtonsWork() {
        open("https://g.example/play");
        assertEquals("https://g.example/play", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        // A one-element array lets the lambda record the answer.
        boolean[] allowed = {false};
        // The callback's second argument is the allow flag, which is captured here.
        webView.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://g.example",
                (origin, allow, retain) -> allowed[0] = allow);
        assertTrue(allowed[0]);

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Calls the client directly to drive the page-start and page-finish transitions of the
        // progress bar.
        client.onPageStarted(webView, "https://g.example/next", null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        client.onPageFinished(webView, "https://g.example/next");
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        activity.findViewById(R.id.button_to_register).performClick();
        idle();
        Intent register = nextActivity();
        assertEquals(MainWebActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("https://r.example/", register.getStringExtra("EXTRA_URL"));
        activity.findViewById(R.id.button_back_to_main).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDemoUrlTakesTheSavedLanguage() {
        // commit() writes synchronously, so the preference is in place before the activity is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("LA_EXTRA", Context.MODE_PRIVATE)
                .edit().putString("la", "en").commit();
        open("https://g.example/play?l=th&id=7");
        // Only the l parameter changes from th to the saved en; id=7 and the rest of the URL stay
        // as they were.
        assertEquals("https://g.example/play?l=en&id=7", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void intentLinksOpenTheirAppElseFallBackAndOtherLinksStay() throws Exception {
        open("https://g.example/play");
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // false leaves an ordinary link to the WebView, so no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://g.example/other"));
        assertNull(nextActivity());

        // nothing handles it: the parsed intent is started anyway
        assertTrue(client.shouldOverrideUrlLoading(webView, INTENT_URL));
        // With activity checks off by default, the parsed intent is recorded even though nothing
        // resolves it.
        assertEquals("zxing://scan/", nextActivity().getDataString());

        // nothing can open it: the link is dropped
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, INTENT_URL));
        assertNull(nextActivity());

        // the link's fallback page opens in the browser
        ResolveInfo viewer = app("viewer");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://g.example/get")), viewer);
        assertTrue(client.shouldOverrideUrlLoading(webView,
                INTENT_URL.replace(";end", ";S.browser_fallback_url=https%3A%2F%2Fg.example%2Fget;end")));
        assertEquals("https://g.example/get", nextActivity().getDataString());

        // without a fallback page, only the ACTION_VIEW of the link itself is handled
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(INTENT_URL)), viewer);
        // The link has no fallback and its parsed intent still resolves to nothing, so the
        // ACTION_VIEW with the raw link as data is what gets started.
        assertTrue(client.shouldOverrideUrlLoading(webView, INTENT_URL));
        assertEquals(INTENT_URL, nextActivity().getDataString());

        // the app is installed
        ComponentName app = new ComponentName("com.zxing.app", "com.zxing.app.Scan");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        // The filter matches the parsed intent: ACTION_VIEW, the DEFAULT and BROWSABLE categories
        // and the zxing scheme, so the app resolves.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("zxing");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
        assertTrue(client.shouldOverrideUrlLoading(webView, INTENT_URL));
        Intent started = nextActivity();
        assertEquals("zxing://scan/", started.getDataString());
        // The package from the link is kept on the started intent.
        assertEquals("com.zxing.app", started.getPackage());
    }

    @Test
    public void fileInputOpensAnImageChooserAndHandsTheChosenFileBack() throws Exception {
        open("https://g.example/play");
        Uri[][] chosen = {null};
        // true means the activity took the chooser request; the callback fires only after a
        // result.
        assertTrue(webView.getWebChromeClient().onShowFileChooser(webView, uris -> chosen[0] = uris, null));
        // The chooser is started for a result, so it is read from the for-result queue.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent content = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());

        // with a camera, the chooser also offers a photo, written through the app's file provider;
        // as on a device, the public Pictures folder is in external storage
        Path storage = Files.createTempDirectory("storage");
        // Both roots point at one temp folder, so the Pictures folder lies inside external
        // storage, where the file provider can serve it.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // A resolvable ACTION_IMAGE_CAPTURE is what makes the chooser add the photo intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), app("camera"));
        assertTrue(webView.getWebChromeClient().onShowFileChooser(webView, uris -> chosen[0] = uris, null));
        chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The photo intent is the first initial intent in the chooser.
        Intent photo = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = photo.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The output is a content URI from the app's provider authority, not a file path.
        assertEquals("com.engine.mega.app.fileprovider", output.getAuthority());

        Uri file = Uri.parse("content://media/images/5");
        // Delivers the result for that chooser request, with the chosen image as data.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        // The chosen URI comes back as a single-element array.
        assertArrayEquals(new Uri[] {file}, chosen[0]);
    }

    @Test
    public void aDownloadGoesToDownloadManagerWithAToast() {
        open("https://g.example/play");
        // Arguments are the URL, user agent, an empty content disposition, the MIME type and a
        // length of 10.
        shadowOf(webView).getDownloadListener().onDownloadStart("https://files.example/d/game.apk", "ua", "", "application/octet-stream", 10);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
        assertEquals(Uri.parse("https://files.example/d/game.apk"), request.getUri());
        // The destination file name is the URL's last path segment.
        assertEquals("game.apk", request.getDestination().getLastPathSegment());
        assertEquals(activity.getString(R.string.downloading), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGoesBackInHistoryElseNeedsASecondPressWithinTwoSeconds() {
        open("https://g.example/play");
        // With history to go back to, back pressed navigates the WebView instead of showing the
        // toast.
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        shadowOf(webView).setCanGoBack(false);

        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Waits 2.1 seconds, past the two-second window, so the next press counts as a first press
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // A second press inside the window finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratePromptShowsOnTheFifthLaunch() {
        // Each open builds a new instance and destroys it, so the launch count must outlive the
        // activity instance.
        for (int launch = 1; launch <= 4; launch++) {
            open("https://g.example/play");
            controller.pause().stop().destroy();
        }
        // None of the first four launches shows a dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        open("https://g.example/play");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.rate_title_text), shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void recreatedItReloadsABitLyPageElseOpensThePageInTheBrowser() {
        open("https://g.example/play");
        // loadUrl updates the last loaded URL that the recreated activity sees.
        webView.loadUrl("https://bit.ly/demo");
        // recreate makes a new activity instance, so current() rereads the fields.
        controller.recreate();
        current();
        assertEquals("https://bit.ly/demo", shadowOf(webView).getLastLoadedUrl());

        webView.loadUrl("https://g.example/next");
        controller.recreate();
        current();
        // A page that is not a bit.ly page is not reloaded; an ACTION_VIEW for it is started
        // instead.
        assertNull(shadowOf(webView).getLastLoadedUrl());
        Intent browse = nextActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://g.example/next", browse.getDataString());
    }
}
