/*
 * Describes a notification as a value: a required title, creation time and content, two visibility
 * flags, and an optional group, images, icon, target URI and typed extras. builder() presets both
 * flags to VISIBLE and the time to now. The extra() calls collect values in a map held by this
 * abstract Builder. build() hands that map to the concrete builder, and autoBuild then validates
 * the properties and creates the instance.
 */
package lanviria.notifications.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.net.URI;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class Notification {
    /**
     * Values for the two visibility properties; builder() starts both at VISIBLE.
     */
    public final static int VISIBLE = 1;
    public final static int DISABLED = 0;
    /**
     * Key under which rating() stores its value in the extras map.
     */
    public final static String EXTRAS_KEY_RATING = "_rating";

    Notification() {
    }

    /**
     * new Date() captures the time when builder() is called, not when build() runs. A later
     * created() call replaces it.
     */
    public static Builder builder() {
        return new AutoValue_Notification.Builder().appVisibility(VISIBLE).systemVisibility(VISIBLE).created(new Date());
    }

    @NonNull
    public abstract String title();

    @NonNull
    public abstract Date created();

    @NonNull
    public abstract String content();

    public abstract int systemVisibility();

    public abstract int appVisibility();

    @Nullable
    public abstract String group();

    @Nullable
    public abstract URI image();

    @Nullable
    public abstract URI bigImage();

    @Nullable
    public abstract URI icon();

    @Nullable
    public abstract URI uri();

    @Nullable
    public abstract Map<String, Object> extras();

    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Belongs to this abstract builder and is separate from the concrete subclass's extras
         * field; it only reaches that field in build().
         */
        private final Map<String, Object> extras = new HashMap<>();

        Builder() {
        }

        public abstract Builder title(@NonNull final String title);

        public abstract Builder created(@NonNull final Date created);

        public abstract Builder content(@NonNull final String content);

        public abstract Builder systemVisibility(final int systemVisibility);

        public abstract Builder appVisibility(final int appVisibility);

        public abstract Builder group(@NonNull final String group);

        public abstract Builder image(@NonNull final URI image);

        public abstract Builder bigImage(@NonNull final URI bigImage);

        public abstract Builder icon(@NonNull final URI icon);

        public abstract Builder uri(@NonNull final URI uri);

        abstract Builder extras(final Map<String, Object> extras);

        public Builder rating(final float rating) {
            return extra(EXTRAS_KEY_RATING, rating);
        }

        /**
         * Each overload boxes the primitive (a long becomes a Long, and so on) and puts it under
         * key. A repeated key replaces the earlier value.
         */
        public Builder extra(final String key, final long value) {
            this.extras.put(key, value);
            return this;
        }

        public Builder extra(final String key, final int value) {
            this.extras.put(key, value);
            return this;
        }

        public Builder extra(final String key, final float value) {
            this.extras.put(key, value);
            return this;
        }

        public Builder extra(final String key, final double value) {
            this.extras.put(key, value);
            return this;
        }

        public Builder extra(final String key, final String value) {
            this.extras.put(key, value);
            return this;
        }

        public Builder extra(final String key, final boolean value) {
            this.extras.put(key, value);
            return this;
        }

        /**
         * An empty map is not passed on, so a notification built with no extras returns null from
         * extras() rather than an empty map.
         */
        public Notification build() {
            if (!this.extras.isEmpty()) {
                extras(this.extras);
            }
            return autoBuild();
        }

        abstract Notification autoBuild();
    }
}
