/*
 * Deferred handler that subscribes to ID token changes once handle receives a provider. It casts
 * the provider's value to the internal auth provider and registers a listener passing each token
 * result, with the stored executor and change listener, to AndroidAuthTokenProvider.a.
 */
package app.database.token;

import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.concurrent.ExecutorService;

public final class AuthTokenHandler implements Deferred.DeferredHandler {

  private final ExecutorService executor;

  private final TokenProvider.TokenChangeListener listener;

  public AuthTokenHandler(ExecutorService executor, TokenProvider.TokenChangeListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void handle(Provider provider) {
    // The locals are what the lambda captures, so it keeps no reference to the handler itself.
    ExecutorService executor = this.executor;
    TokenProvider.TokenChangeListener listener = this.listener;
    // A provider yielding any other type makes this cast throw ClassCastException.
    InternalAuthProvider authProvider = (InternalAuthProvider) provider.get();
    authProvider.addIdTokenListener(
        internalTokenResult -> AndroidAuthTokenProvider.a(executor, listener, internalTokenResult));
  }
}
