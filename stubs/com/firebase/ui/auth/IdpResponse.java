// Stand-in for FirebaseUI Auth's IdpResponse (see AuthUI): the result of the sign-in screens. Tests
// make one with the public constructor and put it in the result Intent with toIntent().
package com.firebase.ui.auth;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.AuthCredential;

/**
 * Carries only a linking credential, the new-user flag and an error; FirebaseUI's IdpResponse also
 * reports the user's email, provider type and tokens.
 */
public class IdpResponse implements Parcelable {
    private static final String EXTRA_IDP_RESPONSE = "extra_idp_response";
    private final AuthCredential credentialForLinking;
    private final boolean newUser;
    private final FirebaseUiException error;

    public IdpResponse(AuthCredential credentialForLinking, boolean isNewUser, FirebaseUiException error) {
        this.credentialForLinking = credentialForLinking;
        this.newUser = isNewUser;
        this.error = error;
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        return resultIntent == null ? null : resultIntent.getParcelableExtra(EXTRA_IDP_RESPONSE);
    }

    public Intent toIntent() {
        return new Intent().putExtra(EXTRA_IDP_RESPONSE, this);
    }

    public boolean isNewUser() {
        return newUser;
    }

    public FirebaseUiException getError() {
        return error;
    }

    public AuthCredential getCredentialForLinking() {
        return credentialForLinking;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(credentialForLinking, flags);
        dest.writeInt(newUser ? 1 : 0);
        dest.writeSerializable(error);
    }

    public static final Creator<IdpResponse> CREATOR = new Creator<IdpResponse>() {
        @Override
        public IdpResponse createFromParcel(Parcel in) {
            return new IdpResponse(in.readParcelable(AuthCredential.class.getClassLoader()), in.readInt() == 1,
                    (FirebaseUiException) in.readSerializable());
        }

        @Override
        public IdpResponse[] newArray(int size) {
            return new IdpResponse[size];
        }
    };
}
