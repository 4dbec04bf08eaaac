// Stand-in for the Google Mobile Ads request, built from its builder.
package h1;

public final class d_2 {
    public final d1.f_2 builder;

    public d_2(d1.f_2 builder) {
        this.builder = builder;
    }
}
