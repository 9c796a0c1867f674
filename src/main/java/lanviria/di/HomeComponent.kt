package lanviria.di

import dagger.Subcomponent
import lanviria.home.di.HomeViewModelModule
import lanviria.home.home.view.HomeFragment
import lanviria.home.listings.view.ListingsFragment
import viewmodel.ViewModelFactory
import lanviria.HomeActivity

/**
 * The home screens' graph: HomeActivity and UserSectionActivity build one and their fragments
 * inject from it or read its view model factory.
 */
@Subcomponent(modules = [HomeViewModelModule::class])
interface HomeComponent {

    fun viewModelMap(): ViewModelFactory

    fun inject(activity: HomeActivity)

    fun inject(fragment: HomeFragment)

    fun inject(fragment: ListingsFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): HomeComponent
    }
}
