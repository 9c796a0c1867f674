/*
 * Gives typed access to a ConstraintLayout root, three buttons and a toolbar, all handed in
 * through the constructor. Nothing here looks views up, so the caller must find or inflate them
 * first.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds three buttons and a toolbar; the root layout is reached through getRoot.
 */
public final class ButtonBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Buttons are stored in argument order: button becomes firstButton and button3 becomes
     * thirdButton.
     */
    public ButtonBarBinding(ConstraintLayout constraintLayout, Button button, Button button2, Button button3, ImageView imageView, Toolbar toolbar, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.toolbar = toolbar;
    }

    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Toolbar toolbar;

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
