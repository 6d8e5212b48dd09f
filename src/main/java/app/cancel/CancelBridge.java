/*
 * Static entry points for cancelling a job; both delegate to CancelHelper, and the defaults path
 * returns through cancelJob, so both end in the job's default-keyed CancelToken.
 */
package app.cancel;

import app.context.JobContext;
import java.util.concurrent.CancellationException;

public abstract class CancelBridge {

    public static final void cancelJob(JobContext job, CancellationException cancellationException) {
        CancelHelper.cancelWithDefaultToken(job, cancellationException);
    }

    /**
     * When bit 0 of mask is set, the given exception is discarded and the token's cancel receives
     * null instead.
     */
    public static void cancelJobWithDefaults(JobContext job, CancellationException cancellationException, int mask, Object marker) {
        CancelHelper.cancelWithDefaults(job, cancellationException, mask, marker);
    }
}
