// Stand-in for the AdMob SDK's ad request (shipped name c.a.b.a.a.d) and its builder d.a_2.
package c.a.b.a.a;

public class d {

    public static class a_2 {

        public d a() {
            return new d();
        }
    }
}
