/*
 * Text view that shows a time as relative text and keeps it current while attached and visible.
 * setReferenceTime stores the time, formats it through getPrettyTime and starts a RefreshHandler
 * loop. The loop reformats the text and reschedules itself at intervals that grow with the elapsed
 * time. Attaching, detaching and visibility changes start and stop the loop, while a plain setText
 * stops it and clears the reference time. Times past the relative span, which is capped at a week,
 * switch to absolute date formats, and the reference time is saved and restored with instance
 * state.
 */
package lanviria.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;
import java.util.Date;

import app.attrs.StyleableAttrIds;

public class RelativeTimeTextView extends AppCompatTextView {

    /**
     * Scratch Time objects shared by every instance. They are created lazily and used only while
     * holding the lock on RelativeTimeTextView.class.
     */
    public static Time cachedNow;
    public static Time cachedReference;

    // Minimum resolution of the relative time; by default 1 minute.
    public long updateInterval = DateUtils.MINUTE_IN_MILLIS;

    // After how long we should stop the date from counting up and just show the absolute date; by default, 24 hrs.
    public long maxRelativeSpan = DateUtils.DAY_IN_MILLIS;

    // Absolute date formatting information
    public boolean showAbsoluteDate = false;
    public boolean includeTime = false;

    // Reference time being shown; milliseconds
    public Long referenceTime;

    public static CharSequence formatPrettyTime(RelativeTimeTextView target) {
        return target.getPrettyTime();
    }

    /**
     * Lets RefreshHandler write text through super.setText. The overridden setText would stop
     * updates and clear referenceTime.
     */
    public static void setTextDirect(RelativeTimeTextView target, CharSequence text) {
        target.setTextSuper(text, BufferType.NORMAL);
    }

    /**
     * Assigned only after the superclass constructor returns, and it holds the view through a weak
     * reference.
     */
    public final RefreshHandler handler = new RefreshHandler(this);

