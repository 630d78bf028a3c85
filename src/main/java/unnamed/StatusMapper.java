package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusMapper {
    private StatusMapper() {}

    /** Maps a backend error such as "USER_NOT_FOUND : detail" to its status code; unknown errors are internal (17499). */
    public static Status fromErrorCode(String error) {
        int code;
        switch (error.split(":", 2)[0].trim()) {
            case "PROVIDER_ALREADY_LINKED":
                code = 17015;
                break;
            case "USER_NOT_FOUND":
                code = 17011;
                break;
            case "INVALID_ID_TOKEN":
                code = 17017;
                break;
            case "TOKEN_EXPIRED":
                code = 17021;
                break;
            default:
                code = 17499;
        }
        return new Status(code, error);
    }
}
