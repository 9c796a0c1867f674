/*
 * Holds a minimum and a maximum price as two text fields and exposes them as whole-number amounts.
 * The getters parse the field text and read an empty field as 0. The setters write the number
 * back, clear the field for 0, and skip the write when the field already parses to the same value.
 * The fields are filled by PriceFilterView_ViewBinding.
 */
package lanviria.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mypopsy.android.R;

import java.math.BigDecimal;

public class PriceFilterView extends LinearLayout {

    public interface PriceChangeListener {

    }

    /**
     * Null until PriceFilterView_ViewBinding assigns it, and null again after unbind.
     */
    public @BindView(R.id.min) EditText mMin;
    public @BindView(R.id.max) EditText mMax;

    protected PriceFilterView() {
        super(null);
    }

    public PriceFilterView(Context context) {
        super(context);
    }

    public PriceFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * BigDecimal accepts decimal text and toBigInteger drops the fraction toward zero, so "12.9"
     * gives 12. Text that is not a number makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public final int parseAmount(TextView amount) {
        CharSequence text = amount.getText();
        if(TextUtils.isEmpty(text)) return 0;
        return new BigDecimal(text.toString()).toBigInteger().intValue();
    }

    public int getMaximum() {
        return parseAmount(mMax);
    }

    public int getMinimum() {
        return parseAmount(mMin);
    }

    public void setMaximum(int max) {
        // Comparing with the parsed value leaves text such as "5.0" in place when 5 is set.
        if(max == getMaximum()) return;
        // 0 is shown as an empty field, which matches parseAmount reading empty text as 0.
        if(max == 0) {
            mMax.setText(null);
        }
        else {
            mMax.setText(String.valueOf(max));
        }
    }

    public void setMinimum(int min) {
        if(min == getMinimum()) return;
        if(min == 0) {
            mMin.setText(null);
        }
        else {
            mMin.setText(String.valueOf(min));
        }
    }

    public void setListener(PriceChangeListener listener) {
    }
}
