/*
 * Tests PermissionCheckActivity. On launch it requests storage and location permissions and stays
 * open; once they are granted it starts MainWebActivity and finishes. When the permissions are
 * already held, it goes straight on without asking. Window focus sets a fixed system UI visibility
 * value on the decor view.
 */
package com.engine.mega.app.edset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckActivityTest {

    /**
     * assertArrayEquals compares by position, so this order must match the order of the request.
     */
    private static final String[] PERMS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Consumes the next started intent; it must be MainWebActivity, and the activity must be
     * finishing.
     */
    private void assertOpenedMainWebAndFinished(PermissionCheckActivity activity) {
        assertEquals(MainWebActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForThePermissionsAndStaysThenOpensMainWebOnceGranted() {
        PermissionCheckActivity activity = Robolectric.buildActivity(PermissionCheckActivity.class).setup().get();
        // Compares the permissions passed to the last request made by the activity.
        assertArrayEquals(PERMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // the system's permission dialog is all it starts
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // Nothing else was queued after the dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Grants them in the app too, so they are held whether the activity reads the result array
        // or checks again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED};
        // Delivers the result with request code 2, as though all three were allowed.
        activity.onRequestPermissionsResult(2, PERMS, granted);
        assertOpenedMainWebAndFinished(activity);
    }

    @Test
    public void withThePermissionsHeldGoesStraightToMainWeb() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        PermissionCheckActivity activity = Robolectric.buildActivity(PermissionCheckActivity.class).setup().get();
        // null means no request was made at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertOpenedMainWebAndFinished(activity);
    }

    @Test
    public void focusTurnsOnImmersiveMode() {
        // Only create runs; focus is then simulated by a direct call.
        PermissionCheckActivity activity = Robolectric.buildActivity(PermissionCheckActivity.class).create().get();
        activity.onWindowFocusChanged(true);
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());
    }
}
