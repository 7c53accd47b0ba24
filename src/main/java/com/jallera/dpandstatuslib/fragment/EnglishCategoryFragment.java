/*
 * Lists the English category names from the english_category string array and opens
 * SinlgleStatusActivity for the tapped entry. The adapter, the application reference and the click
 * listener are set up in onActivityCreated. By then onCreateView has returned the layout, which
 * must contain a ListView with id android.R.id.list for getListView to work.
 */
package com.jallera.dpandstatuslib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.meli.video.desi.hot.video.R;
import com.jallera.dpandstatuslib.SinlgleStatusActivity;
import com.jallera.myvideostatus.utils.MyApplication;

public class EnglishCategoryFragment extends ListFragment implements AdapterView.OnItemClickListener {
    MyApplication application;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hindi_status, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.english_category, R.layout.singletext_layout);
        setListAdapter(adapter);
        // The cast requires the app's Application class to be MyApplication. Otherwise a
        // ClassCastException is thrown here.
        application = (MyApplication)getActivity().getApplication();
        getListView().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = (String) parent.getAdapter().getItem(position);
        Intent intent = new Intent(getActivity(), SinlgleStatusActivity.class);
        // The category id is position + 1, so the first array entry sends 1, the second sends 2,
        // and so on. The order of english_category therefore fixes the ids, and "type" says which
        // language list they index.
        intent.putExtra("catid", position + 1);
        intent.putExtra("type", "english");
        intent.putExtra("title", selectedItem);
        intent.putExtra("url", application.getUrl());
        getActivity().startActivity(intent);
    }

}
