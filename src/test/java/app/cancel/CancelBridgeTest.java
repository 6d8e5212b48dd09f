/*
 * Checks that CancelBridge finds the token a job context holds under CancelToken.defaultToken and
 * hands it the cancellation cause. It also checks how the mask argument of cancelJobWithDefaults
 * decides between passing the cause and passing null, and that a context with no token is looked
 * up and then left alone.
 */
package app.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.context.JobContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;

public class CancelBridgeTest {

    /** What the library's caller hands in: a context holding one token, which records its causes. */
    static class Job implements JobContext, CancelToken {
        final List<CancellationException> causes = new ArrayList<>();

        @Override
        public Element get(Key key) { return key == CancelToken.defaultToken ? this : null; }

        @Override
        public void cancel(CancellationException cause) { causes.add(cause); }
    }

    @Test
    public void cancelJobReachesTheToken() {
        Job job = new Job();
        CancellationException stop = new CancellationException("stop");

        CancelBridge.cancelJob(job, stop);

        assertEquals(1, job.causes.size());
        assertSame(stop, job.causes.get(0));
    }

    @Test
    public void bitZeroOfTheMaskDropsTheException() {
        Job job = new Job();
        CancellationException stop = new CancellationException("stop");

        // Mask 1 has bit zero set, so the token receives null. Mask 2 leaves bit zero clear, so
        // the given exception passes through.
        CancelBridge.cancelJobWithDefaults(job, stop, 1, null);
        CancelBridge.cancelJobWithDefaults(job, stop, 2, null);

        assertEquals(null, job.causes.get(0));
        assertSame(stop, job.causes.get(1));
    }

    @Test
    public void aContextWithoutTokenIsLeftAlone() {
        List<JobContext.Key> asked = new ArrayList<>();
        JobContext empty = key -> {
            asked.add(key);
            return null;
        };

        CancelBridge.cancelJobWithDefaults(empty, new CancellationException(), 0, null);

        // A single lookup with no exception shows that a context holding no token is skipped
        // quietly.
        assertEquals(1, asked.size());
    }
}
