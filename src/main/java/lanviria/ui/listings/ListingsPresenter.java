/*
 * Drives the listings screen: it loads the listings for the current user's key (null when user()
 * emits null) through GetListingsUseCase, and hands each resulting cursor to a CursorManager.
 * Item, created once per row, fills a row view from an AnnonceDBO, keeps its sync status up to
 * date and loads like and view counts from the API. Its subscriptions sit in a
 * CompositeSubscription that is also added to this presenter. Row clicks route back to the screen
 * view for navigation, while retrying a failed sync goes through the repository and a sync job.
 */
package lanviria.ui.listings;

import java.util.concurrent.TimeUnit;

import lanviria.app.App;
import lanviria.backend.CachePolicy;
import lanviria.core.SimplePresenter;
import lanviria.core.persistence.Bundle;
import lanviria.database.AnnonceDBO;
import lanviria.database.AnnonceDao;
import lanviria.database.AnnonceRepository;
import lanviria.database.DBO;
import lanviria.jobv2.SyncAnnoncesJob;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.system.Device;
import lanviria.ui.common.CursorManager;
import lanviria.ui.common.presenter.BasePresenter;
import lanviria.ui.listings.usecase.GetListingsUseCase;
import lanviria.util.Collections;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class ListingsPresenter extends BasePresenter<ListingsView> {

    /**
     * Package-private so the injector class can assign it; both fields are filled by the component
     * injection in the constructor.
     */
    AnnonceDao dao;
    AnnonceRepository repository;

    private final CursorManager<AnnonceDBO> cursorManager;

    ListingsPresenter() {
        super(ListingsView.class);
        this.cursorManager = new CursorManager<>(this, view);
        App.get(App.getContext())
                .component().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading view stays visible until the first cursor arrives.
        view.showLoading(true);
        add(new GetListingsUseCase(dao).get(user().map(user -> user == null ? null : user.key()), 1, TimeUnit.SECONDS)
                .observeOn(viewScheduler)
                .subscribe(c -> {
                    // Cursors are observed on the view scheduler, and each one is handed to the
                    // cursor manager before the loading view is hidden.
                    cursorManager.setCursor(c);
                    view.showLoading(false);
                }));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        cursorManager.onViewAttached();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cursorManager.onDestroy();
    }

    public Item onCreateItemPresenter() {
        return new Item();
    }

    public class Item extends SimplePresenter<ListingsView.Item> {

        private AnnonceDBO annonce;

        private CompositeSubscription subscriptions;

        /**
         * The item's subscription group is also registered with the outer presenter.
         */
        private Item() {
            subscriptions = new CompositeSubscription();
            ListingsPresenter.this.add(subscriptions);
        }

        public void present(AnnonceDBO value) {

            // Presenting the same object again is skipped, so rebinding an unchanged row starts no
            // new requests.
            if (this.annonce == value) {
                return;
            }

            // Subscriptions from the previously shown annonce are dropped before new ones start.
            subscriptions.clear();
            this.annonce = value;

            view.setStatus(value.status());
            view.setTitle(value.title());
            view.setPrice(value.price());
            view.setDate(value.created());
            view.setImage(value.image(0));

            // SYNCED and ERROR are fixed states; any other sync value follows connectivity, giving
            // IN_PROGRESS while connected and WAIT_FOR_CONNECTIVITY otherwise, updated on each
            // network emission.
            switch (annonce.sync()) {
                case SYNCED:
                    view.setSyncStatus(ListingsView.Item.SyncStatus.SYNCED);
                    break;
                case ERROR:
                    view.setSyncStatus(ListingsView.Item.SyncStatus.ERROR);
                    break;
                default:
                    final Item self = this;
                    subscriptions.add(ListingsPresenter.this.device.network()
                            .map(Device.NetworkInfo::isConnected)
                            .subscribe(connected -> self.view.setSyncStatus(
                                    connected ? ListingsView.Item.SyncStatus.IN_PROGRESS
                                              : ListingsView.Item.SyncStatus.WAIT_FOR_CONNECTIVITY)));
                    break;
            }


            // Editing is offered for every status except SOLD.
            view.setEditButtonStatus(annonce.status() != Annonce.Status.SOLD);

            final Key<Annonce> annonceKey = value.key();
            // Without a key there is nothing to ask the API for, so both counters show zero.
            if (annonceKey == null) {
                view.setLikes(0);
                view.setViews(0);
            } else {
                final Item self = this;
                // Details come from the cache when present, else the network, fetched on the io
                // scheduler and delivered on the view scheduler; a failure also shows zeros.
                subscriptions.add(ListingsPresenter.this.api().annonce(annonceKey, CachePolicy.CACHE_ELSE_NETWORK)
                        .subscribeOn(Schedulers.io())
                        .observeOn(ListingsPresenter.this.viewScheduler)
                        .subscribe(details -> {
                            self.view.setLikes(Collections.size(details.favorites()));
                            self.view.setViews(details.views());
                        }, e -> {
                            self.view.setLikes(0);
                            self.view.setViews(0);
                        }));
            }
        }

        public void onClick() {
            // A listing without a key cannot open its details, so the view shows the uploading
            // message instead.
            if (annonce.key() == null) {
                ListingsPresenter.this.view.showUploadingMessage();
            } else {
                ListingsPresenter.this.view.navigateToDetails(annonce);
            }
        }

        public void onEditClick() {
            ListingsPresenter.this.view.navigateToEditor(annonce);
        }

        public void onErrorClick() {
            // Marking the row UPDATED and scheduling the sync job retries the upload; UPDATED is
            // neither SYNCED nor ERROR, so the next present follows connectivity.
            repository.update(annonce.sync(DBO.Status.UPDATED));
            SyncAnnoncesJob.scheduleJob();
        }

        @Override
        public void onViewDetached() {
            // Detaching stops all of this row's requests and network updates before the view goes
            // away.
            subscriptions.clear();
            super.onViewDetached();
        }

        @Override
        public void onDestroy() {
            subscriptions.clear();
            super.onDestroy();
        }
    }
}
