/*
 * Shows favourite images saved in FavouritesDatabase in a three-column grid. onCreateView sets up
 * the image loader, finds the views and calls loadFavourites. onResume calls it again, so on first
 * display the table is read twice. loadFavourites turns each row's statusid and path into a
 * FavouriteImage, closes the cursor and database, and then shows either the empty layout or a new
 * FavouritesAdapter.
 */
package com.jallera.dpandstatuslib.fragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.meli.video.desi.hot.video.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.jallera.dpandstatuslib.adapter.FavouritesAdapter;
import com.jallera.dpandstatuslib.database.FavouritesDatabase;
import com.jallera.dpandstatuslib.model.FavouriteImage;
import com.jallera.dpandstatuslib.model.SavedItem;

import java.util.ArrayList;

public class FavouritesFragment extends Fragment {
    RelativeLayout mainContainer, noDataLayout, noNetworkLayout;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    DisplayImageOptions options;
    ArrayList<String> names = new ArrayList<>();
    ArrayList<FavouriteImage> favourites;
    ArrayList<SavedItem> items = new ArrayList<>();


    /**
     * Configures the shared ImageLoader with thread priority 3, MD5-named disk cache files and
     * LIFO order, so the newest requests load first.
     */
    public static void initImageLoader(Context context) {

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initImageLoader(getActivity());
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(0)
                .showImageForEmptyUri(Color.GREEN)
                .showImageOnFail(Color.BLACK)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        View v = inflater.inflate(R.layout.fragment_favourite_dp, container, false);

        noNetworkLayout = (RelativeLayout) v.findViewById(R.id.relNoNetworkError);
        noDataLayout = (RelativeLayout) v.findViewById(R.id.noDataLayout);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        // A span count of 3 lays out favourites in rows of three; seven images, for example, fill
        // two full rows and one cell of a third.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        progressBar = (ProgressBar) v.findViewById(R.id.progress);
        mainContainer = (RelativeLayout) v.findViewById(R.id.mainContainer);
        // Runs after every view is found, because loadFavourites sets visibility on progressBar,
        // recyclerView and noDataLayout.
        loadFavourites();
        return v;
    }

    public void loadFavourites() {
        // A new list on each call keeps reloads from piling up duplicate entries.
        favourites = new ArrayList<>();

        FavouritesDatabase favouritesDatabase = new FavouritesDatabase(getActivity());
        Cursor data = favouritesDatabase.getFavouriteImages();
        // An empty cursor skips the loop entirely and leaves favourites empty, which selects the
        // no-data branch below.
        if (data.moveToFirst()) {
            Log.e("Data", "Data Addded In Application");
                do  {
                Log.e(ImageLoader.TAG, "refreshList: " + data.getString(data.getColumnIndex("path")));
                // Both columns are passed as strings without parsing, so unlike a numeric id they
                // cannot throw on odd content.
                favourites.add(new FavouriteImage(data.getString(data.getColumnIndex("statusid")),data.getString(data.getColumnIndex("path"))));
            } while(data.moveToNext());

        }
        // Closing happens only after every path has been copied out of the cursor.
        data.close();
        favouritesDatabase.close();
        // With no rows, the list and spinner are hidden and noDataLayout is shown. Otherwise a new
        // adapter replaces the previous one and the empty layout is hidden.
        if(favourites.size()==0){
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else{
            FavouritesAdapter adapter = new FavouritesAdapter(getActivity(), favourites);
            recyclerView.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up images added or removed while another screen was in front.
        loadFavourites();
    }
}
