package lanviria.di;

import app.delivery.summary.CreateDeliverySummaryViewModel;

/**
 * Exposes the payment subcomponent to CreateDeliverySummaryViewModel through its
 * ViewModelComponent interface.
 */
public class AppComponentHolder implements CreateDeliverySummaryViewModel.ViewModelComponent {
    public final DaggerAppComponent.PaymentSubcomponentImpl component;

    public AppComponentHolder(DaggerAppComponent.PaymentSubcomponentImpl component) {
        this.component = component;
    }
}
