/*
 * Shares the activity-scoped ListingViewModel with the other wizard steps. The text fields write
 * into its draft as the user types, and an observer on the draft pushes the tags, the recognised
 * title and the city back into the views.
 */
package app.listing

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.delivery.switchmaps.TextLengthWatcher
import app.wizard.ListingSection
import app.wizard.TagAdapter
import com.mypopsy.android.R
import lanviria.selling.view.SellingActivity

/**
 * The sell wizard's last step: title (the picture's recognition is offered), description, tags
 * and where the listing is, then publish.
 */
class SummaryFragment : Fragment() {

    val viewModel: ListingViewModel by activityViewModels {
        (requireActivity() as SellingActivity).appComponent().createViewModelFactory()
    }

    /**
     * Built on first read in onViewCreated, so the adapter lives as long as the fragment and is
     * reused when the view is recreated.
     */
    private val tagAdapter by lazy { TagAdapter(AddTagFunction(this), RemoveTagFunction(viewModel)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sell_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.txt_step_indicator)!!.text =
            getString(R.string.msg_wizard_step_indicator, 4, ListingSection.values().size)
        val title = view.findViewById<EditText>(R.id.edit_title)!!
        val description = view.findViewById<EditText>(R.id.edit_description)!!
        val location = view.findViewById<TextView>(R.id.txt_location)!!
        view.findViewById<RecyclerView>(R.id.recycler_tags)!!.adapter = tagAdapter
        // The draft is written on every edit, and blank text is stored as null, so a cleared title
        // reads as no title at all.
        title.addTextChangedListener(DraftTextWatcher { viewModel.state.value?.title = it })
        description.addTextChangedListener(DraftTextWatcher { viewModel.state.value?.description = it })
        val publish = view.findViewById<View>(R.id.btn_publish)!!
        // Publishing needs a title of more than 3 characters.
        title.addTextChangedListener(TextLengthWatcher(4, Int.MAX_VALUE) { publish.isEnabled = it })
        publish.setOnClickListener { viewModel.publish(false) }

        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            // The recognised title fills an empty title once.
            if (title.text.isEmpty() && state.title == null && !state.titleRecognition.isNullOrEmpty()) {
                // setText fires the DraftTextWatcher, which stores the text as the draft title.
                // Later emissions then see a non-null title and leave the field alone unless the
                // user clears it.
                title.setText(state.titleRecognition)
            }
            // A fresh copy goes to the adapter on each emission, so the adapter never holds the
            // draft's own tag collection.
            tagAdapter.submitList(state.tags.toMutableList<String?>())
            location.text = state.position?.city ?: getString(R.string.msg_location_pending)
        })
    }

    /**
     * Only afterTextChanged does any work, handing the final text to write once per edit.
     */
    private class DraftTextWatcher(private val write: (String?) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = write(s?.toString()?.takeIf { it.isNotBlank() })
    }
}
