/*
 * Retrofit service with one GET for the whole wallpaper list. getWallpaper returns a Call that has
 * not yet been run.
 */
package com.welnetia.wallpaper.valorantwallpaper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WallpaperApi {

    /**
     * Relative path joined to the base URL; the body is a JSON array of Wallpaper.
     */
    @GET("example-user/valorant/main/valorant.json") Call<ArrayList<Wallpaper>> getWallpaper();

}
