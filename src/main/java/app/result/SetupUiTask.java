package app.result;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sattaking.fastresult.MainActivity;
import com.sattaking.fastresult.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public final class SetupUiTask implements Runnable {

    /**
     * MainActivity instance.
     */
    public final MainActivity activity;


    /**
     * Creates new UI setup task.
     *
     * @param activity MainActivity instance.
     */
    public SetupUiTask(final MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        // Generate a fresh set of numbers once per calendar date
        // first, since the pager may create the Jodi view, which reads them, right away.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE);
        // The empty default makes the first run always generate numbers.
        String dateFromPrefs = sharedPreferences.getString("CURRENT_DATE", "");
        Calendar cal = Calendar.getInstance();
        // The comparison is on the formatted string, so a locale change that alters the month
        // abbreviation also triggers regeneration.
        String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(cal.getTime());
        if (!dateFromPrefs.equals(date)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("CURRENT_DATE", date);
            Random random = new Random();
            String[] numbers = new String[15];
            for (int i = 0; i < 15; i++) {
                // nextInt(99) yields 0..98, zero-padded: 7 becomes "07".
                numbers[i] = String.format("%02d", random.nextInt(99));
            }
            for (int i = 0; i < 15; i++) {
                int index = i + 1;
                // Stored as NUMBER_1 through NUMBER_15, the keys JodiFragment reads.
                editor.putString("NUMBER_" + index, numbers[i]);
            }
            // The date and the numbers go out in one asynchronous apply.
            editor.apply();
        }

        // Adds one tab per table, in list order. The second argument is true only while
        // the tab layout is still empty, that is, for the first tab added.
        for (DayResults dayResultsData : activity.resultTables) {
            TabLayout tabLayout = activity.tabLayout;
            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setText(dayResultsData.label);
            tabLayout.addTab(newTab, tabLayout.getTabCount() == 0);
        }
        // Jodi tab is added last
        TabLayout tabLayout = activity.tabLayout;
        TabLayout.Tab newTab = tabLayout.newTab();
        newTab.setText(R.string.jodi_tab_name);
        tabLayout.addTab(newTab, tabLayout.getTabCount() == 0);

        // Swipe view pager, kept in sync with the tabs
        final DayPagerAdapter dayPagerAdapter = new DayPagerAdapter(activity.getSupportFragmentManager(), activity.tabLayout.getTabCount(), (ArrayList) activity.resultTables);
        activity.viewPager.setAdapter(dayPagerAdapter);
        ViewPager viewPager = activity.viewPager;
        TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(activity.tabLayout);
        viewPager.addOnPageChangeListener(pageChangeListener);
        activity.viewPager.setOffscreenPageLimit(2);
        // Restores the last saved tab.
        activity.viewPager.setCurrentItem(activity.currentTabIndex);
        TabLayout selectedTabLayout = activity.tabLayout;
        TabSelectionListener selectionListener = new TabSelectionListener(activity);
        selectedTabLayout.addOnTabSelectedListener(selectionListener);

        Menu menu = activity.navigationView.getMenu();
        for (int i = 0; i < activity.resultTables.size(); i++) {
            // Each item id equals its table index; the jodi tab gets no menu item.
            android.view.MenuItem item = menu.add(0, i, 0, ((DayResults) activity.resultTables.get(i)).label);
            item.setIcon(R.drawable.ic_game);
        }
        activity.navigationView.bringToFront();
        activity.navigationView.setNavigationItemSelectedListener(activity);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, activity.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        activity.drawerToggle = toggle;
        DrawerLayout drawerLayout = activity.drawerLayout;
        drawerLayout.addDrawerListener(toggle);
        // Sync the toggle's indicator with the start drawer's state
        activity.drawerToggle.syncState();
        ActionBar actionBar = activity.getSupportActionBar();
        // Throws if the activity has no action bar.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Hidden last, once the whole setup above has run.
        activity.progressIndicator.setVisibility(View.INVISIBLE);
    }
}
