package com.sattaking.fastresult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves the feed at the address the app is configured with. */
    private void serve(String json) throws Exception {
        URI feed = URI.create(RuntimeEnvironment.getApplication().getString(R.string.feed_url));
        server = HttpServer.create(new InetSocketAddress("localhost", feed.getPort()), 0);
        server.createContext(feed.getPath(), exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /** Starts the activity and runs main-looper tasks one at a time until the UI setup has run. */
    private static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (activity.progressIndicator.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            if (!looper.isIdle()) {
                looper.runOneTask();
            }
        }
        return activity;
    }

    private static void assertTabs(MainActivity activity, String... labels) {
        assertEquals(labels.length, activity.tabLayout.getTabCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], activity.tabLayout.getTabAt(i).getText().toString());
        }
    }

    @Test
    public void startBuildsATabAndADrawerItemPerTableThenTheJodiTab() throws Exception {
        serve("[{\"label\": \"Morning\", \"entries\": [{\"day\": \"01\", \"number\": \"42\"}]},"
                + " {\"label\": \"Evening\", \"entries\": []}]");
        MainActivity activity = start();
        assertTabs(activity, "Morning", "Evening", "Jodi");
        Menu menu = activity.navigationView.getMenu();
        assertEquals(2, menu.size());
        assertEquals("Morning", menu.getItem(0).getTitle().toString());
        assertEquals("Evening", menu.getItem(1).getTitle().toString());
        assertEquals(View.INVISIBLE, activity.progressIndicator.getVisibility());
    }

    @Test
    public void startWithoutAFeedBuildsOnlyTheJodiTab() throws Exception {
        MainActivity activity = start();
        assertTabs(activity, "Jodi");
        assertEquals(View.INVISIBLE, activity.progressIndicator.getVisibility());
    }
}
