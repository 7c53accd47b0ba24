/*
 * Fetches a URL's whole body on a new background thread and has the subclass's adapter(...) turn
 * the parsed array into a grid adapter. It then posts back to the UI thread to hide the progress
 * view and show either the grid or a placeholder. Subclasses call load from onCreate after
 * super.onCreate. load sets the content view itself, so every later view lookup depends on it
 * running first. A null adapter means reading or parsing failed.
 */
package com.jallera.dpandstatuslib;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.meli.video.desi.hot.video.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

/**
 * A screen that loads a JSON array from the content server off the main thread and shows it in a
 * grid: the progress view while it loads, the no-network view when the server can't be read, the
 * no-data view when the array is empty.
 */
public abstract class ContentActivity extends FragmentActivity {

    /**
     * Builds the grid's adapter from the server's array; runs on the loading thread.
     */
    abstract RecyclerView.Adapter adapter(JSONArray array) throws JSONException;

    void load(String title, int columns, final String url) {
        setTitle(title);
        setContentView(R.layout.fragment_favourite_dp);
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, columns));
        new Thread(new Runnable() {
            @Override
            public void run() {
                RecyclerView.Adapter adapter = null;
                // The \\A delimiter matches only at the start of input, so next() returns the
                // whole body as one token. An empty body yields "", which JSONArray rejects with
                // JSONException, so it ends in the no-network branch.
                try (Scanner body = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
                    adapter = adapter(new JSONArray(body.hasNext() ? body.next() : ""));
                } catch (IOException | JSONException e) {
                    Log.e("ContentActivity", url, e);
                }
                // Copied into a final local so the UI runnable can capture it.
                final RecyclerView.Adapter result = adapter;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.progress).setVisibility(View.GONE);
                        if (result == null || result.getItemCount() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            findViewById(result == null ? R.id.relNoNetworkError : R.id.noDataLayout).setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setAdapter(result);
                        }
                    }
                });
            }
        }).start();
    }
}
