// Stand-in for the AdMob SDK's interstitial listener.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when the interstitial closes. */
    public void onAdClosed() {
    }
}
