package authtoken;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import alsalor.SharedDataHandler;

/**
 * Builds the token sent as "Authorization: Bearer <token>": Base64 (no line breaks) of
 * "customerid:sms_id", read from the stored data each time it is asked for.
 */
public class AuthTokenGenerator {
    private static AuthTokenGenerator instance;

    private AuthTokenGenerator() {
    }

    public static synchronized AuthTokenGenerator Instance() {
        if (instance == null) {
            instance = new AuthTokenGenerator();
        }
        return instance;
    }

    public String getToken(SharedDataHandler vianetdata) {
        String credentials = vianetdata.GetData(SharedDataHandler.CUSTOMER_ID) + ":" + vianetdata.GetData(SharedDataHandler.SMS_ID);
        try {
            return Base64.encodeToString(credentials.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8.
            throw new IllegalStateException(e);
        }
    }
}
