package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Metadata sent along with a request: the caller's API version. */
public final class ApiMetadata implements Parcelable {
    public final int version;

    ApiMetadata(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
    }
}
