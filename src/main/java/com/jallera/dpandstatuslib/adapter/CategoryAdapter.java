/*
 * Shows a list of Category items as grid cells in a RecyclerView. onCreateViewHolder passes the
 * work to newViewHolder, which inflates custom_gallery_grid and keeps its child views in a
 * CategoryViewHolder. onBindViewHolder casts the holder back and hands it to bindCategory.
 * bindCategory sets the name, loads the image with Picasso behind a loading placeholder, and adds
 * a tap handler that opens SingleCategoryActivity for that category. The constructor stores the
 * caller's list itself rather than a copy, so later changes by the caller show up once the adapter
 * is notified.
 */
package com.jallera.dpandstatuslib.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.meli.video.desi.hot.video.R;
import com.jallera.dpandstatuslib.SingleCategoryActivity;
import com.jallera.dpandstatuslib.model.Category;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty list with its argument, so a null argument would make
     * getItemCount throw.
     */
    ArrayList<Category> items = new ArrayList<>();
    Context context;

    public CategoryAdapter(Context context, ArrayList<Category> items) {
        this.items = items;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public CategoryViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.custom_gallery_grid, parent, false);

        CategoryViewHolder viewHolder = new CategoryViewHolder(v);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast always succeeds because onCreateViewHolder only creates CategoryViewHolder
        // instances.
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        bindCategory(holder, position);
    }

    public void bindCategory(CategoryViewHolder holder, final int position) {


        holder.title.setText(items.get(position).getName());
        // The placeholder shows until Picasso finishes loading. Both callbacks are empty, so
        // neither success nor failure does anything further here.
        Picasso
                .with(context)
                .load(items.get(position).getImage())
                .placeholder(R.drawable.sb_loading)
                .into(holder.image, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
        holder.textContainer.setVisibility(View.VISIBLE);
        // The listener captures the position at bind time. Rebinding a recycled row replaces the
        // listener, so the row opens the item it currently shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, SingleCategoryActivity.class);
                // SingleCategoryActivity must read the keys "catid" and "title" to receive the
                // category id and display name.
                i.putExtra("catid", items.get(position).getId());
                i.putExtra("title", items.get(position).getName());
                context.startActivity(i);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return newViewHolder(viewGroup, viewType);
    }


    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        FrameLayout container;
        LinearLayout textContainer;
        CrystalPreloader loader;

        public CategoryViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.grid_item);
            this.title = (TextView) view.findViewById(R.id.tv_android);
            this.container = (FrameLayout) view.findViewById(R.id.container);
            this.textContainer = (LinearLayout) view.findViewById(R.id.txtContainer);
            this.loader = (CrystalPreloader) view.findViewById(R.id.loader);
        }
    }
}
