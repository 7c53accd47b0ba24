/*
 * Sets up the launcher's pager with one fragment per entry of the pages string array. Positions 0
 * to 3 map to fixed fragment classes, and every other position maps to the favourite-status page.
 * The page count follows the array length, so the array and the switch must stay in step: a longer
 * array repeats FavouriteStatusFragment for each extra position.
 */
package com.jallera.dpandstatuslib;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.meli.video.desi.hot.video.R;
import com.jallera.dpandstatuslib.fragment.CategoryFragment;
import com.jallera.dpandstatuslib.fragment.EnglishCategoryFragment;
import com.jallera.dpandstatuslib.fragment.FavouriteStatusFragment;
import com.jallera.dpandstatuslib.fragment.FavouritesFragment;
import com.jallera.dpandstatuslib.fragment.HindiCategoryFragment;

/**
 * The launcher: the five pages, titled from R.array.pages.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Final because the anonymous adapter below reads it for both the count and the titles.
        final String[] titles = getResources().getStringArray(R.array.pages);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // All pages stay alive, so the favourites pages reload when the user comes back.
        pager.setOffscreenPageLimit(titles.length - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 4 and any later one fall to the default; the tests expect exactly five
                // pages.
                switch (position) {
                    case 0:
                        return new CategoryFragment();
                    case 1:
                        return new HindiCategoryFragment();
                    case 2:
                        return new EnglishCategoryFragment();
                    case 3:
                        return new FavouritesFragment();
                    default:
                        return new FavouriteStatusFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
