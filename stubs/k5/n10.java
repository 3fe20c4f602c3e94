// Stands in for Google Mobile Ads' mediation adapter creator (not served); no adapters here.
package k5;

public final class n10 {
}
