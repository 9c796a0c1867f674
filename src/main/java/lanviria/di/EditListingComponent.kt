/*
 * Subcomponent that injects EditListingFragment from the edit listing view model bindings, built
 * through its Builder.
 */
package lanviria.di

import dagger.Subcomponent
import lanviria.edit.di.EditListingViewModelModule
import lanviria.listing.edit.view.EditListingFragment

@Subcomponent(modules = [EditListingViewModelModule::class])
interface EditListingComponent {

    fun inject(fragment: EditListingFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): EditListingComponent
    }
}
