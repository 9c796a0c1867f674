package app.view.util

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

object SpinnerBindings {

    /**
     * Calls onSelected with the position of each item the user picks; nothing is called when the
     * selection is cleared.
     */
    fun setOnSpinnerItemSelected(spinner: Spinner, onSelected: (position: Int) -> Unit) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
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

/**
 * Fills spinner with entries, with the hint as its prompt, and selects selected when it is one of
 * them; otherwise the first entry stays selected.
 */
fun bindSpinnerEntries(view: Spinner, hint: Int?, entries: List<String>, spinner: Spinner, selected: String?) {
    hint?.let { spinner.prompt = view.context.getString(it) }
    spinner.adapter = ArrayAdapter(view.context, android.R.layout.simple_spinner_item, entries).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
    val index = entries.indexOf(selected)
    if (index >= 0) spinner.setSelection(index)
}
