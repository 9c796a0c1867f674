/*
 * Base view holder whose subclasses fill their item view from one model object through bind.
 */
package lanviria.recyclerview.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindViewHolder<T> extends RecyclerView.ViewHolder {

    public BindViewHolder(final View itemView) {
        super(itemView);
    }

    public abstract void bind(final T model);
}
