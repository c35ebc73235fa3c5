/*
 * Failure listener that reports a failed token request to the completion listener, passing only
 * the exception's message to onError.
 */
package app.database.token;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.database.core.TokenProvider;

public final class TokenFailureListener implements OnFailureListener {

  private final TokenProvider.GetTokenCompletionListener listener;

  public TokenFailureListener(TokenProvider.GetTokenCompletionListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onFailure(Exception e) {
    // getMessage can return null, which is then passed through as is.
    listener.onError(e.getMessage());
  }
}
