/*
 * Holds the columns shared by annonce rows and converts between them and the model objects.
 * set(Annonce) and set(FutureAnnonce) flatten an annonce into plain columns: the position into
 * address and coordinate fields, and up to eight images into numbered path, width, height and
 * color fields. Reading goes the other way: images() and position() rebuild their objects from
 * those columns on first call and cache them, and the helpers that rewrite the columns clear the
 * matching cache. AnnonceDBO extends it with the local id, sync state and account.
 */
package lanviria.database;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableList;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lanviria.database.persister.KeyPersister;
import lanviria.database.persister.NonBuggyDatePersister;
import com.neovisionaries.i18n.CountryCode;
import com.neovisionaries.i18n.CurrencyCode;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Category;
import lanviria.models.core.Image;
import lanviria.models.core.Position;
import lanviria.models.core.Price;
import lanviria.models.core.User;
import lanviria.models.input.FutureAnnonce;
import lanviria.util.Objects;

public class BaseAnnonceDBO {
    //Base Info
    @DatabaseField(columnName = "uuid", persisterClass = KeyPersister.class)
    protected Key<Annonce> key;
    /**
     * Written by set(Annonce) from the annonce's user; set(FutureAnnonce) leaves it alone, so a
     * locally created row must get it before saving, because the column cannot be null.
     */
    @DatabaseField(
            columnName = "owner", canBeNull = false,
            persisterClass = KeyPersister.class) protected Key<User> owner;
    @DatabaseField(columnName = "title", canBeNull = false) protected String title;
    @DatabaseField(columnName = "description") protected String description;
    /**
     * The amount and currency are kept as two plain columns and joined into a new Price on each
     * call to price().
     */
    @DatabaseField(columnName = "price") protected float price;
    @DatabaseField(columnName = "currency", canBeNull = false)
    protected CurrencyCode currency;
    /**
     * set(FutureAnnonce) stamps created and modified with one shared Date taken at the moment of
     * the call; set(Annonce) copies both from the annonce.
     */
    @DatabaseField(columnName = "created", canBeNull = false, persisterClass = NonBuggyDatePersister.class)
    protected Date created;
    @DatabaseField(columnName = "modified", canBeNull = false, persisterClass = NonBuggyDatePersister.class)
    protected Date modified;
    @DatabaseField(
            columnName = "category", canBeNull = false,
            persisterClass = KeyPersister.class) protected Key<Category> category;
    /**
     * A stored name that is not a constant of Annonce.Status is read back as UNKNOWN instead of
     * failing the load.
     */
    @DatabaseField(
            columnName = "item_status", canBeNull = false,
            unknownEnumName = "UNKNOWN") protected Annonce.Status status;

    //Error
    @DatabaseField(columnName = "error") protected String error;

    //Position
    @DatabaseField(columnName = "address") private String address;
    /**
     * With the address column above, these hold the flattened Position: setPosition writes them
     * and position() builds a Position from them; a fresh object holds 0 for latitude, longitude
     * and radius.
     */
    @DatabaseField(columnName = "locality") private String locality;
    @DatabaseField(columnName = "zipcode") private String zipcode;
    @DatabaseField(columnName = "country", canBeNull = false) private CountryCode country;
    @DatabaseField(columnName = "latitude") private double latitude;
    @DatabaseField(columnName = "longitude") private double longitude;
    @DatabaseField(columnName = "radius") private int radius;
    /**
     * Cache of the Position built from the columns, not a column itself; null until position()
     * runs and cleared again by setPosition.
     */
    private Position position;

