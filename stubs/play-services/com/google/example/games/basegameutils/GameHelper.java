// Stand-in for the Play Games sign-in helper (sign-in services are not rebuilt here): nobody signs
// in, so it is never signed in nor connecting.
package com.google.example.games.basegameutils;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    GoogleApiClient apiClient = new GoogleApiClient();

    public boolean isSignedIn() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public void beginUserInitiatedSignIn() {
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
    }
}
