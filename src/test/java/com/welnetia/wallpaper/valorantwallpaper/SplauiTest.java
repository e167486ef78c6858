/*
 * Checks the splash screen's start-up path under Robolectric, with the main looper driven by hand
 * so that delayed work runs only when the test moves the clock. One test starts with all
 * permissions granted and the other starts with none granted, so the request goes through Dexter's
 * own activity. Both tests expect the home screen only after 1500 ms of looper time.
 */
package com.welnetia.wallpaper.valorantwallpaper;

import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECEIVE_BOOT_COMPLETED;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplauiTest {
    /**
     * Granting this set up front lets the first test skip the permission request, so no Dexter
     * activity starts before the home screen.
     */
    private static final String[] PERMISSIONS = {
            WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, INTERNET, RECEIVE_BOOT_COMPLETED};

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void grantedPermissionsMakeTheFolderThenOpenTheHomeScreen() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        Splaui splash = Robolectric.buildActivity(Splaui.class).setup().get();
        // idle() runs only the tasks that are already due and leaves the clock where it is, so a
        // start that is posted with a delay is still pending at the next check.
        shadowOf(getMainLooper()).idle();

        assertTrue(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)).isDirectory());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Moving the clock 1500 ms forward runs the delayed start of MainActivity.
        shadowOf(getMainLooper()).idleFor(1500, MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void dueRationaleGoesOnToTheRequestAndTheAnswerOpensTheHomeScreen() {
        // Nothing is granted in this test, so the rationale flag is set and the splash screen must
        // still go on to the request.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        Robolectric.buildActivity(Splaui.class).setup();
        // The first activity that starts is Dexter's, which makes the runtime request.
        Intent dexter = shadowOf(app).getNextStartedActivity();
        DexterActivity dexterActivity = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        shadowOf(getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(dexterActivity).getLastRequestedPermission();
        assertNotNull(request);
        // Every permission is denied, so the home screen is expected even when all are refused.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Robolectric does not answer the request by itself, so the callback is called directly.
        dexterActivity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(getMainLooper()).idleFor(1500, MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
