/*
 * Runnable holding a runtime exception that, when run, passes it to Util.a; the throw after that
 * call means run never returns normally.
 */
package app.firestore.task;

import com.google.firebase.firestore.util.Util;

public final class RuntimeExceptionRethrower implements Runnable {

    private final RuntimeException exception;

    public RuntimeExceptionRethrower(RuntimeException exception) {
        this.exception = exception;
    }

    @Override
    public final void run() {
        Util.a(exception);
        throw null;
    }
}
