package lanviria.di;

import app.delivery.summary.CreateDeliverySummaryViewModel;

/**
 * Exposes the delivery subcomponent to CreateDeliverySummaryViewModel through its
 * ViewModelComponent interface.
 */
public class AppComponentHolder implements CreateDeliverySummaryViewModel.ViewModelComponent {
    public final DaggerAppComponent.DeliveryComponentImpl component;

    public AppComponentHolder(DaggerAppComponent.DeliveryComponentImpl component) {
        this.component = component;
    }
}
