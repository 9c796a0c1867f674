package app.view.util

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.annotation.StringRes

/**
 * Context, adapter and selection all come from the spinner parameter, not from the receiver.
 */
fun Spinner.bindSpinnerEntries(@StringRes emptyStringResId: Int?, entries: List<String>, spinner: Spinner, value: String?) {
    val context = spinner.context
    val entryList = entries.toMutableList()
    if (emptyStringResId != null) {
        val emptyString = context.getString(emptyStringResId)
        // The empty entry goes first, which shifts every real entry's position by one.
        entryList.add(0, emptyString)
    }
    spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, entryList)
    value?.let {
        val index = entryList.indexOf(it)
        if (index != spinner.selectedItemPosition) {
            spinner.setSelection(index)
        }
    }
}

fun Spinner.setOnSpinnerItemSelected(onSelected: (index: Int) -> Unit) {
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Positions count the empty entry when one was added, so index 0 may be the
            // placeholder.
            onSelected(position)
        }

        override fun onNothingSelected(adapter: AdapterView<*>?) {
        }
    }
}

fun Spinner.setOnSpinnerItemSelected(onSelected: (spinner: Spinner, view: View?, position: Int, id: Long) -> Unit) {
    val spinner = this
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onSelected(spinner, view, position, id)
        }

        override fun onNothingSelected(adapter: AdapterView<*>?) {
        }
    }
}
