/*
 * Declares an empty package-private class with no fields or methods.
 */
package lanviria.api;

class AutoValue_IPMapper_Info$1 {
}
