/*
 * Acts as a gate screen that holds the user until storage read, storage write and fine location
 * permissions are all granted, then opens MainWebActivity. onCreate runs the check at once. If any
 * permission is missing, EasyPermissions asks for all three under request code 2. The system
 * result is forwarded back to EasyPermissions, which reruns the annotated method once everything
 * is granted. While the window has focus, it stays in immersive fullscreen.
 */
package com.engine.mega.app.edset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.engine.mega.app.R;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PermissionCheckActivity extends AppCompatActivity {
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // This runs on every focus gain, so the status and navigation bars are hidden again
            // after a dialog, such as the permission prompt, closes.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_check);
        methodRequiresPermissions();
    }
    /**
     * The annotation's code must equal the request code passed to requestPermissions below, or the
     * method is not rerun after the grant.
     */
    @AfterPermissionGranted(2)
    private void methodRequiresPermissions() {
        String[] permissionList = new String[3];
        permissionList[0] = "android.permission.WRITE_EXTERNAL_STORAGE";
        permissionList[1] = "android.permission.READ_EXTERNAL_STORAGE";
        permissionList[2] = "android.permission.ACCESS_FINE_LOCATION";
        if (EasyPermissions.hasPermissions(this, permissionList)) {
            startActivity(new Intent(this, MainWebActivity.class));
            // Finishing removes this screen from the back stack, so pressing back in the next
            // screen does not return here.
            finish();
            return;
        }
        EasyPermissions.requestPermissions(this, getString(R.string.permission_required), 2, permissionList);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions never sees the result and the annotated method
        // is never called again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
