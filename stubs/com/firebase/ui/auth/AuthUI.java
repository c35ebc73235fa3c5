// Stand-in for FirebaseUI Auth's AuthUI (not served): only the members the app calls. Its sign-in
// screens are not rebuilt: build() gives an Intent naming the offered providers, and whoever answers
// it returns an IdpResponse (see IdpResponse.toIntent). signOut signs Firebase Auth out.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

public class AuthUI {
    private static final String ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN";
    private static final String EXTRA_PROVIDERS = "com.firebase.ui.auth.PROVIDERS";
    private static AuthUI instance;

    public static synchronized AuthUI getInstance() {
        if (instance == null) instance = new AuthUI();
        return instance;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public Task<Void> signOut(Context context) {
        // Only Firebase Auth signs out, in a finished task; the real call also signs out of the
        // providers, asynchronously.
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    public static final class IdpConfig {
        private final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }

        public static final class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }
    }

    public final class SignInIntentBuilder {
        private final ArrayList<String> providerIds = new ArrayList<>();

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providerIds.clear();
            for (IdpConfig config : idpConfigs) providerIds.add(config.getProviderId());
            return this;
        }

        public Intent build() {
            return new Intent(ACTION_SIGN_IN).putStringArrayListExtra(EXTRA_PROVIDERS, providerIds);
        }
    }
}
