/*
 * Finds a TextView's compound drawable by Gravity side and works out where that drawable sits
 * inside the view. getDrawable maps the LEFT, TOP, RIGHT and BOTTOM constants to slots of
 * getCompoundDrawables(). getDrawableDrawingRect uses it and places the drawable's bounds against
 * the padding on that side, centered on the other axis, in the view's own coordinates.
 */
package better.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

public class TextViewUtils {
    public static boolean getDrawableDrawingRect(TextView tv,int drawableIndex,Rect outRect){
        int left=tv.getLeft();
        int top=tv.getTop();
        int right=tv.getRight();
        int bottom=tv.getBottom();
        // These sizes come from the layout edges, so they are 0 before the view has been laid out.
        int width=right-left;
        int height=bottom-top;
        int pl=tv.getPaddingLeft();
        int pt=tv.getPaddingTop();
        int pr=tv.getPaddingRight();
        int pb=tv.getPaddingBottom();

        Drawable drawable= getDrawable(tv,drawableIndex);
        // Any index other than the four single sides, including combined flags such as LEFT|TOP,
        // returns null here, so the method returns false.
        if(drawable==null) return false;
        Rect dbounds=drawable.getBounds();

        //set bounds

        outRect.set(dbounds.left,dbounds.top,dbounds.right,dbounds.bottom);
        // offsetTo keeps the rect's size and moves its top-left corner. For example, with width
        // 200, a drawable 40 wide and top padding 8, TOP gives x = 80 and y = 8.
        switch (drawableIndex){
            case Gravity.LEFT:
                outRect.offsetTo(pl, height/2-dbounds.height()/2);
                break;
            case Gravity.TOP:
                outRect.offsetTo(width/2-dbounds.width()/2, pt);
                break;
            case Gravity.RIGHT:
                // The right edge lands at width minus right padding. For example, 200 - 40 - 10
                // puts x at 150.
                outRect.offsetTo(width-dbounds.width()-pr, height/2-dbounds.height()/2);
                break;
            case Gravity.BOTTOM:
                outRect.offsetTo( width/2-dbounds.width()/2,height-dbounds.height()-pb);
                break;
            default:
                break;
        }
        return true;
    }

    public static Drawable getDrawable(TextView tv,int drawableIndex){
        Drawable ret=null;
        switch (drawableIndex){
            case Gravity.LEFT:
                ret= tv.getCompoundDrawables()[0];
                break;
            case Gravity.TOP:
                ret= tv.getCompoundDrawables()[1];
                break;
            case Gravity.RIGHT:
                ret= tv.getCompoundDrawables()[2];
                break;
            case Gravity.BOTTOM:
                ret= tv.getCompoundDrawables()[3];
                break;
            default:
                break;
        }
        return ret;
    }
}
