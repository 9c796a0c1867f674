/*
 * Shows the last step of a selling wizard, where the user reviews the listing thumbnail, sets a
 * title, edits tags and chooses whether to share on Facebook before posting. All listing data
 * lives in a SellingViewModel shared with the host activity, and this screen writes the title and
 * tag changes back into it. A title recognized elsewhere arrives through an observed stream: while
 * it is null a loading hint shows, and once it is set it becomes either a tappable suggestion chip
 * or the field text. The thumbnail, Facebook and tag bindings run only when the current wizard
 * step equals this screen's position.
 */
package lanviria.selling.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mypopsy.android.R
import javax.inject.Inject
import lanviria.app.App
import lanviria.databinding.FragmentSummaryBinding
import lanviria.recyclerview.decoration.SpacingItemDecoration
import lanviria.selling.view.adapter.SellingNavigatorIndex
import lanviria.selling.view.adapter.TagsAdapter
import lanviria.selling.view.animation.TagsScaleInAnimator
import lanviria.text.SimpleTextWatcher
import lanviria.util.PackageUtils
import lanviria.utils.setRoundImageUrl
import lanviria.view.DialogFactory
import lanviria.view.animation.ViewAnimatorFactory

class SummaryFragment : Fragment() {
    /**
     * Set in onAttach and needed before onActivityCreated builds the view model.
     */
    @Inject lateinit var viewModelFactory : ViewModelProvider.Factory
    private lateinit var viewModel : SellingViewModel

    private lateinit var binding        : FragmentSummaryBinding
    private lateinit var tagsAdapter    : TagsAdapter
    /**
     * Read from resources in setupView and used only by the length filter that onChipClick turns
     * back on.
     */
    private var titleMaxLength : Int = 0
    private lateinit var preferences: SharedPreferences

    companion object {
        private const val STATE_CHIP_SHOWN = "state_chip_shown"
        private const val STATE_TEXT_IN_FIELD = "state_text_in_field"
        private const val KEY_SHOULD_SHARE_TO_FACEBOOK = "key_share_on_facebook"

        @JvmStatic
        fun newInstance() = SummaryFragment()
    }

    internal val position: SellingNavigatorIndex
        get() = SellingNavigatorIndex.SUMMARY

