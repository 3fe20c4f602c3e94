// Stands in for the analytics SDK's conditional user property parcel: its origin and the property.
package measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalPropertyParcel implements Parcelable {
    public static final Creator<ConditionalPropertyParcel> CREATOR = new Creator<ConditionalPropertyParcel>() {
        @Override
        public ConditionalPropertyParcel createFromParcel(Parcel in) {
            return new ConditionalPropertyParcel(in.readString(), UserAttributeParcel.CREATOR.createFromParcel(in));
        }

        @Override
        public ConditionalPropertyParcel[] newArray(int size) {
            return new ConditionalPropertyParcel[size];
        }
    };

    public final String origin;
    public final UserAttributeParcel property;

    public ConditionalPropertyParcel(String origin, UserAttributeParcel property) {
        this.origin = origin;
        this.property = property;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(origin);
        property.writeToParcel(dest, flags);
    }
}
