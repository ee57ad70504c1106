/*
 * Binds NumberEntry items to grid cells. Each entry's day string is compared with today's and
 * yesterday's day of month, both formatted once in the constructor as two-digit strings. Results
 * for those two days show bold and bracketed in two teal shades. Today's entry whose number is
 * "XX" shows an hourglass instead.
 */
package app.result;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sattaking.fastresult.R;

import java.util.Calendar;
import java.util.List;

public final class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {

    public String today;
    public String yesterday;
    public List<NumberEntry> entries;
    public Context context;


    public static final class ResultViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView numberText;

        public ResultViewHolder(View view) {
            super(view);
            dateText = (TextView) view.findViewById(R.id.textViewDate);
            numberText = (TextView) view.findViewById(R.id.textViewNumber);
        }
    }


    public ResultAdapter(Context context, List<NumberEntry> entries) {
        super();
        this.entries = entries;
        this.context = context;

        Calendar calendar = Calendar.getInstance();
        today = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH));
        // This is plain subtraction of the day number, so on day 12 it is "11". It matches only
        // entries whose day text uses the same zero-padded form.
        yesterday = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is reused only for the same position.
        return position;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {

        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item, recyclerView, false);
        return new ResultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {

        final String date = entries.get(position).day;
        final String result = entries.get(position).number;
        // A result for today, such as "42", shows as "[42]" in bold teal_200. An "XX" result falls
        // through to the last branch.
        if (today.equals(date) && !result.equals("XX")) {

            String textResult = "[" + result + "]";
            holder.numberText.setText(textResult);
            holder.numberText.setTextColor(context.getResources().getColor(R.color.teal_200));
            holder.numberText.setTypeface(null, Typeface.BOLD);

        } else if (yesterday.equals(date) && !result.equals("XX")) {
            // A result for yesterday, such as "42", shows as "{42}" in bold teal_700.
            holder.numberText.setText("{" + result + "}");
            holder.numberText.setTextColor(context.getResources().getColor(R.color.teal_700));
            holder.numberText.setTypeface(null, Typeface.BOLD);

        } else {
            // Today's pending result shows an hourglass
            String text = today.equals(date) ? new String(Character.toChars(9203)) : result;
            // Other days show the number unchanged, including "XX". Only today's "XX" gets the
            // hourglass.
            holder.numberText.setText(text);
        }
        holder.dateText.setText(date);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid has no cells.
        return entries == null ? 0 : entries.size();
    }
}
