/*
 * Dagger module that puts each delivery-related ViewModel into a multibound map of ViewModel keyed
 * by its class. A ViewModelProvider.Factory can then build the requested type from that map. Each
 * method binds a concrete class to the ViewModel supertype, and Dagger builds that class through
 * its own injectable constructor. To add a screen's ViewModel, add one more method of this shape.
 */
package lanviria.delivery.di

import androidx.lifecycle.ViewModel
import app.bankdetails.BankDetailsViewModel
import delivery.cancel.ui.CancelDeliveryViewModel
import app.confirmdelivery.ConfirmDeliveryViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import lanviria.di.ViewModelKey
import deliveries.list.DeliveriesViewModel
import payment.listeners.PaymentViewModel
import app.delivery.picker.PositionPickerViewModel
import mr.ListingViewModel
import ms.TrackDeliveryViewModel
import delivery.wizard.CreateDeliveryWizardViewModel

@Module
abstract class DeliveryViewModelModule {

    /**
     * The key class must equal the parameter type; otherwise a lookup by class would return an
     * instance of a different type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeliveriesViewModel::class)
    abstract fun bindDeliveriesViewModel(deliveriesViewModel: DeliveriesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateDeliveryWizardViewModel::class)
    abstract fun bindCreateDeliveryWizardViewModel(createDeliveryWizardViewModel: CreateDeliveryWizardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConfirmDeliveryViewModel::class)
    abstract fun bindConfirmDeliveryWizardViewModel(confirmViewModel: ConfirmDeliveryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentViewModel::class)
    abstract fun bindPaymentViewModel(paymentViewModel: PaymentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BankDetailsViewModel::class)
    abstract fun bindBankDetailsViewModel(bankDetailsViewModel: BankDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PositionPickerViewModel::class)
    abstract fun bindAddressPhoneViewModel(genericDeliveryPositionPickerViewModel: PositionPickerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ListingViewModel::class)
    abstract fun bindConfirmSummaryViewModel(confirmSummaryViewModel: ListingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CancelDeliveryViewModel::class)
    abstract fun bindCancelDeliveryViewModel(viewModel: CancelDeliveryViewModel): ViewModel

    /**
     * Each key may appear only once across the map's contributions, because Dagger rejects
     * duplicate map keys at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TrackDeliveryViewModel::class)
    abstract fun bindTrackDeliveryViewModel(trackDeliveryViewModel: TrackDeliveryViewModel): ViewModel
}
