/*
 * Extension helpers that set an ImeActionListener on an EditText, built with either
 * IME_ACTION_DONE or IME_ACTION_SEARCH and the given callback.
 */
package app.view.util

import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * noinline is required because the lambda is stored in the listener object instead of being called
 * in place.
 */
inline fun EditText.setOnDoneActionListener(noinline callback: () -> Unit){
    setOnEditorActionListener(ImeActionListener(EditorInfo.IME_ACTION_DONE, callback))
}

inline fun EditText.setOnSearchActionListener (noinline callback: () -> Unit){
    setOnEditorActionListener(ImeActionListener(EditorInfo.IME_ACTION_SEARCH, callback))
}
