/*
 * Spinner that lets the user pick how recently an item must have been modified, from all time to
 * the last 30 days, and reports each pick as a ModifiedSinceDate value. init fills a
 * SimpleTextAdapter with the enum constants in declaration order, and ModifiedAdapter turns each
 * one into a localised label. The listener wrapper converts the spinner's position callbacks into
 * the selected constant. ModifiedSinceDate.get maps a date back to the narrowest matching bucket.
 */
package lanviria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.mypopsy.android.R;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import lanviria.view.adapter.SimpleTextAdapter;

public class ModifiedDateFilterView extends AppCompatSpinner {
    private ModifiedAdapter adapter;

    public ModifiedDateFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        adapter = new ModifiedAdapter(getContext(), android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Added in the enum's declaration order, so each constant's ordinal equals its spinner
        // position; setSelection(ModifiedSinceDate) depends on that.
        adapter.add(ModifiedSinceDate.EVERYTHING);
        adapter.add(ModifiedSinceDate.TODAY);
        adapter.add(ModifiedSinceDate.WEEK);
        adapter.add(ModifiedSinceDate.HALF_MONTH);
        adapter.add(ModifiedSinceDate.MONTH);

        setAdapter(adapter);
    }

    /**
     * Overloads the platform listener setter, and null clears the listener. onNothingSelected is
     * ignored, so the listener hears only actual picks.
     */
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        if(listener == null)
            setOnItemSelectedListener((AdapterView.OnItemSelectedListener) null);
        else
            setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    listener.onItemSelected(getSelection());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
    }

    public ModifiedSinceDate getSelection(){
        // Looks the position up in the adapter, so the result follows the order in which init
        // added the items.
        return adapter.getItem(getSelectedItemPosition());
    }

    public void setSelection(ModifiedSinceDate date) {
        // Uses the ordinal as the position, which holds only while init adds every constant in
        // declaration order; a null argument throws NullPointerException.
        setSelection(date.ordinal());
    }

    public interface OnItemSelectedListener {
        void onItemSelected(ModifiedSinceDate modifiedSinceDate);
    }

    private static class ModifiedAdapter extends SimpleTextAdapter<ModifiedSinceDate> {
        ModifiedAdapter(Context context, @LayoutRes int resource) {
            super(context, resource);
        }

        @Override
        public CharSequence getText(int position) {
            ModifiedSinceDate date = getItem(position);
            switch (date) {
                case EVERYTHING:
                    return getContext().getString(R.string.listitem_frequency_filter_all_time);
                case TODAY:
                    return getContext().getString(R.string.listitem_frequency_filter_today);
                case WEEK:
                case HALF_MONTH:
                case MONTH:
                    // The three ranged buckets share one format string filled with the day count;
                    // for example, WEEK passes 7.
                    return getContext().getString(R.string.listitem_frequency_filter_days, date.days);

            }
            return null;
        }
    }

    public enum ModifiedSinceDate {
        /**
         * days is each bucket's upper bound in whole days; get never compares against EVERYTHING's
         * -1.
         */
        EVERYTHING(-1), TODAY(0), WEEK(7), HALF_MONTH(14), MONTH(30);
        public int days;

        ModifiedSinceDate(int days) {
            this.days = days;
        }

        @NonNull
        public static ModifiedSinceDate get(@Nullable Date date) {
            Date today = new Date();
            // A missing date falls into the widest bucket.
            if (date == null) return EVERYTHING;

            long timeDiff = today.getTime() - date.getTime();
            // TimeUnit conversion truncates, so a difference of 47 hours counts as 1 day.
            int daysDiff = (int) TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS);

            // Checks run from narrowest to widest and the first match wins: 0 days gives TODAY, 1
            // to 7 give WEEK, 10 gives HALF_MONTH, 20 gives MONTH and 45 gives EVERYTHING. A date
            // more than a day in the future yields a negative count and lands in WEEK.
            if (daysDiff == TODAY.days) return TODAY;
            if (daysDiff <= WEEK.days) return WEEK;
            if (daysDiff <= HALF_MONTH.days) return HALF_MONTH;
            if (daysDiff <= MONTH.days) return MONTH;
            return EVERYTHING;
        }

    }
}
