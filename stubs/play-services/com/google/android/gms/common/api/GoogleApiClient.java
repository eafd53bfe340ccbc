// Stand-in for the Play services client (sign-in services are not rebuilt here): nothing connects.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
