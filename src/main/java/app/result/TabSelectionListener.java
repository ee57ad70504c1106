package app.result;

import com.google.android.material.tabs.TabLayout;
import com.sattaking.fastresult.MainActivity;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    /**
     * MainActivity instance.
     */
    public final MainActivity activity;


    /**
     * Creates tab selection instance with a MainActivity.
     *
     * @param activity MainActivity instance.
     */
    public TabSelectionListener(final MainActivity activity) {
        this.activity = activity;
    }


    /**
     * Stores the selected tab index and shows its page.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The same tab position feeds both calls, so the page shown and the index restored later by
        // SetupUiTask agree.
        activity.saveTabIndex(tab.getPosition());
        activity.viewPager.setCurrentItem(tab.getPosition());
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // no op
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // no op
    }
}