    override fun onAttach(context: Context) {
        // Injection runs before super so viewModelFactory is ready by the time onActivityCreated
        // uses it.
        App.get(context).component().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        preferences = PreferenceManager.getDefaultSharedPreferences(context)

        // Scoped to the host activity, so other fragments in the same activity get this same view
        // model instance.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SellingViewModel::class.java)

        setupView()
        setupObservers()

        // The restore happens after setupView, so setting the text fires the text watcher, which
        // updates the post button and the view model title.
        savedInstanceState?.getBoolean(STATE_CHIP_SHOWN, false)?.let { shown ->
            binding.chipTitle.visibility = if (shown) View.VISIBLE else View.GONE
        }

        savedInstanceState?.getString(STATE_TEXT_IN_FIELD, null)?.let { text ->
            binding.editTitle.setText(text)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val chipShown = binding.chipTitle.visibility == View.VISIBLE
        outState.putBoolean(STATE_CHIP_SHOWN, chipShown)

        val text = binding.editTitle.text.toString()
        outState.putString(STATE_TEXT_IN_FIELD, text)
        super.onSaveInstanceState(outState)
    }

    private fun setupObservers() {
        viewModel.onRestartWizard().observe(this, Observer { restart() })

        // Each step change is checked by bindUiIfNeeded, so the summary is bound only when this
        // screen becomes current.
        viewModel.onCurrentWizardStep().observe(this, Observer {
            it?.let { bindUiIfNeeded(it) }
        })

        viewModel.onListingTitleRecognition().observe(this, Observer {
            setTitleRecognition(it)
        })
    }

    private fun restart() {
        // INVISIBLE keeps the image's layout space, while the chip is removed with GONE.
        binding.imgListing.visibility = View.INVISIBLE

        binding.chipTitle.visibility = View.GONE
        binding.editTitle.setText("")
    }

    private fun setupView() {
        titleMaxLength = resources.getInteger(R.integer.review_title_length_max)
        val tagSpacing = resources.getDimensionPixelOffset(R.dimen.spacing_medium)

        tagsAdapter = TagsAdapter(
                { addTag() },
                { viewModel.removeListingTag(it) })

        binding.recyclerTags.adapter = tagsAdapter
        binding.recyclerTags.itemAnimator = TagsScaleInAnimator()
        binding.recyclerTags.addItemDecoration(SpacingItemDecoration(tagSpacing, tagSpacing))

        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.CENTER
        binding.recyclerTags.layoutManager = layoutManager

        binding.editTitle.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(charSequence, start, before, count)
                val title = charSequence.toString()
                // Every edit, including programmatic setText calls, re-checks validity and pushes
                // the title into the view model.
                binding.btnPost.isEnabled = isTitleValid(title)
                viewModel.setListingTitle(title)
            }
        })

        binding.btnPost.setOnClickListener { onBtnPost() }
        binding.chipTitle.setOnClickListener { onChipClick() }
    }

    private fun addTag() {
        val context = context!!
        val title = getString(R.string.action_add_tag)
        val hint = getString(R.string.hint_tags)
        DialogFactory.createEditTextDialog(context, title, hint, 12) {
            viewModel.addListingTag(it)
        }.show()
    }

    private fun setTitleLengthFilter(enableFilter : Boolean) {
        // An empty array removes every filter, so text of any length can be set while it is off.
        binding.editTitle.filters = if (!enableFilter) arrayOf() else arrayOf(InputFilter.LengthFilter(titleMaxLength))
    }

    private fun bindUiIfNeeded(navigatorIndex: SellingNavigatorIndex) {
        if (navigatorIndex == position) {
            bindImageThumbnail()
            bindFacebookContainer()
            bindTags()
        }
    }

    /**
     * Null means recognition is still running. A blank result only hides the loading hint. A
     * non-blank result becomes a chip when the summary is the current step, and is otherwise
     * written straight into the title field.
     */
    private fun setTitleRecognition(recognizedTitle : String?) {
        if (recognizedTitle == null) {
            showLoadingRecognition(true)
        } else {
            if (!recognizedTitle.isBlank()) {
                val currentStep = viewModel.onCurrentWizardStep().value
                if (currentStep == position) {
                    showRecognitionSuggestion(recognizedTitle)
                } else {
                    setRecognitionText(recognizedTitle)
                }
            }
            showLoadingRecognition(false)
        }
    }

    private fun showRecognitionSuggestion(title: String) {
        binding.chipTitle.text = title
        ViewAnimatorFactory.show(binding.chipTitle, true).start()
    }

    private fun setRecognitionText(title: String) {
        binding.editTitle.setText(trimRecognitionTitle(title))
        binding.chipTitle.visibility = View.GONE
    }

    /**
     * A title longer than 80 characters is cut to its first 78. For example, an 85-character title
     * becomes 78 characters, while an 80-character title is kept whole.
     */
    private fun trimRecognitionTitle(title: String): String =
            if (title.length > 80) title.substring(0, 78) else title

    private fun showLoadingRecognition(show: Boolean) {
        val viz = if (show) View.VISIBLE else View.GONE
        binding.progressTitle.visibility = viz
        binding.txtHintLabel.visibility = viz
    }

    private fun bindImageThumbnail() {
        // Only the first listing image is used. If there are no images, or the list is null,
        // nothing is shown.
        val filename = viewModel.onListingImages().value?.firstOrNull()?.filename()
        filename?.let {
            setRoundImageUrl(binding.imgListing, it)
            // Posting defers the fade-in until after the current UI pass, once the image URL has
            // been applied.
            binding.imgListing.post { ViewAnimatorFactory.show(binding.imgListing, true).start() }
        }
    }

    private fun bindTags() {
        viewModel.onListingTags().observe(this, Observer {
            tagsAdapter.submitList(it)
        })
    }

    private fun onBtnPost() {
        viewModel.submitListing()
    }

    private fun onChipClick() {
        // The filter is off while the chip text is copied in, so a suggestion longer than
        // titleMaxLength is not clipped. It is turned back on afterwards to limit further edits.
        setTitleLengthFilter(false)
        binding.editTitle.setText(binding.chipTitle.text.toString())
        setTitleLengthFilter(true)
        ViewAnimatorFactory.hideWithAlpha(binding.chipTitle).start()
    }

    /**
     * A title needs more than three characters and must not be all whitespace. For example, "abc"
     * fails, "abcd" passes, and four spaces fail.
     */
    private fun isTitleValid(title: String): Boolean = !title.isBlank() && title.length > 3

    private fun bindFacebookContainer() {
        // The stored preference always matches what is shown. If Facebook is installed, it takes
        // the checkbox's current state and follows later changes. Otherwise it is forced to false
        // and the container's visibility is left as it is.
        if (PackageUtils.isFacebookInstalled(context)) {
            setShareOnFacebook(binding.checkFacebook.isChecked)

            binding.containerFacebook.visibility = View.VISIBLE
            binding.checkFacebook.setOnCheckedChangeListener { _, checked -> setShareOnFacebook(checked) }
        } else {
            setShareOnFacebook(false)
        }
    }

    private fun setShareOnFacebook(shouldShare: Boolean) {
        // apply writes asynchronously, so the value may not be on disk yet when submitListing
        // runs.
        preferences.edit().putBoolean(KEY_SHOULD_SHARE_TO_FACEBOOK, shouldShare).apply()
    }
}
