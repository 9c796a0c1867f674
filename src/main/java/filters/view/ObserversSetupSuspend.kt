/*
 * Starts three collectors in the given scope and returns once they are launched. Each runs in its
 * own launch, so one collect that never ends does not block the others. Categories refill the
 * spinner adapter and reselect the stored category, the position sets the price label with its
 * currency symbol, and the filters are passed to the host activity.
 */
package filters.view

import com.mypopsy.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.callbacks.ResultCallback
import java.util.Currency

class ObserversSetupSuspend(
    private val fragment: FiltersFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        scope.launch {
            fragment.viewModel.categories.collect { categories ->
                categories?.let { models ->
                    fragment.adapter.clear()

                    if (models.isNotEmpty()) {
                        fragment.adapter.addAll(models)
                    }

                    // The stored category is matched by title against the view model's current
                    // category list.
                    val categoryTitle = fragment.filters.categoryFilter?.categoryName
                    if (categoryTitle != null) {
                        val categories = fragment.viewModel.categories.value?.map { it.title } ?: listOf()
                        val index = categories.indexOf(categoryTitle)

                        fragment.binding.spinnerCategories.setSelection(index)
                    }
                }
            }
        }
        scope.launch {
            fragment.viewModel.position.collect { position ->
                position?.let { address ->

                    val currencyCode = checkNotNull(address.currencyCode)
                    // For a "USD" position the label reads as the price title followed by the
                    // symbol in brackets, such as "($)".
                    val label = fragment.getString(R.string.filter_title_price) + " (" + Currency.getInstance(currencyCode).symbol + ")"

                    fragment.binding.txtLabelFilterPrice.text = label
                }
            }
        }

        scope.launch {
            fragment.viewModel.filters.collect { filters ->
                filters?.let {
                    (fragment.activity as ResultCallback).onResult(it)
                }
            }
        }
    }
}
