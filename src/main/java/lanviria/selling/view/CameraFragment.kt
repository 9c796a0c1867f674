/*
 * Runs the listing camera screen. It builds a Fotoapparat camera on the layout's camera and focus
 * views and hands it to the injected flash button presenter. It wires the capture, gallery,
 * confirm and flash buttons and the thumbnail list, and keeps image state in the activity-scoped
 * ListingViewModel. Camera and storage permissions show an onboarding screen first unless its seen
 * preference is set or the request is forced; grants come back through the EasyPermissions
 * callbacks and either restart the camera or import pending gallery uris. onCreateView must build
 * the binding before onActivityCreated injects dependencies and uses it, and the camera is stopped
 * in onPause and released in onDestroyView.
 */
package lanviria.selling.view

import analytics.CrashReporter
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import pub.devrel.easypermissions.helper.PermissionHelper
import base.BaseFragment
import camera.CameraErrorHandler
import app.flash.feedback.FlashButtonListener
import app.flash.feedback.FlashButtonPresenter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mypopsy.android.R
import com.theartofdev.edmodo.cropper.CropImage
import app.ui.binding.FragmentCameraBinding
import navigation.Intents
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.listing.CameraCaptureClickListener
import app.listing.CameraImageObserver
import app.listing.ConfirmButtonClickListener
import app.listing.FadeOutImageRunnable
import app.listing.FadeOutTextRunnable
import app.listing.GalleryClickListener
import app.listing.HidePreviewRunnable
import app.listing.ListingViewModel
import app.listing.ShowCameraRunnable
import app.listing.showCameraState
import lanviria.util.notifyObserver
import androidx.core.view.ViewCompat
import app.onboarding.OnboardingItems
import app.delivery.switchmaps.AppUtils
import lanviria.backend.model.Image
import lanviria.onboarding.OnboardingItem
import lanviria.onboarding.view.OnboardingActivity
import lanviria.view.FlashButton
import io.fotoapparat.selector.manualJpegQuality
import app.view.util.Condition
import app.view.util.LowMemoryChecker
import app.view.util.MinScoreAboveThreshold
import app.view.util.hideRotated
import app.view.util.rotateAndScaleAnimator
import app.view.util.showRotated
import app.view.util.translateAnimator
import views.ViewFinder
import app.wizard.ImageAdapter
import pub.devrel.easypermissions.EasyPermissions

/**
 * Bundle key for addClicked. It is written in onSaveInstanceState and read back in
 * onViewStateRestored, so the flag survives recreation.
 */
private const val STATE_ADD_CLICKED = "STATE_ADD_CLICKED"

/**
 * The two permission codes route EasyPermissions callbacks to the matching handler.
 */
private const val CAMERA_PERMS = 4236
private const val STORAGE_PERMS = 3811
/**
 * The onboarding codes come back through onActivityResult, which then repeats the permission
 * request with force set, so the onboarding screen is not shown again in that flow.
 */
private const val CAMERA_ONBOARDING_REQUEST = 531
private const val STORAGE_ONBOARDING_REQUEST = 313
/**
 * Results under this code carry the picked images, which are read with Intents.getImageUris in
 * onActivityResult.
 */
const val CAMERA_SELECTION_REQUEST_CODE = 200

