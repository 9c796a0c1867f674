package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import y1.a_2;

/**
 * Holds three buttons and a toolbar but no root field, so the root layout can't be reached through
 * this binding.
 */
public final class ButtonBarBinding implements a_2 {
    public ButtonBarBinding(ConstraintLayout constraintLayout, Button button, Button button2, Button button3, ImageView imageView, Toolbar toolbar, TextView textView, TextView textView2) {
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.toolbar = toolbar;
    }

    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Toolbar toolbar;
}
