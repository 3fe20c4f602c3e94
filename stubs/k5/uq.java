// Stands in for Google Mobile Ads' ad request builder (not served): d holds the test devices.
package k5;

import java.util.HashSet;

public final class uq {
    public final HashSet<String> d = new HashSet<>();
}
