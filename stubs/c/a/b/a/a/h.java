// Stand-in for the AdMob SDK's start-up (shipped name c.a.b.a.a.h): no ad service here.
package c.a.b.a.a;

import android.content.Context;

public class h {

    public static void a(Context context) {
    }
}
