// Stand-in for Google Mobile Ads' ad request and its builder (new ro.a().a() builds one). Ads are
// not rebuilt here: the request carries nothing.
package unnamed;

public class ro {

    public static class a {
        /** Builds the request. */
        public ro a() {
            return new ro();
        }
    }
}
