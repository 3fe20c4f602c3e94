// Stands in for FirebaseApp (Firebase, not served): the default app, which hands out the
// components the app asks for by class (here the remote config component).
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;
    private RemoteConfigComponent remoteConfigComponent;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** The default app, made on the running application's context. */
    public static synchronized FirebaseApp getInstance() {
        // Made on demand here and remade when the application changes; Firebase throws
        // IllegalStateException if the default app was never initialized.
        if (instance == null || instance.context != ActivityThread.currentApplication()) {
            instance = new FirebaseApp(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** The component of the given class. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> component) {
        if (component != RemoteConfigComponent.class) {
            throw new IllegalArgumentException("no component " + component.getName());
        }
        if (remoteConfigComponent == null) {
            remoteConfigComponent = new RemoteConfigComponent(context);
        }
        return (T) remoteConfigComponent;
    }
}
