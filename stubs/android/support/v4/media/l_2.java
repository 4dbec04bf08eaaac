// Stand-in for the media browser compat implementation the two tasks touch: compile-only, no behaviour.
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Messenger;

public class l_2 {
    public Context a;
    public ComponentName b;
    public p_2 c;
    public Object d;
    public a_2 e;
    public int g;
    public k_2 h;
    public o_2 i;
    public Messenger j;

    public void g() {
    }

    public void h() {
    }
}
