package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View of empty_chat: the text shown while a conversation holds no message.
 */
public final class EmptyChatBinding implements ViewBinding {
    public final TextView root;

    public EmptyChatBinding(TextView root) {
        this.root = root;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return root;
    }

    public static EmptyChatBinding bind(View root) {
        return new EmptyChatBinding((TextView) root);
    }
}
