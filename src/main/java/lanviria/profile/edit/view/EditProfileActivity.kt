/*
 * Edits the profile of the User passed in the launching intent: it fills the form from that user,
 * checks the name, description and phone fields after typing pauses, and turns chosen images into
 * background uploads. An image from the camera or a picker goes to startCrop, which records
 * cropReason and opens the crop screen. onActivityResult then reads cropReason to choose the
 * upload worker and the view to preview in. cropReason and cameraUri are saved with the instance
 * state, so a result that arrives after the activity is recreated still finds them. Two view model
 * flows switch the email and image sections between their idle and busy looks.
 */
package lanviria.profile.edit.view

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Patterns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.jakewharton.rxbinding3.widget.textChanges
import com.mypopsy.android.R
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
import com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_EXTRA_BUNDLE
import com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_EXTRA_OPTIONS
import com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_EXTRA_SOURCE
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import databinding.ActivityEditProfileBinding
import app.profile.edit.AvatarEditClickListener
import app.profile.edit.CancelEmailChangeButtonListener
import app.profile.edit.DescriptionValidationConsumer
import app.profile.edit.EditProfileObserversCoroutine
import app.profile.edit.EditProfileViewModel
import app.profile.edit.EmailEditClickListener
import app.profile.edit.EmailFocusChangeListener
import app.profile.edit.GalleryPickClickListener
import app.profile.edit.ImageSourceDialogOpenListener
import app.profile.edit.NameValidationConsumer
import app.profile.edit.PhoneNotEmptyPredicate
import app.profile.edit.PhoneSubmitConsumer
import app.profile.edit.ProfileSaveSecondaryClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.Logger2
import lanviria.app.LanviriaApp
import lanviria.backend.model.User
import lanviria.profile.background.ChangeUserBackgroundProfileImageWorker
import lanviria.profile.background.ChangeUserProfileImageWorker
import app.delivery.switchmaps.setImage
import app.delivery.switchmaps.setPlaying
import app.delivery.switchmaps.setRoundImageUrl
import app.sync2.WorkConstraints
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * validateEmail in the companion reads binding, user and viewModel through the instance it is
 * given, and the listener classes are each constructed with this activity.
 */
class EditProfileActivity : BaseActivity() {

    /**
     * Set by LanviriaApp.component.inject in onCreate, which runs before viewModel is first read.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created on first access through factory, so reading it before injection throws because
     * factory is still uninitialized.
     */
    val viewModel: EditProfileViewModel by viewModels { factory }

    /**
     * Read once, from the extra that start puts in; a missing extra or a value that is not a User
     * ends in an IllegalArgumentException carrying the key name.
     */
    val user by lazy { intent?.extras?.get(EXTRA_USER) as? User ?: throw IllegalArgumentException(EXTRA_USER) }

    /**
     * Assigned by createCameraUri just before the camera opens, or restored in onCreate; until
     * then it is uninitialized, which onSaveInstanceState checks for.
     */
    lateinit var cameraUri: Uri
    /**
     * Holds the three text-field subscriptions made in onCreate.
     */
    val compositeDisposable by lazy { CompositeDisposable() }

    lateinit var binding: ActivityEditProfileBinding
    /**
     * 0 until startCrop stores CROP_REASON_BACKGROUND or CROP_REASON_PROFILE; onActivityResult
     * picks its branch from this value.
     */
    var cropReason: Int = 0

    /**
     * true locks the email field, hides its edit and primary buttons and shows the progress bar;
     * false does the reverse.
     */
    fun setEmailEditingState(isEditing: Boolean) = with(binding) {
        editEmail.isEnabled = !isEditing
        btnEditEmail.visibility = if (isEditing) View.GONE else View.VISIBLE
        btnEmailPrimaryAction.visibility = if (isEditing) View.GONE else View.VISIBLE
        progressEmail.visibility = if (isEditing) View.VISIBLE else View.GONE
    }

