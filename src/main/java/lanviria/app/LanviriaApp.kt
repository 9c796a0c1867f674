/*
 * Sets up the application process and holds app-wide static state. onCreate builds the Dagger
 * component, injects this object, subscribes to process lifecycle and event bus callbacks, runs
 * synchronous initializers, then starts asynchronous ones on the io scheduler. The companion keeps
 * the component, context and flags for other code. When a fetched remote configuration reports a
 * min_version above 6010700, appBlock turns true, and its observer opens the block screen.
 */
package lanviria.app

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import block.BlockReason
import app.config.remote.RemoteConfiguration
import app.config.remote.ConfigFetchedEvent
import app.events.EventBusApi
import app.initializers.AsyncInitializersRunner
import app.initializers.InitializerSets
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.properties.Delegates
import dagger.Lazy
import timber.log.Timber
import org.greenrobot.eventbus.Subscribe
import lanviria.background.di.WorkManagerModule
import lanviria.block.view.AppBlockedActivity
import lanviria.di.AppComponent
import lanviria.di.AppModule
import lanviria.di.DaggerAppComponent
import lanviria.presence.di.FirebaseDatabaseModule

open class LanviriaApp : BaseApplication(), Configuration.Provider, LifecycleObserver {

  /**
   * dagger Lazy fields are filled by inject in onCreate, and each value is created on its first
   * get().
   */
  @Inject lateinit var appInitializers: Lazy<InitializerSets>
  @Inject lateinit var workManagerConf: Lazy<Configuration>
  @Inject lateinit var remoteConf: Lazy<RemoteConfiguration>
  @Inject lateinit var bus: Lazy<EventBusApi>

  companion object {
    // Assigned in onCreate; the appBlock observer reads it, so it must be set before appBlock
    // turns true.
    lateinit var context: Context
    @JvmStatic lateinit var component: AppComponent
    @JvmField var names = null as List<String>?
    val isAppBlocked get() = appBlock.first
    // Updated by the ON_START and ON_STOP callbacks below.
    @JvmField var inBackground = false

    // All four accessors return the one component built in onCreate; calling one earlier throws,
    // since component is lateinit.
    @JvmStatic
    fun component(): AppComponent = component

    @JvmStatic
    fun get(): AppComponent = component

    val instance: AppComponent get() = component

    @JvmStatic
    fun app(): AppComponent = component

    /**
     * A blocked app runs no background sync.
     */
    @JvmStatic
    fun isSyncDisabled(): Boolean = isAppBlocked

    // Starts as false to null; every assignment runs the observer, so setting true again opens the
    // block screen again. A true value with a null reason makes checkNotNull throw
    // IllegalStateException.
    @Suppress("MemberVisibilityCanBePrivate")
    var appBlock: Pair<Boolean, BlockReason?> by Delegates.observable(false to null) { _, _, new ->
      val (shouldBlock, reason) = new
      if (shouldBlock) {
        val blockType = checkNotNull(reason)
        context.startActivity(Intent().apply {
          setClass(context, AppBlockedActivity::class.java)
          action = AppBlockedActivity::class.java.name
          // NEW_TASK is required because the start comes from an application context rather than
          // an activity.
          flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
          putExtra("extra_block_type", blockType)
        })
      }
    }
  }

  override fun getWorkManagerConfiguration(): Configuration = workManagerConf.get()

  @Subscribe
  fun onConfigurationFetched(@Suppress("UNUSED_PARAMETER") onConfigFetched: ConfigFetchedEvent) {
    // A missing key reads as 0 and never blocks; for example, min_version 6010800 sets
    // APP_OUTDATED.
    if (6010700 < remoteConf.get().getLong("min_version", 0L))
      appBlock = true to BlockReason.APP_OUTDATED
  }

  override fun onCreate() {
    super.onCreate()
    // Must come before inject on the next line, which fills the Lazy fields used below.
    component = DaggerAppComponent.builder().appModule(AppModule(this)).build()
    component().inject(this)
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    bus.get().register(this)
    context = this
    val appInitializers = this.appInitializers.get()
    // Runs in list order on the calling thread before onCreate returns.
    appInitializers.initializers.get().forEach { initializer ->
      initializer.init(this)
      Timber.tag("AppInitializers").i("[${initializer.name}] initialized")
    }
    // The subscription is kept so onTerminate can dispose it.
    val asyncInitializersRunner = AsyncInitializersRunner(appInitializers, this)
    compositeDisposable.add(
        Completable.fromAction(asyncInitializersRunner).subscribeOn(Schedulers.io()).subscribe()
    )
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onMoveToBackground() {
    inBackground = true
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onMoveToForeground() {
    inBackground = false
  }

  override fun onTerminate() {
    compositeDisposable.dispose()
    super.onTerminate()
  }

  private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

}
