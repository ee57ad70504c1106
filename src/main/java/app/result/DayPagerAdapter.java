package app.result;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Pager adapter holding the tab count, today's date parts and all result tables.
 */
public final class DayPagerAdapter extends FragmentPagerAdapter {

    /**
     * Full month name in the default locale.
     */
    public String monthName;

    public int day;
    public int year;
    public List<DayResults> dayResults;


    public int count;


    /**
     * Creates view pager adapter with initial items and reference to each date numbers data.
     *
     * @param fm           The FragmentManager that will be used for fragment transactions executed by this adapter.
     * @param tabCount     The number of tabs in view layer.
     * @param numbers      All result tables.
     */
    public DayPagerAdapter(FragmentManager fm, int tabCount, ArrayList<DayResults> numbers) {
        super(fm);
        // The count comes from the caller's tab count, which includes the jodi tab, not from
        // dayResults.size().
        this.count = tabCount;
        // Month name, day and year are read once here and kept until the adapter is rebuilt. The
        // month name is the full localized name, for example "March" in English.
        Calendar calendar = Calendar.getInstance();
        this.monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.year = calendar.get(Calendar.YEAR);
        this.dayResults = numbers;
    }


    /**
     * A LiveFragment for each table, then the JodiFragment at the last position.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == count - 1) {
            return new JodiFragment();
        }
        return new LiveFragment(dayResults.get(position).entries, monthName, day, year);
    }


    @Override
    public int getCount() {
        return count;
    }
}
