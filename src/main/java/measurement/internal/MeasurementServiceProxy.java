/*
 * Client-side Binder proxy that turns each RemoteMeasurementService call into a Parcel transaction
 * on the remote measurement service. Each method gets a request parcel from newData() and writes
 * its arguments in a fixed order. It then calls transactForReply when it needs a result, or
 * transactNoReply otherwise. Reply parcels are read and then recycled before returning, so the
 * returned arrays, lists and strings are new objects not tied to the parcel.
 */
package measurement.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import support.BaseProxy;
import support.ParcelHelper;

public final class MeasurementServiceProxy extends BaseProxy implements RemoteMeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor string handed to BaseProxy names the remote interface and has to match
        // the one used on the service side.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final byte[] getScopedAppData(EventParcel event, String appId) {
        Parcel data = newData();
        ParcelHelper.writeParcelable(data, event);
        data.writeString(appId);
        // The transaction code and the order in which arguments are written must both match what
        // the remote side reads; here the reply is read back as one byte array.
        Parcel reply = transactForReply(9, data);
        byte[] createByteArray = reply.createByteArray();
        // Recycling returns the reply parcel to the pool, so all reads from it have to be finished
        // before this line.
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final List getConditionalUserPropertiesFromService(String origin, String prefix, AppInfoParcel appInfo) {
        Parcel data = newData();
        data.writeString(origin);
        data.writeString(prefix);
        ParcelHelper.writeParcelable(data, appInfo);
        Parcel reply = transactForReply(16, data);
        // The reply must have been written as a typed list of ConditionalPropertyParcel, because
        // each element is rebuilt with that type's CREATOR.
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void unregisterCallback(AppInfoParcel appInfo) {
        Parcel data = newData();
        ParcelHelper.writeParcelable(data, appInfo);
        // No reply is read here, so the caller gets nothing back from the service.
        transactNoReply(4, data);
    }

    @Override
    public final List getUserPropertiesFromService(String appId, String origin, String prefix, boolean includeInternal) {
        Parcel data = newData();
        data.writeString((String) null);
        data.writeString(origin);
        data.writeString(prefix);
        ClassLoader classLoader = ParcelHelper.classLoader;
        // The boolean travels as an int, 1 for true and 0 for false, so the service must read an
        // int at this position.
        data.writeInt(includeInternal ? 1 : 0);
        Parcel reply = transactForReply(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void logHistoricalEvent(long timestamp, String name, String origin, String appId) {
        Parcel data = newData();
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(appId);
        transactNoReply(10, data);
    }

    @Override
    public final void initialize(EventParcel event, AppInfoParcel appInfo) {
        Parcel data = newData();
        // The event is written before the app info, and the remote side must read them in that
        // same order.
        ParcelHelper.writeParcelable(data, event);
        ParcelHelper.writeParcelable(data, appInfo);
        transactNoReply(1, data);
    }

    @Override
    public final void disconnect(AppInfoParcel appInfo) {
        Parcel data = newData();
        ParcelHelper.writeParcelable(data, appInfo);
        transactNoReply(6, data);
    }

    @Override
    public final void setConditionalUserPropertyWithCallback(ConditionalPropertyParcel property, AppInfoParcel appInfo) {
        Parcel data = newData();
        ParcelHelper.writeParcelable(data, property);
        ParcelHelper.writeParcelable(data, appInfo);
        transactNoReply(12, data);
    }

    @Override
    public final String getAppInstanceIdFromService(AppInfoParcel appInfo) {
        Parcel data = newData();
        ParcelHelper.writeParcelable(data, appInfo);
        Parcel reply = transactForReply(11, data);
        // The string is read as the remote side wrote it, so a null written by the service comes
        // back as null.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final List getUserPropertiesWithMetadata(String origin, String prefix, boolean includeInternal, AppInfoParcel appInfo) {
        Parcel data = newData();
        data.writeString(origin);
        data.writeString(prefix);
        ClassLoader classLoader = ParcelHelper.classLoader;
        // Here the flag comes after origin and prefix but before the app info; swapping this order
        // would shift every later field on the remote side.
        data.writeInt(includeInternal ? 1 : 0);
        ParcelHelper.writeParcelable(data, appInfo);
        Parcel reply = transactForReply(14, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void logUserAttribute(UserAttributeParcel attribute, AppInfoParcel appInfo) {
        Parcel data = newData();
        ParcelHelper.writeParcelable(data, attribute);
        ParcelHelper.writeParcelable(data, appInfo);
        transactNoReply(2, data);
    }

    @Override
    public final void resetAnalyticsData(AppInfoParcel appInfo) {
        Parcel data = newData();
        ParcelHelper.writeParcelable(data, appInfo);
        transactNoReply(18, data);
    }

    @Override
    public final void setDefaultEventParametersWithCallback(Bundle bundle, AppInfoParcel appInfo) {
        Parcel data = newData();
        // The Bundle goes through the same ParcelHelper.writeParcelable path as the typed parcels,
        // ahead of the app info.
        ParcelHelper.writeParcelable(data, bundle);
        ParcelHelper.writeParcelable(data, appInfo);
        transactNoReply(19, data);
    }

    @Override
    public final void runDiagnostics(AppInfoParcel appInfo) {
        Parcel data = newData();
        ParcelHelper.writeParcelable(data, appInfo);
        transactNoReply(20, data);
    }

    @Override
    public final List getConditionalUserPropertiesByOrigin(String appId, String origin, String prefix) {
        Parcel data = newData();
        data.writeString((String) null);
        data.writeString(origin);
        data.writeString(prefix);
        Parcel reply = transactForReply(17, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }
}
