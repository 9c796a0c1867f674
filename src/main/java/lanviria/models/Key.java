package lanviria.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;
import java.util.Objects;

/**
 * The key of an entity of type T: its name on the server. JSON, the database and URLs hold the name
 * alone, and two keys are equal when their names are.
 */
public final class Key<T> implements Serializable {

    private final String name;

    @JsonCreator
    public Key(String name) {
        this.name = name;
    }

    @JsonValue
    public String name() {
        return name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Key && Objects.equals(name, ((Key<?>) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
