/*
 * Reveal container that hides or shows its child according to the visible flag, and blocks touches
 * while the flag is off. A Toolbar child gets a NavigationClickListener built around this layout.
 * The flag is applied to the child when the child is added and again after state is restored, and
 * it survives instance-state saving through SavedState. animDuration comes from an integer
 * resource through RevealFrameLayout_ViewBinding and can be overridden with setDuration.
 */
package lanviria.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import navigation.NavigationClickListener;

import butterknife.BindInt;

import com.mypopsy.android.R;

public class RevealFrameLayout extends reveal.RevealLayout {

    public interface OnCloseListener {}

    public @BindInt(R.integer.shortAnimTime) int animDuration;

    public boolean visible;
    public View child;
    public int revealX;
    public int revealY;
    public OnCloseListener closeListener;

    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        // The count is checked before the new view is attached, so the add throws only when two
        // children are already present.
        if(getChildCount() > 1)
            throw new IllegalStateException(getClass().getSimpleName() + " can host only one direct child");
        // child always refers to the view added most recently.
        super.addView(this.child = view, index, params);
        if(child instanceof Toolbar)
            (Toolbar.class.cast(child))
                    .setNavigationOnClickListener(new NavigationClickListener(this));
        // INVISIBLE rather than GONE keeps the child's layout space while it is hidden.
        if(child != null)
            child.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While not visible, the event is reported as unhandled and never reaches the child.
        return visible && super.dispatchTouchEvent(ev);
    }

    /**
     * Reports only the visible flag and ignores the view's own visibility and its ancestors.
     */
    public boolean isShown() {
        return visible;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Any state that did not come from this class's onSaveInstanceState goes straight to the
        // superclass.
        if(! (state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        final SavedState savedState = SavedState.class.cast(state);
        super.onRestoreInstanceState(savedState.getSuperState());
        visible = savedState.visible;
        if(child != null)
            child.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        savedState.visible = visible;
        return savedState;
    }

    public void setDuration(int duration){
        this.animDuration = duration;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }


    public static class SavedState extends BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public boolean visible;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The flag is stored as int 1 or 0 after the super state, and the Parcel constructor
            // reads it back in the same position.
            out.writeInt(this.visible ? 1 : 0);
        }

        public SavedState(Parcel in) {
            super(in);
            this.visible = in.readInt() == 1;
        }
    }

}
