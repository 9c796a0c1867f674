/*
 * Walks from one category up through its parent links and appends each stored record to a list the
 * caller supplies.
 */
package app.categories

import cart.CategoryDao
import cart.CategoryDbo
import io.reactivex.schedulers.Schedulers

class CategoryChainCollector(
    private val categoriesDao: CategoryDao
) {
    fun collectChain(leafId: String, chain: MutableList<CategoryDbo>) {
        // Blocks the calling thread on each lookup, and a null result ends the walk quietly. The
        // list ends up ordered leaf first, then each ancestor up to the root.
        val dbo = categoriesDao.get(leafId).subscribeOn(Schedulers.io()).blockingGet() ?: return

        chain.add(dbo)
        dbo.parent?.let { parentId ->
            collectChain(parentId, chain)
        }
    }
}
