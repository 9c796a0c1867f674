/*
 * Runs a four-step selling wizard (camera, price, category, summary) and keeps every listing field
 * in LiveData that the screens observe. A captured or picked image is processed on an IO thread,
 * added to the list and uploaded. When the first image finishes uploading, it starts text and
 * category recognition, which can fill in the title, description, category and tags. After each
 * change to images, price or category, the furthest step the user may reach is worked out again.
 * submitListing needs a logged-in user and either a reliable cached location or a manually picked
 * place; it then stores the listing and schedules a sync. The bus registration made in init is
 * undone in onCleared, and location events refresh the position, currency and category list.
 */
package lanviria.selling.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.places.Place
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Collections
import java.util.Currency
import javax.inject.Provider
import org.greenrobot.eventbus.Subscribe
import lanviria.analytics.ErrorReporter
import lanviria.app.App
import lanviria.bus.AppEvents
import lanviria.bus.Bus
import lanviria.bus.OnLocationReady
import lanviria.database.AnnonceRepository
import lanviria.database.CategoryRepository
import com.neovisionaries.i18n.CountryCode
import lanviria.jobv2.SyncAnnoncesJob
import lanviria.location.CachedLocation
import lanviria.location.LocationUtils
import lanviria.location.toPosition
import lanviria.logging.Logger
import lanviria.models.Key
import lanviria.models.core.Annonce
import lanviria.models.core.Category
import lanviria.models.core.Image
import lanviria.models.core.User
import lanviria.models.input.FutureAnnonce
import lanviria.selling.usecase.HighLightSubcategoryUsecase
import lanviria.selling.usecase.ProcessImageUsecase
import lanviria.selling.usecase.RecognizeCategoriesTagUsecase
import lanviria.selling.usecase.RecognizeImageUsecase
import lanviria.selling.usecase.UploadImagesUsecase
import lanviria.selling.view.adapter.CategoryItem
import lanviria.selling.view.adapter.SellingNavigatorIndex
import lanviria.selling.view.adapter.SellingNavigatorIndex.CAMERA
import lanviria.selling.view.adapter.SellingNavigatorIndex.CATEGORY
import lanviria.selling.view.adapter.SellingNavigatorIndex.PRICE
import lanviria.selling.view.adapter.SellingNavigatorIndex.SUMMARY
import lanviria.util.FileUtil
import lanviria.util.notifyObserver
import lanviria.utils.PriceUtils

