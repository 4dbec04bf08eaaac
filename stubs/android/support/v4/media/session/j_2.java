// Stand-in for the media session compat type DispatchTask registers: compile-only, no behaviour.
package android.support.v4.media.session;

public class j_2 {
}
