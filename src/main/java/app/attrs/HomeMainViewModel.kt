/*
 * Holds the home screen's state: the current user and position, location state, tabs, cart item
 * count and one-shot prompt events. The view model registers itself on the event bus in init and
 * unregisters in onCleared, so its handlers update LiveData from login, user-update,
 * listing-created and resolution-required events. Position reloads run through RxJava on the io
 * scheduler, while cart counting, position saving and the phone prompt delay run in viewModelScope
 * coroutines. Once locationState holds ResolutionRequired, both the bus handler and the load-error
 * path leave it as it is.
 */
package app.attrs

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.auth.LoginEvent
import app.auth.Session
import base.BaseViewModel
import app.cart.data.CartRepository
import com.google.android.gms.common.api.ResolvableApiException
import app.delivery.switchmaps.DeliveryConfig
import app.session.isUserLogged
import dagger.Lazy
import app.events.EventBusApi
import app.events.ResolutionRequiredEvent
import app.events.UserEvent
import lanviria.extensions.postUnit
import javax.inject.Provider
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import listingevents.ListingCreated
import livedata.Subject
import app.location.convert.LocationResult2
import app.location.convert.LocationResult2.ResolutionRequired
import app.location.convert.LocationResult2.Unresolvable
import lanviria.backend.model.toPositionDto
import country.Country
import logging.Logger
import app.navigation.MainTab
import lanviria.prefs.OnboardingStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.phone.SaveUserPhoneUsecase
import lanviria.backend.model.User
import lanviria.location.data.Position
import lanviria.location.utils.ResolvablePositionException
import app.location.PositionRepository
import lanviria.referrer.ReferrerHelper
import java.util.concurrent.TimeUnit

