/*
 * Drives the inbox list: it loads the latest message of each conversation for the current user
 * into a cursor, mirrors sync activity into a refresh indicator, and hands out one Item presenter
 * per row. onCreate wires two streams, both delivered on viewScheduler: the conversation cursor
 * from GetConversationUseCase, fed to cursorManager, and a syncing flag for the view. Each Item
 * binds one MessageDBO. It fetches the recipient and, when there is one, the annonce, then chooses
 * a view binding from what was found. Deleting a conversation calls the API, then requests a sync
 * with the same argument a manual refresh uses.
 */
package lanviria.ui.inbox;

import android.support.v4.util.Pair;

import com.google.common.base.Optional;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.backend.CachePolicy;
import lanviria.core.SimplePresenter;
import lanviria.core.persistence.Bundle;
import lanviria.database.Cursor;
import lanviria.database.MessageDBO;
import lanviria.database.MessageDao;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.User;
import lanviria.sync.SyncScheduler;
import lanviria.ui.common.CursorManager;
import lanviria.ui.common.presenter.BasePresenter;
import lanviria.ui.common.view.LceView;
import lanviria.ui.inbox.usecase.GetConversationUseCase;
import lanviria.util.ExceptionUtils;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class InboxPresenter extends BasePresenter<InboxView> {
  @Inject SyncScheduler syncScheduler;
  @Inject MessageDao dao;
  /**
   * Built with this presenter and its view, then kept in step with the presenter through
   * onViewAttached and onDestroy.
   */
  private final CursorManager<MessageDBO> cursorManager;

  InboxPresenter() {
    super(InboxView.class);
    cursorManager = new CursorManager<>(this, view);
    // Injection runs after cursorManager is built, so syncScheduler and dao stay unset until this
    // line and cannot be used earlier in the constructor.
    App.get(App.getContext()).component().inject(this);
  }

  @Override public void onCreate(Bundle savedState) {
    super.onCreate(savedState);

    view.setContentStatus(LceView.Status.LOADING);

    // The use case gets the user-key stream and the interval as given; results are observed on
    // viewScheduler so cursorManager.setCursor runs there.
    final Observable<Cursor<MessageDBO>> observable =
        new GetConversationUseCase(dao).get(getUserObservable(), 1, TimeUnit.SECONDS)
            .observeOn(viewScheduler);
    add(observable.subscribe(cursorManager::setCursor));

    // distinctUntilChanged folds repeats, so two OnSyncStarted events in a row give one true.
    // startWith seeds the current isSyncing value, so the indicator is correct before any bus
    // event arrives.
    Observable<Boolean> observable1 =
        syncStateChangesObservable().distinctUntilChanged()
            .observeOn(viewScheduler)
            .startWith(syncScheduler.isSyncing());
    add(observable1.subscribe(view::showRefreshIndicator));
  }

  /**
   * Sync start maps to true. Completion maps to false only when isSyncing already reports no sync,
   * so overlapping syncs keep the indicator on until the last one ends.
   */
  private Observable<Boolean> syncStateChangesObservable() {
    Observable<Boolean> syncStarted = bus(SyncScheduler.OnSyncStarted.class).map(e -> true);
    Observable<Boolean> syncCompleted =
        bus(SyncScheduler.OnSyncCompleted.class).filter(e -> !syncScheduler.isSyncing())
            .map(e -> false);
    return Observable.merge(syncStarted, syncCompleted);
  }

  /**
   * A null user passes through as a null key instead of failing on u.key().
   */
  private Observable<Key<User>> getUserObservable() {
    return user().map(u -> {
      if (u == null) {
        return null;
      } else {
        return u.key();
      }
    });
  }

  @Override protected void onViewAttached() {
    super.onViewAttached();
    cursorManager.onViewAttached();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    cursorManager.onDestroy();
  }

  /**
   * Uses the same sync argument, 4, that a successful delete uses.
   */
  public void onRefreshRequested() {
    syncScheduler.requestSync(4);
  }

  /**
   * Item's constructor is private, so rows can obtain their presenters only through this method.
   */
  public Item onCreateItemPresenter() {
    return new Item();
  }

  /**
   * An inner class, so it reads the outer syncScheduler and can reach the list's view for
   * navigation.
   */
  public class Item extends SimplePresenter<InboxView.Item> {

    private MessageDBO message;

    /**
     * Holds only the fetches for the currently bound message. It is cleared on rebind, detach and
     * destroy, so a recycled row never receives results meant for an earlier message.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private Item() {
      add(subscriptions);
    }

    public void present(MessageDBO message) {
      // Compares references: presenting the same object again keeps its in-flight fetches, while a
      // different object, even one with equal contents, restarts them.
      if (this.message != message) {

        subscriptions.clear();

        this.message = message;

        view.setPendingForDeletion(false);
        // Binds synchronously, so the row shows content before the user and annonce fetches
        // return.
        view.bindEarlyMessageStage(message);

        if (message.annonce() != null) {
          // combineLatest binds only after both fetches have emitted, then again on each later
          // emission of either one.
          subscriptions.add(Observable.combineLatest(getUserObservable(message.recipient()),
              getAnnonceObservable(message.annonce()), this::createUserAnnoncePair)
              .subscribe(pair -> bindConversationView(pair, message)));
        } else {
          Subscription conversationSubscription =
              getUserObservable(message.recipient()).subscribe(
                  user -> bindConversationView(user, message));

          subscriptions.add(conversationSubscription);
        }
      }
    }

    /**
     * An absent user, which is also what a failed fetch yields, gets the deleted-user binding.
     */
    private void bindConversationView(Optional<User> user, MessageDBO message) {
      if (user.isPresent()) {
        view.bindUserConversation(user.get(), message);
      } else {
        view.bindDeletedUserConversation(message);
      }
    }

    /**
     * Both present gives the full binding; a user with no annonce gives the deleted-annonce
     * binding; no user gives the deleted-user binding whatever the annonce.
     */
    private void bindConversationView(Pair<User, Annonce> pair, MessageDBO message) {
      final User user = pair.first;
      final Annonce annonce = pair.second;
      if (annonce != null && user != null) {
        view.bindUserAnnonceConversation(user, annonce, message);
      } else if (annonce == null && user != null) {
        view.bindDeletedAnnonceConversation(user, message);
      } else {
        view.bindDeletedUserConversation(message);
      }
    }

    public void onClick() {
      // navigateTo belongs to InboxView, not InboxView.Item, so the outer presenter's view is
      // named explicitly.
      InboxPresenter.this.view.navigateTo(message);
    }

    @Override public void onViewDetached() {
      subscriptions.clear();
      super.onViewDetached();
    }

    @Override public void onDestroy() {
      subscriptions.clear();
      super.onDestroy();
    }

    /**
     * Errors left after retryOnNetworkException are logged and turned into Optional.absent(). The
     * stream therefore never errors, and combineLatest still receives a value.
     */
    private Observable<Optional<User>> getUserObservable(Key<User> userKey) {
      return api().user(userKey, CachePolicy.CACHE_ELSE_NETWORK)
          .compose(retryOnNetworkException())
          .map(Optional::of)
          .subscribeOn(Schedulers.io())
          .doOnError(throwable -> errorReporter.log("InboxPresenter " + throwable))
          .onErrorReturn(throwable -> Optional.absent())
          .observeOn(viewScheduler);
    }

    /**
     * Same error handling as the user fetch, with subscribeOn and map placed before the retry.
     */
    private Observable<Optional<Annonce>> getAnnonceObservable(Key<Annonce> annonce) {
      return api().annonce(annonce, CachePolicy.CACHE_ELSE_NETWORK)
          .subscribeOn(Schedulers.io())
          .map(Optional::of)
          .compose(retryOnNetworkException())
          .doOnError(throwable -> errorReporter.log("InboxPresenter " + throwable))
          .onErrorReturn(throwable -> Optional.absent())
          .observeOn(viewScheduler);
    }

    /**
     * Unwraps both Optionals to nullable values for the null checks in bindConversationView.
     */
    private Pair<User, Annonce> createUserAnnoncePair(Optional<User> user, Optional<Annonce> annonce) {
      return new Pair<>(user.orNull(), annonce.orNull());
    }

    /**
     * Registered with add rather than subscriptions, so rebinding or detaching the row does not
     * cancel a delete already in progress. Success shows the confirmation and requests a sync;
     * failure goes to handleError.
     */
    void onDeleteConversation() {
      view.setPendingForDeletion(true);
      add(getDeleteApiConversationObservable(message)
          .subscribeOn(Schedulers.io())
          .map(aVoid -> message)
          .observeOn(viewScheduler)
          .subscribe(nothing -> {
            view.showDeleteConfirmation(true);
            syncScheduler.requestSync(4);
          }, this::handleError));
    }

    private void handleError(Throwable throwable) {
      errorReporter.log("InboxPresenter" + "handleError() called with: "
          + "throwable = [" + throwable + "]");
      // isNetworkException decides which error message the view shows; the pending flag is then
      // cleared so the row is usable again.
      view.showDeleteError(ExceptionUtils.isNetworkException(throwable));
      view.setPendingForDeletion(false);
    }

    private Observable<Void> getDeleteApiConversationObservable(MessageDBO message) {
      // Chooses the API overload by whether the message has an annonce, matching the split in
      // present.
      if (message.annonce() != null) {
        return api().deleteConversation(message.recipient(), message.annonce());
      } else {
        return api().deleteConversation(message.recipient());
      }
    }
  }
}
