/*
 * Runnable holding a throwable that, when run, passes it to AsyncQueue.a; the following throw
 * means run never returns normally.
 */
package app.firestore.task;

import com.google.firebase.firestore.util.AsyncQueue;

public final class ThrowableRethrower implements Runnable {

    private final Throwable throwable;

    public ThrowableRethrower(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        AsyncQueue.a(throwable);
        throw null;
    }
}
