/*
 * Shares the activity-scoped ListingViewModel with the other wizard steps and rebuilds the list
 * each time its categories change. A tap writes the id into the draft, re-checks the step and asks
 * the wizard to advance.
 */
package app.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.category.CategoryItem
import app.wizard.ListingSection
import com.mypopsy.android.R
import lanviria.selling.view.SellingActivity

/**
 * The sell wizard's category step: the categories to pick from, the one the picture suggested
 * first. A pick goes into the draft and the wizard moves on.
 */
class CategoryFragment : Fragment() {

    /**
     * The cast assumes SellingActivity hosts the fragment; any other host throws
     * ClassCastException when the model is first read.
     */
    val viewModel: ListingViewModel by activityViewModels {
        (requireActivity() as SellingActivity).appComponent().createViewModelFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sell_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.txt_step_indicator)!!.text =
            getString(R.string.msg_wizard_step_indicator, 3, ListingSection.values().size)
        val list = view.findViewById<ListView>(R.id.list_categories)!!
        viewModel.categories.observe(viewLifecycleOwner, Observer { categories ->
            val predicted = viewModel.state.value?.categoryId
            // A stable sort on a Boolean key puts the match first: with [A, B, C] and B predicted,
            // the list becomes [B, A, C]. With no match the order stays as it was.
            val ordered = categories.sortedByDescending { it.id == predicted }
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, ordered.map(CategoryItem::title))
            // Positions index ordered, the same list the adapter shows, so a tap maps back to its
            // category.
            list.setOnItemClickListener { _, _, position, _ ->
                viewModel.state.value?.categoryId = ordered[position].id
                viewModel.updateStep()
                viewModel.requestNext()
            }
        })
    }
}