    public RelativeTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.relativeTimeTextView);
        // The defaults are cast to int to match getInteger. A day in milliseconds, 86400000, fits
        // in an int.
        updateInterval = a.getInteger(1, (int) updateInterval);
        maxRelativeSpan = a.getInteger(3, (int) maxRelativeSpan);
        showAbsoluteDate = a.getBoolean(2, showAbsoluteDate);
        includeTime = a.getBoolean(0, includeTime);
        a.recycle();
    }

    private CharSequence getPrettyTime() {
        // Null only when no reference time is set. Callers in this class check for that first.
        if (referenceTime == null) return null;
        final Context context = getContext();
        final long referenceTime = this.referenceTime;
        final long minResolution = updateInterval;
        final long relativeSpan = maxRelativeSpan;
        final boolean showAbsoluteDate = this.showAbsoluteDate;
        final int flags = includeTime ? DateUtils.FORMAT_SHOW_TIME : 0;

        final long now = System.currentTimeMillis();
        final long span = Math.abs(now - referenceTime);
        // Relative text is used for at most a week, even when maxRelativeSpan is larger.
        final long max = relativeSpan > DateUtils.WEEK_IN_MILLIS
                ? DateUtils.WEEK_IN_MILLIS : relativeSpan;

        CharSequence date;
        // A time 3 hours ago today gives relative text. With showAbsoluteDate set, a time 3 hours
        // ago that fell yesterday goes to absolute formatting. Without that flag, the same time
        // stays relative because 3 hours is below the one-day default.
        if (span < max && (DateUtils.isToday(referenceTime) || !showAbsoluteDate)) {
            // Abbreviated relative text, with updateInterval as the smallest unit reported.
            date = DateUtils.getRelativeTimeSpanString(referenceTime, now, minResolution,
                    DateUtils.FORMAT_ABBREV_ALL);

            if (flags != 0) {
                String time = DateUtils.formatDateRange(context, referenceTime, referenceTime,
                        DateUtils.FORMAT_SHOW_TIME);
                // When the abbreviated text ends in a period, the time follows after a space
                // instead of a comma.
                if (date.charAt(date.length() - 1) == '.') date = date + " " + time;
                else date = date + ", " + time;
            }
        } else {

            // Past and future times are treated alike because only the absolute difference is
            // used.
            final long current = System.currentTimeMillis();
            final long elapsed = Math.abs(current - referenceTime);

            // The lock covers both the lazy creation and the use of the shared Time objects.
            synchronized (RelativeTimeTextView.class) {
                if( cachedNow == null) cachedNow = new Time();
                if( cachedReference == null) cachedReference = new Time();

                cachedNow.set(current);
                cachedReference.set(referenceTime);
                // Less than a day and the same weekday shows the time only. A different year shows
                // a numeric date with the year. Anything else shows the abbreviated month and day.
                // For example, 20 hours ago on the previous weekday shows the month and day.
                if(elapsed < DateUtils.DAY_IN_MILLIS && cachedNow.weekDay == cachedReference.weekDay)
                    date = DateUtils.formatDateRange(context, referenceTime, referenceTime, DateUtils.FORMAT_SHOW_TIME | flags);
                else if(cachedNow.year != cachedReference.year) {
                    date = DateUtils.formatDateRange(context, referenceTime, referenceTime, DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | flags);
                }
                else {
                    date = DateUtils.formatDateRange(context, referenceTime, referenceTime, DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | flags);
                }
            }

        }
        // Converting to String drops any spans from the formatted result.
        return date.toString();
    }

    public final void startUpdates() {
        // Returns early when there is no reference time to refresh.
        if (referenceTime == null || handler.viewRef.get() == null) return;

        // Pending messages are removed before MSG_START is queued, so only one refresh chain runs.
        handler.state = RefreshHandler.VIEW_IS_VISIBLE;
        handler.removeMessages(RefreshHandler.MSG_START);
        handler.removeMessages(RefreshHandler.MSG_REFRESH);
        handler.sendEmptyMessage(RefreshHandler.MSG_START);
    }

    public final void stopUpdates() {
        // handler can be null here because TextView's constructor may call the setText override
        // before this class's field initializers have run.
        if (handler != null) {
            // A refresh that is handled after this point sees the changed state and returns
            // without rescheduling.
            handler.state = RefreshHandler.VIEW_IS_GONE;
            handler.removeMessages(RefreshHandler.MSG_START);
            handler.removeMessages(RefreshHandler.MSG_REFRESH);
        }
    }

    public long getElapsedTime() {
        // -1 means no reference time. RefreshHandler checks referenceTime before calling, so it
        // never receives -1.
        if (referenceTime == null) return -1;
        final long reference = referenceTime;
        return Math.abs(System.currentTimeMillis() - reference);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startUpdates();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopUpdates();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof RelativeTimeTextView.RelativeTimeSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        RelativeTimeTextView.RelativeTimeSavedState savedState = RelativeTimeTextView.RelativeTimeSavedState.class.cast(state);
        // Restoring sets the reference but does not reformat the text or start the refresh loop;
        // startUpdates does that.
        referenceTime = savedState.referenceTime;
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        RelativeTimeTextView.RelativeTimeSavedState savedState = new RelativeTimeTextView.RelativeTimeSavedState(superState);
        savedState.referenceTime = referenceTime;
        return savedState;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any visibility other than VISIBLE, INVISIBLE included, stops the refreshing.
        if (visibility == VISIBLE) {
            startUpdates();
        } else {
            stopUpdates();
        }
    }

    /**
     * Sets the date to be shown for this view.
     *
     * @param reference The time reference for display
     */
    public void setReferenceTime(Date reference) {
        // A null date throws NullPointerException from getTime.
        setReferenceTime(reference.getTime());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Plain text replaces the time display, so the refresh loop stops and the reference time
        // is dropped.
        stopUpdates();
        referenceTime = null;
        super.setText(text, type);
    }

    public void setReferenceTime(long reference) {
        referenceTime = reference;
        // Calls super.setText directly because the override would clear the reference time just
        // stored.
        super.setText(getPrettyTime(), BufferType.NORMAL);
        startUpdates();
    }

    public static final class RefreshHandler extends Handler {

        /**
         * startUpdates sets VIEW_IS_VISIBLE, and MSG_START moves it to REFRESH_SCHEDULED.
         * REFRESH_SCHEDULED is the only state in which refreshes run, and stopUpdates resets the
         * state to VIEW_IS_GONE.
         */
        final static private byte VIEW_IS_GONE = 0;
        final static private byte VIEW_IS_VISIBLE = 1;
        final static private byte REFRESH_SCHEDULED = 2;

        // Starts the updates
        final static private int MSG_START = 1;
        // Scheduled refresh of the text
        final static private int MSG_REFRESH = 2;

        public byte state = VIEW_IS_GONE;

        /**
         * A weak reference keeps queued messages from holding a detached view in memory.
         */
        public WeakReference<RelativeTimeTextView> viewRef;

        public RefreshHandler(RelativeTimeTextView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    // MSG_START falls through so the first refresh happens right away.
                    state = REFRESH_SCHEDULED;
                    // falls through
                case MSG_REFRESH:
                    if (state != REFRESH_SCHEDULED) return;
                    // Clearing pending refreshes before scheduling the next one keeps exactly one
                    // delayed message queued.
                    removeMessages(MSG_REFRESH);

                    final RelativeTimeTextView view = viewRef.get();
                    if (view == null || view.referenceTime == null) return;
                    final CharSequence format = formatPrettyTime(view);
                    // The text is rewritten only when the formatted value differs from what is
                    // shown.
                    if (!format.equals(view.getText())) {
                        setTextDirect(view, format);
                    }
                    final long elapsed = view.getElapsedTime();
                    final long updateDelay;
                    // Under a minute elapsed, the text refreshes every second. From one minute up
                    // to an hour it refreshes every 30 seconds, from one hour up to a day every
                    // minute, and after that hourly. For example, 45 minutes elapsed gives a
                    // 30-second delay.
                    if (elapsed < DateUtils.DAY_IN_MILLIS) {
                        if (elapsed >= DateUtils.HOUR_IN_MILLIS) {
                            updateDelay = DateUtils.MINUTE_IN_MILLIS;
                        } else if (elapsed < DateUtils.MINUTE_IN_MILLIS) {
                            updateDelay = DateUtils.SECOND_IN_MILLIS;
                        } else updateDelay = 30 * DateUtils.SECOND_IN_MILLIS;
                    } else updateDelay = DateUtils.HOUR_IN_MILLIS;
                    sendEmptyMessageDelayed(MSG_REFRESH, updateDelay);
                    break;
            }
        }
    }

    public static class RelativeTimeSavedState extends BaseSavedState {

        public static final Parcelable.Creator<RelativeTimeSavedState> CREATOR = new Parcelable.Creator<RelativeTimeSavedState>() {
            public RelativeTimeSavedState createFromParcel(Parcel in) {
                return new RelativeTimeSavedState(in);
            }

            public RelativeTimeSavedState[] newArray(int size) {
                return new RelativeTimeSavedState[size];
            }
        };

        public Long referenceTime;

        public RelativeTimeSavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // writeValue can write null, so an unset reference comes back as null after the round
            // trip.
            out.writeValue(referenceTime);
        }

        public RelativeTimeSavedState(Parcel in) {
            super(in);
            // Read in the same order it was written, after the super state.
            referenceTime = (Long) in.readValue(Long.class.getClassLoader());
        }
    }

    private void setTextSuper(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

}
