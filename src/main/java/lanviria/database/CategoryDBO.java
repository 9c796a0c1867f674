/*
 * Stores one category list per country in the categories table, keyed by an id derived from the
 * country and a locale. The public constructor builds a CategoryInfo through the builder and
 * copies it in through update, which fills the country, list and date columns; sync(Status)
 * records the sync state separately.
 */
package lanviria.database;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableList;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import lanviria.database.persister.CategoryImmutableListPersister;
import lanviria.database.persister.NonBuggyDatePersister;
import com.neovisionaries.i18n.CountryCode;
import lanviria.models.Key;
import lanviria.models.core.Category;
import lanviria.models.core.CategoryInfo;
import lanviria.util.Objects;

/**
 * Database Object for a {@link CategoryInfo}
 */
@DatabaseTable(tableName = "categories")
public class CategoryDBO extends CategoryInfo implements DBO<CategoryInfo>
{

    /**
     * Stored in a single column through CategoryImmutableListPersister.
     */
    @DatabaseField(columnName = "categories", persisterClass = CategoryImmutableListPersister.class)
    protected ImmutableList<Category>       categories;
    @DatabaseField(canBeNull = false, columnName = "country")
    protected CountryCode                   countryCode;
    @DatabaseField(columnName = "modified", persisterClass = NonBuggyDatePersister.class)
    protected Date                          modified;
    @DatabaseField(columnName = "status")
    protected Status                        status = Status.NEW;

    /**
     * Assigned rather than generated, so building again with the same country and locale gives the
     * same id and so the same row.
     */
    @DatabaseField(id = true, columnName = "_id")
    public    long     id;

    //============================================================
    //  Constructor
    //============================================================

    CategoryDBO() {

    }

    CategoryDBO(CountryCode countryCode, Locale locale, List<Category> categories) {
        // When categories is null the builder is given no list at all, rather than a null one.
        this(categories == null ? CategoryDBO.builder()
            .country(countryCode)
            .updatedAt(new Date())
            .build(): CategoryDBO.builder()
            .country(countryCode)
            .categories(categories)
            .updatedAt(new Date())
            .build());
        // Must follow this(...): update, reached through the private constructor, sets the id from
        // the country alone, and this line replaces it with a value that also depends on the
        // locale.
        this.id = CategoryDBO.idOf(countryCode, locale);
    }

    private CategoryDBO(CategoryInfo info){
        this();
        this.update(info);
    }

    //============================================================
    //  DBO
    //============================================================

    @Override public long id() { return id; }

    /**
     * No key is kept for a category list; this returns null.
     */
    @Override public Key<CategoryInfo> key() { return null; }

    @Override public CountryCode country() { return countryCode; }

    @Override public Date updatedAt() { return modified; }

    @Override public ImmutableList<Category> categories(){ return categories; }

    @Override public Status sync() {return status;}

    @Override public CategoryDBO sync(final Status status)
    {
        this.status = status;
        return this;
    }

    @Override public CategoryDBO update(CategoryInfo info)
    {
        this.countryCode = info.country();
        this.id = countryCode.hashCode();
        this.categories = info.categories();
        this.modified = info.updatedAt();
        return this;
    }


    static long idOf(@NonNull CountryCode countryCode, @NonNull Locale locale)
    {
        // Combines the country's enum name with the locale, so the id changes when either one
        // does.
        return Objects.hash(countryCode.name(), locale);
    }
}
