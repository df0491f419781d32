// Stand-in for the AdMob SDK's interstitial listener (shipped name c.a.b.a.a.b_2).
package c.a.b.a.a;

public abstract class b_2 {

    /** Called when the interstitial closes. */
    public abstract void a();
}
