// Stand-in for the ad service's listener (ads are not rebuilt here).
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the real listener has more callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
