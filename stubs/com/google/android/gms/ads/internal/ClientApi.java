// Stands in for Google Mobile Ads' client API provider (not served): builds ad loader builders.
package com.google.android.gms.ads.internal;

public final class ClientApi {
}
