/*
 * Shows the statuses of one category and language type as a single-column list. It builds the
 * request from the url, type and catid extras and maps each array element to a Status holding id
 * and title. StatusAdapter receives the activity title, which load has already set before it
 * starts the thread.
 */
package com.jallera.dpandstatuslib;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.jallera.dpandstatuslib.adapter.StatusAdapter;
import com.jallera.dpandstatuslib.model.Status;
import com.jallera.myvideostatus.utils.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The statuses of one category and type (extras catid, type, title, url), one a row.
 */
public class SinlgleStatusActivity extends ContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        load(intent.getStringExtra("title"), 1, intent.getStringExtra("url") + "status?type=" + intent.getStringExtra("type") + "&catid=" + intent.getIntExtra("catid", 0));
    }

    @Override
    RecyclerView.Adapter adapter(JSONArray array) throws JSONException {
        ArrayList<Status> statuses = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            Status status = new Status();
            status.setId(item.getInt("id"));
            status.setTitle(item.getString("title"));
            statuses.add(status);
        }
        return new StatusAdapter(this, statuses, getTitle().toString(), (MyApplication) getApplication());
    }
}
