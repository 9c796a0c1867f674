/*
 * Lets ArrayAdapter inflate and recycle rows, then overwrites the text it bound with
 * getText(position), for both the closed view and the drop-down. Both paths share one private
 * setText, so a subclass supplies only getText.
 */
package lanviria.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An ArrayAdapter whose rows show getText(position) instead of the item's toString. The row
 * layouts must be, or hold as android.R.id.text1, a TextView.
 */
public abstract class SimpleTextAdapter<T> extends ArrayAdapter<T> {

    public SimpleTextAdapter(Context context, int resource) {
        // Starts from an empty mutable list, so items can be added later through ArrayAdapter's
        // add methods.
        this(context, resource, new ArrayList<>());
    }

    public SimpleTextAdapter(Context context, int resource, List<T> items) {
        super(context, resource, android.R.id.text1, items);
    }

    public abstract CharSequence getText(int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return setText(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return setText(super.getDropDownView(position, convertView, parent), position);
    }

    private View setText(View view, int position) {
        TextView text = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.text1);
        text.setText(getText(position));
        return view;
    }
}
