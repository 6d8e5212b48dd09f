/*
 * Defines the context element that performs cancellation, stored in a JobContext under the shared
 * DefaultCancelToken instance.
 */
package app.cancel;

import app.context.JobContext;
import java.util.concurrent.CancellationException;

public interface CancelToken extends JobContext.Element {

    /**
     * Interface fields are implicitly static final, so this is the one key CancelHelper passes to
     * job.get.
     */
    DefaultCancelToken defaultToken = DefaultCancelToken.INSTANCE;

    /** Cancels the job; cause may be null. */
    void cancel(CancellationException cause);

    /**
     * Does not override equals, so separately constructed instances are unequal under
     * Object.equals.
     */
    final class DefaultCancelToken implements JobContext.Key {

        public static final DefaultCancelToken INSTANCE = new DefaultCancelToken();

        public DefaultCancelToken() {
        }
    }
}
