/*
 * Presenter for the form that creates a new listing or edits an existing one. Field values live in
 * a serializable ComposerViewState, which is saved with the presenter and restored when it is
 * recreated. For an edit, the state comes from the local record and is later replaced by the
 * network copy. Positions pass through a subject that fills in a missing country, drops repeats,
 * stores the position and refreshes categories for that country. Picked categories and positions
 * also go into static fields that prefill later composers. Saving updates the local record or
 * creates one for the user, logging in first if needed, then schedules sync and closes the view.
 */
package lanviria.ui.sell;

import javax.inject.Inject;
import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.app.App;
import lanviria.core.persistence.Bundle;
import lanviria.database.AnnonceDBO;
import lanviria.database.AnnonceRepository;
import lanviria.database.CategoryRepository;
import lanviria.database.DBO;
import lanviria.jobv2.SyncAnnoncesJob;
import lanviria.location.CachedLocation;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Category;
import lanviria.models.core.Position;
import lanviria.models.core.Price;
import lanviria.models.core.User;
import lanviria.models.input.FutureAnnonce;
import lanviria.system.Device;
import lanviria.ui.common.presenter.BasePresenter;
import lanviria.ui.common.usecase.GetCategoriesUsecase;
import lanviria.ui.listing.GetAnnonceObservableFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * Presenter in charge of composing a new {@link Annonce} or editing an existing one.
 */

public class ComposerPresenter extends BasePresenter<ComposerView> {

    /**
     * Static fields are shared by every composer in the process, so the next composer starts with
     * the last picks.
     */
    private static Key<Category> lastCategory;
    private static Position lastPosition;

    @Inject
    Provider<User> user;
    @Inject
    CategoryRepository categoryRepository;
    @Inject
    Device device;
    @Inject
    AnnonceRepository repository;
    @Inject
    CachedLocation cachedLocation;
    @Inject
    GetAnnonceObservableFactory getAnnonceObservableFactory;
    @Inject
    ErrorReporter errorReporter;

    private GetCategoriesUsecase getCategories;

    private final SerializedSubject<Position, Position> positionSubject =
            PublishSubject.<Position>create().toSerialized();

    /**
     * Null when composing a new listing.
     */
    private final Long itemID;
    private AnnonceDBO dbo;
    private ComposerViewState state;

    public ComposerPresenter() {
        super(ComposerView.class);
        itemID = null;
        injectDependencies();
    }

    public ComposerPresenter(final long itemID) {
        super(ComposerView.class);
        this.itemID = itemID;
        injectDependencies();
    }

    private void injectDependencies() {
        App.get(App.getContext())
                .component()
                .inject(this);
    }

    @Override
    public void onCreate(final Bundle savedState) {
        super.onCreate(savedState);

        // Created before the subscriptions below, which push into it.
        getCategories = new GetCategoriesUsecase(categoryRepository);

        if (savedState != null) {
            // Stored under this same key by onSaveState.
            state = (ComposerViewState) savedState.getSerializable("state");
        } else {
            state = new ComposerViewState();
        }

        // Position subscription
        add(positionSubject.asObservable()
                .filter(position -> position != null)
                .map(position -> {
                    final String countryCode = position.country();
                    if (countryCode == null) {
                        // A missing country is filled from the cached legacy country code, because
                        // categories are then requested by country.
                        return position.toBuilder()
                                .country(cachedLocation.getLegacyCountryCode())
                                .build();
                    }
                    return position;
                })
                .distinctUntilChanged()
                .observeOn(viewScheduler)
                .doOnNext(position -> state.position = position)
                .doOnNext(position -> getCategories.onNext(position.country()))
                .subscribe(view::setPosition));

        getCategories.get()
                .observeOn(viewScheduler)
                .subscribe(view::setCategory);

        // Last picks from an earlier composer go first; restore below overwrites them for an edit
        // or a saved state.
        if (lastPosition != null) {
            onLocationPicked(lastPosition);
        }

        if (lastCategory != null) {
            onCategoryPicked(lastCategory);
        }

        if (savedState == null) {
            if (itemID != null) {
                // If no local record exists, nothing is restored and the form stays as prefilled.
                dbo = repository.query(itemID);
                if (dbo != null) {
                    state = new ComposerViewState(dbo);
                    restore(state);
                    // When the network copy arrives, it replaces the state loaded from the local
                    // record.
                    bindRemoteAnnonce(dbo.key());
                }
            } else if (cachedLocation.getLegacyPosition() != null) {
                onLocationPicked(cachedLocation.getLegacyPosition());
            }
        } else {
            restore(state);
        }
    }

