/*
 * Shows the favourite text statuses saved in FavouritesDatabase as a single-column list.
 * onCreateView sets up the image loader, finds the views and calls loadFavourites. onResume calls
 * it again, so the list reflects changes made on other screens. On first display both calls run,
 * so the table is read twice. loadFavourites copies each row into a new Status, closes the cursor
 * and database, and then shows either the empty layout or a new FavouriteStatusAdapter.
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
import com.jallera.dpandstatuslib.adapter.FavouriteStatusAdapter;
import com.jallera.dpandstatuslib.database.FavouritesDatabase;
import com.jallera.dpandstatuslib.model.SavedItem;
import com.jallera.dpandstatuslib.model.Status;

import java.util.ArrayList;

public class FavouriteStatusFragment extends Fragment {
    RelativeLayout mainContainer, noImageLayout, noDataLayout, noNetworkLayout;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    DisplayImageOptions options;
    ArrayList<String> names = new ArrayList<>();
    ArrayList<Status> statuses;
    ArrayList<SavedItem> items = new ArrayList<>();


    /**
     * Configures the shared ImageLoader with thread priority 3, MD5 disk file names and LIFO task
     * order. It runs on each onCreateView.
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
        noImageLayout = (RelativeLayout) v.findViewById(R.id.noImageMain);
        noNetworkLayout = (RelativeLayout) v.findViewById(R.id.relNoNetworkError);
        noDataLayout = (RelativeLayout) v.findViewById(R.id.noDataLayout);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        // A span count of 1 makes the grid a plain vertical list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        progressBar = (ProgressBar) v.findViewById(R.id.progress);
        mainContainer = (RelativeLayout) v.findViewById(R.id.mainContainer);
        // loadFavourites needs progressBar, recyclerView and noDataLayout to be set, which is why
        // it runs after all the findViewById calls.
        loadFavourites();
        return v;
    }

    public void loadFavourites() {
        // A new list is built on each call, so a reload never adds duplicates to earlier results.
        statuses = new ArrayList<>();

        FavouritesDatabase favouritesDatabase = new FavouritesDatabase(getActivity());
        Cursor data = favouritesDatabase.getFavouriteStatuses();
        // moveToFirst returns false for an empty cursor, so the do-while body runs only when at
        // least one row exists.
        if (data.moveToFirst()) {
            Log.e("Data", "Data Addded In Application");
            do  {
                Log.e(ImageLoader.TAG, "refreshList: " + data.getString(data.getColumnIndex("title")));
                Status status = new Status();
                // statusid is read as text and parsed with Integer.valueOf. A stored value such as
                // "42" becomes 42, while a non-numeric value throws NumberFormatException.
                status.setId(Integer.valueOf(data.getString(data.getColumnIndex("statusid"))));
                status.setTitle(data.getString(data.getColumnIndex("title")));
                statuses.add(status);
            } while(data.moveToNext());

        }
        // The cursor and database are closed only after every row has been copied into statuses,
        // so the adapter never reads a closed cursor.
        data.close();
        favouritesDatabase.close();
        // An empty result hides the progress bar and list and shows noDataLayout. Otherwise a new
        // adapter replaces the old one and noDataLayout is hidden again, so the two states switch
        // correctly on each reload.
        if(statuses.size()==0){
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else{
            FavouriteStatusAdapter adapter = new FavouriteStatusAdapter(getActivity(), statuses);
            recyclerView.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here makes a status unliked in another screen disappear when the user returns
        // to this one.
        loadFavourites();
    }
}
