/*
 * Gives Robolectric screen tests a small HTTP server on loopback port 8765, where the app's server
 * base points. It also offers helpers to find a launcher page, lay out a RecyclerView and wait for
 * a background load. Subclasses fill bodies before calling serve. The server stops after every
 * test so the next test can bind the same port.
 */
package com.jallera.dpandstatuslib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meli.video.desi.hot.video.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/** Helpers shared by the screen tests: the content server on the app's port, pages, grids, loading. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Keyed by the full request URI including the query, such as /status?type=hindi&catid=2.
     */
    final Map<String, String> bodies = new HashMap<>();
    HttpServer server;

    /** Answers each request URI from bodies, [] for any other. */
    void serve() throws Exception {
        // A backlog of 0 lets the system choose its default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0);
        server.createContext("/", exchange -> {
            String body = bodies.get(exchange.getRequestURI().toString());
            byte[] bytes = (body == null ? "[]" : body).getBytes("UTF-8");
            // The header gets the encoded byte length rather than the character count, since
            // bodies may hold non-ASCII text.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return type.cast(fragment);
        // Fails the test when no attached fragment has that class.
        throw new AssertionError(type + " is not a page");
    }

    /** Lays the grid out tall enough for every row and returns it. */
    static RecyclerView grid(View root) {
        RecyclerView grid = root.findViewById(R.id.recycler_view);
        // A RecyclerView creates its child views only once it is measured and laid out, so without
        // this there would be nothing to count or click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20000);
        return grid;
    }

    static void waitLoaded(Activity activity) throws InterruptedException {
        // At most 300 rounds of 10 ms, about three seconds; each round idles the main looper so
        // the posted UI runnable can run.
        for (int i = 0; i < 300 && activity.findViewById(R.id.progress).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
