/*
 * Holds the listing being edited, its collaborators and the LiveData channels the fragment and its
 * listeners observe for deletion, saving, validation, loading, success and error.
 */
package app.listing.edit

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.categories.CategoryChainCollector
import editing.EditableListing
import app.listing.post.ListingDependencies
import app.listing.post.ListingUsecaseDependencies
import analytics.AnalyticsTracker
import analytics.CrashReporter
import lanviria.listing.data.ListingRepository
import lanviria.listing.edit.view.validator.ListingEditionValidationException
import lanviria.listing.edit.view.validator.ListingValidator.ValidationResult
import usecase.StorageOnboardingUsecase

class EditListingViewModel(
    val errorReporter: CrashReporter,
    val listingDependencies: ListingDependencies,
    val listingSaver: ListingUsecaseDependencies,
    val categoryChainCollector: CategoryChainCollector,
    val prefs: StorageOnboardingUsecase,
    val listingRepository: ListingRepository,
    val analytics: AnalyticsTracker
) : BaseViewModel() {
    /**
     * Listeners change the draft's fields in place through value, so such edits do not notify this
     * LiveData's observers.
     */
    val listingDraft: MutableLiveData<EditableListing> = MutableLiveData()
    val deletedEvent = MutableLiveData<Unit>()
    /**
     * saveEvent and validationErrors are var; assigning a new instance leaves observers attached
     * to the old one without further updates.
     */
    var saveEvent = MutableLiveData<Unit>()
    var validationErrors = MutableLiveData<ValidationResult>()
    val loading = MutableLiveData<Boolean>()
    val successEvent = MutableLiveData<Unit>()
    val errorEvent = MutableLiveData<Unit>()
    
    /**
     * Sends validation failures to validationErrors and every other error to the crash reporter
     * with the tag "ErrorReporter".
     */
    fun handleModifyListingError(e : Throwable) {
        when (e) {
            is ListingEditionValidationException ->
                validationErrors.postValue(e.result)
            else -> errorReporter.reportException("ErrorReporter", e)
        }
    }
}
