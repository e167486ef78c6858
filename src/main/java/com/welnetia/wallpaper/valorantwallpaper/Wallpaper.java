/*
 * Value holder for one wallpaper record, used by the list fetch, the grid adapter and the
 * favourites store. It has no setters, so its values come only from the constructor or from Gson
 * filling the fields.
 */
package com.welnetia.wallpaper.valorantwallpaper;

/**
 * One wallpaper: its id and the URLs of its thumbnail and full image. Gson fills it from the
 * list JSON, whose items have the fields "id", "thumb" and "wallpaper".
 */
public class Wallpaper {
    private int id;
    private String thumb;
    private String wallpaper;

    public Wallpaper(int id, String thumb, String wallpaper) {
        this.id = id;
        this.thumb = thumb;
        this.wallpaper = wallpaper;
    }

    public int getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getWallpaper() {
        return wallpaper;
    }
}