    /**
     * While true, the image edit buttons are hidden, the name and description fields are locked,
     * the shimmer plays and the background is dimmed to 70% alpha.
     */
    fun setImageEditingState(isEditing: Boolean) = with(binding) {
        btnEditImg.visibility = if (isEditing) View.GONE else View.VISIBLE
        editName.isEnabled = !isEditing
        btnEditBackground.visibility = if (isEditing) View.GONE else View.VISIBLE
        editDescription.isEnabled = !isEditing
        containerImgShimmer.visibility = if (isEditing) View.VISIBLE else View.GONE
        containerImgShimmer.setPlaying(isEditing)
        imgBackground.alpha = if (isEditing) .7f else 1f
    }

    /**
     * TakePicture writes the photo into cameraUri and reports only success or failure, so the crop
     * reads the photo from that same Uri; a cancelled or failed shot is only logged.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        if (isSuccess) {
            startCrop(cameraUri, CROP_REASON_PROFILE)
        } else {
            Logger2.error("Error saving picture to file")
        }
    }

    /**
     * GetContent gives null when the user backs out of the picker, and then nothing happens.
     */
    val backgroundPickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            startCrop(uri, CROP_REASON_BACKGROUND)
        }
    }

    /**
     * The target file must exist before the camera starts, so createCameraUri runs first; a denied
     * permission does nothing.
     */
    val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        if (isGranted) {
            createCameraUri()
            cameraLauncher.launch(cameraUri)
        }
    }


    /**
     * Same as the background picker, but the crop is square and the result goes to the avatar.
     */
    val profilePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            startCrop(uri, CROP_REASON_PROFILE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start the bundle is null and cropReason stays 0; cameraUri is restored only
        // if it had been saved.
        savedInstanceState?.let { state ->
            cropReason = state.getInt(STATE_CROP_REASON)
            state.getParcelable<Uri>(STATE_CAMERA_URI)?.let { cameraUri = it }
        }
        // Must come before any use of viewModel, whose factory comes from this injection.
        LanviriaApp.component.inject(this)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setSupportActionBar(binding.toolbar)
        setContentView(binding.root)
        binding.run {
            imgUser.setRoundImageUrl(user.image.url)
            editName.setText(user.userName)
            editDescription.setText(user.description)
            editEmail.setText(user.email)
            editEmail.onFocusChangeListener = EmailFocusChangeListener(this@EditProfileActivity)
            btnEditEmail.setOnClickListener(EmailEditClickListener(this@EditProfileActivity))
            // Uses the user's own country when known, otherwise the two-letter code from the
            // repository's position or its fallback.
            phoneInput.country = user.position?.country ?: viewModel.positionRepository.positionOrFallback().countryCode2
            phoneInput.setPhone(user.phone)
            imgUser.setOnClickListener(AvatarEditClickListener(this@EditProfileActivity))
            btnEditImg.setOnClickListener(ImageSourceDialogOpenListener(this@EditProfileActivity))
            btnEditBackground.setOnClickListener(GalleryPickClickListener(this@EditProfileActivity))
            btnEmailPrimaryAction.setOnClickListener(ProfileSaveSecondaryClickListener(this@EditProfileActivity))
            btnEmailActionSecondary.setOnClickListener(CancelEmailChangeButtonListener(this@EditProfileActivity))
        }
        // Runs only when the user has a background picture; the function reference passes it to
        // setImage.
        user.backgroundPicture?.run(binding.imgBackground::setImage)
        binding.run {
            // afterTextChangeEvents also emits the text already set above, so the first validation runs one
            // debounce period after opening. Validation then runs only after typing pauses, e.g. 2
            // s after the last keystroke in the name field.
            editName.afterTextChangeEvents()
                .debounce(USERNAME_VALIDATION_DEBOUNCE_TIME, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NameValidationConsumer(this@EditProfileActivity)).also(compositeDisposable::add)
            // Same pattern as the name field, with a 4 s pause before the description check.
            editDescription.afterTextChangeEvents()
                .debounce(DESCRIPTION_VALIDATION_DEBOUNCE_TIME, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DescriptionValidationConsumer(this@EditProfileActivity)).also(compositeDisposable::add)
            // textChanges also emits the current text on subscribe; after a 6 s pause the
            // predicate decides whether the value goes on to the submit consumer.
            phoneInput.editText
                .textChanges()
                .debounce(PHONE_VALIDATION_DEBOUNCE_TIME, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(PhoneNotEmptyPredicate(this@EditProfileActivity))
                .subscribe(PhoneSubmitConsumer(this@EditProfileActivity)).also(compositeDisposable::add)
        }
        // Reflect the view model's update progress in the email and image sections
        lifecycleScope.launchWhenStarted {
            // Each collect suspends for as long as its flow runs, so each flow gets its own child
            // coroutine; in a single coroutine the second collect would never start.
            launch { viewModel.isEmailUpdating.collect { setEmailEditingState(it) } }
            launch { viewModel.isImageUpdating.collect { setImageEditingState(it) } }
        }
        // The helper is built with this activity and then invoked with lifecycleScope.
        EditProfileObserversCoroutine(this)(lifecycleScope)
    }

    /**
     * Makes the toolbar's up arrow act like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CROP_REASON, cropReason)
        // Written only after the camera path has created a Uri; reading the lateinit field before
        // that would throw.
        if (::cameraUri.isInitialized) outState.putParcelable(STATE_CAMERA_URI, cameraUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        if (intent == null) return

        // Only the crop request is handled here; other request codes go to the superclass.
        when (requestCode) {
            CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result: CropImage.ActivityResult = CropImage.getActivityResult(data)
                val croppedImageUri = result.uri
                // cropReason tells the two crop uses apart, as the crop result itself does not.
                when (cropReason) {
                    CROP_REASON_BACKGROUND -> {
                        // The worker gets the cropped image's Uri as a string under
                        // "extra_image_uri".
                        val inputData = workDataOf("extra_image_uri" to croppedImageUri.toString())
                        val workRequest = OneTimeWorkRequest.Builder(ChangeUserBackgroundProfileImageWorker::class.java)
                            .setConstraints(WorkConstraints.NETWORK_TYPE_FULL)
                            .setInputData(inputData)
                            .addTag("ChangeUserBackgroundProfileImageWorker")
                            .build()
                        // With REPLACE, a second background crop before the first upload ends
                        // cancels the pending one. Background and profile use different unique
                        // names, so they never replace each other.
                        WorkManager.getInstance(LanviriaApp.context).enqueueUniqueWork(
                            "ChangeUserBackgroundProfileImageWorker",
                            ExistingWorkPolicy.REPLACE,
                            workRequest
                        )

                        with (viewModel) {
                            // Sends the event to each tracker, with no properties.
                            analytics.trackers.forEach { it.track("on_user_background_image_changed", null) }
                        }

                        with (binding) {
                            // Shows the cropped file at once, before the upload has finished.
                            imgBackground.setImageURI(croppedImageUri)
                        }
                    }
                    CROP_REASON_PROFILE -> {
                        // Same upload and tracking steps as the background branch, under the
                        // profile worker's own unique name and tag.
                        val inputData = workDataOf("extra_image_uri" to croppedImageUri.toString())
                        val workRequest = OneTimeWorkRequest.Builder(ChangeUserProfileImageWorker::class.java)
                            .setConstraints(WorkConstraints.NETWORK_TYPE_FULL)
                            .setInputData(inputData)
                            .addTag("ChangeUserProfileImageWorker")
                            .build()
                        WorkManager.getInstance(LanviriaApp.context).enqueueUniqueWork(
                            "ChangeUserProfileImageWorker",
                            ExistingWorkPolicy.REPLACE,
                            workRequest
                        )

                        with (viewModel) {
                            analytics.trackers.forEach { it.track("on_user_profile_image_changed", null) }
                        }

                        with (binding) {
                            // Shown while Glide loads the cropped file by its path and clips it to
                            // a circle.
                            val placeholder = ContextCompat.getDrawable(imgUser.context, R.drawable.bg_round_placeholder)
                            Glide.with(imgUser.context)
                                .load(croppedImageUri.path)
                                .apply(RequestOptions().transform(CircleCrop()).placeholder(placeholder))
                                .into(imgUser)
                        }
                    }
                    else -> {
                        // startCrop sets the crop reason before every crop; an unset reason is only reported
                        val exception = IllegalStateException("null crop reason")
                        Logger2.report(exception)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun startCrop(source: Uri, whichToCrop: Int) {
        // The crop result comes back in onActivityResult without saying which image it was for, so
        // the reason must be stored before the crop activity starts. It is kept in this field and
        // saved with the instance state.
        cropReason = whichToCrop
        // The pair is the crop frame's aspect ratio: 16 to 9 keeps a background at, e.g., 1600 ×
        // 900, and 1 to 1 makes the avatar square; any other reason throws.
        val (width, height) = when (whichToCrop) {
            CROP_REASON_BACKGROUND -> 16 to 9
            CROP_REASON_PROFILE -> 1 to 1
            else -> throw NoWhenBranchMatchedException()
        }

        // fixAspectRatio stops the user from changing the frame's ratio, and validate() checks the
        // options before they are handed over.
        val cropper = CropImageOptions().apply {
            aspectRatioX = width
            aspectRatioY = height
            fixAspectRatio = true
            validate()
        }

        // The intent is built by hand with the crop library's bundle keys; its result comes back
        // under CROP_IMAGE_ACTIVITY_REQUEST_CODE, which onActivityResult matches.
        val activitySpecifics = Intent().apply {
            component = ComponentName(this@EditProfileActivity, CropImageActivity::class.java)
            val bundle = Bundle().apply {
                putParcelable(CROP_IMAGE_EXTRA_SOURCE, source)
                putParcelable(CROP_IMAGE_EXTRA_OPTIONS, cropper)
            }
            putExtra(CROP_IMAGE_EXTRA_BUNDLE, bundle)
        }

        startActivityForResult(activitySpecifics, CROP_IMAGE_ACTIVITY_REQUEST_CODE)
    }

    fun createCameraUri() {
        // Makes a unique IMG_….jpg in the app's own external Pictures folder for the camera to
        // write into.
        val image = File.createTempFile("IMG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        image.deleteOnExit()
        // Uses the package name as the FileProvider authority, so the manifest's provider must
        // declare that authority.
        cameraUri = FileProvider.getUriForFile(this, packageName, image)
    }

    companion object {
        /**
         * Keys for the user extra and the two values kept in the instance state.
         */
        private const val EXTRA_USER = "extra_user"
        private const val STATE_CROP_REASON = "state_crop_reason"
        private const val STATE_CAMERA_URI = "state_camera_uri"

        // Values of cropReason; 0 means no crop was started
        private const val CROP_REASON_BACKGROUND = 1
        private const val CROP_REASON_PROFILE = 2

        /**
         * Debounce pauses, in seconds, before each field is checked.
         */
        private const val USERNAME_VALIDATION_DEBOUNCE_TIME = 2L
        private const val DESCRIPTION_VALIDATION_DEBOUNCE_TIME = 4L
        private const val PHONE_VALIDATION_DEBOUNCE_TIME = 6L

        @JvmStatic
        fun start(context: Context, user: User) {
            Intent(context, EditProfileActivity::class.java).run {
                putExtra(EXTRA_USER, user)
                context.startActivity(this)
            }
        }

        @JvmStatic
        fun validateEmail(activity: EditProfileActivity) = activity.binding.run {
            val text = editEmail.text
            val isEmailValid = text != null && !text.isBlank() && Patterns.EMAIL_ADDRESS.matcher(text.toString()).matches()
            val errorMessage = if (isEmailValid) null else R.string.error_email_not_valid.run(activity::getString)
            txtLayoutEmail.error = errorMessage
            if (isEmailValid) {
                val newUser = activity.user.copy(email = editEmail.text.toString())
                with (activity.viewModel) { viewModelScope.launch { changeEmail(newUser) } }
            }
        }
    }

}
