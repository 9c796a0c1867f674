/*
 * Renders a formatted currency amount as styled text, with the fraction digits raised and shrunk
 * to three quarters size.
 */
package lanviria.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import java.text.FieldPosition;
import java.text.NumberFormat;

public class CurrencySpannableString extends SpannableStringBuilder {
    private final double mValue;

    public CurrencySpannableString(double value, NumberFormat nf) {

        mValue = value;

        StringBuffer sb = new StringBuffer();
        FieldPosition fpos = new FieldPosition(NumberFormat.FRACTION_FIELD);

        nf.format(value, sb, fpos);

        // Only amounts whose format has fraction digits get the styled layout; others are appended
        // as formatted.
        if (fpos.getBeginIndex() != fpos.getEndIndex()) {

            FieldPosition fpos2 = new FieldPosition(NumberFormat.INTEGER_FIELD);
            StringBuffer sb2 = new StringBuffer();
            nf.format(value, sb2, fpos2);

            // The integer field ends before the decimal separator and the fraction field starts
            // after it, so the separator is left out. For example, $12.50 becomes $1250, with 50
            // styled from 3 to 5.
            append(sb2.substring(0, fpos2.getEndIndex()));
            append(sb.substring(fpos.getBeginIndex(), sb.length()));

            int start = fpos2.getEndIndex();
            int end = fpos2.getEndIndex() + (fpos.getEndIndex() - fpos.getBeginIndex());

            setSpan(new SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setSpan(new RelativeSizeSpan(0.75f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            append(sb);
        }
    }
}
