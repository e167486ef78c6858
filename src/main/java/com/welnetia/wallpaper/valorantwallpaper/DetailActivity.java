/*
 * Shows one wallpaper full screen and offers four menu actions: toggle favorite, save to storage,
 * share, and set as the device wallpaper. onCreate reads the id, image URL and thumbnail from the
 * intent, loads the image with Glide, and asks DBHelper whether the id is stored, which seeds
 * isFavorite. Save and share download the image through Glide, copy its bytes with
 * getBytesFromFile into a timestamped file, and share then wraps that file in a FileProvider URI.
 * Set loads the image as a drawable and hands its bitmap to WallpaperManager.
 */
package com.welnetia.wallpaper.valorantwallpaper;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Detail screen for one wallpaper, opened with the extras "id", "image" (full URL) and "thumb".
 */
public class DetailActivity extends AppCompatActivity {
    /**
     * Holds the activity itself, so the Glide call in onCreate runs with this activity as its
     * context.
     */
    Context context = this;

    Toolbar toolbar;
    ImageView img;
    ImageView img_favorite;
    RelativeLayout relativeLayout;
    RelativeLayout bg_shadow_top;
    RelativeLayout bg_shadow_bottom;

    TextView title;
    TextView subtitle;

    /**
     * Each save or share call replaces this with a new dialog, and that call's listener dismisses
     * it on success, on error and on load failure.
     */
    ProgressDialog progressDialog;

    DBHelper mydb;
    /**
     * Set in onCreate from whether a row with wallpaper_id exists, and flipped by each toggle of
     * the favorite menu item, which branches on it.
     */
    boolean isFavorite = false;

