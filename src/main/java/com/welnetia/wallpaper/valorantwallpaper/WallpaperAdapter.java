/*
 * Binds a list of Wallpaper records to grid cells. onCreateViewHolder inflates one cell layout and
 * caches its child views in a ViewHolder, and onBindViewHolder loads that row's thumbnail URL into
 * the image view and wires the tap. The adapter and its caller share one ArrayList, so the item
 * count follows whatever that list holds. After changing the list the caller must call
 * notifyDataSetChanged, or use resetListData or setListData, which do so. Taps go to the single
 * OnItemClickListener, which must be registered before rows are bound.
 */
package com.welnetia.wallpaper.valorantwallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

/**
 * Grid adapter that loads each item's thumbnail with Glide and reports taps through
 * OnItemClickListener.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {

    /**
     * Shared with the caller rather than copied. getItemCount and every bind read through this
     * reference, so it must not be null.
     */
    private ArrayList<Wallpaper> list;
    /**
     * Passed to Glide.with on every thumbnail load, so those requests are bound to this context.
     */
    private Context context;
    /**
     * Null until setOnItemClickListener is called. Only rows bound after that get a click handler.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * From this adapter, view is always the tapped row's card view and type is always 0. Position
     * is the adapter position captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int type, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so changes to that list appear after
     * notifyDataSetChanged.
     */
    public WallpaperAdapter(Context context, ArrayList<Wallpaper> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * Looks up each child view once per inflated cell, so later binds of a recycled cell skip
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView wallpaperName;
        public LinearLayout bg_shadow_bottom;
        public FrameLayout lytParent;
        public ImageView imgWallpaper;
        public ProgressBar progressBar;
        public CardView cardView;
        public RelativeLayout lytRatio;

        public ViewHolder(View view) {
            super(view);
            wallpaperName = view.findViewById(R.id.wallpaperName);
            bg_shadow_bottom = view.findViewById(R.id.bg_shadow_bottom);
            lytParent = view.findViewById(R.id.lytParent);
            imgWallpaper = view.findViewById(R.id.wallpaperImage);
            progressBar = view.findViewById(R.id.progressBar);
            cardView = view.findViewById(R.id.card_view);
            lytRatio = view.findViewById(R.id.lyt_ratio);

        }
    }

    @Override
    public WallpaperAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself. parent is still
        // passed so the cell layout's root layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zerze, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Shadow and progress bar are hidden on every bind, since a recycled holder may come from
        // any row.
        holder.bg_shadow_bottom.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        // thumbnail(0.1f) first shows a copy at a tenth of the size; DiskCacheStrategy.ALL caches
        // both the source and the cropped result.
        Glide.with(context).load(list.get(position).getThumb()).transition(DrawableTransitionOptions.withCrossFade()).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(holder.imgWallpaper);
        holder.imgWallpaper.setVisibility(View.VISIBLE);


        // The listener is read at bind time, so it must be set before items are bound, or rows
        // stay unclickable until rebound.
        if (mOnItemClickListener != null) {
            holder.lytParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the card view, type 0 and the position captured when this row was
                    // bound.
                    mOnItemClickListener.onItemClick(holder.cardView, 0, position);


                }
            });
        }
    }

    /**
     * Clears the shared list object itself, so the caller's list is emptied too.
     */
    public void resetListData() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference; the previous list object is left untouched.
     */
    public void setListData(ArrayList<Wallpaper> list) {
        // The new list must not be null, because getItemCount dereferences it on the next layout
        // pass.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Read through the current reference, so after setListData the count follows the new list.
        // After resetListData it is 0.
        return list.size();
    }


}
