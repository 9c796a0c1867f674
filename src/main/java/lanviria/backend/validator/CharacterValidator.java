/*
 * Checks a string's length against an inclusive min to max range and returns a result whose cause
 * is a localized message. validate computes three flags and hands them to
 * CharacterValidatorResult, an inner class that reads the outer Context to format that message, so
 * a result is always tied to its validator.
 */
package lanviria.backend.validator;

import android.content.Context;

import com.mypopsy.android.R;

import lanviria.text.TextUtils;

/**
 * CharacterValidator is a basic validator which control the boundaries of a descripion/title
 */
public class CharacterValidator implements Validator<String> {

    private final int min, max;
    private final Context mContext;

    public CharacterValidator(Context context, int min, int max) {
        this.min = min;
        this.max = max;
        this.mContext = context;
    }

    @Override
    public Result validate(String argument) {
        boolean empty, tooShort, tooLong;
        empty = TextUtils.isEmpty(argument);
        // Length checks run only on non-empty input, so an empty argument sets neither flag: it
        // still fails isSuccess but leaves getCause null. Example with min 5 and max 20: "abc"
        // (length 3) is too short, a 25-character text is too long, and lengths 5 through 20 pass.
        tooShort = !empty && argument.length() < min;
        tooLong = !empty && argument.length() > max;
        return new CharacterValidatorResult(min, max, empty, tooShort, tooLong);
    }

    public class CharacterValidatorResult implements Result {

        private final boolean isShort;
        private final boolean isEmpty;
        private final boolean isLong;
        private String mCause;


        public CharacterValidatorResult(int min, int max, boolean emtpy, boolean short_, boolean long_) {
            this.isEmpty = emtpy;
            this.isShort = short_;
            this.isLong = long_;

            if (isShort) {
                mCause = mContext.getResources().getString(R.string.error_minimum_length, min);
            } else if (isLong) {
                mCause = mContext.getResources().getString(R.string.error_max_length, max);
            }
        }

        @Override
        public boolean isSuccess() {
            return !isEmpty && !isShort && !isLong;
        }

        @Override
        public String getCause() {
            return mCause;
        }
    }
}
