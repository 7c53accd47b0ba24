/*
 * Binds FavouriteImage entries to ImageView tiles loaded through ImageLoader, and toggles each
 * picture in the favourite image table when it is tapped. Each tap opens a FavouritesDatabase,
 * checks the count for the picture's statusid, then deletes or inserts, and closes the database. A
 * toast appears only when the write reports success.
 */
package com.jallera.dpandstatuslib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.meli.video.desi.hot.video.R;
import com.jallera.dpandstatuslib.database.FavouritesDatabase;
import com.jallera.dpandstatuslib.model.FavouriteImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Picture tiles. A tap adds the picture to the favourite pictures, or removes it when it is one.
 */
public class FavouritesAdapter extends RecyclerView.Adapter {

    ArrayList<FavouriteImage> items;
    Context context;

    public FavouritesAdapter(Context context, ArrayList<FavouriteImage> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The favourite_image layout must have an ImageView as its root, because onBindViewHolder
        // casts itemView back to one.
        ImageView image = (ImageView) LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.favourite_image, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final FavouriteImage item = items.get(position);
        ImageView image = (ImageView) viewHolder.itemView;
        ImageLoader.getInstance().displayImage(item.getPath(), image);
        // A new listener on every bind captures the current item, so a recycled view acts on the
        // picture it now shows.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavouritesDatabase myDb = new FavouritesDatabase(context);
                // Any count of one or more means a favourite, and removeImage deletes every row
                // with that statusid, so duplicates go in one tap.
                if (myDb.countImage(item.getStatusid()) >= 1) {
                    if (myDb.removeImage(item.getStatusid())) {
                        Toast.makeText(context, "Removed from favourite", Toast.LENGTH_SHORT).show();
                    }
                } else if (myDb.addImage(item.getStatusid(), item.getPath())) {
                    Toast.makeText(context, "Added to favourite", Toast.LENGTH_SHORT).show();
                }
                myDb.close();
            }
        });
    }
}
