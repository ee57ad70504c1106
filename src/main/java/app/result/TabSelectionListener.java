package app.result;

import com.google.android.material.tabs.TabLayout;
import com.sattaking.fastresult.MainActivity;

public final class TabSelectionListener implements TabLayout.d_2 {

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
    public void c(TabLayout.Tab tab) {
        // The same tab.d value feeds both calls, so the page shown and the index restored later by
        // SetupUiTask agree.
        activity.saveTabIndex(tab.d);
        activity.viewPager.setCurrentItem(tab.d);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void a() {
        // no op
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void b() {
        // no op
    }
}
