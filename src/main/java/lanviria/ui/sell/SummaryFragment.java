package lanviria.ui.sell;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindInt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.common.base.Optional;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.mypopsy.android.R;

import lanviria.WizardSellActivity;
import lanviria.databinding.FragmentSummaryBinding;
import lanviria.models.core.Image;
import lanviria.usecases.RecognizeImageUsecase;
import lanviria.view.animation.ViewAnimatorFactory;

import rx.Observable;

/**
 * The last step of the wizard : the summary
 * <p> We can edit title and validate the annonce deposit
 */

public class SummaryFragment extends WizardSellBaseFragment implements RestartFragment {

    /*
        static
     */

    public static SummaryFragment newInstance() {
        return new SummaryFragment();
    }

    /*
            private properties
         */

    // is the chip currently shown ?
    private final String STATE_CHIP_SHOWN = "state_chip_shown";
    // content of the edit text for the Title field
    private final String STATE_TEXT_IN_FIELD = "state_text_in_field";

    /**
     * Filled from integer resources by the generated binding, not by a view lookup; caps typed
     * titles.
     */
    @BindInt(value = R.integer.review_title_length_max)
    int titleMaxLength;

    // The binding of the view
    private FragmentSummaryBinding binding;
    // The current selected image so far
    private Optional<Image> currentImage = Optional.absent();

    /*
        Lifecycle
         */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        // Called only for the base setup; its returned view is discarded in favour of the
        // data-binding root.
        super.onCreateView(inflater, container, b);
        // inflate the view with binding
        binding = FragmentSummaryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // Order matters: restoring last lets saved chip visibility and text override the
        // recognition state, and restored text flows through the observers bound first, updating
        // the post button and the activity.
        super.onViewCreated(v, savedInstanceState);

        // here the title screen
        bindTitleScreen();

        // is there some suggestion for title to display
        bindRecognitionState();