class CameraFragment : BaseFragment(), Condition, EasyPermissions.PermissionCallbacks {
    companion object {
        const val NO_REQUEST_CODE = 0

        @JvmStatic
        fun newInstance() = CameraFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is shared with the host activity and created lazily from viewModelFactory. It must not
     * be read before inject runs in onActivityCreated, or the lateinit factory throws.
     */
    val viewModel by activityViewModels<ListingViewModel> { viewModelFactory }

    @Inject
    lateinit var errorReporter: CrashReporter

    /**
     * This is declared as FlashButtonListener but cast to FlashButtonPresenter throughout, so the
     * injected instance must be a presenter or every cast throws ClassCastException.
     */
    @Inject
    lateinit var imageTaker: FlashButtonListener

    /**
     * This is assigned in onCreateView; every view access in this class relies on that having run.
     */
    lateinit var binding: FragmentCameraBinding

    /**
     * This is created on first access, when onActivityCreated attaches it to the thumbnails list.
     * Each click handler receives this fragment.
     */
    val adapter by lazy {
        ImageAdapter(
                ThumbnailAddClick(this),
                ThumbnailImageClick(this),
                ThumbnailRemoveClick(this)
        )
    }

    val disposables = CompositeDisposable()

    /**
     * When a crop result's original uri equals this value, it is switched to the cropped uri, so
     * it keeps pointing at the current copy.
     */
    var currentImageUri: String? = null

    /**
     * This lets onResume restart the camera even while the preview is visible.
     */
    var addClicked = false

    /**
     * These uris are kept while storage permission is requested, so a STORAGE_PERMS grant can
     * retry importPendingUris. They are cleared only after suggestions are fetched.
     */
    var pendingUris: List<Uri>? = null

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            CAMERA_PERMS -> {
                // Android reports no rationale for a denied permission when the user has chosen
                // not to be asked again.
                val rationale = PermissionHelper.newInstance(this)
                // For CAMERA_PERMS, the camera button is disabled as soon as any listed permission
                // fails the rationale check. Other request codes are ignored.
                if (perms.any { !rationale.shouldShowRequestPermissionRationale(it) }) {
                    binding.btnCamera.isEnabled = false
                }
            }
        }
    }

    /**
     * The method returns true whenever the preview is visible, even if the state holds no images
     * and so nothing is removed. For example, with images [a, b] and the preview showing, a is
     * removed and the back press is consumed.
     */
    override fun test(): Boolean {
        // Only consume back pressed if preview is visible
        return if (isImagePreviewVisible()) {
            viewModel.state.value?.images?.firstOrNull()?.let {
                viewModel.removeImage(it)
            }
            true
        } else false
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            CAMERA_PERMS -> updateCameraState()
            STORAGE_PERMS -> importPendingUris()
        }
    }

    /**
     * The any check short-circuits: below API 23, or with read permission already granted, no
     * stream is opened. A uri is unreadable only when openInputStream throws; a null stream counts
     * as readable. For example, with three uris on API 29 without permission, where one throws,
     * storage permission is requested with force set and pendingUris is kept. A null or empty list
     * does nothing and leaves the field unchanged.
     */
    fun importPendingUris() {
        pendingUris?.let {
            if (!it.isNullOrEmpty()) {
                val context = requireContext()
                // The storage permission is only needed for uris that cannot be opened without it
                if (it.any { uri ->
                        Build.VERSION.SDK_INT >= 23 &&
                            !AppUtils.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                            try {
                                context.contentResolver.openInputStream(uri)?.close()
                                false
                            } catch (e: Exception) {
                                true
                            }
                    }) {
                    requestStoragePermission(true)
                } else {
                    it.forEach { uri -> viewModel.fetchSuggestions(uri.toString()) }
                    pendingUris = null
                }
            }
        }
    }

    /**
     * With camera permission, the camera starts. Without it, the preview slides away and only the
     * gallery and camera buttons stay shown.
     */
    fun updateCameraState() {
        val context = requireContext()
        if (AppUtils.hasCameraPermissions(context)) {
            // Posting defers the start until the camera view's message queue runs it; the
            // isDetached guard skips it if the fragment was detached in the meantime.
            binding.camera.post {
                if (isDetached) return@post

                (imageTaker as FlashButtonPresenter).startCamera()
                binding.showCameraState()
            }
        } else {
            // translateAnimator may return null, in which case neither runnable runs and no
            // animation starts.
            binding.imgPreview.translateAnimator(false)?.apply {
                withStartAction(ShowCameraRunnable(binding))
            }?.apply {
                withEndAction(HidePreviewRunnable(binding))
            }?.start()

            binding.progress.hideRotated()
            binding.btnConfirm.hideRotated()
            binding.btnFlash.hideRotated()
            binding.btnClear.hideRotated()
            binding.btnEdit.hideRotated()
            binding.btnGallery.showRotated()
            binding.btnCamera.showRotated()
        }
    }

    /**
     * Injection comes first because viewModel and imageTaker are read right after. The observer is
     * tied to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity() as SellingActivity).component.inject(this)
        viewModel.state.observe(viewLifecycleOwner, CameraImageObserver(this))

        val presenter = imageTaker as FlashButtonPresenter
        // Low memory devices take smaller, more compressed pictures
        val configuration = if (LowMemoryChecker.isLowMemoryDevice()) CameraConfiguration(
                jpegQuality = manualJpegQuality(75),
                previewResolution = MinScoreAboveThreshold(480_000),
                pictureResolution = MinScoreAboveThreshold(480_000)
        ) else CameraConfiguration()
        // A new Fotoapparat is built for each view and set on the presenter. onDestroyView clears
        // it again. Camera errors go to CameraErrorHandler with the presenter's reporter.
        presenter.fotoapparat = Fotoapparat(
                context = binding.camera.context,
                view = binding.camera,
                focusView = binding.focusView,
                cameraConfiguration = configuration,
                cameraErrorCallback = CameraErrorHandler(presenter.errorReporter)
        )

        binding.btnCamera.setOnClickListener(CameraCaptureClickListener(this))
        binding.btnGallery.setOnClickListener(GalleryClickListener(this))
        binding.btnConfirm.setOnClickListener(ConfirmButtonClickListener(this))

        binding.btnFlash.setFlashListener(imageTaker)
        binding.thumbnails.adapter = adapter

        // Show/hide the camera outline image
        binding.imgCameraOutline.also {
            // The outline becomes fully visible at 750 ms, from a 250 ms delay plus 500 ms of
            // fading; the title does so at 1000 ms. Both fade-out runnables are posted to run 4000
            // ms after this call.
            it.alpha = 0f
            it.visibility = View.VISIBLE
            val animator = ViewCompat.animate(it)
            animator.setStartDelay(250L)
            animator.setDuration(500L)
            animator.alpha(1f)
            animator.start()
            it.postDelayed(FadeOutImageRunnable(it), 4000L)
        }
        binding.txtMessageTitle.also {
            it.alpha = 0f
            it.visibility = View.VISIBLE
            val animator = ViewCompat.animate(it)
            animator.setStartDelay(500L)
            animator.setDuration(500L)
            animator.alpha(1f)
            animator.start()
            it.postDelayed(FadeOutTextRunnable(it), 4000L)
        }

        val context = requireContext()
        if (!AppUtils.hasCameraPermissions(context)) {
            // This request is not forced, so onboarding is shown unless its seen preference is
            // already set.
            requestCameraPermission(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Onboarding results ignore resultCode and always continue to the system permission
            // request.
            STORAGE_ONBOARDING_REQUEST -> requestStoragePermission(true)
            CAMERA_ONBOARDING_REQUEST -> requestCameraPermission(true)
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> when {
                resultCode == Activity.RESULT_OK -> {
                    val result = data?.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)!!
                    val originalImageUri = result.originalUri.toString()
                    val croppedImageUri = result.uri.toString()
                    if (currentImageUri == originalImageUri) {
                        currentImageUri = croppedImageUri
                    }
                    val croppedImage = Image(
                        croppedImageUri,
                        result.cropRect.width(),
                        result.cropRect.height()
                    )
                    // Images are matched by url string. For example, with images [a, b] and
                    // original uri b, index is 1: b is replaced in place by the cropped image,
                    // sized from the crop rect, and then the original upload is deleted. When
                    // there is no state or no match, nothing changes and nothing is deleted.
                    val index = viewModel.state.value?.images?.indexOfFirst { it.url == originalImageUri }
                    if (index != null && index != -1) {
                        viewModel.state.value?.images!!.set(index, croppedImage)
                        // Setting an element of the list does not itself notify LiveData
                        // observers, hence this explicit call.
                        viewModel.state.notifyObserver()
                        viewModel.analytics.trackers.forEach {
                            it.logEvent("image_cropped", null)
                        }
                        viewModel.deleteUploadedImage(originalImageUri)
                    }
                }
                resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    val result = data?.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)!!
                    errorReporter.reportException("ErrorReporter", result.error)
                }
            }
            // On success, every control except the camera button is hidden and the progress bar is
            // shown while the picked uris import. A cancel or empty result returns to the camera
            // state.
            CAMERA_SELECTION_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    binding.btnCamera.let {
                        it.rotateAndScaleAnimator(false, 4)?.start()
                    }
                    binding.btnGallery.hideRotated()
                    binding.btnConfirm.hideRotated()
                    binding.btnFlash.hideRotated()
                    binding.btnClear.hideRotated()
                    binding.btnEdit.hideRotated()
                    binding.progress.showRotated()

                    pendingUris = Intents.getImageUris(data)
                    importPendingUris()
                } else {
                    binding.showCameraState()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The binding is built by hand from the inflated root. The root must be a FrameLayout, and
     * requireChild throws, naming the resource, for any view id missing from the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_camera, container, false)
        // Every view of the layout is required
        fun <T : View> requireChild(id: Int): T =
                ViewFinder.findChildViewById(root, id) as T?
                        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        binding = FragmentCameraBinding(
                root as FrameLayout,
                requireChild<ImageButton>(R.id.btn_camera),
                requireChild<FloatingActionButton>(R.id.btn_clear),
                requireChild<ImageButton>(R.id.btn_confirm),
                requireChild<FloatingActionButton>(R.id.btn_edit),
                requireChild<FlashButton>(R.id.btn_flash),
                requireChild<FloatingActionButton>(R.id.btn_gallery),
                requireChild<CameraView>(R.id.camera),
                requireChild<FocusView>(R.id.focusView),
                requireChild<ImageView>(R.id.img_camera_outline),
                requireChild<ImageView>(R.id.img_preview),
                requireChild<ProgressBar>(R.id.progress),
                requireChild<RecyclerView>(R.id.thumbnails),
                requireChild<TextView>(R.id.txt_message_title)
        )
        return root
    }

    override fun onDestroyView() {
        val presenter = imageTaker as FlashButtonPresenter
        // The presenter's camera is stopped before its Fotoapparat is dropped; the next
        // onActivityCreated builds a fresh one for the new view.
        presenter.stopCamera()
        presenter.fotoapparat = null
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onPause() {
        (imageTaker as FlashButtonPresenter).stopCamera()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // The camera restarts only with permission, and only if the preview is hidden or
        // addClicked is set. For example, with a preview showing and addClicked false, the camera
        // stays off after resume.
        if (AppUtils.hasCameraPermissions(context) && (!isImagePreviewVisible() || addClicked)) {
            updateCameraState()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_ADD_CLICKED, addClicked)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { addClicked = it.getBoolean(STATE_ADD_CLICKED) }
    }

    /**
     * This reads the binding, so it is only valid while the view exists.
     */
    fun isImagePreviewVisible() = binding.imgPreview.visibility == View.VISIBLE

    fun requestCameraPermission(force: Boolean) {
        // force skips the onboarding check. Otherwise the seen flag comes from the view model's
        // camera onboarding preferences, and the onboarding result calls back here with force set.
        if (force || viewModel.cameraOnboarding.preferences.getBoolean("PREF_CAMERA_ONBOARDING_SEEN", false)) {
            AppUtils.requestPermissionsIfNeeded(this, false, CAMERA_PERMS, Manifest.permission.CAMERA)
        } else {
            OnboardingActivity.launch(this, OnboardingItems.createOnboardingItems(resources, OnboardingItem.PermissionType.CAMERA), CAMERA_ONBOARDING_REQUEST)
        }
    }

    fun requestStoragePermission(force: Boolean) {
        // This mirrors the camera request using the storage onboarding preferences.
        // importPendingUris always calls it with force set.
        if (force || viewModel.storageOnboarding.preferences.getBoolean("PREF_STORAGE_ONBOARDING_SEEN", false)) {
            AppUtils.requestPermissionsIfNeeded(this, false, STORAGE_PERMS, Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            OnboardingActivity.launch(this, OnboardingItems.createOnboardingItems(resources, OnboardingItem.PermissionType.STORAGE), STORAGE_ONBOARDING_REQUEST)
        }
    }
}
