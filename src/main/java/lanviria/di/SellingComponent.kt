/*
 * Injects CameraFragment and exposes a ViewModelFactory, both drawing on SellingModule and
 * SellingViewModelModule; a new one comes from its Builder.
 */
package lanviria.di

import dagger.Subcomponent
import lanviria.selling.di.SellingModule
import lanviria.selling.di.SellingViewModelModule
import lanviria.selling.view.CameraFragment
import viewmodel.ViewModelFactory

@Subcomponent(modules = [SellingModule::class, SellingViewModelModule::class])
interface SellingComponent {

    fun inject(fragment: CameraFragment)

    fun createViewModelFactory(): ViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): SellingComponent
    }
}
