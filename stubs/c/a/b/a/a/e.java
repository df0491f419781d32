// Stand-in for the AdMob SDK's ad size (shipped name c.a.b.a.a.e); e.k is the banner size.
package c.a.b.a.a;

public class e {

    public static final e k = new e();
}
