// Stand-in for the AdMob SDK's interstitial (shipped name c.a.b.a.a.g): no network and no ad
// content. It counts as loaded once asked to load; showing uses it up, and it closes on the next
// turn of the main looper, as a person closing it would, which is reported to the listener.
package c.a.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class g {

    public String adUnitId;
    private boolean loaded;
    private b_2 listener;

    public g(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(d request) {
        loaded = true;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.a();
            }
        });
    }
}
