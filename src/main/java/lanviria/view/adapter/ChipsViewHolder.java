/*
 * Binds a ChipsItem to a chip text view and sends user input to a Callback: a tap on the view goes
 * to onClick, and a tap on the end drawable goes to onClose.
 */
package lanviria.view.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mypopsy.android.R;

import lanviria.widget.BetterTextView;

class ChipsViewHolder extends RecyclerView.ViewHolder {
    public ChipsViewHolder(View itemView, Callback callback) {
        super(itemView);
        itemView.setOnClickListener(v -> callback.onClick(this));
        ((BetterTextView) itemView).addDrawableClickListener((v, gravity) -> {
            if (gravity != Gravity.END) return false;
            callback.onClose(this);
            return true;
        });
    }

    void bind(ChipsItem item) {
        TextView textView = (TextView) itemView;
        textView.setText(item.text);
        if (item.closable) {
            // Relative drawables place the close icon at the end side for the current layout
            // direction.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, R.drawable.ic_chips_button_close, 0);
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0);
        }
    }

    interface Callback {
        void onClick(ChipsViewHolder holder);

        void onClose(ChipsViewHolder holder);
    }
}
