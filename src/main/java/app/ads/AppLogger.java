/*
 * Static helpers that build a label string and forward log calls to the current session context's
 * logger; the same class also acts as a Firebase component factory that delegates creation to
 * TransportRegistrar.
 */
package app.ads;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.firebase.datatransport.TransportRegistrar;

public final class AppLogger implements ComponentFactory<Object> {
    public static final AppLogger INSTANCE = new AppLogger();

    public static String concatLabel(int level, String format, int value) {
        // The int StringBuilder constructor sets only the initial capacity, so level never appears
        // in the text; concatLabel(5, "x=", 3) returns "x=3".
        StringBuilder builder = new StringBuilder(level).append(format).append(value);
        String result = builder.toString();
        return result;
    }

    public static void logMessage(int type, int level, String message, boolean flag) {
        AdSessionContext sessionContext = AdConfig.getSessionContext();
        // The session context is looked up on every call, so no logger reference is kept between
        // calls.
        sessionContext.getLogger().log(type, level, message, flag);
    }

    @Override
    public Object create(ComponentContainer container) {
        return TransportRegistrar.createTransport(container);
    }
}
