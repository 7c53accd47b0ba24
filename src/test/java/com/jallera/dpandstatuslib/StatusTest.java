/*
 * Tests the status list screen for Hindi and English categories: rows built from the server's
 * array, and the no-network view when nothing listens. It also covers each row's copy, share,
 * WhatsApp and favourite actions, and opening a row into StatusDetail, then swiping to the next
 * status. Every test taps position 1 of the launcher's list, so the requests always carry catid 2.
 */
package com.jallera.dpandstatuslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallera.dpandstatuslib.database.FavouritesDatabase;
import com.jallera.dpandstatuslib.fragment.EnglishCategoryFragment;
import com.jallera.dpandstatuslib.fragment.HindiCategoryFragment;
import com.jallera.myvideostatus.utils.MyApplication;
import com.meli.video.desi.hot.video.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StatusTest extends ScreenTest {

    /** Taps the second category of a status page and opens the screen that the tap starts. */
    SinlgleStatusActivity open(Class<? extends ListFragment> type) throws InterruptedException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        page(main, type).getListView().performItemClick(null, 1, 1);
        // The started intent carries url, type, catid and title, which SinlgleStatusActivity joins
        // into its request.
        SinlgleStatusActivity screen = Robolectric.buildActivity(SinlgleStatusActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitLoaded(screen);
        return screen;
    }

    static String text(View row) {
        return ((TextView) row.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void categoriesListTheirStatuses() throws Exception {
        bodies.put("/status?type=hindi&catid=2", "[{\"id\":5,\"title\":\"Dosti hai\"},{\"id\":6,\"title\":\"Yaar mile\"}]");
        bodies.put("/status?type=english&catid=2", "[{\"id\":9,\"title\":\"Friends forever\"}]");
        serve();
        SinlgleStatusActivity hindi = open(HindiCategoryFragment.class);
        assertEquals("Dosti", hindi.getTitle().toString());
        RecyclerView rows = grid(hindi.getWindow().getDecorView());
        assertEquals(2, rows.getChildCount());
        assertEquals("Yaar mile", text(rows.getChildAt(1)));
        // A second launcher and screen in the same test, answered by the same running server.
        assertEquals("Friends forever", text(grid(open(EnglishCategoryFragment.class).getWindow().getDecorView()).getChildAt(0)));
    }

    @Test
    public void unreachableServerShowsNoNetwork() throws Exception {
        // serve is never called, so connecting to port 8765 fails and load gets an IOException:
        // no-network is shown and no-data stays gone.
        SinlgleStatusActivity screen = open(HindiCategoryFragment.class);
        assertTrue(shown(screen, R.id.relNoNetworkError));
        assertEquals(View.GONE, screen.findViewById(R.id.noDataLayout).getVisibility());
    }

    @Test
    public void rowActions() throws Exception {
        bodies.put("/status?type=hindi&catid=2", "[{\"id\":5,\"title\":\"Dosti hai\"}]");
        serve();
        SinlgleStatusActivity screen = open(HindiCategoryFragment.class);
        View row = grid(screen.getWindow().getDecorView()).getChildAt(0);

        row.findViewById(R.id.list_item_quote_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the row's text on the clipboard as the first item of the primary clip.
        assertEquals("Dosti hai", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.list_item_quote_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // Share starts a chooser whose wrapped intent carries the status text in EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Dosti hai", shared.getStringExtra(Intent.EXTRA_TEXT));

        // checkActivities makes startActivity fail for intents nothing resolves, so the WhatsApp
        // button takes its not-installed branch and shows the toast.
        shadowOf(screen.getApplication()).checkActivities(true);
        row.findViewById(R.id.list_item_quote_whatsapp).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());

        ImageView heart = row.findViewById(R.id.list_item_quote_like_imageview);
        FavouritesDatabase db = new FavouritesDatabase(screen);
        // The like button toggles: the first tap stores id 5 as "5" and shows the red heart, and
        // the second removes it and restores the outline.
        row.findViewById(R.id.list_item_quote_like).performClick();
        assertEquals(1, db.countStatus("5"));
        assertEquals(R.drawable.ic_favorite_red, shadowOf(heart.getDrawable()).getCreatedFromResId());
        row.findViewById(R.id.list_item_quote_like).performClick();
        assertEquals(0, db.countStatus("5"));
        assertEquals(R.drawable.ic_favorite_border, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rowOpensDetailThatSwipesOn() throws Exception {
        bodies.put("/status?type=hindi&catid=2", "[{\"id\":5,\"title\":\"Dosti hai\"},{\"id\":6,\"title\":\"Yaar mile\"},{\"id\":7,\"title\":\"Saath chalo\"}]");
        serve();
        SinlgleStatusActivity screen = open(HindiCategoryFragment.class);
        grid(screen.getWindow().getDecorView()).getChildAt(1).performClick();
        // Opening a row increments the application's counter exactly once.
        assertEquals(1, ((MyApplication) screen.getApplication()).statusesOpened);

        StatusDetail detail = Robolectric.buildActivity(StatusDetail.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("Dosti", detail.getTitle().toString());
        // StatusDetail sets the pager itself as its content view, so the pager is the only child
        // of android.R.id.content.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        // Row 1 was tapped, so the pager starts at index 1, not at status id 6.
        assertEquals(1, pager.getCurrentItem());
        long down = SystemClock.uptimeMillis();
        // A leftward drag from x 300 to 40 in steps of 40 over about 270 ms moves the pager
        // forward one page.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 300, 100, 0));
        for (int x = 280; x >= 40; x -= 40)
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 300 - x, MotionEvent.ACTION_MOVE, x, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 270, MotionEvent.ACTION_UP, 40, 100, 0));
        assertEquals(2, pager.getCurrentItem());
        // After the swipe, the most recently added child is the page for index 2, the third
        // status.
        assertEquals("Saath chalo", ((TextView) pager.getChildAt(pager.getChildCount() - 1)).getText().toString());
    }
}
