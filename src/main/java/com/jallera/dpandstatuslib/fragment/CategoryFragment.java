/*
 * Shows twelve hard-coded categories in a two-column grid. onCreateView initialises the Universal
 * Image Loader singleton and builds display options, inflates the layout, and fills a list with
 * each category's name, drawable resource and id. It then hands that list to a CategoryAdapter,
 * which draws the images and handles taps. Ids run from 1 to 12 in list order.
 */
package com.jallera.dpandstatuslib.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meli.video.desi.hot.video.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.jallera.dpandstatuslib.adapter.CategoryAdapter;
import com.jallera.dpandstatuslib.model.Category;

import java.util.ArrayList;

public class CategoryFragment extends Fragment {

    RecyclerView recyclerView;
    RelativeLayout mainContainer;
    DisplayImageOptions options;
    CategoryAdapter adapter;
    ArrayList<String> names = new ArrayList<>();
    ArrayList<Category> categories;

    /**
     * Sets up the ImageLoader singleton. Thread priority is NORM_PRIORITY - 2, which is 5 - 2 = 3.
     * Disk cache files get MD5-derived names. Tasks run in LIFO order, so the most recently
     * requested images load first. denyCacheImageMultipleSizesInMemory keeps only one size of each
     * image in the memory cache.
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
        // Runs on every onCreateView, so the singleton is configured again each time the view is
        // recreated.
        initImageLoader(getActivity());
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(0)
                .showImageForEmptyUri(Color.GREEN)
                .showImageOnFail(Color.BLACK)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        View v = inflater.inflate(R.layout.fragment_all_categories, container, false);

        //adding list
        categories = new ArrayList<>();
        // The third argument is the id the adapter sends as "catid". Moving an entry changes only
        // its grid position, but changing the number changes which category the opened screen
        // loads.
        categories.add(new Category("Romantic", R.drawable.rom, 1));
        categories.add(new Category("Love", R.drawable.love, 2));
        categories.add(new Category("Cute", R.drawable.cute, 3));
        categories.add(new Category("Cool-Attitude", R.drawable.attitude, 4));
        categories.add(new Category("Funny", R.drawable.funny, 5));
        categories.add(new Category("Sad", R.drawable.sad, 6));
        categories.add(new Category("Friends", R.drawable.friends, 7));
        categories.add(new Category("Monsoon", R.drawable.monsoon, 8));
        categories.add(new Category("Sayings-Axiom", R.drawable.saying, 9));
        categories.add(new Category("Motivational", R.drawable.motivational, 10));
        categories.add(new Category("Good Morning", R.drawable.gm, 11));
        categories.add(new Category("Good Night", R.drawable.gn, 12));

        // getActivity() is passed as the context, so CategoryAdapter starts SingleCategoryActivity
        // from the hosting activity.
        adapter = new CategoryAdapter(getActivity(), categories);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        mainContainer = (RelativeLayout) v.findViewById(R.id.mainContainer);

        // A span count of 2 places the twelve cells in six rows of two.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        return v;


    }
}
