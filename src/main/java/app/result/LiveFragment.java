/*
 * Shows one table of NumberEntry items in a grid, under a blinking header made from the day, month
 * and year it was given. The four-argument constructor supplies these values. onSaveInstanceState
 * writes them to the saved-state bundle, and onCreate reads them back whenever that bundle exists,
 * so onCreateView always works from the fields. The column count follows the screen width, and
 * ResultAdapter draws each entry.
 */
package app.result;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sattaking.fastresult.R;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class LiveFragment extends Fragment {

    /**
     * Leaves all fields unset; the framework uses a no-argument constructor when it recreates a
     * fragment, and onCreate then restores them from the saved state.
     */
    public LiveFragment() {
    }

    public LiveFragment(List<NumberEntry> numberEntryList, String month, int day, int year) {
        this.entries = numberEntryList;
        this.month = month;
        this.day = day;
        this.year = year;
    }

    public List<NumberEntry> entries;
    public String month;
    public int day;
    public int year;


    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The matching cast in onSaveInstanceState needs the list object itself to be
            // Serializable, and its NumberEntry items are Serializable.
            entries = (List<NumberEntry>) savedInstanceState.getSerializable("entries");
            month = savedInstanceState.getString("month");
            day = savedInstanceState.getInt("day");
            year = savedInstanceState.getInt("year");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("entries", (Serializable) entries);
        outState.putString("month", month);
        outState.putInt("day", day);
        outState.putInt("year", year);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.fragment_tab_fragmet, viewGroup, false);

        // Set the adapter
        Context ctx = getContext();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recylerView);

        // One column per 80dp of screen width
        DisplayMetrics displayMetrics = requireContext().getResources().getDisplayMetrics();
        float hpi = displayMetrics.widthPixels / displayMetrics.density;
        // Rounds the width in dp divided by 80 to the nearest whole number. For example, 1080 px
        // at density 2.625 is about 411 dp, and 411/80 = 5.14, plus 0.5 is 5.64, so the grid gets
        // 5 columns.
        int totalColumnCount = (int) (hpi / 80 + 0.5);

        ResultAdapter recyclerViewAdapter = new ResultAdapter(ctx, entries);
        RecyclerView.LayoutManager layout = new GridLayoutManager(getContext(), totalColumnCount);

        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(recyclerViewAdapter);

        // Code point 128308 is above the 16-bit range, so toChars returns a surrogate pair, two
        // chars that the String joins into one symbol.
        char[] chars = Character.toChars(128308);
        String icon = new String(chars);

        TextView monthTextView = (TextView) view.findViewById(R.id.tvMonthName);
        // Day 5 is zero-padded to "05", and month "March" becomes "MARCH", so the second line
        // reads the symbol, "05-MARCH-", the year, then the symbol again. Locale.ROOT keeps the
        // uppercasing the same whatever the device locale.
        monthTextView.setText(" LIVE " + "\n" + icon + String.format("%02d", this.day) + "-" +
                this.month.toUpperCase(Locale.ROOT) + "-" + this.year + icon);
        monthTextView.setTypeface(null, Typeface.BOLD);

        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1000);
        anim.setStartOffset(500);
        // Fades from transparent to opaque over 1000 ms after a 500 ms delay, then reverses,
        // repeating forever.
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        monthTextView.startAnimation(anim);

        return view;
    }
}
