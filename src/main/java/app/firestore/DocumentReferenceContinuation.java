/*
 * Continuation that calls getResult on the finished task, which throws if the task failed, and
 * otherwise discards the result and yields the stored document reference.
 */
package app.firestore;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;

public final class DocumentReferenceContinuation implements Continuation {

  private final DocumentReference reference;

  public DocumentReferenceContinuation(DocumentReference reference) {
    this.reference = reference;
  }

  @Override
  public final Object then(Task task) {
    DocumentReference reference = this.reference;
    task.getResult();
    return reference;
  }
}
