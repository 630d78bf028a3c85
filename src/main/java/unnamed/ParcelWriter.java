package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelWriter {
    /** Written before a parcelable that is present; 0 stands for null. */
    public static final int marker = 1;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(marker);
        value.writeToParcel(parcel, 0);
    }
}
