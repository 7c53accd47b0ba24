/*
 * Reuses StatusAdapter for the favourites page, titled from favourite_status; the context's
 * application must be a MyApplication or the cast throws.
 */
package com.jallera.dpandstatuslib.adapter;

import android.content.Context;

import com.meli.video.desi.hot.video.R;
import com.jallera.dpandstatuslib.model.Status;
import com.jallera.myvideostatus.utils.MyApplication;

import java.util.ArrayList;

/**
 * StatusAdapter's rows for the favourite statuses, titled as their page.
 */
public class FavouriteStatusAdapter extends StatusAdapter {

    public FavouriteStatusAdapter(Context context, ArrayList<Status> items) {
        super(context, items, context.getString(R.string.favourite_status), (MyApplication) context.getApplicationContext());
    }
}
