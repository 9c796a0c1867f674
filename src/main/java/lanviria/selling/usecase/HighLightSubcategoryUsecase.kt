/*
 * Turns categories into display items. With no key, every item is UNSELECTED. With a key, the
 * search use case finds the top-level entry whose subtree holds that key; that entry is SELECTED
 * and every other one is DEACTIVATED.
 */
package lanviria.selling.usecase

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

import lanviria.analytics.ErrorReporter
import lanviria.models.Key
import lanviria.models.core.Category
import lanviria.selling.view.adapter.CategoryItem
import lanviria.selling.view.adapter.CategoryItem.SelectionState.DEACTIVATED
import lanviria.selling.view.adapter.CategoryItem.SelectionState.SELECTED
import lanviria.selling.view.adapter.CategoryItem.SelectionState.UNSELECTED

class HighLightSubcategoryUsecase(private val subcategorySearchUsecase: SubcategorySearchUsecase,
                                  private val errorReporter: ErrorReporter) {
    fun run(categories: List<Category>, toSearch: Key<Category>?): Single<List<CategoryItem>> = when {
        toSearch == null -> Single.just(categories.map { CategoryItem(it.key(), it.title(), UNSELECTED) })
        else -> Single.just(categories)
                .zipWith(subcategorySearchUsecase.get(toSearch, categories), BiFunction { all, sub ->
                    all.map {
                        // Comparison is by key against the top-level match, e.g. a key nested
                        // under B in [A, B, C] selects B and deactivates A and C.
                        CategoryItem(it.key(), it.title(), when (it.key()) {
                            sub.key() -> SELECTED
                            else -> DEACTIVATED
                        })
                    }
                })
                .onErrorResumeNext(Function {
                    // A search error, including a key that is not found, is reported silently and
                    // replaced by the all-UNSELECTED list, so this Single does not fail from the
                    // search.
                    errorReporter.handleSilentException(it)
                    Single.just(categories.map { category -> CategoryItem(category.key(), category.title(), UNSELECTED) })
                })
    }
}
