package lanviria.util;

/**
 * Empty marker interface that declares no members.
 */
public interface Unit {
}
