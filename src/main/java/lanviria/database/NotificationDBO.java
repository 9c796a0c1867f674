/*
 * Maps one notification into a row of the "notification" table through ORMLite field annotations,
 * with URI, Date, Key and map columns stored through their own persister classes. The public
 * constructor copies the display fields from a Notification, while the id, account, read and
 * dismissed columns are filled later by the database or the repository. Read and dismissed are
 * nullable timestamps whose presence alone marks the state. Extra values live in one map and are
 * read back through typed getters that fall back to a caller-supplied default whenever the map or
 * the key is absent.
 */
package lanviria.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.net.URI;
import java.util.Date;
import java.util.HashMap;

import lanviria.database.persister.KeyPersister;
import lanviria.database.persister.NonBuggyDatePersister;
import lanviria.database.persister.PrimitiveMapPersister;
import lanviria.database.persister.UriPersister;
import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.notifications.models.Notification;

@DatabaseTable(tableName = "notification")
public class NotificationDBO {
    /**
     * The id stays 0 until the row is inserted, at which point ORMLite writes the generated key
     * back into this field.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    protected long id;

    @DatabaseField(canBeNull = false, columnName = "title")
    protected String title;

    @DatabaseField(canBeNull = false, columnName = "content")
    protected String content;

    @DatabaseField(columnName = "_group")
    protected String group;

    @DatabaseField(columnName = "icon", persisterClass = UriPersister.class)
    protected URI icon;

    @DatabaseField(columnName = "image", persisterClass = UriPersister.class)
    protected URI image;

    @DatabaseField(columnName = "big_image", persisterClass = UriPersister.class)
    protected URI bigImage;

    @DatabaseField(columnName = "click_uri", persisterClass = UriPersister.class)
    protected URI uri;

    @DatabaseField(columnName = "system_visibility")
    protected int systemVisibility;

    @DatabaseField(columnName = "app_visibility")
    protected int appVisibility;

    @DatabaseField(columnName = "dismissed", persisterClass = NonBuggyDatePersister.class)
    protected Date dismissed;

    @DatabaseField(columnName = "read", persisterClass = NonBuggyDatePersister.class)
    protected Date read;

    @DatabaseField(canBeNull = false, columnName = "created", persisterClass = NonBuggyDatePersister.class)
    protected Date created;

    @DatabaseField(columnName = "account", persisterClass = KeyPersister.class)
    protected Key<User> account;

    /**
     * May stay null when the source notification had no extras; every extra getter checks for that
     * before reading.
     */
    @DatabaseField(columnName = "extras", persisterClass = PrimitiveMapPersister.class)
    protected HashMap<String, ?> extras;

    /**
     * No-argument constructor that ORMLite uses to build instances when it reads rows back.
     */
    private NotificationDBO() {
    }

    public NotificationDBO(Notification notification) {
        title = notification.title();
        content = notification.content();
        group = notification.group();
        icon = notification.icon();
        image = notification.image();
        bigImage = notification.bigImage();
        uri = notification.uri();
        systemVisibility = notification.systemVisibility();
        appVisibility = notification.appVisibility();
        created = notification.created();

        // When the notification has no extras the field stays null, so every typed getter later
        // returns its default.
        if (notification.extras() != null) {
            // The new HashMap holds its own copy of the entries, so later changes to the
            // notification's map do not reach this row.
            extras = new HashMap<>(notification.extras());
        }
    }

    public long id() {
        return id;
    }

    public Date created() {
        return created;
    }

    public Date read() {
        return read;
    }

    public String title() {
        return title;
    }

    public String content() {
        return content;
    }

    public String group() {

        return group;
    }

    public URI icon() {
        return icon;
    }

    public URI image() {
        return image;
    }

    public URI bigImage() {
        return bigImage;
    }

    public URI uri() {
        return uri;
    }

    /**
     * Becomes true once a dismiss update has stamped the column; a null timestamp means not
     * dismissed.
     */
    public boolean isDismissed() {
        return dismissed != null;
    }

    public boolean isRead() {
        return read != null;
    }
    /**
     * The rating is kept as a Float extra under "_rating"; a notification without that key, or
     * without extras at all, reports -1.0f.
     */
    public float rating() {
        return getFloatExtra("_rating", -1);
    }

    public long getLongExtra(String key, long defaultValue) {
        if (extras == null) return defaultValue;
        // The cast assumes the stored value has exactly this boxed type; an Integer stored under
        // the key makes this throw ClassCastException instead of returning the default.
        Long value = (Long) extras.get(key);
        // Unboxing happens only when a value was found; a missing key gives the default, e.g.
        // getLongExtra("k", 5) returns 5.
        return value == null ? defaultValue : value;
    }

    public int getIntExtra(String key, int defaultValue) {
        if (extras == null) return defaultValue;
        Integer value = (Integer) extras.get(key);
        return value == null ? defaultValue : value;
    }

    public double getDoubleExtra(String key, double defaultValue) {
        if (extras == null) return defaultValue;
        Double value = (Double) extras.get(key);
        return value == null ? defaultValue : value;
    }

    public float getFloatExtra(String key, float defaultValue) {
        if (extras == null) return defaultValue;
        Float value = (Float) extras.get(key);
        return value == null ? defaultValue : value;
    }

    public boolean getBooleanExtra(String key, boolean defaultValue) {
        if (extras == null) return defaultValue;
        Boolean value = (Boolean) extras.get(key);
        return value == null ? defaultValue : value;
    }

    public String getStringExtra(String key, String defaultValue) {
        if (extras == null) return defaultValue;
        String value = (String) extras.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Tells whether a key is present, since the typed getters cannot separate a missing key from a
     * stored value equal to the default.
     */
    public boolean containsKey(String key) {
        return extras != null && extras.containsKey(key);
    }
}
