// Stands in for the analytics SDK's user attribute parcel: a user property's name and value.
package measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttributeParcel implements Parcelable {
    public static final Creator<UserAttributeParcel> CREATOR = new Creator<UserAttributeParcel>() {
        @Override
        public UserAttributeParcel createFromParcel(Parcel in) {
            return new UserAttributeParcel(in.readString(), in.readString());
        }

        @Override
        public UserAttributeParcel[] newArray(int size) {
            return new UserAttributeParcel[size];
        }
    };

    public final String name;
    public final String value;

    public UserAttributeParcel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}
