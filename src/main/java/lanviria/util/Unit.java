package lanviria.util;

/**
 * A unit of measure: its symbol, a number written in it, and conversion to another unit of the
 * same kind.
 */
public interface Unit {

    String toHumanString();

    CharSequence format(Number number);

    /**
     * Converts a measure in this unit to the given unit; a unit of another kind throws
     * IllegalArgumentException.
     */
    double convertTo(Unit uom, double measure);
}
