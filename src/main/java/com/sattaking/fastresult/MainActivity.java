package com.sattaking.fastresult;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.result.DataLoadTask;
import app.result.DayResults;
import app.util.IoUtils;

/**
 * Loads the result tables in the background, then SetupUiTask builds a tab and a drawer item for
 * each, and the Jodi tab last.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Empty until the fetch fills it, so a failed fetch still builds the Jodi tab.
     */
    public List<DayResults> resultTables = new ArrayList<>();

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public ProgressBar progressIndicator;

    /**
     * The tab saved by the last selection, restored once the tabs are built.
     */
    public int currentTabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        navigationView = findViewById(R.id.navigationView);
        drawerLayout = findViewById(R.id.drawerLayout);
        progressIndicator = findViewById(R.id.progressIndicator);
        // Same file and key that saveTabIndex writes; 0, the first tab, on a first run.
        currentTabIndex = getSharedPreferences("APP_DATA", MODE_PRIVATE).getInt("TAB_INDEX", 0);
        // Network I/O is refused on the main thread, hence the separate thread; the handler given
        // to the task is bound to the main looper.
        new Thread(new DataLoadTask(this, new Handler(Looper.getMainLooper()))).start();
    }

    /**
     * Reads the whole feed and parses it into resultTables; runs off the main thread.
     */
    public void fetchResults() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // true closes both the connection stream and out once the copy ends, as the IoUtils test
        // checks.
        IoUtils.copy(new URL(getString(R.string.feed_url)).openStream(), out, true);
        // TypeToken keeps the element type so the list holds DayResults; the field is assigned
        // only after the whole body parses, so a failure keeps the previous list.
        resultTables = new Gson().fromJson(out.toString("UTF-8"), new TypeToken<ArrayList<DayResults>>() { }.getType());
    }

    public void saveTabIndex(int index) {
        // apply writes in the background; the next onCreate reads this key back.
        getSharedPreferences("APP_DATA", MODE_PRIVATE).edit().putInt("TAB_INDEX", index).apply();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each item's id is its table's page.
        viewPager.setCurrentItem(item.getItemId());
        drawerLayout.closeDrawer(GravityCompat.START);
        // true shows the chosen item as selected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens the drawer.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
