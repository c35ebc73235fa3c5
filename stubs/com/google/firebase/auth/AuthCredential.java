// Stand-in for Firebase Auth's AuthCredential (see FirebaseAuth): holds the Google ID token that
// GoogleAuthProvider.getCredential was given. Parcelable, as the real one is, so that FirebaseUI's
// IdpResponse can carry it in an Intent.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthCredential implements Parcelable {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idToken);
    }

    public static final Creator<AuthCredential> CREATOR = new Creator<AuthCredential>() {
        @Override
        public AuthCredential createFromParcel(Parcel in) {
            return new AuthCredential(in.readString());
        }

        @Override
        public AuthCredential[] newArray(int size) {
            return new AuthCredential[size];
        }
    };
}
