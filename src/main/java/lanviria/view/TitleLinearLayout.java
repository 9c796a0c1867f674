/*
 * Vertical LinearLayout that inflates a title layout as its first child and shows a text from XML
 * in that layout's text1 TextView; setText changes the text later.
 */
package lanviria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import lanviria.R;

public class TitleLinearLayout extends LinearLayout {
    private TextView mTextView;

    public TitleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        setOrientation(VERTICAL);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleLinearLayout, defStyle, 0);
        // Index 1 picks the title layout and falls back to the platform simple_list_item_1; a
        // replacement must contain a TextView with id android.R.id.text1, or setText meets a null
        // view.
        int layout = a.getResourceId(1, android.R.layout.simple_list_item_1);
        inflate(getContext(), layout, this);
        mTextView = findViewById(android.R.id.text1);
        // Index 0 holds the title text, and it is read before recycle, which has to come last.
        setText(a.getString(0));
        a.recycle();
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

}
