/*
 * Loads categories through the home view model only when none are held yet.
 */
package app.home

import lanviria.extensions.hasValue
import lanviria.home.home.view.HomeFragment

class LoadCategoriesTask(private val fragment: HomeFragment) : Runnable {

    override fun run() {
        if (!fragment.homeViewModel.categories.hasValue())
            fragment.homeViewModel.loadCategories()
    }

}
