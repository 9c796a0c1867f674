/*
 * Contract for reading category lists as Rx Observables, with a deprecated per-country form, plus
 * a setDirty call.
 */
package lanviria.database;

import java.util.List;

import com.neovisionaries.i18n.CountryCode;
import lanviria.models.core.Category;

import rx.Observable;

public interface CategoryRepository {

    Observable<List<Category>> get();

    @Deprecated
    Observable<List<Category>> get(CountryCode countryCode);

    void setDirty();
}
