/*
 * Linear layout that can tint a single child, chosen by index, with a color filter. Image children
 * take the filter directly, and text children take it on their paint. An index past the last child
 * does nothing, and any other child type throws.
 */
package lanviria.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ColorFilterLinearLayout extends LinearLayout
{

    public ColorFilterLinearLayout(Context context)
    {
        super(context);
    }

    public ColorFilterLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ColorFilterLinearLayout(Context context, AttributeSet attrs,
            int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setColorFilter(int position, int color)
    {
        View v = getChildAt(position);
        if(v != null)
        {
            // A color with zero alpha clears the filter by passing null. Otherwise SRC_ATOP tints
            // the child's drawn pixels while keeping their transparency.
            PorterDuffColorFilter cf = Color.alpha(color) != 0 ?
                    new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) : null;

            if( v instanceof ImageView ) {
                ((ImageView)v).setColorFilter(cf);
            }
            else if( v instanceof TextView)
            {
                ((TextView)v).getPaint().setColorFilter(cf);
                // Changing the paint does not redraw the view by itself, so it is invalidated
                // here.
                v.invalidate();
            } else
                throw new NoSuchMethodError("unsupported:" + v.getClass());
        }
    }
}
