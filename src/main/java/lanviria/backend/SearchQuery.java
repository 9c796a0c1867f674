/*
 * Holds search filters as a map of string parameters and lets callers change them through chained
 * setters. The filters are category, author, text, price bounds, update time, country,
 * coordinates, radius and sort. Each setter edits the map through put and remove, which flag the
 * Observable as changed only when a value really differs, then calls maybeNotifyChanged, so
 * observers hear only about real changes. Getters parse the strings back into typed values, and
 * toMap hands out a copy with a default sort filled in.
 */
package lanviria.backend;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import com.neovisionaries.i18n.CountryCode;
import lanviria.location.model.Address;
import lanviria.models.Key;
import lanviria.models.core.Category;
import lanviria.models.core.User;
import lanviria.text.TextUtils;

public class SearchQuery extends Observable implements Serializable {

    /**
     * Parameter names mapped to string values; this is what toMap returns and the only input to
     * hashCode.
     */
    private Map<String, String> map;
    /**
     * Set by position(Address, int), including to null, or built lazily by position() from the
     * country and coordinates in the map.
     */
    private Address address;

    public SearchQuery() {
        this(new HashMap<String, String>());
    }

    public SearchQuery(Map<String, String> map) {
        // The HashMap copy keeps later edits to the caller's map and to this query apart.
        this.map = new HashMap<>(map);
    }

    public SearchQuery category(Category category) {
        return category(category == null ? null : category.key());
    }

    private SearchQuery category(Key<Category> category) {
        if (category == null) {
            remove("category_id");
        } else {
            put("category_id", category.name());
        }
        return maybeNotifyChanged();
    }

    public Key<Category> category() {
        String str = map.get("category_id");
        return str == null ? null : new Key<Category>(str);
    }

    public String text() {
        return map.get("text");
    }

    public SearchQuery author(Key<User> user) {
        if (user == null) {
            remove("author_id");
        } else {
            put("author_id", user.name());
        }
        return maybeNotifyChanged();
    }

    public SearchQuery text(String text) {
        if (TextUtils.isEmpty(text)) {
            remove("text");
        } else {
            put("text", text);
        }
        return maybeNotifyChanged();
    }

    public CountryCode country() {
        String code = map.get("country");
        return code == null ? null : CountryCode.getByCodeIgnoreCase(code);
    }

    /**
     * Zero means no bound on either side. price(500, 100) swaps to price_min 100 and price_max
     * 500, while price(-5, 0) clamps the minimum to 0 and removes both keys.
     */
    public SearchQuery price(int min, int max) {
        if (min < 0) {
            min = 0;
        }
        if (max > 0 && max < min) {
            int tmp = min;
            min = max;
            max = tmp;
        }
        if (min <= 0) {
            remove("price_min");
        } else {
            put("price_min", min);
        }
        if (max > 0) {
            put("price_max", max);
        } else {
            remove("price_max");
        }
        return maybeNotifyChanged();
    }

    public SearchQuery modifiedAfter(Date date) {
        if (date != null) {
            // Stored as whole epoch seconds; the integer division drops milliseconds, so 1500 ms
            // is stored as "1".
            put("updated_at_min", String.valueOf(date.getTime() / 1000));
        } else {
            remove("updated_at_min");
        }
        return maybeNotifyChanged();
    }

    public int minimumPrice() {
        String str = map.get("price_min");
        // A missing key reads as 0, matching how price treats 0 as no bound.
        return str == null ? 0 : Integer.valueOf(str);
    }

    public int maximumPrice() {
        String str = map.get("price_max");
        return str == null ? 0 : Integer.valueOf(str);
    }

    /**
     * Builds and caches an address only when a country or both coordinates are stored; with
     * neither it returns null and caches nothing.
     */
    public Address position() {
        if (address == null) {
            CountryCode code = country();
            if (code != null || hasLongitude() && hasLatitude()) {
                Address.Builder builder = Address.builder();
                if (hasLongitude() && hasLatitude()) {
                    builder.location(latitude(), longitude());
                }
                builder.country(code);
                address = builder.build();
            }
        }
        return address;
    }

    /**
     * Writes only the two coordinates and does not call maybeNotifyChanged, so the change flag set
     * by put stays pending until the next setter that notifies.
     */
    public SearchQuery positionWithoutMaxDistance(LatLng latLng) {
        put("coordinates[latitude]", latLng.latitude);
        put("coordinates[longitude]", latLng.longitude);
        return this;
    }

    public SearchQuery position(Address address) {
        // Reuses the stored radius; when none is stored, radius() gives -1 and the two-argument
        // overload then stores 3000.
        return position(address, radius());
    }

