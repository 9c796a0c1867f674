/*
 * Finds the top-level category whose subtree contains a key and emits it from a Single, or emits
 * an error when no match exists.
 */
package lanviria.selling.usecase

import io.reactivex.Single

import lanviria.models.Key
import lanviria.models.core.Category

class SubcategorySearchUsecase {
    fun get(categoryKey: Key<Category>, categoryList: List<Category>?): Single<Category> {
        return Single.create<Category> {
            try {
                val output = mutableListOf<Category>()
                recursiveSearch(categoryKey, categoryList, output)
                // The match is added first and each ancestor while unwinding, so the last element
                // is the top-level entry, e.g. C under B under A gives [C, B, A] and emits A.
                val result = output.lastOrNull()
                if (result != null) it.onSuccess(result)
                else it.onError(NullPointerException("Category not found"))
            } catch (throwable: Exception) {
                it.onError(throwable)
            }
        }
    }

    private fun recursiveSearch(target: Key<Category>,
                                input: List<Category>?,
                                output: MutableList<Category>): Boolean {
        input?.forEach {
            // Children are searched before the node's own key, and the first match in list order
            // ends the search.
            if (recursiveSearch(target, it.children(), output)) {
                output.add(it)
                return true
            }
            if (it.key() == target) {
                output.add(it)
                return true
            }
        }
        return false
    }
}
