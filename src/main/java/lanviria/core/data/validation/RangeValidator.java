/*
 * Checks whether a boxed Float, Double, Integer or Long lies within inclusive bounds fixed at
 * construction. It returns the shared success result or one of two per-instance failure results
 * that expose the bounds. validate converts each bound to the value's own type and compares with
 * that wrapper's compareTo; null values pass.
 */
package lanviria.core.data.validation;

/**
 * Checks if {@link Number} value is in [min, max] range.
 * Returns {@link Validator#RESULT_SUCCESS} if it is, a failing {@link Result}
 * otherwise.
 */
public class RangeValidator<T extends Number> extends Validator<T> {
    public enum Reason {
        BELOW_RANGE,
        reason,
        ABOVE_RANGE
    }

    public interface Result extends Validator.Result<Reason> {
        Number min();
        Number max();
    }

    private final Number min;
    private final Number max;

    private RangeValidator(Number min, Number max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Casting max to Number makes overload resolution pick the private (Number, Number)
     * constructor, boxing min to Long. Without the cast, this call would resolve to this same
     * constructor.
     */
    public RangeValidator(long min, long max) {
        this(min, (Number)max);
    }

    public RangeValidator(int min, int max) {
        this(min, (Number)max);
    }

    /**
     * Created once per validator and returned on every below-range failure, so callers can read
     * min() and max() to report the allowed range.
     */
    private final Result resultFailureMinimum = new Result() {
        @Override
        public Number min() {
            return RangeValidator.this.min;
        }

        @Override
        public Number max() {
            return RangeValidator.this.max;
        }

        @Override
        public Reason getReason() {
            return Reason.BELOW_RANGE;
        }

        @Override
        public boolean isSuccess() {
            return false;
        }
    };

    private final Result resultFailureMaximum = new Result() {
        @Override
        public Number min() {
            return RangeValidator.this.min;
        }

        @Override
        public Number max() {
            return RangeValidator.this.max;
        }

        @Override
        public Reason getReason() {
            return Reason.ABOVE_RANGE;
        }

        @Override
        public boolean isSuccess() {
            return false;
        }
    };

    @Override
    public Validator.Result validate(T value) {
        // Null is accepted here and absence is left to NotNullValidator, which NotEmptyValidator
        // runs before SizeValidator.
        if (value == null) {
            return RESULT_SUCCESS;
        }

        if (min != null) {
            final int compareValueToMin;
            if (value instanceof Float) {
                compareValueToMin = ((Float)value).compareTo(min.floatValue());
            } else if (value instanceof Double) {
                compareValueToMin = ((Double)value).compareTo(min.doubleValue());
            } else if (value instanceof Integer) {
                compareValueToMin = ((Integer)value).compareTo(min.intValue());
            } else if (value instanceof Long) {
                compareValueToMin = ((Long)value).compareTo(min.longValue());
            } else {
                throw new IllegalArgumentException("unsupported type: " + value.getClass());
            }
            // The wrapper compareTo methods return -1, 0 or 1, so -1 means strictly below. With
            // SizeValidator's bounds (1, Long.MAX_VALUE), a size of 0L gives Long.compareTo(1L) =
            // -1 and the BELOW_RANGE result, while 1L gives 0 and passes.
            if (compareValueToMin == -1) {
                return resultFailureMinimum;
            }
        }

        if (max != null) {
            final int compareValueToMax;
            if (value instanceof Float) {
                compareValueToMax = ((Float)value).compareTo(max.floatValue());
            } else if (value instanceof Double) {
                compareValueToMax = ((Double)value).compareTo(max.doubleValue());
            } else if (value instanceof Integer) {
                compareValueToMax = ((Integer)value).compareTo(max.intValue());
            } else {
                compareValueToMax = ((Long)value).compareTo(max.longValue());
            }
            if (compareValueToMax == 1) {
                return resultFailureMaximum;
            }
        }
        return RESULT_SUCCESS;
    }
}
