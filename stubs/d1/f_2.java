// Stand-in for the Google Mobile Ads request builder.
package d1;

public final class f_2 {
    public final int mode;

    public f_2(int mode) {
        this.mode = mode;
    }
}