    /**
     * A null address clears country and every coordinate key. A located address stores its
     * coordinates, and an address with only a country drops them. One with neither throws before
     * the map or cache changes.
     */
    public SearchQuery position(Address address, int radius) {
        if (address == null) {
            remove("country", "coordinates[latitude]", "coordinates[longitude]", "coordinates[max_distance]");
        } else {
            CountryCode code = address.country();
            if (address.hasLocation()) {
                put("coordinates[latitude]", address.latitude());
                put("coordinates[longitude]", address.longitude());
            } else if (code == null) {
                throw new IllegalArgumentException("can't find country code nor latitude/longitude");
            } else {
                remove("coordinates[latitude]", "coordinates[longitude]", "coordinates[max_distance]");
            }
            if (code != null) {
                put("country", code.getAlpha2());
            } else {
                remove("country");
            }
            // The radius is kept only alongside both coordinates; 0 or less becomes 3000, so
            // position(located, 0) stores "3000".
            if (map.containsKey("coordinates[latitude]") && map.containsKey("coordinates[longitude]")) {
                put("coordinates[max_distance]", radius <= 0 ? 3000 : radius);
            } else {
                remove("coordinates[max_distance]");
            }
        }
        this.address = address;
        return maybeNotifyChanged();
    }

    public SearchQuery sortBy(Sort sort) {
        // DISTANCE is never stored; the getter infers it from missing sort keys plus stored
        // coordinates.
        if (sort == null || sort == Sort.DISTANCE) {
            remove("sort_field", "sort_order");
        } else {
            put("sort_field", sort.key);
            put("sort_order", sort.ascending ? "ASC" : "DESC");
        }
        return maybeNotifyChanged();
    }

    public Sort sortBy() {
        // Only "ASC" counts as ascending, so a missing sort_order matches as descending.
        Sort sort = Sort.byKey(map.get("sort_field"), "ASC".equals(map.get("sort_order")));
        if (sort == null && hasLatitude() && hasLongitude()) {
            return Sort.DISTANCE;
        }
        return sort;
    }

    public double latitude() {
        // Precondition: hasLatitude must be true, since a missing key hands null to
        // Double.valueOf, which throws.
        return Double.valueOf(map.get("coordinates[latitude]"));
    }

    public double longitude() {
        return Double.valueOf(map.get("coordinates[longitude]"));
    }

    public boolean hasLatitude() {
        return map.containsKey("coordinates[latitude]");
    }

    public boolean hasLongitude() {
        return map.containsKey("coordinates[longitude]");
    }

    public Date modifiedAfter() {
        String value = map.get("updated_at_min");
        if (value == null) {
            return null;
        }
        long time = 1000L * Float.valueOf(value).longValue();
        return new Date(time);
    }

    public int radius() {
        String value = map.get("coordinates[max_distance]");
        // -1 signals no stored radius, the case position(Address) turns into the 3000 default.
        return value == null ? -1 : Integer.valueOf(value);
    }

    /**
     * The copy has no observers, so adding the default sort neither edits this query nor notifies
     * anyone. With no sort and no coordinates, NEWEST adds sort_field "created_at" and sort_order
     * "DESC".
     */
    public Map<String, String> toMap() {
        SearchQuery query = new SearchQuery(map);
        if (query.sortBy() == null) {
            query.sortBy(DEFAULT_SORT);
        }
        return query.map;
    }

    private void put(String key, double value) {
        put(key, String.valueOf(value));
    }

    private void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    private void put(String key, String value) {
        // map.put returns the previous value, so the query is flagged only when TextUtils.equals
        // finds the new value different.
        setChanged(!TextUtils.equals(value, map.put(key, value)));
    }

    private void remove(String... keys) {
        for (String key : keys) {
            // Removing an absent key returns null and leaves the flag as it was.
            setChanged(map.remove(key) != null);
        }
    }

    private void setChanged(boolean changed) {
        if (changed) {
            setChanged();
        }
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof SearchQuery && this.hashCode() == that.hashCode();
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    private SearchQuery maybeNotifyChanged() {
        // notifyObservers does nothing unless the flag is set and clears it afterwards, so a
        // setter that changed nothing stays silent.
        notifyObservers();
        return this;
    }

    public static final Sort DEFAULT_SORT = Sort.NEWEST;

    /**
     * LOWEST_PRICE and HIGHEST_PRICE share the "price.amount" field and differ only in direction.
     */
    public enum Sort {
        LOWEST_PRICE("price.amount", true),
        HIGHEST_PRICE("price.amount", false),
        NEWEST("created_at", false),
        UPDATED("modified_at", false),
        MOST_VIEWED("views", false),
        DISTANCE("distance", true);

        private final String key;
        private final boolean ascending;

        Sort(String key, boolean ascending) {
            this.key = key;
            this.ascending = ascending;
        }

        public boolean isAscending() {
            return ascending;
        }

        /**
         * Both field and direction must match; a null key or an unmatched pair gives null.
         */
        static Sort byKey(String key, boolean ascending) {
            if (key != null) {
                for (Sort sort : values()) {
                    if (key.equals(sort.key) && sort.ascending == ascending) {
                        return sort;
                    }
                }
            }
            return null;
        }
    }
}
