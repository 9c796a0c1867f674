package app.attrs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lanviria.HomeActivity
import kotlinx.coroutines.flow.filterNotNull

class SetUpObserversCoroutine(private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Each flow is collected in its own coroutine, because collect suspends and would
        // otherwise keep the second flow waiting.
        scope.launch {
            activity.viewModel.cartCount.collect(BadgeCountEmitter(activity))
        }

        scope.launch {
            // Null URLs are filtered out, so the emitter only opens set ones.
            activity.viewModel.searchQueryFlow.filterNotNull().collect(UrlOpenEmitter(activity))
        }
    }

}
