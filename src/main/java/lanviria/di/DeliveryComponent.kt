/*
 * Exposes the delivery view model factory and the Google Pay wallet options from DeliveryModule
 * and DeliveryViewModelModule, and injects four delivery activities. CreateDeliveryWizardActivity
 * builds one through the Builder and reads both provisions instead of being injected.
 */
package lanviria.di

import com.google.android.gms.wallet.Wallet
import dagger.Subcomponent
import lanviria.delivery.address.view.DeliveryPositionPickerActivity
import lanviria.delivery.confirm.view.ConfirmDeliveryWizardActivity
import lanviria.delivery.di.DeliveryModule
import lanviria.delivery.di.DeliveryViewModelModule
import lanviria.delivery.list.view.DeliveriesActivity
import lanviria.delivery.loader.view.DeliveryLoadingActivity
import viewmodel.ViewModelFactory

/**
 * The delivery and payment screens' graph; each screen builds its own.
 */
@Subcomponent(modules = [DeliveryModule::class, DeliveryViewModelModule::class])
interface DeliveryComponent {

    fun createViewModelFactory(): ViewModelFactory

    fun googlePayOptions(): Wallet.WalletOptions

    fun inject(activity: DeliveriesActivity)

    fun inject(activity: DeliveryPositionPickerActivity)

    fun inject(activity: ConfirmDeliveryWizardActivity)

    fun inject(activity: DeliveryLoadingActivity)

    @Subcomponent.Builder
    interface Builder {
        fun build(): DeliveryComponent
    }
}
