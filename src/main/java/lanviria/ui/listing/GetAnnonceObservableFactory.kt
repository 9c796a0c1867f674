/*
 * Builds RxJava 1 Observables that load an annonce from the API or from the local repository. The
 * repository path pairs the stored row with the current user and wraps both in a CompositeAnnonce.
 * An absent Optional marks a missing row. The user stream starts from the current session and
 * follows later login events.
 */
package lanviria.ui.listing

import com.google.common.base.Optional
import lanviria.backend.ApiService
import lanviria.backend.CachePolicy
import lanviria.bus.RxBus
import lanviria.database.AnnonceDBO
import lanviria.database.AnnonceRepository
import lanviria.models.Key
import lanviria.models.core.Annonce
import lanviria.models.core.User
import lanviria.session.Session
import lanviria.session.SessionManager
import rx.Observable
import javax.inject.Provider

/**
 * factory to create network and db annonce observables
 */

class GetAnnonceObservableFactory(private val repository: AnnonceRepository,
                                  private val api: Provider<ApiService>,
                                  private val rxBus: RxBus,
                                  private val sessionProvider: Provider<Session>) {

    fun getNetworkAnnonce(annonceKey: Key<Annonce>): Observable<Annonce> {

        // The ApiService provider is read on each call, and the request uses CACHE_ELSE_NETWORK.
        return api.get()
                .annonce(annonceKey,
                        CachePolicy.CACHE_ELSE_NETWORK)
    }

    /**
     * The repository query runs on each subscription, and combineLatest emits again whenever the
     * user changes.
     */
    fun getDbAnnonce(annonceKey: Key<Annonce>): Observable<Optional<Annonce>> =

            Observable.combineLatest(

                    // ! AnnonceDBO CAN BE NULL
                    Observable.fromCallable<AnnonceDBO> {
                        repository.query(annonceKey)
                    },
                    loggedUser(),
                    { dbo: AnnonceDBO?, user: User ->
                        if (dbo != null) Optional.of<Annonce>(CompositeAnnonce(dbo, user, null))
                        else Optional.absent<Annonce>()
                    })

    /**
     * startWith emits the current session's user to every subscriber at once, and
     * distinctUntilChanged skips logins that give an equal user.
     */
    private fun loggedUser(): Observable<User> = rxBus
            .get(SessionManager.OnLogin::class.java)
            .map {
                it.session
            }
            .startWith(

                    sessionProvider.get())

            .map {

                it.user

            }.distinctUntilChanged()

}
