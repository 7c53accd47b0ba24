/*
 * Tests the picture category screen against the local HTTP server. It checks that a category's
 * array becomes tiles, that one tap adds a favourite and a second removes it, and that an empty
 * array shows the no-data view. Each test registers bodies and starts the server, then opens the
 * screen through a real tap on the launcher's grid.
 */
package com.jallera.dpandstatuslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.jallera.dpandstatuslib.database.FavouritesDatabase;
import com.jallera.dpandstatuslib.fragment.CategoryFragment;
import com.jallera.dpandstatuslib.fragment.FavouritesFragment;
import com.meli.video.desi.hot.video.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PictureTest extends ScreenTest {

    /** Taps a picture category tile and opens the screen that the tap starts. */
    static SingleCategoryActivity open(int tile) throws InterruptedException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        grid(page(main, CategoryFragment.class).getView()).getChildAt(tile).performClick();
        // The screen is built from the intent the launcher's shadow recorded, so its extras are
        // exactly what the tile sent.
        SingleCategoryActivity screen = Robolectric.buildActivity(SingleCategoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // load fetches on its own thread, so the test waits until the progress view is hidden.
        waitLoaded(screen);
        return screen;
    }

    @Test
    public void categoryShowsItsPicturesAndATapMakesOneAFavourite() throws Exception {
        bodies.put("/dp?catid=2", "[{\"id\":3,\"path\":\"http://localhost:8765/images/picture3.png\"},{\"id\":4,\"path\":\"http://localhost:8765/images/picture4.png\"}]");
        serve();
        SingleCategoryActivity screen = open(1);
        assertEquals("Love", screen.getTitle().toString());
        RecyclerView tiles = grid(screen.getWindow().getDecorView());
        assertEquals(2, tiles.getChildCount());

        tiles.getChildAt(1).performClick();
        FavouritesDatabase db = new FavouritesDatabase(screen);
        assertEquals(1, db.countImage("4"));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // A freshly set-up launcher reads the database, so the new favourite appears there as one
        // tile.
        assertEquals(1, grid(page(main, FavouritesFragment.class).getView()).getChildCount());

        tiles.getChildAt(1).performClick();
        assertEquals(0, db.countImage("4"));
    }

    @Test
    public void emptyCategoryShowsNoData() throws Exception {
        serve();
        // Tile 11 requests dp?catid=12, which has no registered body, so the server answers [].
        SingleCategoryActivity screen = open(11);
        assertTrue(shown(screen, R.id.noDataLayout));
        assertEquals(0, grid(screen.getWindow().getDecorView()).getChildCount());
    }
}
