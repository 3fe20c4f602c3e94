// Stands in for Google Mobile Ads' client API provider (not served): builds ad loader builders.
package k5;

public final class io {
}
