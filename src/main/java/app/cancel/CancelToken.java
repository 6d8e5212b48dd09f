package app.cancel;

import app.context.JobContext;

public interface CancelToken extends JobContext.Element {

    /**
     * One shared key instance that every JobContext lookup for this element goes through.
     */
    DefaultCancelToken defaultToken = DefaultCancelToken.INSTANCE;

    final class DefaultCancelToken implements JobContext.Key {

        public static final DefaultCancelToken INSTANCE = new DefaultCancelToken();

        public DefaultCancelToken() {
        }
    }
}
