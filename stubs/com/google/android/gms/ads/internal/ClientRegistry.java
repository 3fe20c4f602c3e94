// Stands in for Google Mobile Ads' client registry (not served): INSTANCE is the shared instance,
// clientApi its client API provider.
package com.google.android.gms.ads.internal;

public final class ClientRegistry {
    public static final ClientRegistry INSTANCE = new ClientRegistry();
    public final ClientApi clientApi = new ClientApi();
}
