/*
 * Spinner for choosing the order of search results, reporting each pick as a SearchQuery.Sort
 * value. init adds five Sort constants to a SimpleTextAdapter whose getText maps each one to a
 * localised label. The listener wrapper turns position callbacks into the Sort at the selected
 * position. Selecting by Sort looks the value up in the adapter, and DEFAULT_SORT stands in for
 * null.
 */
package lanviria.view;

import static lanviria.backend.SearchQuery.DEFAULT_SORT;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatSpinner;

import com.mypopsy.android.R;

import lanviria.backend.SearchQuery.Sort;
import lanviria.view.adapter.SimpleTextAdapter;

public class SortFilterView extends AppCompatSpinner {
    private SortAdapter adapter;

    public SortFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        adapter = new SortAdapter(getContext(), android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // This is the display order. Positions come from the adapter rather than from Sort
        // ordinals, so the list can be reordered without breaking setSelection.
        adapter.add(Sort.LOWEST_PRICE);
        adapter.add(Sort.HIGHEST_PRICE);
        adapter.add(Sort.NEWEST);
        adapter.add(Sort.MOST_VIEWED);
        adapter.add(Sort.DISTANCE);
        setAdapter(adapter);
    }

    /**
     * Null removes the listener. The wrapper ignores onNothingSelected and calls back with the
     * Sort now at the selected position.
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

    public void setSelection(Sort sort) {
        if (sort == null)
            sort = DEFAULT_SORT;
        // ArrayAdapter.getPosition returns -1 for a Sort that init did not add.
        setSelection(adapter.getPosition(sort));
    }

    public Sort getSelection() {
        // Reads the adapter at the spinner's current position, following the order set in init.
        return adapter.getItem(getSelectedItemPosition());
    }

    public interface OnItemSelectedListener {
         void onItemSelected(Sort selection);
    }

    private static class SortAdapter extends SimpleTextAdapter<Sort> {

        public SortAdapter(Context context, @LayoutRes int resource) {
            super(context, resource);
        }

        @Override
        public CharSequence getText(int position) {
            // A Sort matched by none of the cases gets a null label.
            Sort sortId = getItem(position);
            switch (sortId) {
                case LOWEST_PRICE:
                    return getContext().getString(R.string.listitem_sort_lowest_price);
                case HIGHEST_PRICE:
                    return getContext().getString(R.string.listitem_sort_highest_price);
                case NEWEST:
                    return getContext().getString(R.string.listitem_sort_newest);
                case UPDATED:
                    return getContext().getString(R.string.listitem_sort_updated);
                case MOST_VIEWED:
                    return getContext().getString(R.string.listitem_sort_by_views);
                case DISTANCE:
                    return getContext().getString(R.string.listitem_sort_by_distance);
            }
            return null;
        }
    }
}
