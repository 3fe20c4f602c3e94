// Stands in for Firebase's data-transport registrar (not served): its factory call gives the app's
// transport, here one bound to the container's Context that sends nothing.
package com.google.firebase.datatransport;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

public final class TransportRegistrar {
    public final Context context;

    private TransportRegistrar(Context context) {
        this.context = context;
    }

    public static Object createTransport(ComponentContainer container) {
        return new TransportRegistrar(container.get(Context.class));
    }
}
