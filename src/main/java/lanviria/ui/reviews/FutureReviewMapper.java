/*
 * Validates raw review input and turns it into a FutureReview builder. Title, description and
 * rating are each checked in their own try block. Every failure is collected rather than stopping
 * at the first, so the caller receives all field errors at once in one
 * MultiReviewValidationException.
 */
package lanviria.ui.reviews;

import lanviria.core.data.validation.CompositeValidator;
import lanviria.core.data.validation.NotNullValidator;
import lanviria.core.data.validation.RangeValidator;
import lanviria.core.data.validation.SizeValidator;
import lanviria.core.data.validation.ValidationException;
import lanviria.core.data.validation.Validator;
import lanviria.models.input.FutureReview;

public class FutureReviewMapper {

    /**
     * Title must be non-null with size bounded by 3 and 50, the same 50 the editor dialog uses as
     * its counter limit.
     */
    private static final Validator<String> TITLE = new CompositeValidator<>(
            new NotNullValidator<>(), new SizeValidator<>(3, 50));

    private static final Validator<String> DESCRIPTION = new CompositeValidator<>(
            new NotNullValidator<>(), new SizeValidator<>(3, 300));

    /**
     * Rating must lie within 1 to 5. The dialog's default of 0, meaning no stars, fails here and
     * flags the rating bar.
     */
    private static final Validator<Integer> RATING = new RangeValidator<>(1, 5);


    public FutureReview.Builder map(String title, String description, int rating) throws MultiReviewValidationException {

        final FutureReview.Builder reviewBuilder = FutureReview.builder();
        final MultiReviewValidationException.Builder errorsBuilder = new MultiReviewValidationException.Builder();

        try {
            reviewBuilder.title(TITLE.validateOrThrow(title));
        } catch (ValidationException e) {
            errorsBuilder.add(new ReviewValidationException(ReviewValidationException.Field.TITLE, e.getResult()));
        }

        try {
            reviewBuilder.description(DESCRIPTION.validateOrThrow(description));
        } catch (ValidationException e) {
            errorsBuilder.add(new ReviewValidationException(ReviewValidationException.Field.DESCRIPTION, e.getResult()));
        }

        try {
            reviewBuilder.rating(RATING.validateOrThrow(rating));
        } catch (ValidationException e) {
            errorsBuilder.add(new ReviewValidationException(ReviewValidationException.Field.RATING, e.getResult()));
        }

        // The builder is returned only when no field failed; otherwise it is discarded even if
        // some fields were valid. Example: title "ok" (2 characters), a valid description and
        // rating 0 give one exception holding two entries, TITLE then RATING.
        if (!errorsBuilder.isEmpty())
            throw errorsBuilder.build();
        else
            return reviewBuilder;
    }
}