    /**
     * Key for the DBHelper row. It is read from the "id" extra and used both for the favorite
     * lookup and for inserts and deletes.
     */
    int wallpaper_id;
    /**
     * Full image URL. Downloads replace spaces with %20 first, but the unescaped string is what
     * gets stored as a favorite and what the file extension is cut from.
     */
    String wallpaper_image;
    String wallpaper_thumb;
    int wallpaper_category_id;

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar up arrow act like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.detail, menu);
        // Returning the superclass result lets the inflated detail menu be shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each handled item returns true to consume the tap. Any other id, including the up arrow,
        // goes to the superclass.
        switch (id) {
            case R.id.menu_fav:
                // Deletes the stored row, or inserts one under the same wallpaper_id so
                // getWallpaperById finds it later.
                if (isFavorite) {
                    mydb.deleteWallpaper(wallpaper_id);
                } else {
                    mydb.addWallpaper(new Wallpaper(wallpaper_id, wallpaper_thumb, wallpaper_image));
                }
                // The flag flips after either branch, so the next tap takes the opposite branch.
                isFavorite = !isFavorite;
                return true;
            case R.id.menu_download:
                downloadWallpaper();
                return true;
            case R.id.menu_set:
                setWallpaper();
                return true;
            case R.id.menu_share:
                shareWallpaper();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qsdqsd);

        relativeLayout = findViewById(R.id.parent);
        toolbar = findViewById(R.id.toolbar);
        bg_shadow_top = findViewById(R.id.bg_shadow_top);
        bg_shadow_bottom = findViewById(R.id.bg_shadow_bottom);
        title = findViewById(R.id.title_toolbar);
        subtitle = findViewById(R.id.sub_title_toolbar);
        // The subtitle view is hidden on this screen, leaving only the title row.
        subtitle.setVisibility(View.GONE);
        img = findViewById(R.id.wallpaperImage);
        img_favorite = findViewById(R.id.img_favorite);

        // The toolbar has to be installed as the action bar first. Only then does
        // getSupportActionBar return it for the up-arrow setup below.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.app_name));
        }
        Bundle extras = getIntent().getExtras();
        // The menu actions read wallpaper_image, which is assigned only in this block. Without
        // extras it stays null.
        if (extras != null) {
            // Bundle.getInt returns 0 when "id" is absent. Without extras, wallpaper_id also stays
            // 0.
            wallpaper_id = extras.getInt("id");
            wallpaper_image = extras.getString("image");
            wallpaper_thumb = extras.getString("thumb");

            // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk.
            // centerCrop fills the view and trims the overflow, and the transparent placeholder
            // shows until the image arrives.
            Glide.with(context)
                    .load(wallpaper_image)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.transparent)
                    .centerCrop()
                    .into(img);
        }

        // Created after the extras are read, so the lookup below uses the intent's id.
        mydb = new DBHelper(this);
        // This lookup runs even without extras, and then checks id 0.
        if (mydb.getWallpaperById(wallpaper_id) != null){
            isFavorite = true;
        }
    }
    /**
     * Reads the whole file into one array, so the file must fit in memory and be under
     * Integer.MAX_VALUE bytes.
     */
    public static byte[] getBytesFromFile(File file) throws IOException {
        // For a missing file length returns 0. Opening the FileInputStream below then throws
        // FileNotFoundException to the caller.
        long length = file.length();

        // You cannot create an array using a long type.
        // It needs to be an int type.
        // Before converting to an int type, check
        // to ensure that file is not larger than Integer.MAX_VALUE.
        if (length > Integer.MAX_VALUE) {
            throw new IOException("File is too large!");
        }

        // Create the byte array to hold the data
        byte[] bytes = new byte[(int)length];

        // Read in the bytes
        int offset = 0;
        int numRead = 0;

        // The stream is closed in finally, so a failed read still releases the file handle.
        InputStream is = new FileInputStream(file);
        try {
            // read may return fewer bytes than asked, so offset advances until the array is full.
            // For example, a 10-byte file can arrive as 6 then 4. A -1 ends the loop early, and
            // the check below reports the short read.
            while (offset < bytes.length && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
                offset += numRead;
            }
        } finally {
            is.close();
        }

        // Ensure all the bytes have been read in
        if (offset < bytes.length) {
            throw new IOException("Could not completely read file "+file.getName());
        }
        return bytes;
    }
    public void shareWallpaper() {
        // A non-cancelable dialog stops the user from dismissing it. Only the listener below
        // closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.msg_loading_wallpaper));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // submit() starts a download with no view target, so the listener is the only consumer of
        // the file.
        Glide.with(this)
                .download(wallpaper_image.replace(" ", "%20"))
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File imag, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            // imag is the file Glide downloaded. Its bytes are read whole so they
                            // can be written to a new file in the app's folder.
                            byte[] datas = getBytesFromFile(imag);
                            // The current millisecond time becomes the file name, so each save
                            // normally gets a fresh name and earlier saves are kept.
                            long time= System.currentTimeMillis();
                            FileOutputStream fos;
                            // Takes the last four characters as the extension, e.g. ".jpg" from
                            // "a/b.jpg". A URL shorter than four characters throws here, and the
                            // outer catch shows it as a toast.
                            String extention = wallpaper_image.substring(wallpaper_image.length() - 4, wallpaper_image.length());
                            // The folder Splaui makes, named by app_name. If it is missing,
                            // FileOutputStream throws and the outer catch reports the error.
                            File folder = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name));
                            // long + String concatenates, e.g. 1234 + ".png" gives "1234.png".
                            File file = new File(folder, String.valueOf(time + extention));
                            // Two saves in the same millisecond share a name, so the earlier file
                            // is removed first.
                            if (file.exists ()) file.delete ();

                            fos = new FileOutputStream(file);
                            // close runs in finally, so the file is released even when write
                            // throws. The outer catch then shows the error.
                            try {
                                fos.write(datas);
                                fos.flush();
                            } finally {
                                fos.close();
                            }

                            // The dialog is dismissed before the chooser opens so it does not sit
                            // over it.
                            progressDialog.dismiss();

                            try {
                                // The authority must match a FileProvider declared for this
                                // package, or getUriForFile throws. The inner catch then shows
                                // that error.
                                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".MyFileProvider", file);
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                // setFlags replaces all flags, which is why the read grant below
                                // is added afterwards with addFlags. NEW_TASK lets the chooser
                                // start from this callback.
                                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Lets the receiving app open the content URI without storage
                                // access of its own.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // createChooser shows the app picker every time instead of using a
                                // remembered default.
                                startActivity(Intent.createChooser(shareIntent, "Share with"));
                            } catch (Exception e) {
                                // runOnUiThread posts the toast to the main thread whichever
                                // thread this listener runs on.
                                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "" + e.toString(), Toast.LENGTH_LONG).show());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The dialog is dismissed here too, because an exception can skip the
                            // dismiss call above.
                            progressDialog.dismiss();
                            runOnUiThread(() -> Toast.makeText(getApplicationContext(), "error " + e.toString(), Toast.LENGTH_SHORT).show());
                        }
                        // Returning true tells Glide the resource was handled, so the target is
                        // not notified.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // The dialog is also closed on failure, so the screen does not stay
                        // blocked behind it.
                        progressDialog.dismiss();
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "error " + e, Toast.LENGTH_SHORT).show());
                        // Returning false lets Glide pass the failure on to the target.
                        return false;
                    }
                }).submit();
    }
    /**
     * Same download and save steps as shareWallpaper, but it stops once the file is written.
     */
    public void downloadWallpaper() {
        // The dialog setup matches shareWallpaper and is dismissed by this call's listener on
        // every outcome.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.msg_loading_wallpaper));
        progressDialog.setCancelable(false);
        progressDialog.show();

        Glide.with(this)
                .download(wallpaper_image.replace(" ", "%20"))
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File imag, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            byte[] datas = getBytesFromFile(imag);
                            long time= System.currentTimeMillis();
                            FileOutputStream fos;
                            String extention = wallpaper_image.substring(wallpaper_image.length() - 4, wallpaper_image.length());
                            File folder = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name));
                            File file = new File(folder, String.valueOf(time + extention));
                            if (file.exists ()) file.delete ();
                            fos = new FileOutputStream(file);
                            try {
                                fos.write(datas);
                                fos.flush();
                            } finally {
                                fos.close();
                            }

                            // Success shows no message. Closing the dialog is the only sign that
                            // the file was written.
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            runOnUiThread(() -> Toast.makeText(getApplicationContext(), "error " + e.toString(), Toast.LENGTH_SHORT).show());
                        }
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        progressDialog.dismiss();
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "error " + e, Toast.LENGTH_SHORT).show());
                        return false;
                    }
                }).submit();
    }
    /**
     * Loads the full image and applies it through WallpaperManager. The snackbar shows before the
     * load starts.
     */
    public void setWallpaper() {
        Snackbar.make(relativeLayout, getString(R.string.msg_apply_wallpaper), Snackbar.LENGTH_SHORT).show();
        // Uses load rather than download, so the listener receives a decoded Drawable instead of a
        // file.
        Glide.with(this)
                .load(wallpaper_image.replace(" ", "%20"))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        // The cast requires Glide to deliver a BitmapDrawable for this URL.
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        // getInstance returns the system wallpaper service for this activity.
                        // setBitmap replaces the current system wallpaper and can throw
                        // IOException, which the catch below shows in a snackbar.
                        WallpaperManager wpm = WallpaperManager.getInstance(DetailActivity.this);
                        try {
                            wpm.setBitmap(bitmap);
                            // The confirmation is posted to the main thread one second after
                            // setBitmap returns.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                Snackbar.make(relativeLayout, getString(R.string.msg_apply_wallpaper), Snackbar.LENGTH_SHORT).show();
                            }, 1000);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            Snackbar.make(relativeLayout, "error " + e1.toString(), Snackbar.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed load shows the same msg_apply_wallpaper text as the start and
                        // success snackbars, with no error detail.
                        Snackbar.make(relativeLayout, getString(R.string.msg_apply_wallpaper), Snackbar.LENGTH_SHORT).show();
                    }

                    // Nothing to release, since the bitmap is only used inside onResourceReady.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }
}
