/*
 * Keeps a sell-listing wizard's draft in one SubmitListingItem LiveData and exposes one-shot
 * events as separate LiveData fields. Images enter through fetchSuggestions or addImage and are
 * uploaded; ImageUploadedCallback then swaps in the uploaded url and fills recognition, tags and
 * category. resolveStep derives the wizard section from which draft fields are filled. publish
 * checks for a user, a complete draft and a position before posting. Long-lived work goes into the
 * inherited compositeDisposable, while prediction calls go into disposables, which reset() clears
 * on its own.
 */
package app.listing

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.category.CategoryItem
import app.categories.SortedCategoriesSource
import javax.inject.Provider
import app.listing.post.PostListingUsecase
import app.listing3.SubmitListingItem
import app.location.PositionRepository
import app.location.convert.PositionMapper
import app.selling.image.ImageProcessor
import app.selling.image.UploadImagesUsecase
import app.selling.image.VisionRepository
import image.ImageHelper
import image.ReportingVisionRepository
import app.wizard.ListingSection
import analytics.AnalyticsTracker
import analytics.CrashReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import lanviria.analytics.AnalyticsAction
import lanviria.backend.model.Image
import lanviria.backend.model.User
import lanviria.database.room.models.SimpleUser
import lanviria.extensions.notifyObserver
import lanviria.extensions.postUnit
import lanviria.extensions.requireValue
import lanviria.location.data.Position
import lanviria.location.utils.ResolvablePositionException
import usecase.CameraOnboardingUsecase
import usecase.StorageOnboardingUsecase
import java.util.Currency
import java.util.Locale

