// Stands in for the analytics SDK's app info parcel: the package the calls are made for.
package measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppInfoParcel implements Parcelable {
    public final String packageName;

    public AppInfoParcel(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
    }
}
