/*
 * Declares the in-process measurement operations: logging events, ending sessions, reading and
 * setting user and conditional properties, setting the user ID and default event parameters, and
 * looking up identifiers, the clock and the current screen class.
 */
package measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementService {
    void endSession(String uri);

    long currentTimeMillis();

    int getMaxUserProperties(String origin);

    void logEvent(String origin, String name, Bundle params);

    List getConditionalUserProperties(String name, String prefix);

    String getAppInstanceId();

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    String getGmpAppId();

    String getAppId();

    void setConditionalUserProperty(String origin, String name, Bundle params);

    void setDefaultEventParameters(Bundle bundle);

    void setUserId(String userId);

    String getCurrentScreenClass();
}
