/*
 * Exposes a Drawable's alpha as an Integer Property named after this class, so animators can read
 * it through DrawableCompat.getAlpha and write it through Drawable.setAlpha.
 */
package lanviria.util;

import android.graphics.drawable.Drawable;
import android.util.Property;

import androidx.core.graphics.drawable.DrawableCompat;

public class AlphaDrawableProperty extends Property<Drawable, Integer> {

    public AlphaDrawableProperty() {
        super(Integer.class, AlphaDrawableProperty.class.getName());
    }

    @Override
    public Integer get(Drawable object) {
        return DrawableCompat.getAlpha(object);
    }

    @Override
    public void set(Drawable object, Integer value) {
        object.setAlpha(value);
    }
}
