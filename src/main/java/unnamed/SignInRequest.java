/*
 * Parcelable request holding one account name, which is written and read back as a single string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Asks the sign-in service for the account by name. */
public class SignInRequest implements Parcelable {
    /**
     * Rebuilds a request by reading the one string that writeToParcel wrote, so the two must stay
     * in the same order.
     */
    public static final Creator<SignInRequest> CREATOR = new Creator<SignInRequest>() {
        @Override
        public SignInRequest createFromParcel(Parcel source) {
            return new SignInRequest(source.readString());
        }

        @Override
        public SignInRequest[] newArray(int size) {
            return new SignInRequest[size];
        }
    };

    public final String accountName;

    public SignInRequest(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountName);
    }
}
