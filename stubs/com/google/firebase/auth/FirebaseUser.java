// Stand-in for Firebase Auth's FirebaseUser (see FirebaseAuth).
package com.google.firebase.auth;

import android.net.Uri;

/**
 * Values are fixed at sign-in, while the real FirebaseUser is abstract and updateProfile can
 * change them.
 */
public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;
    private final boolean anonymous;

    FirebaseUser(String uid, String displayName, String email, Uri photoUrl, boolean anonymous) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