    //Images (see explanations below)
    @DatabaseField(columnName = "image_path0", canBeNull = false)
    private String imagePath0;
    /**
     * Slots 1 to 7 may be null while slot 0 may not, so a row needs at least one image to be
     * saved.
     */
    @DatabaseField(columnName = "image_path1") private String imagePath1;
    @DatabaseField(columnName = "image_path2") private String imagePath2;
    @DatabaseField(columnName = "image_path3") private String imagePath3;
    @DatabaseField(columnName = "image_path4") private String imagePath4;
    @DatabaseField(columnName = "image_path5") private String imagePath5;
    @DatabaseField(columnName = "image_path6") private String imagePath6;
    @DatabaseField(columnName = "image_path7") private String imagePath7;
    /**
     * Widths, heights and colors are primitive ints, so an empty slot stores 0 rather than null.
     */
    @DatabaseField(columnName = "image_width0") private int imageWidth0;
    @DatabaseField(columnName = "image_width1") private int imageWidth1;
    @DatabaseField(columnName = "image_width2") private int imageWidth2;
    @DatabaseField(columnName = "image_width3") private int imageWidth3;
    @DatabaseField(columnName = "image_width4") private int imageWidth4;
    @DatabaseField(columnName = "image_width5") private int imageWidth5;
    @DatabaseField(columnName = "image_width6") private int imageWidth6;
    @DatabaseField(columnName = "image_width7") private int imageWidth7;
    @DatabaseField(columnName = "image_height0") private int imageHeight0;
    @DatabaseField(columnName = "image_height1") private int imageHeight1;
    @DatabaseField(columnName = "image_height2") private int imageHeight2;
    @DatabaseField(columnName = "image_height3") private int imageHeight3;
    @DatabaseField(columnName = "image_height4") private int imageHeight4;
    @DatabaseField(columnName = "image_height5") private int imageHeight5;
    @DatabaseField(columnName = "image_height6") private int imageHeight6;
    @DatabaseField(columnName = "image_height7") private int imageHeight7;
    @DatabaseField(columnName = "image_color0") private int imageColor0;
    @DatabaseField(columnName = "image_color1") private int imageColor1;
    @DatabaseField(columnName = "image_color2") private int imageColor2;
    @DatabaseField(columnName = "image_color3") private int imageColor3;
    @DatabaseField(columnName = "image_color4") private int imageColor4;
    @DatabaseField(columnName = "image_color5") private int imageColor5;
    @DatabaseField(columnName = "image_color6") private int imageColor6;
    @DatabaseField(columnName = "image_color7") private int imageColor7;
    /**
     * Cache of the list rebuilt by createImages, not a column itself.
     */
    private ImmutableList<Image> images;

    //Search
    @DatabaseField(canBeNull = true, dataType = DataType.SERIALIZABLE)
    protected ArrayList<String> tags;

    //============================================================
    //  Getters
    //============================================================

    public String title() {
        return title;
    }

    public String description() {
        return description;
    }

    public Annonce.Status status() {
        return status;
    }

    public List<String> tags() {
        // Returns the stored list, not a copy, so a caller's changes reach this object; null until
        // a non-null tag list was set.
        return tags;
    }

    public Date created() {
        return created;
    }

    public Date modified() {
        return modified;
    }

    public ImmutableList<Image> images() {
        if (images == null) {
            //images are created only when needed
            images = createImages();
        }
        return images;
    }

    public Image image(int i) {
        // The index counts only the images createImages kept, so an index past the last one throws
        // IndexOutOfBoundsException from the list.
        return images().get(i);
    }

    public Key<User> owner() {
        return owner;
    }

    public Position position() {
        if (position == null) {
            //position is created only when needed
            position = Position.builder()
                    .address(address)
                    .location(latitude, longitude)
                    .locality(locality)
                    .zipCode(zipcode)
                    .country(country)
                    .radius(radius)
                    .build();
        }
        return position;
    }

    public Price price() {
        // Builds a new Price from the amount and currency columns on each call.
        return Price.builder().amount(price).currency(currency).build();
    }

    public CountryCode country() {
        return country;
    }

    public Key<Category> category() {
        return category;
    }

    public Key<Annonce> baseKey() {
        return key;
    }

    //============================================================
    //  Setters
    //============================================================

    public void images(List<Image> images) {
        // setImages writes the columns and clears the cache, then the cache is refilled with an
        // immutable copy of the given list, which Guava refuses if it holds a null element.
        setImages(images);
        this.images = ImmutableList.copyOf(images);
    }

    public void setKey(@NonNull Key<Annonce> key) {
        this.key = key;
    }

    /**
     * Refills the content columns from a locally typed annonce; key and owner are not touched, so
     * they keep whatever was set before.
     */
    public void set(@NonNull final FutureAnnonce annonce) {

        //Basic information
        this.title = annonce.title();
        this.description = annonce.description();
        this.status = annonce.status();
        this.currency = annonce.price().currency();
        this.price = annonce.price().amount();
        this.category = annonce.category();
        this.created = this.modified = new Date();

        //Media information
        this.setImages(annonce.images());

        // Position information
        this.setPosition(annonce.position());

        //Search information
        this.setTags(annonce.tags());
    }

