package lanviria.core.persistence;

import java.io.Serializable;

/**
 * @deprecated
 * An opaque data container.
 */
@Deprecated
public interface Bundle {

    /**
     * Stores {@param value} value to this bundle using the special {@param key} name.
     *
     * @return The bundle itself.
     */
    Bundle put(String key, Serializable value);

    /**
     * Retrieve the serializable value of the specified key.
     *
     * @param key The name of the property to get.
     *
     * @return The serializable value of the specified key.
     */
    <T extends Serializable> T getSerializable(String key);

}
