/*
 * Inflates and binds one onboarding page: a ConstraintLayout holding a Lottie animation, a message
 * and a title. inflate looks up the three children one after another and either returns a binding
 * tagged kind 1 or throws, naming the first view that was not found. The constructor can also be
 * called directly with any kind, and getRoot returns the same layout whatever the kind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mypopsy.android.R;

public final class OnboardingItemBinding implements ViewBinding {

    public final int kind;

    public final ConstraintLayout root;
    public final LottieAnimationView animation;
    public final TextView message;
    public final TextView title;

    public OnboardingItemBinding(
        final ConstraintLayout root,
        final LottieAnimationView animation,
        final TextView message,
        final TextView title,
        final int kind
    ) {
        this.kind = kind;
        switch (kind) {
            case 0:
            case 1:
                this.root = root;
                this.animation = animation;
                this.message = message;
                this.title = title;
                break;
            default:
                this.root = root;
                this.animation = animation;
                this.message = message;
                this.title = title;
                break;
        }
    }

    public ConstraintLayout getRoot() {
        switch(kind) {
            case 0:
            case 1:
            default:
                return root;
        }
    }

    public static OnboardingItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attach) {
        // The layout is inflated unattached and added by hand below, so parent must be non-null
        // when attach is true; the view is added before the lookups, so it stays in parent even if
        // a lookup then throws.
        final View root = inflater.inflate(R.layout.view_onboarding_item, parent, false);
        if (attach) {
            parent.addView(root);
        }

        // id always holds the last ID searched for; if only the title is missing, for example, id
        // is R.id.tv_title when the exception message is built.
        int id = R.id.animation;
        final LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.animation);
        if (animation != null) {
            id = R.id.tv_message;
            final TextView message = (TextView) ViewBindings.findChildViewById(root, R.id.tv_message);
            if (message != null) {
                id = R.id.tv_title;
                final TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                if (title != null) {
                    // The root is cast to ConstraintLayout, so a layout whose root is another type
                    // fails here with ClassCastException.
                    return new OnboardingItemBinding((ConstraintLayout) root, animation, message, title, 1);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
