/*
 * Robolectric tests for the home screen: the list fetch and grid, empty and failed replies, taps,
 * pull to refresh, and every navigation drawer item. Each test gets a fresh FileHost whose list
 * holds two items, ids 7 and 8, sharing one thumb URL and one image URL. open builds MainActivity,
 * waits for the refresh spinner to stop and idles briefly so rows are laid out. Started activities
 * are read from the application shadow, so each read consumes the next intent in order.
 */
package com.welnetia.wallpaper.valorantwallpaper;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * %1$s and %2$s let both items reuse the same thumb and image URL when setUp formats the
     * string.
     */
    private static final String TWO = "[{\"id\": 7, \"thumb\": \"%1$s\", \"wallpaper\": \"%2$s\"},"
            + " {\"id\": 8, \"thumb\": \"%1$s\", \"wallpaper\": \"%2$s\"}]";

    private final Application app = RuntimeEnvironment.getApplication();
    private FileHost host;

    @Before
    public void setUp() throws Exception {
        host = new FileHost();
        // Set before any activity is built, so the first fetch returns the two items.
        host.list = String.format(TWO, host.url("/t.png"), host.url("/w.png"));
    }

    @After
    public void tearDown() throws Exception {
        host.server.shutdown();
    }

    private MainActivity open() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The spinner stopping marks the reply as handled, whether it succeeded or failed.
        FileHost.await(() -> !home.swipeRefreshLayout.isRefreshing());
        // 100 ms of looper time lets the grid lay out, so view holders and children exist.
        shadowOf(getMainLooper()).idleFor(100, MILLISECONDS);
        return home;
    }

    private Intent tap(MainActivity home, int position) {
        home.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void listIsFetchedAndShownInTwoColumnsWithThumbnails() throws Exception {
        MainActivity home = open();

        // The first recorded request is the list fetch, at the path WallpaperApi declares.
        assertEquals("/example-user/valorant/main/valorant.json", host.server.takeRequest().getPath());
        assertEquals(2, home.recyclerView.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) home.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, home.shimmerFrameLayout.getVisibility());
        assertEquals(View.GONE, home.lyt_no_item.getVisibility());
        ImageView thumb = home.recyclerView.getChildAt(0).findViewById(R.id.wallpaperImage);
        // Thumbnails load asynchronously, so the drawable is polled for rather than expected at
        // once.
        FileHost.await(() -> thumb.getDrawable() != null);
        assertNotNull(thumb.getDrawable());
    }

    @Test
    public void emptyListShowsTheNoItemViewAndAFailedCallTheFailedViewBothStopLoading() throws Exception {
        // "[]" parses to an empty list. "not a list" cannot be parsed as an array, so the call
        // ends in failure.
        for (String body : new String[] {"[]", "not a list"}) {
            host.list = body;
            MainActivity home = open();
            // body is the assertion message, so a failure shows which reply broke.
            assertEquals(body, View.VISIBLE, (body.equals("[]") ? home.lyt_no_item : home.lyt_failed).getVisibility());
            assertFalse(body, home.swipeRefreshLayout.isRefreshing());
            assertEquals(body, View.GONE, home.shimmerFrameLayout.getVisibility());
        }
    }

    @Test
    public void tappingACellOpensDetailActivityWithThatItem() throws Exception {
        // Position 1 is the second item, id 8.
        Intent detail = tap(open(), 1);

        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8, detail.getIntExtra("id", 0));
        assertEquals(host.url("/w.png"), detail.getStringExtra("image"));
        assertEquals(host.url("/t.png"), detail.getStringExtra("thumb"));
    }

    @Test
    public void favouritesItemOpensFavoriteActivity() throws Exception {
        MainActivity home = open();
        shadowOf(home).clickMenuItem(R.id.menu_fav);

        assertEquals(FavoriteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshClearsTheGridAndFetchesTheListAgain() throws Exception {
        MainActivity home = open();
        host.list = "[{\"id\": 9, \"thumb\": \"" + host.url("/t9.png") + "\", \"wallpaper\": \"" + host.url("/w9.png") + "\"}]";
        // The listener is taken from SwipeRefreshLayout's private field so it can be fired as a
        // pull gesture would fire it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeRefreshLayout)).onRefresh();

        // The grid is emptied at once, before the new reply arrives.
        assertEquals(0, home.recyclerView.getAdapter().getItemCount());
        FileHost.await(() -> home.recyclerView.getAdapter().getItemCount() > 0);
        shadowOf(getMainLooper()).idleFor(100, MILLISECONDS);
        assertEquals(1, home.recyclerView.getAdapter().getItemCount());
        // A tap on the only new row gives id 9, showing the adapter now holds the refetched data.
        assertEquals(9, tap(home, 0).getIntExtra("id", 0));
    }

    private Intent select(MainActivity home, int item) {
        // Opens without animation so the item action runs on an already open drawer.
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        // Runs the item's selection handler as a tap on that drawer entry would.
        home.navigationView.getMenu().performIdentifierAction(item, 0);
        // The drawer slides shut as it is drawn.
        View decor = home.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 20 rounds of 50 ms, one second of looper time, with a draw each round to move the close
        // animation forward.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(50, MILLISECONDS);
            decor.draw(canvas);
        }
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Returns null for items that start nothing, such as the dialog items below.
        return shadowOf(app).getNextStartedActivity();
    }

    private String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void drawerItemsDoTheirJobAndCloseTheDrawer() throws Exception {
        MainActivity home = open();
        String store = "http://play.google.com/store/apps/details?id=" + app.getPackageName();

        Intent more = select(home, R.id.nav_more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", more.getDataString());
        assertEquals("https://privacy.example/policy", select(home, R.id.nav_polcy).getDataString());
        assertEquals("market://details?id=" + app.getPackageName(), select(home, R.id.nav_rate).getDataString());

        // The info and disclaimer items open dialogs, which are read through ShadowDialog rather
        // than started intents.
        select(home, R.id.nav_info);
        assertTrue(dialogText().startsWith(app.getString(R.string.app_name) + " provide wallpaper"));
        select(home, R.id.nav_disclaimer);
        assertTrue(dialogText().contains("fans to enjoy these " + app.getString(R.string.app_name)));

        Intent chooser = select(home, R.id.nav_share);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));

        // Home starts a new MainActivity and finishes this one, so exit is tested on a second
        // instance.
        Intent fresh = select(home, R.id.nav_home);
        assertEquals(MainActivity.class.getName(), fresh.getComponent().getClassName());
        assertTrue(home.isFinishing());

        MainActivity other = open();
        select(other, R.id.nav_exit);
        assertTrue(other.isFinishing());
    }

    @Test
    public void rateFallsBackToTheWebAddressWithoutAStoreApp() throws Exception {
        MainActivity home = open();
        String store = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        ComponentName browser = new ComponentName("test.browser", "test.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(app).checkActivities(true);

        assertEquals(Uri.parse(store), select(home, R.id.nav_rate).getData());
    }
}