    private void bindRemoteAnnonce(final Key<Annonce> annonceKey) {
        add(getAnnonceObservableFactory.getNetworkAnnonce(annonceKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(annonce -> {
                    state = new ComposerViewState(annonce);
                    restore(state);
                }, e -> {
                    // Errors are only reported; the form keeps whatever state it already shows.
                    errorReporter.handleSilentException(e);
                }));
    }

    public void onTitleChanged(String title) {
        view.setTitle(this.state.title = title);
    }

    public void onDescriptionChanged(String description) {
        view.setDescription(this.state.description = description);
    }

    public void onPriceChanged(Price price) {
        view.setPrice(this.state.price = price);
    }

    public void onCategoryPicked(final Key<Category> category) {
        // Also remembered in the static field for the next composer.
        this.state.category = lastCategory = category;
        getCategories.onNext(category);
    }

    public void onLocationPicked(final Position position) {
        // A null position is dropped by the filter in onCreate, but lastPosition is still set to
        // null.
        positionSubject.onNext(lastPosition = position);
    }

    public void onDeleteClicked() {
        if (dbo == null) {
            repository.delete(itemID);
        } else {
            Observable.fromCallable(() -> {
                        repository.deleteWithHistory(dbo.id(), dbo.key());
                        return null;
                    }
            ).observeOn(Schedulers.io())
                    .subscribe();
        }
        SyncAnnoncesJob.scheduleJob();
        view.terminate(false);
    }

    /**
     * Builds an UNPUBLISHED FutureAnnonce from the state; the declared exception propagates to the
     * caller.
     */
    public void onDeactivateClicked() throws MultiComposerValidationException {
        final FutureAnnonce annonce =
                new FutureAnnonceMapper().map(state)
                        .status(Annonce.Status.UNPUBLISHED)
                        .build();
        save(annonce);
    }

    public void onSaveClicked() throws MultiComposerValidationException {
        final FutureAnnonce annonce =
                new FutureAnnonceMapper().map(state)
                        .status(Annonce.Status.PUBLISHED)
                        .build();
        save(annonce);
    }

    @Override
    public void onSaveState(final Bundle bundle) {
        super.onSaveState(bundle);
        // Read back in onCreate under this key.
        bundle.put("state", state);
    }

    private void save(FutureAnnonce annonce) {
        // Edit path: load the record if it was not loaded yet. If it is still missing, the code
        // falls through to creating a new listing.
        if (itemID != null) {
            if (dbo == null) {
                this.dbo = repository.query(itemID);
            }
            if (dbo != null) {
                repository.update(dbo.update(annonce).sync(DBO.Status.UPDATED));
                SyncAnnoncesJob.scheduleJob();
                view.terminate(true);
                return;
            }
        }

        final User user = this.user.get();
        if (user == null) {
            // After login, the whole save is retried with the same annonce.
            view.navigateToLogin(() -> save(annonce));
            return;
        } else {
            repository.create(user.key(), annonce);
        }

        SyncAnnoncesJob.scheduleJob();
        view.terminate(true);
    }

    /**
     * Category and position go through the pick methods, so the static fields and the position
     * pipeline are updated too.
     */
    private void restore(ComposerViewState state) {
        view.setTitle(state.title);
        view.setDescription(state.description);
        view.setStatus(state.status);
        view.setPrice(state.price);
        view.setList(state.images);
        onCategoryPicked(state.category);
        onLocationPicked(state.position);
    }

}
