/*
 * Finds a job's CancelToken and cancels it, with a variant that applies mask-driven defaults
 * before routing back through CancelBridge.
 */
package app.cancel;

import app.context.JobContext;
import java.util.concurrent.CancellationException;

public abstract class CancelHelper {

    /**
     * Does nothing when the context holds no element under CancelToken.defaultToken, so cancelling
     * a job without a token is a silent no-op.
     */
    public static final void cancelWithDefaultToken(JobContext job, CancellationException cancellationException) {
        CancelToken token = (CancelToken) job.get(CancelToken.defaultToken);
        if (token != null) token.cancel(cancellationException);
    }

    public static void cancelWithDefaults(JobContext job, CancellationException cancellationException, int mask, Object marker) {
        // bit 0 of the mask means the exception argument was omitted
        if ((mask & 1) != 0) {
            // Example: mask 1 or 3 nulls the exception, while mask 2 keeps it, since only bit 0 is
            // tested.
            cancellationException = null;
        }
        CancelBridge.cancelJob(job, cancellationException);
    }
}
