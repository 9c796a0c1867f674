/*
 * Builds an image name from a prefix and the time of construction, fixed once in the constructor.
 * The default prefix image_ plus the separator gives image__ followed by 14 yyyyMMddHHmmss digits.
 */
package lanviria.usecases.recognition;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SellingProcessImageName {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    private final String imageName;

    public SellingProcessImageName() {
        this("image_");
    }

    public SellingProcessImageName(String prefix) {
        this.imageName = String.format("%s_%s", prefix, DATE_FORMAT.format(new Date()));
    }

    @Override
    public String toString() {
        return imageName;
    }
}