class SellingViewModel(
    private val recognizeCategoriesUsecase: RecognizeCategoriesTagUsecase,
    private val recognizeImageUsecase: RecognizeImageUsecase,
    private val processImageUsecase: ProcessImageUsecase,
    private val uploadImagesUsecase: UploadImagesUsecase,
    private val highLightCategoryUsecase: HighLightSubcategoryUsecase,
    private val categoryRepository: CategoryRepository,
    private val cachedLocation: CachedLocation,
    private val errorReporter: ErrorReporter,
    private val repository: AnnonceRepository,
    private val appEvents: AppEvents,
    private val logger: Logger,
    private val user: Provider<User>,
    private val bus: Bus
) : ViewModel() {

    /**
     * Only setListingPlace sets this to true; it lets submitListing go ahead when the cached
     * location is not reliable.
     */
    private var manualPositionSet = false
    /**
     * Starts from the cache, is reset on every location event and is replaced by a manually picked
     * place.
     */
    private var position = cachedLocation.legacyPosition

    private val currency = MutableLiveData<Currency>().apply {
        value = cachedLocation.currency
    }

    /**
     * The list is changed in place, so every change must call notifyObserver because the LiveData
     * value keeps the same identity.
     */
    private val listingImages = MutableLiveData<MutableList<Image>>().apply {
        value = arrayListOf()
    }
    private val listingPrice = MutableLiveData<String>()
    private val listingTitle = MutableLiveData<String>()
    private val listingTitleRecognition = MutableLiveData<String?>()
    private val listingDescription = MutableLiveData<String>()
    private val listingCategory = MutableLiveData<Key<Category>>()
    private val listingTags = MutableLiveData<MutableList<String>>().apply {
        value = arrayListOf()
    }
    private val categories = MutableLiveData<List<Category>>()
    private val currentWizardStep = MutableLiveData<SellingNavigatorIndex>().apply { value = CAMERA }
    private val maxWizardStep = MutableLiveData<SellingNavigatorIndex>()
    /**
     * These one-shot signals are only ever set to true; observers react to each emission.
     */
    private val nextWizardStep = MutableLiveData<Boolean>()
    private val restartWizard = MutableLiveData<Boolean>()
    private val finishedWizard = MutableLiveData<Boolean>()
    private val requestLogin = MutableLiveData<Boolean>()
    private val requestLocation = MutableLiveData<Boolean>()

    /**
     * Kept apart from subscriptions so that stopRecognition can cancel recognition without
     * cancelling uploads or category loads.
     */
    private val recognitionSubscriptions = CompositeDisposable()
    private val subscriptions = CompositeDisposable()

    /**
     * Registering first means that a location event arriving after construction also triggers
     * updateListingLocation, which loads the categories.
     */
    init {
        bus.register(this)
        updateListingLocation()
    }

    /**
     * Throws if the current position has no country.
     */
    val countryCode get() = position.country()!!
    fun onListingImages(): LiveData<MutableList<Image>> = listingImages
    fun onListingTitleRecognition(): LiveData<String?> = listingTitleRecognition
    fun onListingPrice(): LiveData<String> = listingPrice
    fun onListingCurrency(): LiveData<Currency> = currency
    fun onListingCategory(): LiveData<Key<Category>> = listingCategory
    fun onListingTags(): LiveData<MutableList<String>> = listingTags
    fun onCurrentWizardStep(): LiveData<SellingNavigatorIndex> = currentWizardStep
    fun onMaxWizardStep(): LiveData<SellingNavigatorIndex> = maxWizardStep
    fun onNextWizardStep(): LiveData<Boolean> = nextWizardStep
    fun onRestartWizard(): LiveData<Boolean> = restartWizard
    fun onFinishedWizard(): LiveData<Boolean> = finishedWizard
    fun onRequestLogin(): LiveData<Boolean> = requestLogin
    fun onRequestLocation(): LiveData<Boolean> = requestLocation

    /**
     * The list is full at exactly four images.
     */
    fun areListingImagesFull(): Boolean = listingImages.value?.size == 4

    private fun isTheUserLogged(): Boolean = user.get() != null

    /**
     * The upload starts before the image is added, so for the first image uploadImage still sees
     * an empty list and marks it as the main image.
     */
    private fun addListingImage(image: Image) {
        if (areListingImagesFull()) {
            return
        }

        uploadImage(image)
        listingImages.value
                ?.add(image)
                .also { listingImages.notifyObserver() }

        updateMaxWizardStep()
    }

    /**
     * Either a uri or a bitmap is passed. On error nothing is added and the exception is reported
     * silently.
     */
    @SuppressLint("CheckResult")
    fun processListingImage(uri: Uri? = null, bitmap: Bitmap? = null, rotation: Int = 0) {
        subscriptions.add(
                processImageUsecase.run(uri, bitmap, rotation)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { addListingImage(it) },
                                { errorReporter.handleSilentException("SellingViewModel - processListingImage()", it) }
                        )
        )
    }

    /**
     * Images are matched by filename. The file is deleted even if no image matches, and removing
     * the last image resets the whole wizard.
     */
    fun removeListingImage(imageToRemove: Image) {
        listingImages.value?.let { images ->
            images.find { it.filename() == imageToRemove.filename() }
                    ?.let { images.remove(it) }
            deleteImageFile(imageToRemove.filename())
            listingImages.notifyObserver()
            if (images.isEmpty()) restartWizard()
        }
    }

    /**
     * Swaps rather than shifts: with [A, B, C], choosing C gives [C, B, A]. Nothing happens when
     * there are fewer than two images or C is already first.
     */
    fun setFirstListingImage(image: Image) {
        val images = listingImages.value
        if (images != null && images.size > 1) {
            images.find { it.filename() == image.filename() }
                    ?.let {
                        val position = images.indexOf(it)
                        if (position != 0) {
                            Collections.swap(images, position, 0).also {
                                listingImages.notifyObserver()
                            }
                        }
                    }
        }
    }

    fun removeLastListingImage() {
        listingImages.value
                ?.lastOrNull()
                ?.let { removeListingImage(it) }
    }

    /**
     * mainImage is captured when the call is made. When the upload returns, the uploaded image
     * replaces the local one at the index that matches its filename. If the image was removed in
     * the meantime, nothing is replaced and recognition is skipped.
     */
    private fun uploadImage(image: Image) {
        val images = listingImages.value ?: return
        val mainImage = images.isEmpty()
        subscriptions.add(
                uploadImagesUsecase.uploadImage(image)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { uploadedImage ->
                                    images
                                            .find { it.filename() == uploadedImage.filename() }
                                            ?.let { images.indexOf(it) }
                                            ?.let { images.set(it, uploadedImage) }

                                    if (mainImage && images.any { it.filename() == uploadedImage.filename() }) recognizeImage(uploadedImage)
                                },
                                { errorReporter.log("SellingViewModel - uploadImageError() $it") }
                        )
        )
    }

    /**
     * Any recognition still running is cancelled first. Title recognition and category recognition
     * then run in parallel against the uploaded image URL.
     */
    internal fun recognizeImage(uploadedImage: Image) {
        stopRecognition()
        recognitionSubscriptions.addAll(
                RxJavaInterop.toV2Observable(recognizeImageUsecase.recognize(cachedLocation.language,
                        cachedLocation.formattedLocale, uploadedImage.url()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // A null value means recognition is still in progress, and an
                                    // empty string means it produced no usable title.
                                    when (it.progress) {
                                        RecognizeImageUsecase.Progress.COMPLETED -> it.recognition.get().let { recognition ->
                                            // Long recognitions are used as description rather than title
                                            if (recognition.length >= 80) {
                                                listingDescription.value = recognition
                                                listingTitleRecognition.value = ""
                                            } else {
                                                listingTitleRecognition.value = recognition
                                            }
                                        }
                                        RecognizeImageUsecase.Progress.FAILED -> listingTitleRecognition.value = ""
                                        else -> listingTitleRecognition.value = null
                                    }
                                },
                                {
                                    listingTitleRecognition.value = ""
                                    errorReporter.log("SellingViewModel - onTitleRecognisedError(): $it")
                                }
                        ),
                RxJavaInterop.toV2Observable(recognizeCategoriesUsecase.get(cachedLocation.language, cachedLocation.formattedLocale, uploadedImage.url()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // Only the first predicted category is used. Tags go through
                                    // addListingTag, so its limit of 10 applies.
                                    it.predictedCategories?.firstOrNull()?.key?.let { key ->
                                        processPredictedCategory(key)
                                    }
                                    it.tags?.forEach { tag -> addListingTag(tag) }
                                },
                                { errorReporter.log("SellingViewModel - onCategoryRecognisedError(): $it") }
                        )
        )
    }

    fun setListingTitle(title: String?) {
        listingTitle.value = title
    }

    /**
     * Geocoding runs on the computation scheduler. The country comes from the geocode result, or
     * from the cached country if the result has none or geocoding fails. Both paths set the manual
     * flag and call submitListing again.
     */
    fun setListingPlace(place: Place) {
        subscriptions.add(
                LocationUtils.geocode(place.latLng)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    logger.info(TAG, "Using manual place picker")
                                    position = if (!it.countryCode.isNullOrBlank()) {
                                        toPosition(place, CountryCode.getByCodeIgnoreCase(it.countryCode))
                                    } else {
                                        toPosition(place, cachedLocation.legacyCountryCode)
                                    }
                                    manualPositionSet = true
                                    submitListing()
                                },
                                {
                                    logger.error(TAG, "Using manual place picker with default country code")
                                    position = toPosition(place, cachedLocation.legacyCountryCode)
                                    manualPositionSet = true
                                    submitListing()
                                }
                        )
        )
    }

    /**
     * Notifying categories makes the switchMap in onCategoryItems recompute the highlighted items
     * with the new selection.
     */
    fun setListingCategory(category: Key<Category>?) {
        if (listingCategory.value == category) return
        listingCategory.value = category
        categories.notifyObserver()
        updateMaxWizardStep()
    }

    /**
     * Each call returns a new LiveData. listingCategory.value is read each time categories emits,
     * not when this method is called.
     */
    fun onCategoryItems(): LiveData<List<CategoryItem>> = Transformations.switchMap(categories) { categories ->
        LiveDataReactiveStreams.fromPublisher(
                highLightCategoryUsecase.run(categories, listingCategory.value)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toFlowable()
        )
    }

    /**
     * A prediction never overrides a category that is already set. If the category list has not
     * loaded yet, no match is found and the miss is reported.
     */
    private fun processPredictedCategory(predictedCategoryKey: String) {
        if (listingCategory.value == null) {
            val predictedCategory = categories.value?.find { it.key().name() == predictedCategoryKey }
            if (predictedCategory != null) {
                setListingCategory(predictedCategory.key())
            } else {
                errorReporter.handleSilentException("SellingViewModel - processPredictedCategory()", IllegalStateException("Predicted category key couldn't be found"))
            }
        }
    }

    /**
     * Setting the same value again changes nothing.
     */
    fun setListingPrice(amount: String) {
        if (amount != listingPrice.value) {
            listingPrice.value = amount
            updateMaxWizardStep()
        }
    }

    /**
     * Blank tags are ignored. With 10 tags already present, an 11th is dropped. Throws
     * NullPointerException if the tag list value is null.
     */
    fun addListingTag(tag: String) {
        if (tag.isNotBlank() && (listingTags.value?.size ?: throw NullPointerException()) < 10) {
            listingTags.value?.add(tag)
            listingTags.notifyObserver()
        }
    }

    fun removeListingTag(tagPosition: Int) {
        // removeAt throws IndexOutOfBoundsException when tagPosition is outside the list.
        listingTags.value?.removeAt(tagPosition)
        listingTags.notifyObserver()
    }

    /**
     * The login check runs before the location check. Each failed check raises its signal and
     * returns without building the listing.
     */
    fun submitListing() {
        if (!isTheUserLogged()) {
            requestLogin.value = true
            return
        }
        if (!cachedLocation.isLocationReliable && !manualPositionSet) {
            requestLocation.value = true
            return
        }

        val annonce = FutureAnnonce.builder()
                .images(listingImages.value)
                .title(listingTitle.value)
                .description(listingDescription.value)
                .price(PriceUtils.getPrice(listingPrice.value ?: throw NullPointerException(),
                        cachedLocation.legacyCurrencyCode))
                .category(listingCategory.value ?: throw NullPointerException())
                .tags(listingTags.value)
                .position(position)
                .status(Annonce.Status.PUBLISHED)
                .build()
        logger.info(TAG, "About to insert $annonce")
        repository.create(user.get().key(), annonce)
        SyncAnnoncesJob.scheduleJob()

        // Counts as using the recognized title only when the final title equals the recognized
        // text exactly.
        if (listingTitle.value == listingTitleRecognition.value) {
            appEvents.onTitleRecognitionUsed(listingTitle.value)
        }

        finishedWizard.value = true
    }

    fun setWizardStep(index: SellingNavigatorIndex) {
        currentWizardStep.value = index
        when (index) {
            CAMERA -> appEvents.onWizardSellCamera()
            PRICE -> appEvents.onWizardSellPrice()
            CATEGORY -> appEvents.onWizardSellCategory()
            SUMMARY -> appEvents.onWizardSellSummary()
            else -> null
        }
    }

    fun nextScreen() {
        nextWizardStep.value = true
    }

    /**
     * Clears the image files as well as the fields. Notifying categories makes the highlight
     * recompute with no selected category.
     */
    private fun restartWizard() {
        stopRecognition()
        listingImages.value?.apply {
            forEach { deleteImageFile(it.filename()) }
            clear()
        }
        listingPrice.value = null
        listingTitle.value = null
        listingDescription.value = null
        listingCategory.value = null
        categories.notifyObserver()
        listingTags.value?.clear()
        restartWizard.value = true
        updateMaxWizardStep()
    }

    /**
     * The checks run in order: price first, then category. For example, with images and a price
     * but no category, the maximum step is CATEGORY.
     */
    private fun updateMaxWizardStep() {
        val maxStep = listingImages.value?.let {
            if (it.isEmpty()) CAMERA
            else
                when {
                    listingPrice.value == null -> PRICE
                    listingCategory.value == null -> CATEGORY
                    else -> SUMMARY
                }
        } ?: CAMERA
        maxWizardStep.value = maxStep
    }

    private fun updateListingLocation() {
        position = cachedLocation.legacyPosition
        // postValue can be called from any thread, unlike setting value directly.
        currency.postValue(cachedLocation.currency)
        updateCategories()
    }

    fun updateCategories() {
        subscriptions.add(
                RxJavaInterop.toV2Observable(categoryRepository.get())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { categories.value = it },
                                { errorReporter.handleSilentException("SellingViewModel - updateCategories()", it) }
                        )
        )
    }

    /**
     * clear() disposes the running recognition but leaves the container usable for the next
     * recognizeImage.
     */
    private fun stopRecognition() {
        listingTitleRecognition.value = null
        recognitionSubscriptions.clear()
    }

    private fun deleteImageFile(imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) return
        if (imageUrl.startsWith("file://")) {
            FileUtil.deleteQuietly(File(imageUrl.substring(7)))
        } else if (imageUrl.startsWith("content://")) {
            App.getContext().contentResolver.delete(Uri.parse(imageUrl), null, null)
        }
    }

    /**
     * Delivered through the bus registered in init.
     */
    @Subscribe
    fun onNewLocation(event: OnLocationReady) {
        updateListingLocation()
    }

    override fun onCleared() {
        // Unregistering first stops location events from arriving while the subscriptions are
        // being torn down.
        bus.unregister(this)
        subscriptions.clear()
        stopRecognition()
        super.onCleared()
    }

    companion object {
        private const val TAG = "SellingViewModel"
    }
}
