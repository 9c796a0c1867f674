/*
 * Hosts the home screen and wires it up in onCreate. It injects through a HomeComponent built from
 * the app component, then sets click listeners on the bottom navigation, sell, cart and drawer
 * buttons and observers on the view model's LiveData, all built around the activity itself. Those
 * helpers share the activity's state through public members such as binding, viewModel, snackbar
 * and dialog. The launching intent and later ones from onNewIntent both go through handleExtras.
 */
package lanviria

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import app.attrs.AppRateObserver
import app.attrs.BottomNavReselectListener
import app.attrs.BottomNavSelectListener
import app.attrs.DrawerCloseClickListener
import app.attrs.DrawerOpenObserver
import app.attrs.HomeFabSnackbarCallback
import app.attrs.HomeMainViewModel
import app.attrs.InvokeActionClickListener
import app.attrs.NavigationClickListener
import app.attrs.OpenCartAction
import app.attrs.OpenSettingsAction
import app.attrs.PausedSyncObserver
import app.attrs.PhoneRequestObserver
import app.attrs.PrivacyPolicyObserver
import app.attrs.ResolvableErrorObserver
import app.attrs.SellButtonObserver
import app.attrs.SellClickListener
import app.attrs.SetUpObserversCoroutine
import app.attrs.ShowNotificationsFragment
import app.attrs.UpdateAvailableObserver
import app.attrs.UserObserver
import app.home.HomePagerAdapter
import app.navigation.MainTab
import app.presence.UserPresenceManager
import app.privacy.PrivacyPolicyResultContract
import app.ui.binding.ActivityHomeBinding
import app.ui.binding.DrawerHomeBinding
import com.google.android.material.snackbar.Snackbar
import dagger.Lazy
import lanviria.di.HomeComponent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import lanviria.app.LanviriaApp
import lanviria.auth.view.login.LoginActivity
import lanviria.profile.view.ProfileActivity
import lanviria.rate.AppRateManager
import timber.log.Timber
import update.AppUpdater

/**
 * The main screen: the four MainTab pages, the drawer with the profile header and the
 * notifications, the sell and cart buttons and the home prompts.
 */
class HomeActivity : AppCompatActivity() {

    /**
     * Lazy defers creating the updater until onCreate calls get for the update check.
     */
    @Inject
    lateinit var appUpdater: Lazy<AppUpdater>

    @Inject
    lateinit var appRateManager: Lazy<AppRateManager>

    @Inject
    lateinit var userPresenceManager: UserPresenceManager

    /**
     * Set at the start of onCreate. The viewModel factory reads it, so viewModel must not be
     * touched before then.
     */
    lateinit var homeComponent: HomeComponent

    /**
     * LazyThreadSafetyMode.NONE skips synchronisation, so the binding must only be read on the
     * main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityHomeBinding.inflate(layoutInflater) }

    /**
     * Reading this binds the drawer from binding.drawerContent, which inflates the main layout
     * first if that has not happened yet.
     */
    val drawerBinding by lazy(LazyThreadSafetyMode.NONE) { DrawerHomeBinding.bind(binding.drawerContent) }

    /**
     * The factory comes from homeComponent's view model map. The model survives configuration
     * changes, while homeComponent is rebuilt in each onCreate.
     */
    val viewModel: HomeMainViewModel by viewModels { homeComponent.viewModelMap() }

    /**
     * One snackbar for the whole screen; its callback moves the sell button above it.
     */
    val snackbar: Snackbar by lazy(LazyThreadSafetyMode.NONE) {
        // Created on first use with empty text and indefinite length, so once shown it stays until
        // dismissed.
        Snackbar.make(binding.viewPager, "", Snackbar.LENGTH_INDEFINITE).also {
            it.addCallback(HomeFabSnackbarCallback(it, this))
        }
    }

    /**
     * Registered in a field initializer because the activity result API requires registration
     * before the activity is started. A confirmed privacy policy result dismisses the open dialog,
     * if there is one.
     */
    val confirmResultLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(PrivacyPolicyResultContract()) { confirmed ->
            if (confirmed) dialog?.dismiss()
        }

