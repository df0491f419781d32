// Stand-in for Facebook Audience Network's start-up: no ad service here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
