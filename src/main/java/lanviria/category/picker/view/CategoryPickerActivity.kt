/*
 * Hosts the category picker fragment and hands its outcome back to the caller: onCategorySelected
 * finishes with RESULT_OK and the key under "extra_selected_category", while close finishes with
 * RESULT_CANCELED.
 */
package lanviria.category.picker.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseActivity
import category.picker.CategorySelectable

class CategoryPickerActivity : BaseActivity(), CategorySelectable {

    //<editor-fold desc="CategorySelectable">

    override fun close() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    //</editor-fold>

    //<editor-fold desc="Lifecycle">

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would put a second one on screen.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, CategoryPickerFragment())
                .commit()
        }
    }

    //</editor-fold>

    //<editor-fold desc="CategorySelectable">

    override val categoryTitle: LiveData<String> get() {
        // A new LiveData that is never set is built on each read, so observers receive no title.
        return MutableLiveData<String>()
    }

    override fun onCategorySelected(categoryKey: String) {
        val data = Intent()
        data.putExtra("extra_selected_category", categoryKey)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    //</editor-fold>

}
