// Stand-in for Firebase Auth (not served): only the members the app calls. It signs in anonymously
// (a new uid, no name, e-mail or photo) or with the credential handed to it, reading the Google
// user from the ID token; the signed-in user is kept in memory for the process.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.json.JSONObject;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        return signedIn(new FirebaseUser(uid, null, null, null, true));
    }

    // A Google ID token is a JWT: header.payload.signature, the payload base64url JSON.
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            // The signature and expiry are not checked here; the real service rejects a forged or
            // expired token.
            String payload = credential.idToken.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8));
            String sub = claims.getString("sub");
            String picture = claims.optString("picture", null);
            return signedIn(new FirebaseUser(sub, claims.optString("name", null), claims.optString("email", null),
                    picture == null ? null : Uri.parse(picture), false));
        } catch (Exception ex) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired. " + ex));
        }
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
