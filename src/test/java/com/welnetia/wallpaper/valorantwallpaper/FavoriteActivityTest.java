package com.welnetia.wallpaper.valorantwallpaper;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric gives each test a fresh application, so this database starts empty in every
     * test, which the emptiness checks rely on.
     */
    private final DBHelper db = new DBHelper(app);

    @Test
    public void storedFavouritesAreListedAndATapOpensDetailActivity() {
        db.addWallpaper(new Wallpaper(3, "http://127.0.0.1/t3.png", "http://127.0.0.1/w3.png"));
        db.addWallpaper(new Wallpaper(4, "http://127.0.0.1/t4.png", "http://127.0.0.1/w4.png"));
        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // Runs posted layout work so view holders exist for findViewHolderForAdapterPosition.
        shadowOf(getMainLooper()).idleFor(100, MILLISECONDS);

        assertEquals(2, favourites.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, favourites.lyt_no_item.getVisibility());
        // Position 1 holds id 4, the second row added, so rows are listed in insertion order.
        favourites.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("id", 0));
        assertEquals("http://127.0.0.1/w4.png", detail.getStringExtra("image"));
        assertEquals("http://127.0.0.1/t4.png", detail.getStringExtra("thumb"));
    }

    @Test
    public void withNoneStoredTheNoItemViewShows() {
        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();

        assertEquals(0, favourites.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, favourites.lyt_no_item.getVisibility());
    }

    @Test
    public void upArrowActsAsBack() {
        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        shadowOf(favourites).clickMenuItem(android.R.id.home);

        assertTrue(favourites.isFinishing());
    }

    @Test
    public void storeKeepsOneRowPerCallerIdAndReportsWhatChanged() {
        assertTrue(db.getAllWallpapers().isEmpty());
        assertNull(db.getWallpaperById(42));

        // On a new insert, addWallpaper returns the caller's id.
        assertEquals(42, db.addWallpaper(new Wallpaper(42, "t", "w")));
        // A second add with the same id returns -1 and keeps the first row's values, as the reads
        // below confirm.
        assertEquals(-1, db.addWallpaper(new Wallpaper(42, "t2", "w2")));
        assertEquals(1, db.getAllWallpapers().size());
        Wallpaper stored = db.getWallpaperById(42);
        assertEquals("t", stored.getThumb());
        assertEquals("w", stored.getWallpaper());

        // deleteWallpaper returns true only when a row was actually removed, so a second delete of
        // the same id returns false.
        assertTrue(db.deleteWallpaper(42));
        assertFalse(db.deleteWallpaper(42));
        assertNull(db.getWallpaperById(42));
    }
}
