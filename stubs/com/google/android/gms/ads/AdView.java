// Stand-in for the AdMob SDK's banner: an empty View that keeps what it is told. a() destroys,
// b() pauses and c() resumes it, as the shipped SDK names them.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import c.a.b.a.a.d;
import c.a.b.a.a.e;

public class AdView extends View {

    public e adSize;
    public String adUnitId;
    public boolean loaded, paused, destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(e adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(d request) {
        loaded = true;
    }

    public void a() {
        destroyed = true;
    }

    public void b() {
        paused = true;
    }

    public void c() {
        paused = false;
    }
}
