package app.text.time;

import format.FormatterOptions;
import format.TimeFormatter;

import java.util.Locale;
import java.util.regex.Pattern;

import time.TimeSpan;

/**
 * <p>
 * Use this class to produce textual representations of {@link TimeSpan} instances.
 * </p>
 */
public class RelativeTimeFormat implements TimeFormatter, FormatterOptions {
    /**
     * Matches two or more consecutive whitespace characters. formatRelative collapses each match
     * to one space.
     */
    public static final Pattern WHITESPACE_RUN = Pattern.compile("\\s{2,}");
    public String emptyText = "";
    public String zeroText = "";
    public String pastSingularText = "";
    public String pastPluralText = "";
    public String futureSingularText = "";
    public String futurePluralText = "";
    public String pattern = "";
    public String futurePrefix = "";
    public String futureSuffix = "";
    public String pastPrefix = "";
    public String pastSuffix = "";
    /**
     * Passed to getRoundedQuantity whenever the quantity is rounded, which format always requests.
     */
    public int roundingTolerance = 50;
    /**
     * When null, format prints the number with String.format without a locale.
     */
    public Locale locale;

    public RelativeTimeFormat() {
    }

    /**
     * prefix to use when time difference is not in the past.
     *
     * @param futurePrefix new prefix
     * @return <code>this</code>
     */
    public RelativeTimeFormat withFuturePrefix(String futurePrefix) {
        // Stored trimmed. A null argument throws NullPointerException.
        this.futurePrefix = futurePrefix.trim();
        return this;
    }

    /**
     * suffix to use when time difference is not in the past.
     *
     * @param futureSuffix new suffix
     * @return <code>this</code>
     */
    public RelativeTimeFormat withFutureSuffix(String futureSuffix) {
        this.futureSuffix = futureSuffix.trim();
        return this;
    }

    /**
     * The {@link Locale} used by the formatter.
     *
     * @param l for example {@link Locale#US}
     * @return <code>this</code>
     */
    public RelativeTimeFormat setLocale(Locale l) {
        locale = l;
        return this;
    }

    /**
     * prefix to use when time difference is in the past.
     *
     * @param pastPrefix new prefix
     * @return <code>this</code>
     */
    public RelativeTimeFormat withPastPrefix(String pastPrefix) {
        this.pastPrefix = pastPrefix.trim();
        return this;
    }

    /**
     * suffix to use when time difference is in the past.
     *
     * @param pastSuffix new suffix
     * @return <code>this</code>
     */
    public RelativeTimeFormat withPastSuffix(String pastSuffix) {
        this.pastSuffix = pastSuffix.trim();
        return this;
    }

    /**
     * Method to return the abbreviation to use for units.
     *
     * @param sp the {@link TimeSpan} whose time unit is needed.
     * @param round When rounding, the unit might change before remaining time is calculated for display.
     * @return unit string
     */
    public String pickUnit(TimeSpan sp, boolean round) {
        String unit = emptyText;
        if (sp.isInFuture() && futureSingularText != null && futureSingularText.length() > 0) {
            unit = futureSingularText;
        }
        else if (sp.isInPast() && pastSingularText != null && pastSingularText.length() > 0) {
            unit = pastSingularText;
        }
        // A plural count replaces the singular choice. When the span's direction has no text set,
        // or the span is neither future nor past, zeroText is used.
        if (isPlural(sp, round)) {
            if (sp.isInFuture() && futurePluralText != null && futurePluralText.length() > 0) {
                unit = futurePluralText;
            }
            else if (sp.isInPast() && pastPluralText != null && pastPluralText.length() > 0) {
                unit = pastPluralText;
            }
            else {
                unit = zeroText;
            }
        }
        return unit;
    }

    /**
     * touch point for subclasses that want to pick the right pattern.
     *
     * @param delta may be used to determine suitable pattern
     * @return the pattern used, defaults to {@link #pattern}
     */
    public String pickPattern(long delta) {
        return pattern;
    }

    /**
     * Absolute quantity of units of the span.
     *
     * @param sp the {@link TimeSpan}.
     * @param round When rounding, the unit might change before remaining time is calculated for display.
     * @return quantity of units, rounded when requested
     */
    public long getDelta(TimeSpan sp, boolean round) {
        // The sign is dropped here and added back by format through %s. The rounded quantity
        // depends on roundingTolerance.
        return Math.abs(round ? sp.getRoundedQuantity(roundingTolerance) : sp.quantity);
    }

    /**
     * plural rules, may be overwritten by subclasses.
     *
     * @param sp the {@link TimeSpan} to check
     * @param round When rounding, the unit might change before remaining time is calculated for display.
     * @return returns <code>true</code> if the quantity is 0 or > 1
     */
    public boolean isPlural(TimeSpan sp, boolean round) {
        // Zero counts as plural, so only a count of exactly 1 is singular. For example, 0, 2 and 5
        // are plural.
        return Math.abs(getDelta(sp, round)) == 0 || Math.abs(getDelta(sp, round)) > 1;
    }

    /**
     * String representation.
     *
     * @return toString
     */
    @Override
    public String toString() {
        return "SimpleTimeFormat [pattern=" + pattern + ", futurePrefix=" + futurePrefix + ", futureSuffix="
                + futureSuffix + ", pastPrefix=" + pastPrefix + ", pastSuffix=" + pastSuffix
                + ", roundingTolerance=" + roundingTolerance + "]";
    }

    /**
     * <p>
     * Format the {@link TimeSpan} object into a readable duration text.
     * In the pattern, %s is replaced by the sign, %n by the rounded quantity
     * and %u by the unit.
     * </p>
     *
     * @param td the {@link TimeSpan} instance to format
     * @return readable string
     */
    @Override
    public String format(TimeSpan td) {
        // The sign comes from the unrounded quantity.
        String sign = td.quantity < 0 ? "-" : "";
        String unit = pickUnit(td, true);
        long delta = getDelta(td, true);
        // %u is replaced last, so a %s or %n inside the unit stays as it is. Example: pattern
        // "%s%n %u", quantity -3, unit "days" gives "-3 days". The default empty pattern always
        // gives "".
        return pickPattern(delta).replace("%s", sign).replace("%n", locale != null ? String.format(locale, "%d", delta) : String.format("%d", delta)).replace("%u", unit);
    }

    /**
     * Surrounds the value with the past or future prefix and suffix,
     * collapsing runs of whitespace.
     */
    @Override
    public String formatRelative(TimeSpan td, String value) {
        StringBuilder prefix = new StringBuilder();
        // Spans that are not in the past, including present ones, take the future prefix and
        // suffix.
        if (td.isInPast()) {
            prefix.append(pastPrefix).append(" ").append(value).append(" ");
            prefix.append(pastSuffix);
        }
        else {
            prefix.append(futurePrefix).append(" ").append(value).append(" ");
            prefix.append(futureSuffix);
        }
        // Example: prefix "", value "3 days", suffix "ago" builds " 3 days ago", which is trimmed
        // to "3 days ago". Empty parts leave doubled spaces, which get collapsed.
        return WHITESPACE_RUN.matcher(prefix).replaceAll(" ").trim();
    }

    @Override
    public Object withLocale(Locale l) {
        // Returns this instance, typed as Object.
        return setLocale(l);
    }
}
