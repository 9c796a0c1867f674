package app.view.util

import android.view.View
import android.widget.AdapterView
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