    /**
     * Copies a server annonce whole, including its uuid, owner and timestamps, so the row
     * afterwards holds the annonce's own values.
     */
    public void set(@NonNull final Annonce annonce) {

        //Basic information
        this.key = annonce.key();
        this.owner = annonce.user().key();
        this.created = annonce.created();
        this.modified = annonce.modified();
        this.title = annonce.title();
        this.description = annonce.description();
        this.status = annonce.status();
        this.currency = annonce.price().currency();
        this.price = annonce.price().amount();
        this.category = annonce.category();

        //Media information
        this.setImages(annonce.images());

        // Position information
        this.setPosition(annonce.position());

        //Search information
        this.setTags(annonce.tags());
    }


    //============================================================
    //  Helper
    //============================================================

    //  Position

    /**
     * Set all the data from the position to the corresponding field on the database object
     *
     * @param position The {@link Position} that is updated
     */
    private void setPosition(@NonNull Position position) {
        // Drops the cached Position so the next position() call rebuilds it from the new columns.
        this.position = null;
        this.address = position.address();
        this.locality = position.locality();
        this.zipcode = position.zipCode();
        this.country = position.country();
        this.latitude = position.latitude();
        this.longitude = position.longitude();
        this.radius = position.radius();
    }

    //  Tags

    private void setTags(List<String> tags) {
        //store a mutable copy of the provided list
        if (tags != null) {
            // A null list leaves the previous tags in place rather than clearing them.
            this.tags = new ArrayList<>(tags);
        }
    }

    //  Images

    private void setImages(@NonNull List<Image> images) {
        // Clears the cache first, so images() rebuilds from the columns written below.
        this.images = null;
        // All eight slots are written, filled ones from the list and the rest cleared: with three
        // images, slots 0 to 2 get their data and slots 3 to 7 get a null path and zeros, while
        // images past index 7 are not stored.
        for (int i = 0; i < 8; i++) {
            if (i < images.size()) {
                setImage(i, images.get(i));
            } else {
                setImage(i, null);
            }
        }
    }


    /**
     * Images are represented in the annonce object by a list, which
     * can't be stored in a single SQLite column. Each property of the
     * image at index {@code i} is therefore stored in its own field.
     *
     * @param i     The index of the image, from 0 to 7
     * @param image The image to store, or null to clear the slot
     */
    private void setImage(int i, Image image) {
        String path = null;
        int imageWidth = 0;
        int imageHeight = 0;
        int imageColor = 0;

        // A null image leaves the path null and the numbers at 0, which is how createImage sees an
        // empty slot.
        if (image != null) {
            path = image.getImagePath();
            imageWidth = image.width();
            imageColor = image.color();
            imageHeight = image.height();
        }

        // An index outside 0 to 7 matches no case and changes nothing.
        switch (i) {
            case 0:
                this.imagePath0 = path;
                this.imageColor0 = imageColor;
                this.imageWidth0 = imageWidth;
                this.imageHeight0 = imageHeight;
                break;
            case 1:
                this.imagePath1 = path;
                this.imageColor1 = imageColor;
                this.imageWidth1 = imageWidth;
                this.imageHeight1 = imageHeight;
                break;
            case 2:
                this.imagePath2 = path;
                this.imageColor2 = imageColor;
                this.imageWidth2 = imageWidth;
                this.imageHeight2 = imageHeight;
                break;
            case 3:
                this.imagePath3 = path;
                this.imageColor3 = imageColor;
                this.imageWidth3 = imageWidth;
                this.imageHeight3 = imageHeight;
                break;
            case 4:
                this.imagePath4 = path;
                this.imageColor4 = imageColor;
                this.imageWidth4 = imageWidth;
                this.imageHeight4 = imageHeight;
                break;
            case 5:
                this.imagePath5 = path;
                this.imageColor5 = imageColor;
                this.imageWidth5 = imageWidth;
                this.imageHeight5 = imageHeight;
                break;
            case 6:
                this.imagePath6 = path;
                this.imageColor6 = imageColor;
                this.imageWidth6 = imageWidth;
                this.imageHeight6 = imageHeight;
                break;
            case 7:
                this.imagePath7 = path;
                this.imageColor7 = imageColor;
                this.imageWidth7 = imageWidth;
                this.imageHeight7 = imageHeight;
                break;
        }
    }

