// Stand-in for Remote Config's settings (see FirebaseRemoteConfig). The stand-in fetches on every
// call, so the minimum fetch interval is not used.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            // Duration ignored, unlike library.
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