    var dialog: AlertDialog? = null

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected members and homeComponent are set
        // before any state restored there can reach them.
        homeComponent = LanviriaApp.component.homeComponent().build()
        homeComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {
            viewPager.adapter = HomePagerAdapter(this@HomeActivity)
            // Swiping is turned off, so pages change only through the bottom navigation listeners.
            viewPager.isUserInputEnabled = false
            bottomNavigation.setOnNavigationItemSelectedListener(BottomNavSelectListener(this@HomeActivity))
            bottomNavigation.setOnNavigationItemReselectedListener(BottomNavReselectListener(this@HomeActivity))
            btnSell.setOnClickListener(SellClickListener(this@HomeActivity))
            btnCart.setOnClickListener(InvokeActionClickListener(OpenCartAction(this@HomeActivity)))
        }
        with(drawerBinding) {
            imgProfile.setOnClickListener(DrawerCloseClickListener(this@HomeActivity))
            btnEdit.setOnClickListener(NavigationClickListener(this@HomeActivity))
            btnSettings.setOnClickListener(InvokeActionClickListener(OpenSettingsAction(this@HomeActivity)))
        }
        ShowNotificationsFragment(this)()

        with(viewModel) {
            user.observe(this@HomeActivity, UserObserver(this@HomeActivity))
            tabState.observe(this@HomeActivity, SellButtonObserver(this@HomeActivity))
            privacyPolicyPrompt.observe(this@HomeActivity, PrivacyPolicyObserver(this@HomeActivity))
            listingPublished.observe(this@HomeActivity, PhoneRequestObserver(this@HomeActivity))
            emptyEvent.observe(this@HomeActivity, AppRateObserver(this@HomeActivity))
            navigationEvents.observe(this@HomeActivity, PausedSyncObserver(this@HomeActivity))
            locationState.observe(this@HomeActivity, ResolvableErrorObserver(this@HomeActivity))
            unitSubject.observe(this@HomeActivity, DrawerOpenObserver(this@HomeActivity))
            requestUser()
        }
        // launchWhenStarted runs the coroutine only while the activity is at least started and
        // suspends it below that state.
        lifecycleScope.launchWhenStarted(SetUpObserversCoroutine(this))

        // The subscription is kept in compositeDisposable so that onDestroy disposes it; a failed
        // check is only logged as a warning.
        appUpdater.get().checkUpdateAvailable()
            .subscribe(UpdateAvailableObserver(this)) { Timber.w(it, "Update check failed") }
            .addTo(compositeDisposable)

        handleExtras(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleExtras(intent)
    }

    /**
     * EXTRA_FAVORITES opens the favorites tab; EXTRA_CHECK_LOCATION checks the saved position.
     */
    private fun handleExtras(intent: Intent) {
        if (intent.getBooleanExtra(EXTRA_FAVORITES, false)) {
            // Indexes the menu by MainTab's ordinal, so the menu items must follow MainTab's
            // declaration order. Setting selectedItemId goes through the selection listener just
            // as a tap would.
            binding.bottomNavigation.selectedItemId = binding.bottomNavigation.menu.getItem(MainTab.FAVORITES.ordinal).itemId
        }
        if (intent.getBooleanExtra(EXTRA_CHECK_LOCATION, false)) {
            viewModel.observeLocationErrors()
        }
    }

    /**
     * The own profile for a signed-in user, else the login screen.
     */
    fun openProfileOrLogin() {
        // The LiveData value is null until a user is posted, so a tap before then, or while signed
        // out, opens login.
        val user = viewModel.user.value
        if (user != null) {
            ProfileActivity.start(this, user.key.name(), user.userName)
        } else {
            startActivity(LoginActivity.createIntent(this))
        }
    }

    override fun onBackPressed() {
        // Back closes the end-side drawer first and leaves the screen only when the drawer is
        // already closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Dismissing keeps an open dialog from outliving the destroyed window, and disposing stops
        // a pending update check.
        dialog?.dismiss()
        compositeDisposable.dispose()
        super.onDestroy()
    }

    object Deeplink {
        /**
         * The returned intent carries none of the given extras, so handleExtras finds both flags
         * false: no tab switch and no location check.
         */
        @JvmStatic
        fun link(context: Context, extras: Bundle): Intent = Intent(context, HomeActivity::class.java)
    }

    companion object {
        /**
         * Boolean extra keys read by handleExtras; an absent key counts as false.
         */
        const val EXTRA_FAVORITES = "EXTRA_FAVORITES"
        const val EXTRA_CHECK_LOCATION = "EXTRA_CHECK_LOCATION"
    }
}
