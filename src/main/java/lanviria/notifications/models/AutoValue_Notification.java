/*
 * Holds the concrete value behind Notification: eleven final fields that the constructor sets once
 * and the accessors return unchanged. The nested Builder collects values through chained setters.
 * Its autoBuild checks that title, created, content and both visibilities are set before calling
 * the private constructor, so those five are never null in a built instance. equals and hashCode
 * therefore treat title, created and content as non-null and guard only the six optional fields,
 * and the two methods stay consistent with each other.
 */
package lanviria.notifications.models;

import java.net.URI;
import java.util.Date;
import java.util.Map;

final class AutoValue_Notification extends Notification {

  private final String title;
  private final Date created;
  private final String content;
  private final int systemVisibility;
  private final int appVisibility;
  private final String group;
  private final URI image;
  private final URI bigImage;
  private final URI icon;
  private final URI uri;
  private final Map<String, Object> extras;

  /**
   * Private, so Builder.autoBuild is the only way to create an instance. The constructor does no
   * checks of its own and relies on autoBuild having already rejected missing required values.
   */
  private AutoValue_Notification(
      String title,
      Date created,
      String content,
      int systemVisibility,
      int appVisibility,
      String group,
      URI image,
      URI bigImage,
      URI icon,
      URI uri,
      Map<String, Object> extras) {
    this.title = title;
    this.created = created;
    this.content = content;
    this.systemVisibility = systemVisibility;
    this.appVisibility = appVisibility;
    this.group = group;
    this.image = image;
    this.bigImage = bigImage;
    this.icon = icon;
    this.uri = uri;
    this.extras = extras;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public Date created() {
    return created;
  }

  @Override
  public String content() {
    return content;
  }

  @Override
  public int systemVisibility() {
    return systemVisibility;
  }

  @Override
  public int appVisibility() {
    return appVisibility;
  }

  @Override
  public String group() {
    return group;
  }

  @Override
  public URI image() {
    return image;
  }

  @Override
  public URI bigImage() {
    return bigImage;
  }

  @Override
  public URI icon() {
    return icon;
  }

  @Override
  public URI uri() {
    return uri;
  }

  @Override
  public Map<String, Object> extras() {
    return extras;
  }

  @Override
  public String toString() {
    return "Notification{"
            + "title=" + title + ", "
            + "created=" + created + ", "
            + "content=" + content + ", "
            + "systemVisibility=" + systemVisibility + ", "
            + "appVisibility=" + appVisibility + ", "
            + "group=" + group + ", "
            + "image=" + image + ", "
            + "bigImage=" + bigImage + ", "
            + "icon=" + icon + ", "
            + "uri=" + uri + ", "
            + "extras=" + extras
            + "}";
  }

  /**
   * Accepts any Notification, not only this class, and reads the other object through its
   * accessors. The three required fields are compared without null checks because autoBuild never
   * lets them be null. Each optional field matches when both sides are null or when they are
   * equal. The visibility ints are compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Notification) {
      Notification that = (Notification) o;
      return (this.title.equals(that.title()))
           && (this.created.equals(that.created()))
           && (this.content.equals(that.content()))
           && (this.systemVisibility == that.systemVisibility())
           && (this.appVisibility == that.appVisibility())
           && ((this.group == null) ? (that.group() == null) : this.group.equals(that.group()))
           && ((this.image == null) ? (that.image() == null) : this.image.equals(that.image()))
           && ((this.bigImage == null) ? (that.bigImage() == null) : this.bigImage.equals(that.bigImage()))
           && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
           && ((this.uri == null) ? (that.uri() == null) : this.uri.equals(that.uri()))
           && ((this.extras == null) ? (that.extras() == null) : this.extras.equals(that.extras()));
    }
    return false;
  }

  /**
   * Folds the fields into an int in declaration order: multiply by 1000003, then XOR in the
   * field's hash. A null optional field adds 0, and ints are used as they are. Overflow wraps
   * silently. The first step gives 1 * 1000003 = 1000003 before the title hash is mixed in. Every
   * field that equals compares is used here, so equal notifications get equal hashes.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= created.hashCode();
    h$ *= 1000003;
    h$ ^= content.hashCode();
    h$ *= 1000003;
    h$ ^= systemVisibility;
    h$ *= 1000003;
    h$ ^= appVisibility;
    h$ *= 1000003;
    h$ ^= (group == null) ? 0 : group.hashCode();
    h$ *= 1000003;
    h$ ^= (image == null) ? 0 : image.hashCode();
    h$ *= 1000003;
    h$ ^= (bigImage == null) ? 0 : bigImage.hashCode();
    h$ *= 1000003;
    h$ ^= (icon == null) ? 0 : icon.hashCode();
    h$ *= 1000003;
    h$ ^= (uri == null) ? 0 : uri.hashCode();
    h$ *= 1000003;
    h$ ^= (extras == null) ? 0 : extras.hashCode();
    return h$;
  }

  /**
   * Mutable collector for the eleven properties. The visibilities are boxed Integers so that null
   * can mean "not yet set", which autoBuild checks. A plain int would default to 0 and hide the
   * omission.
   */
  static final class Builder extends Notification.Builder {
    private String title;
    private Date created;
    private String content;
    private Integer systemVisibility;
    private Integer appVisibility;
    private String group;
    private URI image;
    private URI bigImage;
    private URI icon;
    private URI uri;
    private Map<String, Object> extras;
    Builder() {
    }
    /**
     * The setters for title, created and content throw NullPointerException on null right away,
     * naming the property, instead of leaving the failure to autoBuild.
     */
    @Override
    public Notification.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public Notification.Builder created(Date created) {
      if (created == null) {
        throw new NullPointerException("Null created");
      }
      this.created = created;
      return this;
    }
    @Override
    public Notification.Builder content(String content) {
      if (content == null) {
        throw new NullPointerException("Null content");
      }
      this.content = content;
      return this;
    }
    @Override
    public Notification.Builder systemVisibility(int systemVisibility) {
      this.systemVisibility = systemVisibility;
      return this;
    }
    @Override
    public Notification.Builder appVisibility(int appVisibility) {
      this.appVisibility = appVisibility;
      return this;
    }
    /**
     * The optional setters accept null and overwrite any earlier value, so the last call wins.
     */
    @Override
    public Notification.Builder group(String group) {
      this.group = group;
      return this;
    }
    @Override
    public Notification.Builder image(URI image) {
      this.image = image;
      return this;
    }
    @Override
    public Notification.Builder bigImage(URI bigImage) {
      this.bigImage = bigImage;
      return this;
    }
    @Override
    public Notification.Builder icon(URI icon) {
      this.icon = icon;
      return this;
    }
    @Override
    public Notification.Builder uri(URI uri) {
      this.uri = uri;
      return this;
    }
    /**
     * Package-private. Notification.Builder.build calls it with its own map, so code outside the
     * package adds extras through the extra() overloads.
     */
    @Override
    Notification.Builder extras(Map<String, Object> extras) {
      this.extras = extras;
      return this;
    }
    /**
     * Collects the names of every unset required property before failing, so one exception reports
     * all of them. With title and content unset, the message is "Missing required properties:
     * title content". A builder from Notification.builder() already has created and both
     * visibilities preset, and created(null) throws, so for those builders only title and content
     * can be missing.
     */
    @Override
    Notification autoBuild() {
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.created == null) {
        missing += " created";
      }
      if (this.content == null) {
        missing += " content";
      }
      if (this.systemVisibility == null) {
        missing += " systemVisibility";
      }
      if (this.appVisibility == null) {
        missing += " appVisibility";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Notification(
          this.title,
          this.created,
          this.content,
          this.systemVisibility,
          this.appVisibility,
          this.group,
          this.image,
          this.bigImage,
          this.icon,
          this.uri,
          this.extras);
    }
  }

}
