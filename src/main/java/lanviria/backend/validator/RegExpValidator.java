/*
 * Validates a string by requiring the whole of it to match a given Pattern. The private inner
 * result class reads the outer Context to load a generic error message.
 */
package lanviria.backend.validator;

import android.content.Context;

import com.mypopsy.android.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegExpValidator implements Validator<String> {

    private final Pattern pattern;
    private final Context context;

    public RegExpValidator(Context context, Pattern pattern) {
        this.context = context;
        this.pattern = pattern;
    }

    @Override
    public Result validate(String item) {
        // matches() tests the entire input, not just a substring of it.
        Matcher matcher = pattern.matcher(item);
        return new RexpCharacterValidatorResult(matcher.matches());
    }

    private class RexpCharacterValidatorResult implements Result {

        private final boolean matches;
        private String mCause;

        public RexpCharacterValidatorResult(boolean matches) {
            this.matches = matches;
            // The cause is set only on a mismatch, so a successful result returns null from
            // getCause.
            if (!matches) {
                mCause = context.getString(R.string.error_not_valid);
            }
        }

        @Override
        public boolean isSuccess() {
            return matches;
        }

        @Override
        public String getCause() {
            return mCause;
        }
    }
}
