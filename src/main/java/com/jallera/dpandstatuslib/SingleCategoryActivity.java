/*
 * Opens one picture category. It requests dp?catid=<catid> from the content server, shows the
 * result in a three-column grid and turns each array element into a picture tile. Without a catid
 * extra the request sends catid 0.
 */
package com.jallera.dpandstatuslib;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.jallera.dpandstatuslib.adapter.FavouritesAdapter;
import com.jallera.dpandstatuslib.fragment.FavouritesFragment;
import com.jallera.dpandstatuslib.model.FavouriteImage;
import com.jallera.myvideostatus.utils.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The pictures of one category (extras catid, title) as tiles; a tap makes one a favourite.
 */
public class SingleCategoryActivity extends ContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FavouritesFragment.initImageLoader(this);
        load(getIntent().getStringExtra("title"), 3, ((MyApplication) getApplication()).getUrl() + "dp?catid=" + getIntent().getIntExtra("catid", 0));
    }

    @Override
    RecyclerView.Adapter adapter(JSONArray array) throws JSONException {
        ArrayList<FavouriteImage> pictures = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // getString on a numeric id gives its text, so 4 becomes "4", the form countImage and
            // addImage match; a missing key throws JSONException.
            pictures.add(new FavouriteImage(item.getString("id"), item.getString("path")));
        }
        return new FavouritesAdapter(this, pictures);
    }
}
