// Stands in for Google Mobile Ads' ad request (not served).
package k5;

import java.util.HashSet;
import java.util.Set;

public final class vq {
    public final Set<String> testDevices;

    public vq(uq builder) {
        testDevices = new HashSet<>(builder.d);
    }
}
