/*
 * Gives typed access to the report form: toolbar, email, title and message fields, submit button
 * and progress bar. inflate builds the layout with no parent and passes it to bind, which reads
 * each view by id.
 */
package com.mypopsy.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.mypopsy.android.R;

public final class ActivityReportBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final EditText editEmail;

    public final EditText editTitle;

    public final EditText editMessage;

    public final Button btnSubmit;

    public final ProgressBar progress;

    private ActivityReportBinding(LinearLayout rootView, MaterialToolbar toolbar, EditText editEmail,
            EditText editTitle, EditText editMessage, Button btnSubmit, ProgressBar progress) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.editEmail = editEmail;
        this.editTitle = editTitle;
        this.editMessage = editMessage;
        this.btnSubmit = btnSubmit;
        this.progress = progress;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityReportBinding inflate(LayoutInflater inflater) {
        // Nothing is attached here; the caller places getRoot() in its window or parent.
        return bind(inflater.inflate(R.layout.activity_report, null, false));
    }

    public static ActivityReportBinding bind(View view) {
        // Lookups are not checked, so a missing id yields a null field rather than an exception,
        // unlike the bindings that use ViewBindings; the root must be a LinearLayout.
        return new ActivityReportBinding((LinearLayout) view, view.findViewById(R.id.toolbar),
                view.findViewById(R.id.edit_email), view.findViewById(R.id.edit_title),
                view.findViewById(R.id.edit_message), view.findViewById(R.id.btn_submit),
                view.findViewById(R.id.progress));
    }
}