@Suppress("TOO_MANY_PARAMETERS")
class HomeMainViewModel(
	private val notificationOnboardingUsecase: Provider<OnboardingStore>,
	private val bus: Provider<EventBusApi>,
	private val currentSession: Lazy<Session>,
	val analytics: Provider<AnalyticsTracker>,
	private val saveUserPhoneUsecase: Provider<SaveUserPhoneUsecase>,
	private val sharedPreferences: Provider<SharedPreferences>,
	val referrerUsecase: Provider<ReferrerHelper>,
	private val cartRepository: CartRepository,
	private val io: Provider<CoroutineDispatcher>,
	private val positionRepository: Provider<PositionRepository>,
) : BaseViewModel() {

	companion object {
		/**
		 * 1000 ms, the wait before listingPublished fires after a listing is created.
		 */
		private val ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1)
	}

	val unitSubject = Subject<Unit>()

	val navigationEvents = MutableLiveData<() -> Unit>()

	val locationState = MutableLiveData<LocationResult2>()
	val tabState = MutableLiveData<MainTab>()
	val previousTabState = MutableLiveData<MainTab>()

	val user = MutableLiveData<User>()
	val position = MutableLiveData<Position>()

	val listingPublished = MutableLiveData<Unit>()
	val lazyLiveData = lazy { MutableLiveData<Unit>() }
	val cartCount = MutableStateFlow(0)
	val cartTrigger = MutableStateFlow<Any?>(null)
	val privacyPolicyPrompt = MutableLiveData<Unit>()
	val searchQuery = MutableStateFlow<String?>(null)
	val searchQueryFlow: StateFlow<String?> = searchQuery.asStateFlow()
	val referrerEmitter = MutableSharedFlow<String>()

	var selectedTab: MainTab = MainTab.HOME

	/**
	 * Reading lazyLiveData.value here creates the lazy LiveData during construction, so emptyEvent
	 * is the same instance that onListingPublished posts to.
	 */
	val emptyEvent: LiveData<Unit> = lazyLiveData.value

	init {
		bus.get().register(this)
		// Mirrors the cart into cartCount as its entry count, so a cart of 3 entries gives 3; the
		// collector runs until viewModelScope is cancelled.
		viewModelScope.launch {
			cartRepository.cart.observeCart()
				.map { it.size }
				.collect(cartCount)
		}
		// Also called again from onLogin, so a user who logs in later still gets the prompt.
		showPrivacyPolicyPromptIfNeeded()
		viewModelScope.launch { InstallReferrerCoroutine(this@HomeMainViewModel).run() }
	}

	private fun showPrivacyPolicyPromptIfNeeded() {
		// Once the confirmation flag is stored, the prompt is never posted; otherwise only
		// logged-in sessions get it.
		if (sharedPreferences.get().getBoolean("key_privacy_policy_confirmed", false)) return
		val session = currentSession.get()
		if (isUserLogged(session)) privacyPolicyPrompt.value = Unit
	}

	/**
	 * False only when the Listings tab is selected and a user is already loaded.
	 */
	fun isNotListingsOrPositionMissing(): Boolean =
		selectedTab != MainTab.LISTINGS || !hasUser()

	fun observeLocationErrors() {
		val positionRepo = positionRepository.get()
		// Invalidate the saved position before loading it again.
		val positionOrNotResolvable = positionRepo.savedSource.invalidate()
			.andThen(positionRepo.loadSavedPosition())
			.subscribeOn(Schedulers.io())

		// A ResolvablePositionException falls back to positionOrFallback and marks Unresolvable,
		// unless a resolution is already pending; any other error is only logged and leaves
		// position unchanged.
		positionOrNotResolvable.subscribeBy(
			onError = {
				if (it is ResolvablePositionException) {
					if (locationState.value !is ResolutionRequired) {
						position.postValue(positionRepo.positionOrFallback())
						locationState.postValue(Unresolvable)
					}
				} else {
					Logger.d(it, "Unknown position error")
				}

			},
			onSuccess = position::postValue
		).addTo(compositeDisposable)
	}

	fun hasUser() = user.value != null

	fun requestUser() {
		val u = currentSession.get().user
		user.postValue(u)
		// Only a user with no stored position triggers a save; a non-null result is posted as a
		// UserEvent with the copied user, which onUserUpdate then pushes into user.
		if (u != null && u.position == null) {
			viewModelScope.launch(io.get()) {
				positionRepository.get().savePosition()
					?.let { p -> bus.get().post(UserEvent(u.copy(position = p.toPositionDto()))) }
			}
		}
	}

	override fun onCleared() {
		// Needed because init registered this instance; without it the bus keeps delivering events
		// to a cleared view model.
		bus.get().unregister(this)
		super.onCleared()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onListingPublished(event: ListingCreated) {
		viewModelScope.launch(io.get()) {
			// Uses the position already posted if there is one, and otherwise suspends until the
			// repository's fallback load completes.
			val currentPosition = position.value ?: positionRepository.get().loadPositionWithFallback().await()
			val isPhoneCountry = Country.fromCode(currentPosition.countryCode) in DeliveryConfig.countries
			// A saved phone, or a country outside DeliveryConfig.countries, sends the empty event
			// at once; only the remaining case posts listingPublished, after the delay.
			if (saveUserPhoneUsecase.get().preferences.getBoolean("key_has_saved_phone", false) || !isPhoneCountry) {
				lazyLiveData.value.postUnit()
			} else {
				// Post the event after one second.
				delay(ONE_SECOND_MILLIS)
				listingPublished.postValue(Unit)
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onLocationResolvableError(event: ResolutionRequiredEvent) {
		// Keeps the first pending resolution, so repeated events do not replace it.
		if (locationState.value !is ResolutionRequired) {
			locationState.postValue(ResolutionRequired(event.resolution))
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onLogin(event: LoginEvent) {
		// A null session posts a null user, which makes hasUser return false.
		user.postValue(event.session?.user)
		showPrivacyPolicyPromptIfNeeded()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onUserUpdate(event: UserEvent) {
		user.postValue(event.user)
	}

}
