/*
 * Shows a list of statuses one page at a time in a ViewPager built in code. Each page is a
 * TextView inflated from singletext_layout and drawn in the hindi.ttf typeface. The list arrives
 * serialized in the posts extra, and the id extra is used as an index into it, so callers pass the
 * row position, not the status id.
 */
package com.jallera.dpandstatuslib;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meli.video.desi.hot.video.R;
import com.jallera.dpandstatuslib.model.Status;

import java.util.ArrayList;

/**
 * One status of a list (extras id = its index, posts = the list, title), swiped through the list.
 */
public class StatusDetail extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        final ArrayList<Status> posts = (ArrayList<Status>) getIntent().getSerializableExtra("posts");
        // Loaded once and shared by every page instead of once per instantiateItem.
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "hindi.ttf");
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return posts.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView text = (TextView) getLayoutInflater().inflate(R.layout.singletext_layout, container, false);
                text.setTypeface(typeface);
                text.setText(posts.get(position).getTitle());
                container.addView(text);
                return text;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // ViewPager clamps an index past the end of the list to the last page.
        pager.setCurrentItem(getIntent().getIntExtra("id", 0));
        setContentView(pager);
    }
}
