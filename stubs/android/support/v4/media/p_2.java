// Stand-in for the media browser compat type behind the debug flag and the c.a() callback: compile-only, no behaviour.
package android.support.v4.media;

public class p_2 {
    public static boolean b;

    public void a() {
    }
}
