// Stands in for the analytics SDK's event parcel: an event's name and parameters.
package measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EventParcel implements Parcelable {
    public final String name;
    public final Bundle params;

    public EventParcel(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeBundle(params);
    }
}
