/*
 * Lists the favorites stored in DBHelper in a two-column grid with pull to refresh. onCreate wires
 * the toolbar, the refresh control and the RecyclerView, then shows the shimmer and reads the
 * table through request(). request() replaces the list field and hands the new list to the
 * adapter. A pull runs request() again without restarting the shimmer, so favorites added or
 * removed in DetailActivity appear after a refresh.
 */
package com.welnetia.wallpaper.valorantwallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

/**
 * Shows the favorites stored in DBHelper as a two-column grid. A tap opens DetailActivity with the
 * same extras other screens pass.
 */
public class FavoriteActivity extends AppCompatActivity {

    /**
     * Starts as an empty list, so the adapter has non-null data before the first query.
     */
    ArrayList<Wallpaper> list = new ArrayList<>();

    public WallpaperAdapter wallpaperAdapter;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public SwipeRefreshLayout swipeRefreshLayout;

    ShimmerFrameLayout shimmerFrameLayout;

    RelativeLayout lyt_failed;
    RelativeLayout lyt_no_item;

    DBHelper mydb;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dfgdfgr);

        toolbar = findViewById(R.id.toolbar);
        lyt_no_item = findViewById(R.id.lyt_no_item);
        lyt_failed = findViewById(R.id.lyt_failed);
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);

        mydb = new DBHelper(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.app_name));
        }

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // A pull only re-reads the table. request() turns the spinner off itself.
        swipeRefreshLayout.setOnRefreshListener(() -> request());

        recyclerView = findViewById(R.id.recycler_view);
        // The grid's own size does not depend on its content, so adapter updates skip remeasuring
        // the RecyclerView.
        recyclerView.setHasFixedSize(true);

        // A span count of 2 places two cells in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        // The adapter gets the application context, so it does not hold a reference to this
        // activity.
        wallpaperAdapter = new WallpaperAdapter(getApplicationContext(), list);
        wallpaperAdapter.setOnItemClickListener((view, type, position) -> {
            Intent intent = new Intent(FavoriteActivity.this, DetailActivity.class);
            // The lambda reads the list field at click time. It therefore sees the list that
            // request() assigns, which is the one handed to the adapter.
            intent.putExtra("id", list.get(position).getId());
            intent.putExtra("image", list.get(position).getWallpaper());
            intent.putExtra("thumb", list.get(position).getThumb());
            startActivity(intent);
        });
        recyclerView.setAdapter(wallpaperAdapter);
        // The DB query in request() runs synchronously on this thread, so loading stops right
        // after it starts.
        startLoading();
        request();
    }
    public void startLoading() {
        swipeRefreshLayout.setRefreshing(true);
        initShimmerLayout();
    }
    public void stopLoading() {
        swipeRefreshLayout.setRefreshing(false);
        shimmerFrameLayout.setVisibility(View.GONE);
    }
    public void request() {
        stopLoading();
        // Reads every row fresh from the database each time, rather than editing the previous
        // list.
        list = mydb.getAllWallpapers();
        displayApiResult(list);
    }
    /**
     * A ViewStub can be inflated only once. After that, findViewById no longer finds it, so call
     * this at most once per activity.
     */
    public void initShimmerLayout() {
        ViewStub stub = findViewById(R.id.lytShimmerView);
        stub.setLayoutResource(R.layout.zfezf);
        // inflate replaces the stub in the hierarchy with the shimmer layout set on the line
        // above.
        stub.inflate();
    }

    public void displayApiResult(final ArrayList<Wallpaper> wallpapers) {
        // Only the empty case switches views. The adapter still receives the list either way.
        if (wallpapers.size() == 0) showNoItemView(true);
        wallpaperAdapter.setListData(wallpapers);
    }

    /**
     * The grid and the failed layout are shown as opposites: when one is visible, the other is
     * gone.
     */
    public void showFailedView(boolean show) {
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_failed.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_failed.setVisibility(View.GONE);
        }
    }

    /**
     * Same opposite toggle against the no-item layout. displayApiResult calls it only with true.
     */
    public void showNoItemView(boolean show) {
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_no_item.setVisibility(View.GONE);
        }
    }
}
