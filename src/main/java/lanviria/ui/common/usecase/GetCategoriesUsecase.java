/*
 * Resolves a category key to that category and its ancestors within the tree for a country.
 * Country codes passed to onNext select a tree from the repository, loaded on the given scheduler
 * (io by default); get combines the latest tree with the latest non-null key. Both subjects are
 * PublishSubjects, so values sent before get() is subscribed are lost, and nothing is emitted
 * until a country and a key have both arrived.
 */
package lanviria.ui.common.usecase;

import java.util.ArrayList;
import java.util.List;

import lanviria.database.CategoryRepository;
import com.neovisionaries.i18n.CountryCode;
import lanviria.models.Key;
import lanviria.models.core.Category;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * Provided with a country code and category key, list the category and its parents.
 */
@Deprecated
public class GetCategoriesUsecase {

    private final SerializedSubject<CountryCode, CountryCode> countrySubject = PublishSubject.<CountryCode>create()
            .toSerialized();
    private final SerializedSubject<Key<Category>, Key<Category>> categorySubject = PublishSubject.<Key<Category>>create()
            .toSerialized();

    private final Observable<List<Category>> allCategories;

    public GetCategoriesUsecase(CategoryRepository categoryRepository) {
        this(categoryRepository, Schedulers.io());
    }

    public GetCategoriesUsecase(CategoryRepository categoryRepository, Scheduler scheduler) {
        // switchMap drops the query for the previous country, and share lets several get()
        // subscribers reuse one repository query.
        allCategories = countrySubject.asObservable()
                .switchMap(countryCode -> categoryRepository.get(countryCode).subscribeOn(scheduler))
                .share();
    }

    public Observable<Category[]> get() {
        // A fresh key stream per call; repeating the same key does not emit again.
        final Observable<Key<Category>> categoryKeyObservable = categorySubject.asObservable()
                .filter(o -> o != null)
                .distinctUntilChanged();
        return Observable.combineLatest(allCategories, categoryKeyObservable, GetCategoriesUsecase::get);
    }

    /**
     * The match is added first and each parent after it, so for a tree A > B > C and key C the
     * result is [C, B, A]; it is empty when the key is not found.
     */
    public static Category[] get(List<Category> list, Key<Category> key) {
        List<Category> builder = new ArrayList<>();
        recurse(key, list, builder);
        return builder.toArray(new Category[0]);
    }

    /**
     * Depth-first, and the first match wins; an item's children are searched before the item's own
     * key is compared. Returns true once the key has been found in the item or among its
     * descendants, so each caller on the way back up adds its own item.
     */
    public static boolean recurse(Key<Category> key, List<Category> list, List<Category> builder) {
        if (list != null) {
            for (Category item : list) {
                if (recurse(key, item.children(), builder)) {
                    builder.add(item);
                    return true;
                } else if (item.key().equals(key)) {
                    builder.add(item);
                    return true;
                }
            }
        }
        return false;
    }

    @Deprecated
    public void onNext(CountryCode code) {
        countrySubject.onNext(code);
    }

    @Deprecated
    public void onNext(Key<Category> key) {
        categorySubject.onNext(key);
    }
}
