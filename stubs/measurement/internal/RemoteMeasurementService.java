// Stands in for the analytics SDK's remote measurement service interface, as MeasurementServiceProxy
// calls it over the binder.
package measurement.internal;

import android.os.Bundle;

import java.util.List;

public interface RemoteMeasurementService {
    byte[] getScopedAppData(EventParcel event, String appId);

    List getConditionalUserPropertiesFromService(String origin, String prefix, AppInfoParcel appInfo);

    void unregisterCallback(AppInfoParcel appInfo);

    List getUserPropertiesFromService(String appId, String origin, String prefix, boolean includeInternal);

    void logHistoricalEvent(long timestamp, String name, String origin, String appId);

    void initialize(EventParcel event, AppInfoParcel appInfo);

    void disconnect(AppInfoParcel appInfo);

    void setConditionalUserPropertyWithCallback(ConditionalPropertyParcel property, AppInfoParcel appInfo);

    String getAppInstanceIdFromService(AppInfoParcel appInfo);

    List getUserPropertiesWithMetadata(String origin, String prefix, boolean includeInternal, AppInfoParcel appInfo);

    void logUserAttribute(UserAttributeParcel attribute, AppInfoParcel appInfo);

    void resetAnalyticsData(AppInfoParcel appInfo);

    void setDefaultEventParametersWithCallback(Bundle bundle, AppInfoParcel appInfo);

    void runDiagnostics(AppInfoParcel appInfo);

    List getConditionalUserPropertiesByOrigin(String appId, String origin, String prefix);
}
