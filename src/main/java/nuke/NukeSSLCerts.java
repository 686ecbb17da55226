package nuke;

import android.util.Log;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Gives every HttpsURLConnection opened afterwards (Volley's HurlStack uses them) a new TLS socket
 * factory that checks certificates against the platform's trusted ones; host names stay checked by
 * the platform's verifier. Only called when Utils.GLOBAL_APK is set.
 */
public class NukeSSLCerts {
    private static final String TAG = "NukeSSLCerts";

    public NukeSSLCerts() {
    }

    public static void nuke() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // no trust managers of its own: the platform's default ones check the server's chain
            sslContext.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            Log.d(TAG, "nuke: " + e.getMessage());
        }
    }
}
