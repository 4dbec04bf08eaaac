// Stand-in for the Google Mobile Ads load error.
package h1;

public final class i_2 {
}
