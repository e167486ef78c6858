/*
 * Splash activity that shows layout gtgtb, asks Dexter for four permissions, and moves on once the
 * permission check reports back. The callback does not read the report, so it runs whether each
 * permission was granted or denied. It creates a folder named after app_name at the external
 * storage root, then waits 1500 ms before opening MainActivity and closing itself.
 */
package com.welnetia.wallpaper.valorantwallpaper;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

/**
 * Splash screen: requests permissions, then moves on to MainActivity.
 */
public class Splaui extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gtgtb);


        // Nothing is requested until check() runs at the end of this chain; the listener below
        // receives the outcome.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.RECEIVE_BOOT_COMPLETED)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The folder path is the external storage root plus the app_name string;
                        // the exists() test skips creation when the folder is already there.
                        File mf = new File(Environment.getExternalStorageDirectory() + File.separator
                                + getString(R.string.app_name));
                        if (!mf.exists()) {
                            mf.mkdirs();
                        }

                        // The 1500 ms delay keeps the splash visible; finish() drops it from the
                        // back stack, so Back from MainActivity does not return here.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(Splaui.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }, 1500);




                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, final PermissionToken token) {
                        // Continues the token, so the request goes on to the system and its
                        // answer reaches onPermissionsChecked.
                        token.continuePermissionRequest();

                    }

                }).check();

    }
}
