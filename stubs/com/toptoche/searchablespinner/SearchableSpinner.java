/*
 * Stand-in for SearchableSpinner (com.toptoche.searchablespinner, not served): a plain spinner that
 * takes the search dialog's title as its prompt; with no search dialog, no button takes a text.
 */
package com.toptoche.searchablespinner;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatSpinner;

public class SearchableSpinner extends AppCompatSpinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setPrompt(title);
    }

    public void setPositiveButton(String text) {
    }
}
