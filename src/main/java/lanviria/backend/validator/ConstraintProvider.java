/*
 * Maps each Constraint to a newly built Validator. The six text constraints get a
 * CharacterValidator whose bounds come from integer resources, and EMAIL gets a RegExpValidator
 * over EMAIL_PATTERN. The Application is kept as the Context, so the validators and their result
 * messages use application resources.
 */
package lanviria.backend.validator;

import android.app.Application;
import android.content.Context;

import com.mypopsy.android.R;

import java.util.regex.Pattern;

/**
 * Provides a concrete validator for each {@link Constraint}.
 */
public class ConstraintProvider {

    public static final Pattern EMAIL_PATTERN = Pattern.compile(".+?@.+?\\..\\w*");

    public enum Constraint {
        ANNONCE_DESCRIPTION,
        ANNONCE_TITLE,
        REVIEW_TITLE,
        REVIEW_DESCRIPTION,
        MESSAGE,
        USERNAME,
        EMAIL
    }

    private final Context mContext;

    public ConstraintProvider(Application app) {
        this.mContext = app;
    }

    public Validator get(Constraint constraint) {
        // Bounds are read from resources on every call, and each call returns a new validator, so
        // nothing is cached between calls.
        if (constraint == Constraint.ANNONCE_TITLE) {
            return new CharacterValidator(mContext,
                    mContext.getResources().getInteger(R.integer.listing_title_length_min),
                    mContext.getResources().getInteger(R.integer.listing_title_length_max));
        } else if (constraint == Constraint.ANNONCE_DESCRIPTION) {
            return new CharacterValidator(mContext,
                    mContext.getResources().getInteger(R.integer.listing_description_length_min),
                    mContext.getResources().getInteger(R.integer.listing_description_length_max));
        } else if (constraint == Constraint.REVIEW_TITLE) {
            return new CharacterValidator(mContext,
                    mContext.getResources().getInteger(R.integer.review_title_length_min),
                    mContext.getResources().getInteger(R.integer.review_title_length_max));
        } else if (constraint == Constraint.REVIEW_DESCRIPTION) {
            return new CharacterValidator(mContext,
                    mContext.getResources().getInteger(R.integer.review_description_length_min),
                    mContext.getResources().getInteger(R.integer.review_description_length_max));
        } else if (constraint == Constraint.MESSAGE) {
            return new CharacterValidator(mContext,
                    mContext.getResources().getInteger(R.integer.message_content_length_min),
                    mContext.getResources().getInteger(R.integer.message_content_length_max));
        } else if (constraint == Constraint.USERNAME) {
            return new CharacterValidator(mContext,
                    mContext.getResources().getInteger(R.integer.username_length_min),
                    mContext.getResources().getInteger(R.integer.username_length_max));
        } else if (constraint == Constraint.EMAIL) {
            return new RegExpValidator(mContext, EMAIL_PATTERN);
        } else {
            // Every current enum constant has a branch above, so only a null constraint reaches
            // this throw; a new constant needs its own branch to avoid it.
            throw new IllegalStateException("Validator not implemented yet");
        }
    }
}
