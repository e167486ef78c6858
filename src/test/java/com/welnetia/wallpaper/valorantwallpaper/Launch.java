/*
 * Drives a full start of the app instead of asserting anything. It builds the launcher activity,
 * then follows the chain of started activities one at a time: it builds each one, grants any
 * permission it requested and idles the looper. It stops when a MainActivity appears or nothing
 * more is started. It then waits for the list refresh and the thumbnails, prints the grid's count,
 * ids and any no-item or failed view, and saves a screenshot. Native graphics mode is what makes
 * drawing the decor view produce real pixels.
 */
package com.welnetia.wallpaper.valorantwallpaper;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the launcher and the user would: opens the launcher activity, allows the
 * permissions it asks for, opens each activity the app starts, then prints the home grid and
 * saves a screenshot to target/home.png. Run, with stubs/host served:
 * mvn -q test -Dtest=Launch -Dwallpaper.base_url=http://127.0.0.1:8000/
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Splaui.class, launcher).setup();
        // Runs work the launcher activity posted, so any activity it starts is recorded for the
        // loop below.
        shadowOf(getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        MainActivity home = null;
        // If MainActivity is never started, home stays null and the wait after the loop throws a
        // NullPointerException.
        while (next != null && home == null) {
            Activity opened = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(opened).getLastRequestedPermission();
            if (request != null) {
                // The user's "Allow".
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // One result per requested permission, all PERMISSION_GRANTED, matching the
                // lengths the callback expects.
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                // Delivers the same result a real "Allow" would, so the activity continues as if
                // the user agreed.
                opened.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            if (opened instanceof MainActivity) {
                home = (MainActivity) opened;
            }
            // Advances looper time by 1.5 s so delayed posts from the opened activity run before
            // the next started intent is read.
            shadowOf(getMainLooper()).idleFor(1500, MILLISECONDS);
            next = shadowOf(app).getNextStartedActivity();
        }

        // Waits on the looper for the list's reply, then for the thumbnails.
        MainActivity shown = home;
        FileHost.await(() -> !shown.swipeRefreshLayout.isRefreshing());
        // 20 rounds of 100 ms, in both real and looper time, give the background thumbnail loads
        // about two seconds to post their results.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(100, MILLISECONDS);
        }
        List<Integer> ids = new ArrayList<>();
        for (Wallpaper wallpaper : home.list) {
            ids.add(wallpaper.getId());
        }
        System.out.println("Home grid: " + home.recyclerView.getAdapter().getItemCount() + " wallpapers, ids " + ids
                + (home.lyt_no_item.getVisibility() == View.VISIBLE ? " (no-item view shown)" : "")
                + (home.lyt_failed.getVisibility() == View.VISIBLE ? " (failed view shown)" : ""));

        View decor = home.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Glide's cross-fade starts at the first draw: draw, let it run, then draw the screenshot.
        decor.draw(new Canvas(screen));
        shadowOf(getMainLooper()).idleFor(1000, MILLISECONDS);
        decor.draw(new Canvas(screen));
        // The path is relative to the working directory, so target must already exist there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }
}
