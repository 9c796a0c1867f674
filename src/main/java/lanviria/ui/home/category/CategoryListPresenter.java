/*
 * Loads the category list for the home screen and creates a presenter for each row. On create, if
 * no items are held yet, it shows loading and resolves a country from an address at most a day
 * old, waiting up to three seconds, or else from the device. It then loads that country's
 * categories off the main thread and appends them on the view scheduler. Each row's Item shows a
 * title and image, and on click asks the list view to open a search filtered by that category.
 */
package lanviria.ui.home.category;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.backend.SearchQuery;
import lanviria.core.SimplePresenter;
import lanviria.core.persistence.Bundle;
import lanviria.database.CategoryRepository;
import com.neovisionaries.i18n.CountryCode;
import lanviria.location.Address;
import lanviria.location.LocationManager;
import lanviria.models.core.Category;
import lanviria.system.Device;
import lanviria.ui.common.presenter.AbstractListPresenter;
import lanviria.ui.common.presenter.ListItemPresenter;
import lanviria.ui.common.view.LceView;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CategoryListPresenter extends AbstractListPresenter<Category, CategoryListView> {

    @Inject CategoryRepository repository;
    @Inject LocationManager locationManager;
    @Inject Device device;

    public CategoryListPresenter() {
        super(CategoryListView.class);
        App.get(App.getContext()).component().inject(this);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Skips the load when the presenter already holds items, since onData appends rather than
        // replaces.
        if (getItemCount() == 0) {
            view.setContentStatus(LceView.Status.LOADING);
            // Lookup errors become an empty stream, and take(1) keeps only the first address.
            // defaultIfEmpty then supplies device.country() whenever no address arrives, so this
            // stream always emits exactly one country.
            final Observable<CountryCode> country = locationManager.address().maxAge(1, TimeUnit.DAYS).timeout(3, TimeUnit.SECONDS).withCountry().get()
                    .subscribeOn(Schedulers.io())
                    .map(Address::country)
                    .onErrorResumeNext(Observable.empty())
                    .take(1)
                    .defaultIfEmpty(device.country())
            ;
            // switchMap cancels a pending repository request if another country arrives. Any error
            // sets the view to ERROR and adds nothing.
            add(country.switchMap(c -> repository.get(c).subscribeOn(Schedulers.io()))
                    .observeOn(viewScheduler)
                    .subscribe(this::onData, t -> view.setContentStatus(LceView.Status.ERROR)));
        }
    }

    private void onData(List<Category> categories) {
        addAll(categories);
    }

    public Item onCreateItemPresenter() {
        return new Item();
    }

    public class Item extends SimplePresenter<CategoryListView.Item> implements ListItemPresenter<Category, CategoryListView.Item> {

        private Category category;

        @Override
        public void present(Category category) {
            this.category = category;
            view.setTitle(category.title());
            view.setImage(category.image());
        }

        @Override
        public void onClick() {
            // Navigation goes through the outer list view, not the row view. category stays null
            // until present has been called.
            CategoryListPresenter.this.view.navigateToSearch(new SearchQuery().category(category));
        }
    }
}
