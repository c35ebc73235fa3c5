/*
 * Continuation that passes the stored completion source and the finished task to AsyncQueue.a,
 * then returns null; any exception that call throws propagates out of then.
 */
package app.firestore.task;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.util.AsyncQueue;

public final class AsyncQueueContinuation implements Continuation {

    private final TaskCompletionSource completionSource;

    public AsyncQueueContinuation(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final Object then(Task task) throws Exception {
        AsyncQueue.a(completionSource, task);
        return null;
    }
}