    private ImmutableList<Image> createImages() {
        ImmutableList.Builder<Image> images = new ImmutableList.Builder<>();
        // Stops at the first empty slot, so only the run of images starting at slot 0 is read
        // back: if slot 2 is empty, slots 3 to 7 are ignored even when they hold paths.
        for (int i = 0; i < 8; i++) {
            Image image = createImage(i);
            if (image != null) {
                images.add(image);
            } else {
                break;
            }
        }
        return images.build();
    }

    private Image createImage(int i) {
        String path = getImagePath(i);
        // Only the path marks a slot empty; the size and color columns are not checked.
        if (path == null) {
            return null;
        } else {
            Image.Builder builder = Image.builder()
                    .width(getImageWidth(i))
                    .height(getImageHeight(i))
                    .color(getImageColor(i));
            // A path whose scheme is http or https becomes a remote URL; any other path, including
            // one with no scheme at all, becomes a local filename.
            String scheme = Uri.parse(path).getScheme();
            if (scheme != null && (scheme.equals("http") || scheme.equals("https"))) {
                builder.url(path);
            } else {
                builder.filename(path);
            }
            return builder.build();
        }
    }

    /**
     * These four getters map an index to its numbered column and throw IndexOutOfBoundsException
     * outside 0 to 7, whereas setImage ignores such an index.
     */
    private String getImagePath(int i) {
        switch (i) {
            case 0:
                return imagePath0;
            case 1:
                return imagePath1;
            case 2:
                return imagePath2;
            case 3:
                return imagePath3;
            case 4:
                return imagePath4;
            case 5:
                return imagePath5;
            case 6:
                return imagePath6;
            case 7:
                return imagePath7;
            default:
                throw new IndexOutOfBoundsException();
        }
    }

    private int getImageColor(int i) {
        switch (i) {
            case 0:
                return imageColor0;
            case 1:
                return imageColor1;
            case 2:
                return imageColor2;
            case 3:
                return imageColor3;
            case 4:
                return imageColor4;
            case 5:
                return imageColor5;
            case 6:
                return imageColor6;
            case 7:
                return imageColor7;
            default:
                throw new IndexOutOfBoundsException();
        }
    }

    private int getImageHeight(int i) {
        switch (i) {
            case 0:
                return imageHeight0;
            case 1:
                return imageHeight1;
            case 2:
                return imageHeight2;
            case 3:
                return imageHeight3;
            case 4:
                return imageHeight4;
            case 5:
                return imageHeight5;
            case 6:
                return imageHeight6;
            case 7:
                return imageHeight7;
            default:
                throw new IndexOutOfBoundsException();
        }
    }

    private int getImageWidth(int i) {
        switch (i) {
            case 0:
                return imageWidth0;
            case 1:
                return imageWidth1;
            case 2:
                return imageWidth2;
            case 3:
                return imageWidth3;
            case 4:
                return imageWidth4;
            case 5:
                return imageWidth5;
            case 6:
                return imageWidth6;
            case 7:
                return imageWidth7;
            default:
                throw new IndexOutOfBoundsException();
        }
    }

    //============================================================
    //  Object
    //============================================================

    @Override
    public int hashCode() {
        // Uses position() and images(), which build their caches from the columns when needed, so
        // an object loaded from the database hashes by its stored data even if neither getter was
        // called before.
        return Objects.hash(key, owner, title, description, created, modified,
                status, category, price, currency, error, position(), images());
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares the same values that hashCode() uses.
        if (this == o) return true;
        if (!(o instanceof BaseAnnonceDBO)) return false;
        BaseAnnonceDBO that = (BaseAnnonceDBO) o;
        // Float.compare checks the price exactly: two NaN prices are equal, while 0.0 and -0.0 are
        // not.
        return com.google.common.base.Objects.equal(key, that.key)
                && com.google.common.base.Objects.equal(owner, that.owner)
                && com.google.common.base.Objects.equal(title, that.title)
                && com.google.common.base.Objects.equal(description, that.description)
                && com.google.common.base.Objects.equal(created, that.created)
                && com.google.common.base.Objects.equal(modified, that.modified)
                && com.google.common.base.Objects.equal(status, that.status)
                && com.google.common.base.Objects.equal(category, that.category)
                && Float.compare(price, that.price) == 0
                && com.google.common.base.Objects.equal(currency, that.currency)
                && com.google.common.base.Objects.equal(error, that.error)
                && com.google.common.base.Objects.equal(position(), that.position())
                && com.google.common.base.Objects.equal(images(), that.images());
    }
}
