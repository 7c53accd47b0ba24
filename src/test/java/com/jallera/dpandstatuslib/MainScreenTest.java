/*
 * Robolectric tests of the launcher. They check the page count and titles, and that tapping a
 * picture tile or a status category row starts the right activity with the right extras. They also
 * check that the favourites pages move from the no-data view to showing rows once the database has
 * entries. These tests start no content server.
 */
package com.jallera.dpandstatuslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallera.dpandstatuslib.database.FavouritesDatabase;
import com.jallera.dpandstatuslib.fragment.CategoryFragment;
import com.jallera.dpandstatuslib.fragment.EnglishCategoryFragment;
import com.jallera.dpandstatuslib.fragment.FavouriteStatusFragment;
import com.jallera.dpandstatuslib.fragment.FavouritesFragment;
import com.jallera.dpandstatuslib.fragment.HindiCategoryFragment;
import com.meli.video.desi.hot.video.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainScreenTest extends ScreenTest {

    @Test
    public void launcherShowsTheFivePages() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("Pictures", pager.getAdapter().getPageTitle(0));
        assertEquals("Favourite Status", pager.getAdapter().getPageTitle(4));
        // All five fragments exist at once because the offscreen limit is the page count minus
        // one.
        assertEquals(5, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void categoryTileOpensItsCategory() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = grid(page(main, CategoryFragment.class).getView());
        assertEquals(12, grid.getChildCount());
        assertEquals("Romantic", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_android)).getText().toString());
        // The fragment's click starts SingleCategoryActivity, which the shadow records instead of
        // launching, so its intent can be read back.
        grid.getChildAt(11).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleCategoryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(12, started.getIntExtra("catid", 0));
        assertEquals("Good Night", started.getStringExtra("title"));
    }

    @Test
    public void statusCategoriesOpenTheirStatuses() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Class[] pages = {HindiCategoryFragment.class, EnglishCategoryFragment.class};
        String[] types = {"hindi", "english"}, titles = {"Dosti", "Friendship"};
        for (int i = 0; i < 2; i++) {
            ListFragment list = (ListFragment) page(main, pages[i]);
            // Position 1 of either list sends catid 2; performItemClick with a null view drives
            // the list's item listener directly.
            list.getListView().performItemClick(null, 1, 1);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(SinlgleStatusActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(2, started.getIntExtra("catid", 0));
            assertEquals(types[i], started.getStringExtra("type"));
            assertEquals(titles[i], started.getStringExtra("title"));
            // The url extra is the app's server base, so content_url resolves to localhost:8765
            // under these tests.
            assertEquals("http://localhost:8765/", started.getStringExtra("url"));
        }
    }

    @Test
    public void favouritesPagesShowNoDataThenTheirRows() {
        // Built through a controller instead of setupActivity, so the test can later pause and
        // resume the same activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment pictures = page(controller.get(), FavouritesFragment.class);
        Fragment statuses = page(controller.get(), FavouriteStatusFragment.class);
        // On a fresh database both favourites pages begin with the no-data view.
        assertEquals(View.VISIBLE, pictures.getView().findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.VISIBLE, statuses.getView().findViewById(R.id.noDataLayout).getVisibility());

        FavouritesDatabase db = new FavouritesDatabase(RuntimeEnvironment.getApplication());
        // Rows are written directly through the helper, bypassing the UI, so they appear only
        // after the pages reload.
        db.addImage("7", "http://localhost:8765/images/picture1.png");
        db.addStatus("Dosti hai", "1", "42");
        // Pausing and resuming makes the live favourites fragments reread the database, which
        // works because MainActivity keeps every page alive.
        controller.pause().resume();
        assertEquals(View.GONE, pictures.getView().findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(1, grid(statuses.getView()).getChildCount());
        assertEquals("Dosti hai", ((TextView) grid(statuses.getView()).getChildAt(0).findViewById(R.id.textView)).getText().toString());

        // Tapping the stored picture toggles it off; the assertions then show the status table is
        // left untouched.
        grid(pictures.getView()).getChildAt(0).performClick();
        assertEquals(0, db.countImage("7"));
        assertFalse(db.getFavouriteImages().moveToFirst());
        assertTrue(db.getFavouriteStatuses().moveToFirst());
    }
}