        // display the ui
        restoreUi(savedInstanceState);

    }

    /**
     * Chip visibility and typed text are saved so restoreUi can bring them back after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // save whether chip is shown
        boolean chipIsShown = binding.chipTitle.getVisibility() == View.VISIBLE;
        outState.putBoolean(STATE_CHIP_SHOWN, chipIsShown);

        // save text in edittext
        String text = binding.editTitle.getText().toString();
        outState.putString(STATE_TEXT_IN_FIELD, text);
        super.onSaveInstanceState(outState);
    }

    /**
     * Only the loader is hidden; the cause is ignored and the chip and field stay as they are.
     */
    public void onTitleRecognizedError(String cause) {
        // hide loading
        showLoadingRecognition(false);
    }

    /**
     * On the summary step the title becomes a chip the user may accept; on any other step it is
     * written into the field, trimmed by validatedTitle.
     */
    public void onTitleRecognized(String title) {
        // on this step the title is suggested in a chip, otherwise it fills the field directly
        WizardSellActivity wizardSellActivity = (WizardSellActivity) getActivity();
        if (wizardSellActivity.getCurrentStep() == NavigatorIndex.SUMMARY.position)
            showRecognitionSuggestion(title);
        else
            setRecognitionText(title);
    }

    /*
         Other public methods
     */

    /**
     * Restart the ui
     */

    @Override
    public void restart() {
        // Invisible rather than gone keeps the layout space, so the width and height read for the
        // sized Glide request stay available.
        binding.imgListing.setVisibility(View.INVISIBLE);
        binding.chipTitle.setVisibility(View.GONE);
        // Clearing the text also runs the text observers, disabling post and sending an empty
        // title to the activity.
        binding.editTitle.setText("");
    }

    /*
        Ui callback
     */

    private void onChipClick(View v) {
        // update text in edittext
        // deactivate length filter
        setTitleLengthFilter(false);
        // The filter is dropped for this one setText so a long suggestion is not cut to
        // titleMaxLength, then restored for typing.
        binding.editTitle.setText(binding.chipTitle.getText().toString());
        setTitleLengthFilter(true);
        //hide chip with animation
        ViewAnimatorFactory.hideWithAlpha(binding.chipTitle).start();

    }

    /*
       Delegate that bind the title screen and image
    */

    private void bindTitleScreen() {
        // The activity must implement the navigator listener or this cast throws.
        WizardSellNavigatorListener wizardListener = (WizardSellNavigatorListener) getActivity();

        // share the state of the edit text
        Observable<String> inputTextChanges = RxTextView
                .textChangeEvents(binding.editTitle)
                .map(TextViewTextChangeEvent::text)
                .map(Object::toString)
                .publish().refCount();

        // button state
        inputTextChanges.map(String::length)
                .map(this::isMinTitleCountValid)
                .subscribe(isValid -> binding.btnPost.setEnabled(isValid));

        // notify activity of changes
        inputTextChanges.subscribe(wizardListener::onTitleSelected);
        // button post click
        binding.btnPost.setOnClickListener(this::onBtnPost);
        // chip click
        binding.chipTitle.setOnClickListener(this::onChipClick);

    }

    private void setTitleLengthFilter(boolean enableFilter) {
        // An empty array removes every filter, including the length cap.
        InputFilter[] filters = {};
        if (enableFilter)
            filters = new InputFilter[]{new InputFilter.LengthFilter(titleMaxLength)};
        binding.editTitle.setFilters(filters);
    }

    /*
         Delegate for binding the state of the recognition of title
      */

    private void bindRecognitionState() {
        WizardSellActivity activity = (WizardSellActivity) getActivity();
        // what is the current state of the recognition
        RecognizeImageUsecase.RecognitionResult result = activity.getRecognitionResult();
        // Both waiting states show the loader; only a failed or completed result hides it.
        switch (result.getProgress()) {
            case NOT_STARTED:
                showLoadingRecognition(true);
                break;
            case RUNNING:
                showLoadingRecognition(true);
                break;
            case FAILED:
                // hide loading
                showLoadingRecognition(false);
                break;
            case COMPLETED:
                // hide loading, display chip
                showLoadingRecognition(false);
                // get() throws if a completed result holds no recognition; the chip text is set
                // but its visibility is left unchanged.
                binding.chipTitle.setText(result.getRecognition().get());
                break;
        }
    }

    private void showRecognitionSuggestion(String title) {
        showLoadingRecognition(false);
        binding.chipTitle.setText(title);
        // Fades the chip in so the user can tap it to copy the title into the field.
        ViewAnimatorFactory.show(binding.chipTitle, true).start();
    }

    /**
     * Outside the summary step the title goes straight into the field and any chip is hidden.
     */
    private void setRecognitionText(String title) {
        showLoadingRecognition(false);
        // validated the length of recognition
        binding.editTitle.setText(validatedTitle(title));
        // hide chip
        binding.chipTitle.setVisibility(View.GONE);
    }

    /*
        Equivalent of a filter for recognition
     */
    private String validatedTitle(String title) {
        // 81 characters in gives 78 out; 80 or fewer pass unchanged.
        final int maxLength = 80;
        if (title.length() > maxLength)
            return title.substring(0, maxLength - 2);
        else
            return title;
    }


    /**
     * The loader and its hint label always change together.
     */
    public void showLoadingRecognition(boolean showLoading) {
        binding.progressTitle.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        binding.txtHintLabel.setVisibility(showLoading ? View.VISIBLE : View.GONE);
    }

    /*
         Delegate for binding the image
         */

    private void bindTitleImage() {
        // Read before posting, so the image selected at call time is the one loaded.
        Optional<Image> selectedImage = selectedImage();
        // Posted so the view has been laid out and getWidth/getHeight give a real size for the
        // request.
        binding.imgListing.post(() -> {
            // the fragment may have been detached in the meantime
            if (!isAdded())
                return;
            if (selectedImage.isPresent()) {
                Glide.with(this).asBitmap()
                        .load(selectedImage.get().filename())
                        .listener(new RequestListener<Bitmap>() {
                                      @Override
                                      public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                                                  boolean isFirstResource) {
                                          // false leaves failure handling to Glide; the image view
                                          // keeps whatever it showed.
                                          return false;
                                      }

                                      @Override
                                      public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                                     DataSource dataSource, boolean isFirstResource) {
                                          // True when nothing is shown yet or the loaded image
                                          // differs from the shown one, so reselecting the same
                                          // image does not replay the fade-in.
                                          boolean newSelectedImage = !(currentImage.isPresent() && (!currentImage.isPresent()
                                                  || currentImage.get().equals(selectedImage.get())));

                                          // isAdded is checked again because the load completes
                                          // asynchronously.
                                          if (isAdded() && newSelectedImage) {
                                              binding.imgListing.setImageBitmap(resource);
                                              ViewAnimatorFactory.show(binding.imgListing, true).start();
                                          }
                                          // set the new current selected
                                          currentImage = Optional.of(selectedImage.get());
                                          // true tells Glide the resource was handled here, so the
                                          // target is not given it.
                                          return true;
                                      }
                                  }
                        ).submit(binding.imgListing.getWidth(), binding.imgListing.getHeight());
            }
        });
    }

    /*
         Ui callback
      */

    private void onBtnPost(View v) {
        // The title is sent again right before submission so the activity holds exactly the field
        // text at that moment.
        WizardSellNavigatorListener navigatorListener = (WizardSellNavigatorListener) getActivity();
        // final title callback
        final String listingTitle = binding.editTitle.getText().toString();
        navigatorListener.onTitleSelected(listingTitle);
        // annonce submission callback
        navigatorListener.onAnnonceSubmission();
    }

    /*
         Public callback
      */

    public void onShown() {
        // display the image
        bindTitleImage();
        //show recognition state
        bindRecognitionState();
    }

    /*
         State
      */

    /**
     * Check whether the input length is valid for activating post button
     */
    private boolean isMinTitleCountValid(int length) {
        // Strictly greater: 3 characters keep post disabled, 4 enable it.
        final int kLengthMin = 3;
        return length > kLengthMin;

    }

    /**
     * Get the current selected image
     */
    private Optional<Image> selectedImage() {
        // The wizard state may hold no image; the result is then absent.
        WizardSellState state = ((WizardSellActivity) getActivity()).getState();
        return Optional.fromNullable(state.getImage());
    }

    private void restoreUi(Bundle bundle) {
        // Nothing to restore on first creation; each key is applied only when present, otherwise
        // the current view state is kept.
        if (bundle != null) {
            // search about chip showing
            if (bundle.containsKey(STATE_CHIP_SHOWN)) {
                boolean shown = bundle.getBoolean(STATE_CHIP_SHOWN);
                binding.chipTitle.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
            // restore the text of the field
            if (bundle.containsKey(STATE_TEXT_IN_FIELD)) {
                binding.editTitle.setText(bundle.getString(STATE_TEXT_IN_FIELD));
            }
        }

    }

    /*
       WizardSellBase Fragment necessities
    */
    @Override
    NavigatorIndex getPosition() {
        // Gives the step number shown by the base class indicator.
        return NavigatorIndex.SUMMARY;
    }
}