class ListingViewModel(
    val aiRepository: VisionRepository,
    val imageAnalysis: ReportingVisionRepository,
    private val processImageUsecase: ImageProcessor,
    val cameraOnboarding: CameraOnboardingUsecase,
    val storageOnboarding: StorageOnboardingUsecase,
    private val uploadImagesUsecase: UploadImagesUsecase,
    private val getTopCategoriesUsecase: SortedCategoriesSource,
    private val positionRepository: PositionRepository,
    val errorReporter: CrashReporter,
    private val postListingUsecase: PostListingUsecase,
    private val imageRemover: ImageHelper,
    val analytics: AnalyticsTracker,
    private val user: Provider<User>,
    val locale: Locale
) : BaseViewModel() {

    val tag: String = javaClass.simpleName
    /**
     * Starts with a default item, so the `!!` on images and tags assumes SubmitListingItem gives
     * those lists non-null defaults.
     */
    val state = MutableLiveData<SubmitListingItem>(SubmitListingItem())
    val categories: MutableLiveData<List<CategoryItem>> = MutableLiveData()
    /**
     * Set only through setStep or by publish; derivedStep is the value resolveStep computes.
     */
    val step = MutableLiveData<ListingSection>(ListingSection.CAMERA)
    val derivedStep = MutableLiveData<ListingSection>()
    val nextRequested = MutableLiveData<Boolean>()
    val clearRequested = MutableLiveData<Unit>()
    val imagesCleared = MutableLiveData<Boolean>()
    val loginRequired = MutableLiveData<Boolean>()
    val positionUnresolvable = MutableLiveData<Boolean>()
    val successEvent = MutableLiveData<Unit>()
    val retryEvent = MutableLiveData<Unit>()
    val doneEvent = MutableLiveData<Unit>()
    val messageEvent = MutableLiveData<String>()
    /**
     * Holds only prediction subscriptions. Clearing it leaves uploads and other
     * compositeDisposable work running.
     */
    val disposables = CompositeDisposable()

    /**
     * Both subscriptions live as long as the view model; errors are only reported.
     */
    init {
        compositeDisposable +=
            getTopCategoriesUsecase
                .observeSortedCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { categories.value = it },
                    onError = SilentErrorHandler(errorReporter)
                )
        compositeDisposable +=
            positionRepository
                .lastKnownPosition()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = SilentErrorHandler(errorReporter)) { updateListingPosition(it) }
    }

    /**
     * quality is passed through unchanged; the processed image continues to addImage on the main
     * thread.
     */
    fun fetchSuggestions(image: String, quality: Int = 0) {
        compositeDisposable +=
            processImageUsecase
                .processImage(image, quality)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = SilentErrorHandler(errorReporter)) { addImage(it) }
    }

    fun addImage(image: Image) {
        // Caps the draft at four images; a fifth call returns before any upload starts.
        if (state.value?.images!!.size >= 4) return
        if (state.value?.images == null) state.value?.images = mutableListOf()

        // The upload starts before the image is added below. Results are observed on the main
        // thread, so when this is called there the callback runs after the add and can find the
        // image to replace.
        state.value?.images?.apply {
            compositeDisposable +=
                uploadImagesUsecase
                    .uploadImageAsync(image.url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = UploadErrorHandler(this@ListingViewModel, image),
                        onSuccess = ImageUploadedCallback(this, this@ListingViewModel, image)
                    )
        }
        state.value?.images!!.add(image)
        state.notifyObserver()
        updateStep()
    }

    /**
     * Blank tags and any tag past the tenth are ignored; duplicates are not filtered.
     */
    fun addTag(tag: String) {
        if (tag.isBlank()) return
        if (state.value?.tags?.size!! >= 10) return
        state.value?.tags?.add(tag)
        state.notifyObserver()
    }

    /**
     * Fire-and-forget deletion: errors are swallowed by onErrorComplete.
     */
    fun deleteUploadedImage(path: String) {
        compositeDisposable += imageRemover.removeImage(path)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Checks run in wizard order. For example, with images and a price but no category, the result
     * is CATEGORY.
     */
    fun resolveStep(): ListingSection = when {
        state.value?.images.isNullOrEmpty() -> ListingSection.CAMERA
        state.value?.price == null -> ListingSection.PRICE
        state.value?.categoryId == null -> ListingSection.CATEGORY
        else -> ListingSection.SUMMARY
    }

    fun requestNext() {
        nextRequested.value = true
    }

    fun removeImage(image: Image) {

        // Matches by url rather than by equality.
        val index = state.value?.images?.indexOfFirst { it.url == image.url }
        if (index == null || index == -1) return
        state.value?.images!!.removeAt(index)
        state.notifyObserver()
        if (state.value?.images.isNullOrEmpty()) {
            // Cancels pending predictions first, so none can refill the fields cleared below.
            reset()
            with(state.value) {
                this?.price = null
                this?.title = null
                this?.description = null
                this?.categoryId = null
                this?.images?.forEach {
                    deleteUploadedImage(it.url)
                }
                this?.images?.clear()
                this?.tags?.clear()
            }
            categories.notifyObserver()
            state.notifyObserver()
            imagesCleared.value = true
            updateStep()
        }
        // Runs whether or not the draft was cleared.
        deleteUploadedImage(image.url)
    }

    /**
     * Each section reports its own screen-view name.
     */
    fun setStep(inStep: ListingSection) {
        step.value = inStep
        when (inStep) {
            ListingSection.CAMERA -> analytics.trackScreenView("wizard_sell_camera")
            ListingSection.PRICE -> analytics.trackScreenView("wizard_sell_price")
            ListingSection.CATEGORY -> analytics.trackScreenView("wizard_sell_category")
            ListingSection.SUMMARY -> analytics.trackScreenView("wizard_sell_summary")
        }
    }

    fun reset() {
        state.value?.titleRecognition = null
        state.notifyObserver()
        // clear, unlike dispose, leaves the CompositeDisposable usable for later predictions.
        disposables.clear()
    }

    fun publish(draft:Boolean) {
        // Without a user, only the login prompt is raised and nothing is saved.
        if (user.get() == null) {
            analytics.trackAuthDialogShown(AnalyticsAction.CREATE_LISTING)
            loginRequired.postValue(true)
            return
        }
        val currentUser = user.get()
        state.value?.owner = SimpleUser(currentUser.image, currentUser.key, currentUser.userName)

        // An incomplete draft posts the section that still needs input instead of publishing.
        if (resolveStep() != ListingSection.SUMMARY) {
            this.step.postValue(resolveStep())
            return
        }

        // Without a position the listing is posted once the current position is resolved
        state.value?.position ?: run {
            // updateListingPosition sets state.value, so it runs on the main thread; posting then
            // moves to io. A ResolvablePositionException becomes a positionUnresolvable event, and
            // other errors are reported.
            compositeDisposable += positionRepository
                .currentPosition()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(::updateListingPosition)
                .observeOn(Schedulers.io())
                .flatMapCompletable { postListingUsecase.postListing(state.requireValue(), draft) }
                .subscribeBy(
                    onComplete = { successEvent.postUnit() },
                    onError = { e ->
                        if (e is ResolvablePositionException) {
                            positionUnresolvable.postValue(true)
                        } else {
                            errorReporter.reportException("ErrorReporter", e)
                        }
                    }
                )
            return
        }

        // With a position already present, the listing is posted at once; errors are only
        // reported.
        compositeDisposable += postListingUsecase
            .postListing(state.requireValue(), draft)
            .subscribeBy(SilentErrorHandler(errorReporter)) { successEvent.postUnit() }
    }

    fun updateListingPosition(position: Position) {
        // Replaces the whole state object with a copy, so every observer sees a new instance.
        // setValue requires the main thread, which both callers observe on.
        state.value = checkNotNull(state.value).copy(
            currency = Currency.getInstance(position.currencyCode),
            position = PositionMapper.toPositionDto(position)
        )
    }

    fun updateStep() {
        // postValue lets this be called from any thread.
        derivedStep.postValue(resolveStep())
    }

    override fun onCleared() {
        // Disposes prediction subscriptions before the base class cleans up.
        reset()
        super.onCleared()
    }

    /**
     * Used as onError everywhere here. It reports the error under a fixed tag and shows the user
     * nothing.
     */
    class SilentErrorHandler(
        val errorReporter: CrashReporter
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            errorReporter.reportException("ErrorReporter", e)
        }
    }
}
