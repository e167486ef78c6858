/*
 * Home screen that downloads the wallpaper catalog as JSON, shows it in a two-column grid, and
 * hosts a navigation drawer and a menu entry for the favorites screen. onCreate builds the views,
 * shows the loading shimmer and calls request(). request() queues a Retrofit call with a lenient
 * Gson converter, and its callback stops loading, then either hands the list to displayApiResult
 * or shows the failed view. Taps open DetailActivity for the tapped item. Drawer items restart
 * this screen, open external pages, share the app, or show text dialogs.
 */
package com.welnetia.wallpaper.valorantwallpaper;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Home screen: fetches the wallpaper list in onCreate and again on pull to refresh, shows it in a
 * two-column grid, and hosts the navigation drawer and the favourites menu.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public RecyclerView recyclerView;
    public WallpaperAdapter wallpaperAdapter;
    ArrayList<Wallpaper> list = new ArrayList<>();
    public SwipeRefreshLayout swipeRefreshLayout;
    public Toolbar toolbar;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    NavigationView navigationView;

    ShimmerFrameLayout shimmerFrameLayout;


    /**
     * Both overlay layouts sit in place of the RecyclerView and are toggled against it by
     * showNoItemView and showFailedView.
     */
    RelativeLayout lyt_no_item, lyt_failed;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding menu_fav, the entry to the favorites screen.
        getMenuInflater().inflate(R.menu.fav, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only menu_fav is handled here; any other item falls through to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_fav:
                startActivity(new Intent(this, FavoriteActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dzdzdc);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //nav drawer bar
        drawerLayout = findViewById(R.id.drawer_layout);
        // The two string arguments are the accessibility descriptions for opening and closing the
        // drawer. Both reuse app_name.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        // Draws the drawer indicator on the toolbar to match the drawer's current open or closed
        // state.
        drawerToggle.syncState();


        navigationView = findViewById(R.id.nav_view);
        // Drawer item taps are delivered to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);

        lyt_no_item = findViewById(R.id.lyt_no_item);
        lyt_failed = findViewById(R.id.lyt_failed);


        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);

        // setSupportActionBar has already run above, so this check normally passes.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.app_name));
        }


        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // resetListData is called on the adapter before the new fetch. request() only
                // queues the call, so setRefreshing(false) runs at once, before any response
                // arrives.
                wallpaperAdapter.resetListData();
                request();
                swipeRefreshLayout.setRefreshing(false);
            }
        });


        recyclerView = findViewById(R.id.recycler_view);
        // Fixed size tells the RecyclerView that adapter changes never resize it, so it skips
        // relayout of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        // The adapter holds the same list object as the list field, and the click handler below
        // indexes the list field, so both must refer to the list on screen for a position to map
        // to the right item.
        wallpaperAdapter = new WallpaperAdapter(getApplicationContext(), list);
        // Opens the detail screen with the tapped item's id, full image and thumbnail as extras.
        wallpaperAdapter.setOnItemClickListener((view, type, position) -> {
            Intent intent=new Intent(MainActivity.this,DetailActivity.class);
            intent.putExtra("id",list.get(position).getId());
            intent.putExtra("image",list.get(position).getWallpaper());
            intent.putExtra("thumb",list.get(position).getThumb());
            startActivity(intent);
        });
        recyclerView.setAdapter(wallpaperAdapter);
        // The shimmer and spinner shown here stay up until a Retrofit callback in request() calls
        // stopLoading.
        startLoading();
        request();

    }

    /**
     * Inflates a ViewStub, which can be inflated only once, so this may run only once per activity
     * instance.
     */
    public void startLoading() {
        swipeRefreshLayout.setRefreshing(true);
        initShimmerLayout();
    }

    public void stopLoading() {
        // Hides the spinner and the whole shimmer container. Both Retrofit callbacks call it
        // first.
        swipeRefreshLayout.setRefreshing(false);
        shimmerFrameLayout.setVisibility(View.GONE);
    }

    public void request() {
        // Lenient parsing accepts JSON that strict Gson would reject, such as unquoted names.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // Retrofit requires the base URL to end with a slash; the endpoint path is appended to it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("wallpaper.base_url", "https://raw.githubusercontent.com/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // Retrofit generates an implementation of WallpaperApi. The request path comes from the
        // annotation on getWallpaper in that interface.
        WallpaperApi apiInterface = retrofit.create(WallpaperApi.class);
        // Creating the Call sends nothing yet. enqueue below runs it off the main thread.
        Call<ArrayList<Wallpaper>> call = apiInterface.getWallpaper();
        // Retrofit delivers these callbacks on the main thread on Android, so views are touched
        // directly.
        call.enqueue(new Callback<ArrayList<Wallpaper>>() {
            @Override
            public void onResponse(Call<ArrayList<Wallpaper>> call, Response<ArrayList<Wallpaper>> response) {
                // Hides the refresh spinner and the shimmer before the result is shown.
                stopLoading();
                // an unsuccessful response has no body
                list = response.body() != null ? response.body() : new ArrayList<>();
                // A null body becomes an empty list, which displayApiResult turns into the no-item
                // view.
                displayApiResult(list);
            }

            @Override
            public void onFailure(Call<ArrayList<Wallpaper>> call, Throwable t) {
                // Reached when the call cannot connect or its body cannot be parsed.
                stopLoading();
                // Only the failed layout is shown. The grid keeps whatever data the adapter
                // already had, but it is hidden.
                showFailedView(true);
            }
        });


    }

    public void initShimmerLayout() {
        // After its first inflate the stub leaves the hierarchy, so a second lookup here returns
        // null.
        ViewStub stub = findViewById(R.id.lytShimmerView);
        // The shimmer layout is set just before inflate, which swaps the stub for that layout in
        // place.
        stub.setLayoutResource(R.layout.zfezf);
        stub.inflate();
    }


    public void displayApiResult(final ArrayList<Wallpaper> wallpapers) {

            // An empty list shows the no-item view, but the adapter is still handed the list.
            if (wallpapers.size() == 0) {
                showNoItemView(true);
            }
            // The adapter receives the same list object now held in the list field, so tapped
            // positions index the right item.
            wallpaperAdapter.setListData(wallpapers);


    }

    /**
     * The failed layout and the grid are shown exclusively: when one is visible the other is gone.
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
     * Same exclusive toggle as showFailedView, against the no-item layout.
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

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle navigation view item clicks here.
        switch (menuItem.getItemId()) {
            // Starts a fresh instance of this screen and finishes the current one, so the list is
            // fetched again.
            case R.id.nav_home:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                break;
            case R.id.nav_more:
                // An ACTION_VIEW intent with a web address lets the system choose a browser or
                // store app to open it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(browserIntent);
                break;
            case R.id.nav_rate:
                rate();
                break;
            case R.id.nav_info:
                about();
                break;
            case R.id.nav_share:
                // Shares a plain-text line with the app name and its store page through a chooser.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The store link is built from the running package name, so it follows any change
                // of application id.
                share.putExtra(Intent.EXTRA_TEXT, "Enjoy " + getString(R.string.app_name) + " app  " + "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(share, "Share via"));
                break;
            case R.id.nav_disclaimer:
                disclaimer();
                break;
            case R.id.nav_polcy:
                // Opens the privacy policy page in whatever app handles the address.
                Intent policyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"));
                startActivity(policyIntent);
                break;

            case R.id.nav_exit:
                // Exit behaves exactly like the back button.
                onBackPressed();
                break;

        }
        // Every item closes the drawer, including those that leave this screen.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
    public void about() {

        // The version in this text is fixed in the string, not read from the package.
        String str = getString(R.string.app_name) + " provide wallpaper from any source to make your phone looks exciting and stunning.\n\t version 1.0.0 ";

        AlertDialog.Builder builder;
        // The builder uses the activity, not the application context, because the dialog attaches
        // to this activity's window.
        builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("About us");
        builder.setMessage(str);
        // The only button just closes the dialog. It has no other action.
        builder.setPositiveButton("OK",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.show();
    }
    public void disclaimer() {

        // Fixed disclaimer text with the app name inserted from resources.
        String str = "This application is made by Us and it is unofficial. The content in this app is not affiliated with, \nendorsed, sponsored, or specifically approved by any company. This app is mainly for entertainment and for all fans to enjoy these "+ getString(R.string.app_name) +" .\nIf we have violated any copyright by use of any images included in this app, \nplease get in touch with us and we shall promptly remove it. Thank you!";

        AlertDialog.Builder builder;
        // Built the same way as the about dialog, with a single OK button that only dismisses.
        builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Disclaimer");
        builder.setMessage(str);
        builder.setPositiveButton("OK",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.show();
    }

    public void rate(){
        // The market scheme opens a store app directly; if none handles it, the catch falls back
        // to the web address.
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // No-history keeps the store page out of the back stack; new-document with multiple-task
        // opens it in its own task.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            // The fallback uses the web store address for the same package, with no extra flags.
            // Its startActivity has no catch of its own.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));

        }



    }
}
