package app.context;

/**
 * A job's context: the elements it holds, each under its key. Handed in by the library's caller.
 */
public interface JobContext {

    /** The element held under key, or null when the context holds none. */
    Element get(Key key);

    interface Key {
    }

    interface Element {
    }
}
