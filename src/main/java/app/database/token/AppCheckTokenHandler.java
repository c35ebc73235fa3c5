/*
 * Deferred handler that subscribes to App Check token changes once handle receives a provider. It
 * casts the provider's value to the internal App Check token provider and registers a listener
 * that forwards each token result, with the stored executor and change listener, to
 * AndroidAppCheckTokenProvider.a.
 */
package app.database.token;

import com.google.firebase.appcheck.interop.InternalAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.concurrent.ExecutorService;

public final class AppCheckTokenHandler implements Deferred.DeferredHandler {

  private final ExecutorService executor;

  private final TokenProvider.TokenChangeListener listener;

  public AppCheckTokenHandler(ExecutorService executor, TokenProvider.TokenChangeListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void handle(Provider provider) {
    // Copying the fields to locals lets the lambda capture just these two values rather than the
    // handler.
    ExecutorService executor = this.executor;
    TokenProvider.TokenChangeListener listener = this.listener;
    // A provider yielding any other type makes this cast throw ClassCastException.
    InternalAppCheckTokenProvider tokenProvider = (InternalAppCheckTokenProvider) provider.get();
    tokenProvider.addAppCheckTokenListener(
        appCheckTokenResult -> AndroidAppCheckTokenProvider.a(executor, listener, appCheckTokenResult));
  }
}
