// Stand-in for Firebase Auth's GoogleAuthProvider (see FirebaseAuth). The access token is not
// used: the stand-in reads the user from the ID token alone.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
