/*
 * Robolectric tests that run MainActivity against a local HTTP server, which answers at the port
 * and path of the app's feed_url. They check the tabs, drawer items, table pages, saved tab,
 * stored picks and Jodi page. Each start builds the activity, whose background thread fetches the
 * feed and posts back to the main looper. The test steps that looper until the progress indicator
 * is no longer visible. Tests that call no serve get a failed fetch and only the Jodi tab, and
 * SharedPreferences under APP_DATA carry state from one start to the next within a test.
 */
package com.sattaking.fastresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import app.result.JodiFragment;
import app.result.LiveFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Morning has one entry and Evening has none, so a table with an empty grid must still get its
     * own tab and drawer item.
     */
    private static final String TWO_TABLES = "[{\"label\": \"Morning\", \"entries\": [{\"day\": \"01\", \"number\": \"42\"}]},"
            + " {\"label\": \"Evening\", \"entries\": []}]";

    /**
     * Set by serve and stopped after each test, which frees the port for the next test's server.
     */
    private HttpServer server;

    /** The feed is answered once this completes. */
    private CompletableFuture<Void> feedReleased = CompletableFuture.completedFuture(null);

    @After
    public void stopServer() {
        // Tests that never call serve leave this null.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves the feed at the address the app is configured with. */
    private void serve(String json) throws Exception {
        URI feed = URI.create(RuntimeEnvironment.getApplication().getString(R.string.feed_url));
        // Only the port and path come from feed_url; the server always listens on localhost.
        server = HttpServer.create(new InetSocketAddress("localhost", feed.getPort()), 0);
        server.createContext(feed.getPath(), exchange -> {
            // join blocks the server's handler thread, not the test thread. feedReleased starts
            // already complete, so the feed is answered at once unless a test swaps in a pending
            // future.
            feedReleased.join();
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            // Sending the exact length and then closing the exchange ends the body, so the app's
            // read of the whole stream stops there.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /** Starts the activity and waits until the UI setup has run. */
    private static MainActivity start() throws Exception {
        // setup runs the activity through create, start and resume. The fetch thread started in
        // onCreate has not finished at this point, so the tabs may not exist yet.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The indicator stops being VISIBLE only after the UI setup, so this wait means the tabs
        // and drawer items are built.
        runUntil(() -> activity.progressIndicator.getVisibility() != View.VISIBLE);
        return activity;
    }

    /** Runs main-looper tasks one at a time, letting the feed's thread post its own. */
    private static void runUntil(BooleanSupplier done) throws Exception {
        // The loop gives up after 10 seconds without failing, so a stuck load shows up as a failed
        // assertion afterwards.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            // The sleep gives the fetch thread time to post. runOneTask runs at most one queued
            // task, unlike idle, so the loop stops right after the task that meets the condition
            // and leaves later tasks queued.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /**
     * Returns the first fragment of the given type that the fragment manager holds, or fails the
     * test; the page must already have been created.
     */
    private static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static SharedPreferences prefs() {
        // The same preferences file and mode that MainActivity uses for TAB_INDEX.
        return RuntimeEnvironment.getApplication().getSharedPreferences("APP_DATA", Context.MODE_PRIVATE);
    }

    private static void assertTabs(MainActivity activity, String... labels) {
        assertEquals(labels.length, activity.tabLayout.getTabCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], activity.tabLayout.getTabAt(i).getText().toString());
        }
    }

    @Test
    public void startBuildsATabAndADrawerItemPerTableThenTheJodiTab() throws Exception {
        serve(TWO_TABLES);
        MainActivity activity = start();
        assertTabs(activity, "Morning", "Evening", "Jodi");
        Menu menu = activity.navigationView.getMenu();
        // Two items, not three, because the Jodi tab gets no drawer item.
        assertEquals(2, menu.size());
        assertEquals("Morning", menu.getItem(0).getTitle().toString());
        assertEquals("Evening", menu.getItem(1).getTitle().toString());
        assertEquals(View.INVISIBLE, activity.progressIndicator.getVisibility());
    }

    @Test
    public void startWithoutAFeedBuildsOnlyTheJodiTab() throws Exception {
        // No server is listening, so the fetch fails, resultTables stays empty, and the UI setup
        // still runs.
        MainActivity activity = start();
        assertTabs(activity, "Jodi");
        assertEquals(View.INVISIBLE, activity.progressIndicator.getVisibility());
    }

    @Test
    public void tablePageShowsTheDateHeaderAndMarksTodayAndYesterday() throws Exception {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String today = String.format("%02d", day);
        String yesterday = String.format("%02d", day - 1);
        // For example, on the 10th these are 10, 09 and 11. On the 1st, yesterday becomes 00,
        // which still differs from today.
        String other = String.format("%02d", day + 1);
        serve("[{\"label\": \"Morning\", \"entries\": [{\"day\": \"" + today + "\", \"number\": \"42\"},"
                + " {\"day\": \"" + yesterday + "\", \"number\": \"17\"}, {\"day\": \"" + today + "\", \"number\": \"XX\"},"
                + " {\"day\": \"" + other + "\", \"number\": \"05\"}]}]");
        MainActivity activity = start();
        // idle drains the remaining main-looper tasks so the fragment views and the grid exist.
        shadowOf(Looper.getMainLooper()).idle();
        View page = page(activity, LiveFragment.class).getView();
        String icon = "\uD83D\uDD34";
        // The header reads LIVE, then the icon string, the day, the upper-case full month name in
        // the default locale, the year, and the icon string again.
        assertEquals(" LIVE \n" + icon + today + "-" + calendar.getDisplayName(Calendar.MONTH, Calendar.LONG,
                Locale.getDefault()).toUpperCase(Locale.ROOT) + "-" + calendar.get(Calendar.YEAR) + icon,
                ((TextView) page.findViewById(R.id.tvMonthName)).getText().toString());
        RecyclerView grid = page.findViewById(R.id.recylerView);
        // Today's 42 appears in square brackets and yesterday's 17 in braces. Today's XX is
        // replaced by the other icon string, and another day's 05 is unchanged.
        String[][] cells = {{today, "[42]"}, {yesterday, "{17}"}, {today, "\u23F3"}, {other, "05"}};
        assertEquals(cells.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < cells.length; i++) {
            // This throws if a cell has not been laid out, so all four cells must be bound after
            // idle.
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(cells[i][0], ((TextView) cell.findViewById(R.id.textViewDate)).getText().toString());
            assertEquals(cells[i][1], ((TextView) cell.findViewById(R.id.textViewNumber)).getText().toString());
        }
    }

    @Test
    public void tablePageKeepsItsHeaderAndGridWhenTheActivityIsRecreated() throws Exception {
        serve(TWO_TABLES);
        // The controller is kept because recreate must go through it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        runUntil(() -> controller.get().progressIndicator.getVisibility() != View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        // The page read next belongs to the new instance, and no wait follows the recreate. Its
        // header and Morning's one-entry grid must therefore be filled on recreation itself.
        controller.recreate();
        View page = page(controller.get(), LiveFragment.class).getView();
        assertTrue(((TextView) page.findViewById(R.id.tvMonthName)).getText().toString().contains(
                Calendar.getInstance().getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()).toUpperCase(Locale.ROOT)));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.recylerView)).getAdapter().getItemCount());
    }

    @Test
    public void selectedTabShowsItsPageAndTheNextStartOpensOnIt() throws Exception {
        serve(TWO_TABLES);
        MainActivity activity = start();
        // The click selects tab 1, which moves the pager; the second start below shows that the
        // index was also saved.
        activity.tabLayout.getTabAt(1).view.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The second activity reads the same preferences, so it opens on page 1 and tab 1 once its
        // tabs are built.
        MainActivity next = start();
        assertEquals(1, next.viewPager.getCurrentItem());
        assertEquals(1, next.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void drawerItemShowsItsTablePage() throws Exception {
        serve(TWO_TABLES);
        MainActivity activity = start();
        // Drawer item ids equal page indexes, so id 1 selects Evening's page, and the tab follows
        // the pager.
        activity.navigationView.getMenu().performIdentifierAction(1, 0);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(1, activity.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void picksAreStoredOncePerDate() throws Exception {
        // No feed is served; the picks are stored on start even when the fetch fails.
        start();
        // Copied so the later comparison is made against a snapshot of the first start's values.
        Map<String, ?> first = new HashMap<>(prefs().getAll());
        // CURRENT_DATE uses the dd-MMM-yyyy pattern in the default locale, and NUMBER_1 to
        // NUMBER_15 each hold exactly two digits.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime()),
                first.get("CURRENT_DATE"));
        for (int i = 1; i <= 15; i++) {
            assertTrue(((String) first.get("NUMBER_" + i)).matches("\\d\\d"));
        }
        start();
        // A second start on the same date must leave every key as it was, so the picks are not
        // drawn again.
        assertEquals(first, prefs().getAll());
    }

    @Test
    public void jodiPicksStayHiddenUntilALoadedAdIsWatched() throws Exception {
        // Holding the feed until setup returns keeps the UI setup and the ad's load out of setup's
        // own looper run, so runUntil can stop between them.
        feedReleased = new CompletableFuture<>();
        serve("[]");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        feedReleased.complete(null);
        // Stops once the Jodi view exists, with its ad's load still queued on the main looper.
        runUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty()
                && page(activity, JodiFragment.class).watchAdButton != null);
        JodiFragment jodi = page(activity, JodiFragment.class);
        SharedPreferences prefs = prefs();
        StringBuilder support = new StringBuilder("Support Numbers\n\n");
        // The support text joins NUMBER_4 to NUMBER_15, each after " * ", and ends with " *".
        for (int i = 4; i < 16; i++) {
            support.append(" * ").append(prefs.getString("NUMBER_" + i, null));
        }
        assertEquals("Single Jodi\n\n" + prefs.getString("NUMBER_1", null), jodi.singleJodiText.getText().toString());
        assertEquals("Double Jodi\n\n" + prefs.getString("NUMBER_2", null) + " & " + prefs.getString("NUMBER_3", null),
                jodi.doubleJodiText.getText().toString());
        assertEquals(support + " *", jodi.supportText.getText().toString());

        // The ad's load callback is still queued, so a click only shows the toast and the picks
        // stay INVISIBLE.
        jodi.watchAdButton.performClick();
        assertEquals("Sorry! Viedo Ad is not available", ShadowToast.getTextOfLatestToast());
        assertVisibility(View.INVISIBLE, jodi.singleJodiText, jodi.doubleJodiText, jodi.supportText);

        // idle runs the queued load callback, so the next click shows the ad; its reward reveals
        // the three texts and hides the button.
        shadowOf(Looper.getMainLooper()).idle();
        jodi.watchAdButton.performClick();
        assertVisibility(View.VISIBLE, jodi.singleJodiText, jodi.doubleJodiText, jodi.supportText);
        assertVisibility(View.INVISIBLE, jodi.watchAdButton);
    }

    private static void assertVisibility(int visibility, View... views) {
        for (View view : views) {
            assertEquals(visibility, view.getVisibility());
        }
    }
}
