/*
 * Robolectric tests for the wallpaper detail screen. Each test opens the screen with an intent
 * whose id, image and thumb extras point at a local FileHost server. Menu taps are simulated
 * through the activity shadow. Image loads reply on other threads, so FileHost.await pumps the
 * main looper until the expected effect appears. A fresh server, which also sets the base URL
 * property, starts before each test and shuts down after it.
 */
package com.welnetia.wallpaper.valorantwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app-named folder under external storage. Tests create it to take the success path or
     * leave it absent to take the error path.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
    private FileHost host;

    @Before
    public void setUp() throws Exception {
        host = new FileHost();
    }

    @After
    public void tearDown() throws Exception {
        host.server.shutdown();
    }

    private DetailActivity open(int id) {
        // The space in the default image path lets the download test check that it goes over the
        // wire percent-encoded as /w%201.png.
        return open(id, "/w 1.png");
    }

    private DetailActivity open(int id, String image) {
        Intent intent = new Intent(app, DetailActivity.class)
                .putExtra("id", id)
                .putExtra("image", host.url(image))
                .putExtra("thumb", host.url("/t1.png"));
        // setup runs create, start and resume, so the options menu exists before any menu item is
        // clicked.
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void favouriteTogglesOnEachTap() {
        // This helper reads the same database the activity writes, so favourites stored by a tap
        // are visible here.
        DBHelper db = new DBHelper(app);
        DetailActivity detail = open(5);
        shadowOf(detail).clickMenuItem(R.id.menu_fav);
        assertEquals(host.url("/w 1.png"), db.getWallpaperById(5).getWallpaper());
        shadowOf(detail).clickMenuItem(R.id.menu_fav);
        assertNull(db.getWallpaperById(5));
        shadowOf(detail).clickMenuItem(R.id.menu_fav);
        assertNotNull(db.getWallpaperById(5));

        // Opened on a stored favourite, the first tap removes it.
        shadowOf(open(5)).clickMenuItem(R.id.menu_fav);
        assertNull(db.getWallpaperById(5));
    }

    @Test
    public void downloadWritesTheImageIntoTheSplashFolder() throws Exception {
        folder.mkdirs();
        shadowOf(open(1)).clickMenuItem(R.id.menu_download);
        // Polls for up to 200 rounds of 25 ms, about five seconds, until any file appears.
        FileHost.await(() -> folder.list().length > 0);

        File saved = folder.listFiles()[0];
        assertTrue(saved.getName().endsWith(".png"));
        // Byte equality shows the served PNG was saved exactly as received.
        assertArrayEquals(host.png, Files.readAllBytes(saved.toPath()));
        assertEquals("/w%201.png", host.server.takeRequest().getPath());
    }

    @Test
    public void downloadWithoutTheFolderShowsTheError() throws Exception {
        shadowOf(open(1)).clickMenuItem(R.id.menu_download);
        FileHost.await(() -> ShadowToast.getTextOfLatestToast() != null);

        // With no folder the write fails, and the toast text is "error " followed by the
        // exception, here a FileNotFoundException.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("error java.io.FileNotFoundException"));
    }

    @Test
    public void aFailedImageLoadClosesTheProgressDialogAndShowsTheError() throws Exception {
        folder.mkdirs();
        // shownToastCount is cumulative over the whole test, so the expected count grows by one
        // for each menu item tried.
        int toasts = 0;
        for (int item : new int[] {R.id.menu_download, R.id.menu_share}) {
            DetailActivity detail = open(1, "/missing.png");
            shadowOf(detail).clickMenuItem(item);
            // shown is an effectively final copy for the lambda, because toasts keeps changing.
            int shown = ++toasts;
            FileHost.await(() -> ShadowToast.shownToastCount() == shown);

            // "/missing" paths get a 404 from FileHost, so the Glide failure must both dismiss the
            // dialog and report the GlideException.
            assertFalse(detail.progressDialog.isShowing());
            assertEquals(shown, ShadowToast.shownToastCount());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("error com.bumptech.glide.load.engine.GlideException"));
        }
    }

    @Test
    public void setAsWallpaperHandsTheImageToWallpaperManager() throws Exception {
        DetailActivity detail = open(1);
        shadowOf(detail).clickMenuItem(R.id.menu_set);
        WallpaperManager manager = WallpaperManager.getInstance(app);
        FileHost.await(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);

        // 8 is the width of FileHost's PNG, which shows the wallpaper bitmap came from the served
        // image.
        assertEquals(8, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        TextView message = detail.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.msg_apply_wallpaper), message.getText().toString());
    }

    @Test
    public void shareOffersTheSavedFileThroughTheFileProvider() throws Exception {
        folder.mkdirs();
        shadowOf(open(1)).clickMenuItem(R.id.menu_share);
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns the chooser.
        FileHost.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The stream URI must come from the app's file provider authority, not be a plain file
        // URI, for other apps to open it.
        assertEquals(app.getPackageName() + ".MyFileProvider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(folder.getName() + "/" + folder.list()[0]));
        // The read grant lets the chosen app open the provider URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void upArrowActsAsBack() {
        DetailActivity detail = open(1);
        // android.R.id.home is the toolbar's up arrow.
        shadowOf(detail).clickMenuItem(android.R.id.home);

        assertTrue(detail.isFinishing());
    }
}
