/*
 * Declares an empty package-private class with no members.
 */
package lanviria.models.core;

class AutoValue_Message$1 {


}
