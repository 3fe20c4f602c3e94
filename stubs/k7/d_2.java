// Stands in for FirebaseApp (Firebase, not served): the default app, which hands out the
// components the app asks for by class (here the remote config component).
package k7;

import android.app.ActivityThread;
import android.content.Context;

public final class d_2 {
    private static d_2 instance;
    private final Context context;
    private w8.m_2 remoteConfigComponent;

    private d_2(Context context) {
        this.context = context;
    }

    /** getInstance: the default app, made on the running application's context. */
    public static synchronized d_2 c() {
        if (instance == null || instance.context != ActivityThread.currentApplication()) {
            instance = new d_2(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** get: the component of the given class. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T b(Class<T> component) {
        if (component != w8.m_2.class) {
            throw new IllegalArgumentException("no component " + component.getName());
        }
        if (remoteConfigComponent == null) {
            remoteConfigComponent = new w8.m_2(context);
        }
        return (T) remoteConfigComponent;
    }
}
