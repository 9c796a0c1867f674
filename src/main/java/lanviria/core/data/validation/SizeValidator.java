package lanviria.core.data.validation;

import java.util.Collection;

/**
 * Checks if the size of a collection, string or array is in [min, max] range.
 * Returns {@link Validator#RESULT_SUCCESS} if it is, a failing {@link RangeValidator.Result}
 * otherwise.
 *
 * @see NotEmptyValidator
 */
public class SizeValidator<T> extends Validator<T> {

    /**
     * Sizes are compared as Long against a range of long bounds.
     */
    private RangeValidator<Long> validator;

    public SizeValidator(long min, long max) {
        validator = new RangeValidator<>(min, max);
    }

    /**
     * The cast selects the long constructor, and max widens to long.
     */
    public SizeValidator(int min, int max) {
        this((long)min, max);
    }

    @Override
    public Result validate(T value) {
        // null passes here, which is why NotEmptyValidator places NotNullValidator first.
        if (value == null) {
            return RESULT_SUCCESS;
        }

        return validator.validate(sizeOf(value));
    }

    /**
     * Supports only CharSequence, Collection and Object[]. A Map or a primitive array such as
     * int[] throws IllegalArgumentException. For example, "abc" has size 3 and passes [1, 5].
     */
    private static long sizeOf(Object object) {
        if (object instanceof CharSequence) {
            return ((CharSequence)object).length();
        } else if (object instanceof Collection) {
            return ((Collection)object).size();
        } else if (object instanceof Object[]) {
            return ((Object[])object).length;
        } else {
            throw new IllegalArgumentException("unsupported type: " + object.getClass());
        }
    }
}
