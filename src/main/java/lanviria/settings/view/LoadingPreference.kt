/*
 * Preference whose bound row exposes a ProgressBar, so that callers can show or hide progress
 * after binding.
 */
package lanviria.settings.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.mypopsy.android.R

internal class LoadingPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * It is set on every bind, and reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // The view in this holder is already inflated at this point, so this layout only applies
        // to views the preference creates later.
        layoutResource = R.layout.layout_preference_loading

        // The cast throws if the row has no view with this id or if that view is not a
        // ProgressBar.
        progressBar = holder.findViewById(R.id.progressBar_sync) as ProgressBar
    }

}
