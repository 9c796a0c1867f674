/*
 * Runs the listing detail screen. It shows a listing from the local database first, then from the
 * network, and pushes each field into the view. Alongside that it loads the seller rating, a
 * geocoded address and a list of category and country tags. The current listing is kept in
 * `annonce`, which bindView sets and every click handler reads, so those handlers must only run
 * after a bind. Owner actions (delete, publish, sold, edit) work on the local DBO found by
 * getAnnonceDbo and then schedule SyncAnnoncesJob, while favorite changes schedule
 * SyncFavoritesJob. A login event on the bus rebinds the current listing so that login-dependent
 * state is refreshed.
 */
package lanviria.ui.listing;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import lanviria.app.App;
import lanviria.backend.CachePolicy;
import lanviria.bus.AppEvents;
import lanviria.bus.OnAnnonceViewed;
import lanviria.conversation.data.local.ConversationDbo;
import lanviria.conversation.usecase.SendSingleMessageUsecase;
import lanviria.conversation.utils.ConversationUtilsKt;
import lanviria.core.persistence.Bundle;
import lanviria.database.AnnonceDBO;
import lanviria.database.AnnonceRepository;
import lanviria.database.CategoryRepository;
import lanviria.database.DBO;
import lanviria.database.FavoritesRepository;
import lanviria.jobv2.SyncAnnoncesJob;
import lanviria.jobv2.SyncFavoritesJob;
import lanviria.location.LocationUtils;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Image;
import lanviria.models.core.Position;
import lanviria.models.core.Searchable;
import lanviria.models.core.Tag;
import lanviria.models.core.User;
import lanviria.navigation.DeepLinkFactory;
import lanviria.session.SessionManager;
import lanviria.text.TextUtils;
import lanviria.ui.common.presenter.BasePresenter;
import lanviria.ui.common.usecase.GetCategoriesUsecase;
import lanviria.ui.common.view.LceView;
import lanviria.util.Collections;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnnonceDetailPresenter extends BasePresenter<AnnonceDetailView> {

    @Inject AnnonceRepository repository;
    @Inject CategoryRepository categoryRepository;
    @Inject FavoritesRepository favorites;
    @Inject AppEvents appEvents;
    @Inject GetAnnonceObservableFactory getAnnonceObservableFactory;
    @Inject SendSingleMessageUsecase sendSingleMessageUsecase;

    /**
     * Filled on first need by getAnnonceDbo with the result of a single repository query, then
     * reused for later calls, even when that query returned null.
     */
    private Supplier<AnnonceDBO> annonceDBOSupplier;
    /**
     * Stays absent until the first bindView, and each later bind replaces it with the newest
     * listing.
     */
    private Optional<Annonce> annonce;
    private GetCategoriesUsecase getCategories;
    /**
     * Set by the first bindView, so the START viewed event fires once per presenter even though a
     * listing is bound from the database, again from the network, and again after a login.
     */
    private boolean alreadyBinded;

    /**
     * Injection happens here so the repositories and factories are ready before onCreate runs.
     */
    AnnonceDetailPresenter(){
        super(AnnonceDetailView.class);
        App.get(App.getContext()).component().inject(this);
        this.annonce = Optional.absent();
    }

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must exist before any bindView, because bindView feeds the listing's category and
        // country keys into this use case.
        getCategories = new GetCategoriesUsecase(categoryRepository);
        view.setContentStatus(LceView.Status.LOADING);

        // Each emission of categories becomes one tag list: the categories first, then the
        // listing's own tags wrapped as Tag. For example, two categories and tags ["a","b"] give
        // four Searchables. The checkState holds because bindView sets annonce before it feeds the
        // use case.
        add(getCategories.get()
                .map(categories-> {
                    Preconditions.checkState(annonce.isPresent(), "annonce is not present");

                    ImmutableList<Searchable> tags = ImmutableList.of();
                    // tags() can be null (CompositeAnnonce returns null when its DBO has none), so
                    // in that case only the categories are shown.
                    if (annonce.get().tags() != null)
                        tags = FluentIterable.from(annonce.get().tags()).transform(Tag::new)
                                .transform(Searchable.class::cast).toList();

                    return FluentIterable.from(categories)
                            .transform(Searchable.class::cast)
                            .append(tags)
                            .toList();
                })
                .observeOn(viewScheduler)
                .subscribe(view::setTags));

        // Rebinding after login refreshes the owner view, logged state and favorite flag, and
        // reloads the listing from the network.
        add(rxBus.get(SessionManager.OnLogin.class).subscribe(login -> {
            if (annonce.isPresent()) {
                bindAnnonce(annonce.get());
            }
        }));
    }

    /**
     * Shows the database copy if there is one, then always asks the network. A listing with no
     * local copy therefore still ends in either a remote bind or an error that closes the screen.
     */
    void bindAnnonce(Key<Annonce> key) {
        add(getAnnonceObservableFactory.getDbAnnonce(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(annonce -> {
                    if (annonce.isPresent())
                        bindView(annonce.get());

                    bindRemoteAnnonce(key);
                }));
    }

    /**
     * Used when a listing object is already in hand: it is shown at once, then refreshed from the
     * network by its key.
     */
    void bindAnnonce(Annonce annonce) {
        bindView(annonce);
        bindRemoteAnnonce(annonce.key());
    }

    void onUserClicked() {
        Preconditions.checkState(annonce.isPresent(), "onUserClicked() when the annonce is not bindView");
        view.navigateToProfile(annonce.get().user().key());
    }

    /**
     * Blank messages are ignored. A logged-out user is sent to login, and the same message is
     * resent after login succeeds.
     */
    void onSendMessage(String message) {
        Preconditions.checkState(annonce.isPresent(), "onSendMessage when the annonce is not bindView");

        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (!loggedUser().isPresent()) {
            view.navigateToLogin(() -> onSendMessage(message));
            return;
        }

        // with this approach when a user deletes a single conversation,
        // the next time he wants to contact the seller the SAME conversation will be reopened
        add(RxJavaInterop.toV1Completable(
                sendSingleMessageUsecase.send(ConversationUtilsKt.toSimpleUser(annonce.get().user()), ConversationUtilsKt.toSimpleListing(annonce.get()), message))
                .subscribeOn(Schedulers.io())
                .subscribe());

        // The id is built from the seller key name and the listing key name, so the conversation
        // screen can open before the send completes.
        String conversationId = ConversationDbo.Companion.generateId(
                annonce.get().user().key().name(),
                annonce.get().key().name());

        view.showRelatedListingsIfAny(annonce.get());
        view.navigateToConversation(conversationId);
    }

    void onReportClick() {
        Preconditions.checkState(annonce.isPresent(), "called when the annonce is not bindView");
        // The report screen gets the listing title and its web deep link.
        view.navigateToReporter(annonce.get().title(),
                DeepLinkFactory.item(annonce.get().key()).build(DeepLinkFactory.Builder.Scheme.WEB));
    }

    /**
     * Toggles the favorite in the local repository, schedules a sync and flips the view's flag.
     * Logged-out users are sent to login first, and the click is retried afterwards. The toggle
     * reads annonce.get(), so a listing must already be bound.
     */
    void onFavoriteClick() {
        if (!loggedUser().isPresent()) {
            view.navigateToLogin(this::onFavoriteClick);
            return;
        }

        final User user = loggedUser().get();
        final boolean isFavorite = favorites.isFavorite(user.key(), annonce.get().key());

        if (isFavorite) {
            favorites.remove(user.key(), annonce.get().key());
        } else {
            if (annonce != null)
                favorites.add(user.key(), annonce.get());
        }

        SyncFavoritesJob.scheduleJob();
        view.setFavorite(!isFavorite);
    }

    /**
     * Runs once per data source, so database values show first and network values then replace
     * them. The listing is stored before the deleted check so that getAnnonceDbo and the click
     * handlers see it. When the listing counts as deleted, the screen closes and nothing else is
     * pushed.
     */
    private void bindView(Annonce annonce) {
        this.annonce = Optional.of(annonce);

        boolean isLogged = loggedUser().isPresent();

        // Deleted listings are not displayed
        if (isAnnonceDeleted(annonce)) {
            view.terminateBecauseDeleted();
            return;
        }

        view.setContentStatus(LceView.Status.VISIBLE);
        view.setStatus(annonce.status());
        view.setOwnerView(isTheLoggedUserTheOwner(annonce));
        view.setLogged(isLogged);

        view.setTitle(annonce.title());
        view.setDescription(annonce.description());
        view.setImages(annonce.images().toArray(new Image[0]));
        view.setDate(annonce.modified());
        view.setPosition(annonce.position());
        // The raw position is shown first; if geocoding succeeds, the resulting Address replaces
        // it, and a failure is only logged.
        geocodeLocation(annonce.position());
        view.setPrice(annonce.price());

        Image myImage = loggedUser().isPresent()? loggedUser().get().image() : null;
        view.setUser(annonce.user(), myImage);

        // The like count is the size of the listing's favorites list.
        view.setLikes(Collections.size(annonce.favorites()));
        view.setViews(annonce.views());
        // isLogged is checked first, so loggedUser().get() is only reached when a user is present.
        view.setFavorite(isLogged && favorites.isFavorite(loggedUser().get().key(), annonce.key()));
        view.setContentUrl(DeepLinkFactory.item(annonce.key()).build(DeepLinkFactory.Builder.Scheme.WEB));

        // Requests the seller's reviews with the value 8 and a cache-then-network policy. Only
        // averages above zero reach the view, so a seller with no rating shows none. An error
        // closes the screen through onError.
        add(api().reviews(annonce.user().key(), 8, CachePolicy.CACHE_THEN_NETWORK)
                .observeOn(viewScheduler)
                .subscribeOn(Schedulers.io())
                .map(r -> r.average)
                .filter(r -> r > 0)
                .subscribe(view::setRating, e -> onError("AnnonceDetailPresenter api().reviews ", e)));

        // Pushing both keys makes the categories use case emit, which produces the tag list built
        // in onCreate.
        getCategories.onNext(annonce.category());
        getCategories.onNext(annonce.position().country());

        if (!alreadyBinded) appEvents.onAnnonceViewed(annonce, OnAnnonceViewed.Kind.START);
        alreadyBinded = true;
    }

    private void geocodeLocation(Position position) {
        add(RxJavaInterop.toV1Single(LocationUtils.geocode(new LatLng(position.latitude(), position.longitude())))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setPosition, e -> logger.error("AnnonceDetailPresenter", "Couldn't geocode position: " + e.getMessage(), e)));
    }

    /**
     * A listing counts as deleted if its own status is DELETED, if the local sync state is
     * DELETED, or if the logged user owns it but no local copy exists. For example, an owner
     * opening a listing missing from the local database is treated as deleted.
     */
    private boolean isAnnonceDeleted(Annonce annonce) {
        DBO.Status rStatus = getAnnonceDbo().isPresent() ? getAnnonceDbo().get().sync() : null;
        return annonce.status() == Annonce.Status.DELETED ||
                rStatus != null && rStatus == DBO.Status.DELETED ||
                isTheLoggedUserTheOwner(annonce) && !getAnnonceDbo().isPresent();
    }

    /**
     * Sends the STOP event that pairs with the START sent on first bind.
     */
    @Override public void onViewDetached() {
        super.onViewDetached();
        if (annonce.isPresent())
            appEvents.onAnnonceViewed(annonce.get(), OnAnnonceViewed.Kind.STOP);
    }

    /**
     * Every error reported through this presenter closes the screen and passes the throwable to
     * the view.
     */
    @Override public void onError(String tag, Throwable e) {
        super.onError(tag, e);
        view.terminate(e); // terminate activity when presenter has a problem
    }

    /**
     * Deletes the local row together with its history on the io scheduler, then closes the screen.
     * A sync is scheduled right away to send the deletion. With no local copy, the screen simply
     * closes as deleted.
     */
    void deleteAnnonce() {
        if (getAnnonceDbo().isPresent()) {
            Observable
                    .fromCallable(() -> {
                        repository.deleteWithHistory(getAnnonceDbo().get().id(), getAnnonceDbo().get().key());
                        return null;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(viewScheduler)
                    .subscribe(o -> view.terminateBecauseDeleted());

            SyncAnnoncesJob.scheduleJob();
        } else {
            view.terminateBecauseDeleted();
        }
    }

    /**
     * Writes PUBLISHED or UNPUBLISHED to the local row, schedules a sync and closes the screen
     * with a null error.
     */
    void setPublished(boolean published) {
        if (getAnnonceDbo().isPresent()) {
            repository.setStatus(getAnnonceDbo().get().id(),
                    published ? Annonce.Status.PUBLISHED : Annonce.Status.UNPUBLISHED);
            SyncAnnoncesJob.scheduleJob();
            view.terminate(null);
        } else {
            view.terminateBecauseDeleted();
        }
    }

    /**
     * Besides setting SOLD locally and scheduling a sync, it emits a sold event carrying the
     * listing key.
     */
    void markAsSold() {
        if (getAnnonceDbo().isPresent()) {
            repository.setStatus(getAnnonceDbo().get().id(), Annonce.Status.SOLD);
            appEvents.onAnnonceSold(getAnnonceDbo().get().key());
            SyncAnnoncesJob.scheduleJob();
            view.terminate(null);
        } else {
            view.terminateBecauseDeleted();
        }
    }

    /**
     * The editor is opened by local row id, which only a local copy can supply.
     */
    void editAnnonce() {
        if (getAnnonceDbo().isPresent()) {
            view.navigateToEditor(getAnnonceDbo().get().id());
        } else {
            view.terminateBecauseDeleted();
        }
    }

    /**
     * A successful network load rebinds the view, and a failure closes the screen through onError.
     */
    private void bindRemoteAnnonce(Key<Annonce> key) {
        add(getAnnonceObservableFactory.getNetworkAnnonce(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(annonce -> bindView(annonce),
                        e -> onError("AnnonceDetailPresenter Remote annonce not found ", e)));
    }

    /**
     * For a CompositeAnnonce, the DBO it carries is returned directly. Otherwise the repository is
     * queried once and the result is cached in annonceDBOSupplier for later calls. Returns absent
     * when no listing is bound or the query found nothing.
     */
    private Optional<AnnonceDBO> getAnnonceDbo() {
        if (annonce.isPresent()) {
            Annonce annonce = this.annonce.get();
            if (annonce instanceof CompositeAnnonce)
                return Optional.of(((CompositeAnnonce) annonce).dbo);
            else if (annonceDBOSupplier == null) {
                // Caches the queried DBO
                annonceDBOSupplier = Suppliers.ofInstance(repository.query(annonce.key()));
            }

            return Optional.fromNullable(annonceDBOSupplier.get());
        }

        return Optional.absent();
    }

    /**
     * Compares the seller key with the logged user's key, and returns false when nobody is logged
     * in.
     */
    private boolean isTheLoggedUserTheOwner(Annonce annonce) {
        if (!loggedUser().isPresent()) return false;
        return annonce.user().key().equals(loggedUser().get().key());
    }
}
