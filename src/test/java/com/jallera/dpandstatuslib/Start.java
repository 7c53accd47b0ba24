/*
 * Runs the launcher under Robolectric and prints each page title. It then taps the first Hindi
 * category and prints the loaded screen's title and each row's text. This class registers no
 * bodies and starts no server itself. With nothing answering, the no-network view comes up,
 * waitLoaded returns, and no rows print.
 */
package com.jallera.dpandstatuslib;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jallera.dpandstatuslib.fragment.HindiCategoryFragment;
import com.meli.video.desi.hot.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see README): the launcher in its host here, Robolectric, with the content server's
 * stand-in on localhost:8765; prints the pages and the first Hindi category's statuses.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws InterruptedException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        PagerAdapter pages = ((ViewPager) main.findViewById(R.id.pager)).getAdapter();
        for (int i = 0; i < pages.getCount(); i++) System.out.println("page " + i + ": " + pages.getPageTitle(i));
        // Position 0 opens the first category; performItemClick accepts the null view.
        ScreenTest.page(main, HindiCategoryFragment.class).getListView().performItemClick(null, 0, 0);
        SinlgleStatusActivity statuses = Robolectric.buildActivity(SinlgleStatusActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ScreenTest.waitLoaded(statuses);
        System.out.println(statuses.getTitle() + ":");
        RecyclerView rows = ScreenTest.grid(statuses.getWindow().getDecorView());
        for (int i = 0; i < rows.getChildCount(); i++)
            System.out.println("  " + ((TextView) rows.getChildAt(i).findViewById(R.id.textView)).getText());
    }
}
