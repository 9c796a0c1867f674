/*
 * Shows the related listings passed in through the launching intent, lets the user select some,
 * and has the view model send messages for the selection. onCreate injects dependencies first,
 * builds the adapter in setupView, and only then starts observing data, so the adapter exists
 * before any list arrives. The selection count observed from the view model drives the submit
 * button label, and a count of zero or null closes the screen. A null or empty list closes it too,
 * after a toast and a silent error report.
 */
package lanviria.ui.related

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.mypopsy.android.R
import javax.inject.Inject
import lanviria.analytics.ErrorReporter
import lanviria.app.App
import lanviria.databinding.DialogRelatedItemsBinding
import lanviria.models.Key
import lanviria.models.core.Annonce

class RelatedListingsActivity : AppCompatActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorReporter: ErrorReporter

    private lateinit var binding: DialogRelatedItemsBinding
    private lateinit var viewModel: RelatedListingsViewModel
    private lateinit var adapter: RelatedListingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model lookup below, because viewModelFactory is a lateinit
        // field filled by injection and would throw if read first.
        App.get(this).component().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_related_items)
        viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(RelatedListingsViewModel::class.java)
        setupView()
        getRelatedListings()
    }

    private fun setupView() {
        // Each tap forwards the listing key and its new selected state to the view model, which
        // keeps selectedListingsCount up to date.
        adapter = RelatedListingsAdapter { key: Key<Annonce>, selected: Boolean ->
            viewModel.onListingClicked(
                key,
                selected
            )
        }
        binding.listings.setHasFixedSize(true)
        binding.listings.adapter = adapter
        binding.btnSubmit.setOnClickListener { onSubmitButtonClicked() }
    }

    private fun getRelatedListings() {
        // The extra is written only by startActivity below; a launch without it makes this cast
        // throw, since null cannot become a non-null ArrayList.
        val listings = intent.getSerializableExtra(EXTRA_LISTINGS) as ArrayList<Annonce>
        val success: LiveData<List<Annonce>> = viewModel.setRelatedListings(listings)
        success.observe(this, Observer { relatedListings -> showRelatedListings(relatedListings) })

        viewModel.selectedListingsCount.observe(this, Observer { count -> setListingsCount(count) })
    }

    private fun showRelatedListings(relatedListings: List<Annonce>?) {
        if (relatedListings != null) {
            if (relatedListings.isNotEmpty()) adapter.submitList(relatedListings) else finishWithError(
                NullPointerException("No related listings")
            )
        } else {
            finishWithError(NullPointerException("Error retrieving listings"))
        }
    }

    private fun setListingsCount(count: Int?) {
        // With a count of 3 the label is formatted with 3; any 0 or null emission, including the
        // first one, finishes the activity.
        if (count != null && count > 0) {
            binding.btnSubmit.text = getString(R.string.dialog_related_action, count)
        } else {
            finish()
        }
    }

    private fun onSubmitButtonClicked() {
        // Messages are submitted before finish() so the request starts while the view model is
        // still available.
        viewModel.submitMessages()
        finish()
    }

    /**
     * A null error skips the toast and the report and just closes the screen.
     */
    private fun finishWithError(error: Exception?) {
        if (error != null) {
            Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
            errorReporter.handleSilentException(TAG, error)
        }
        finish()
    }

    companion object {
        private val TAG: String = RelatedListingsActivity::class.java.simpleName
        private const val EXTRA_LISTINGS = "EXTRA_LISTINGS"

        @JvmStatic
        fun startActivity(
            context: Context,
            listings: ArrayList<Annonce>
        ) {
            val intent = Intent(context, RelatedListingsActivity::class.java)
            intent.putExtra(EXTRA_LISTINGS, listings)
            // Needed because callers may pass a non-Activity context, which can only start an
            // activity in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
