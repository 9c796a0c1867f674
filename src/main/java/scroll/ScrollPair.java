package scroll;

/**
 * Two objects handed on together; readers cast each to the type they expect.
 */
public class ScrollPair {
    public final Object first;
    public final Object second;

    public ScrollPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
