/*
 * Opens the contact screen from a signed-in home screen and checks the office text it loads from
 * the backend, then taps each marker and reads the text of the map screen that marker starts. A
 * second test launches the contact screen with Utils.GLOBAL_APK set, then asks the platform's
 * default hostname verifier about a session that has no peer certificate. The Facebook test checks
 * only that the screen's content is visible and that its text includes that word.
 */
package com.app.vianet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.lang.reflect.Proxy;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** S10: the offices from the backend and each marker's map; S11: the Facebook screen. */
public class ContactTest extends AppTest {

    @Test
    public void showsTheOfficesAndEachMarkerOpensTheMapAtThatOffice() throws Exception {
        Activity home = signIn("1001");
        click(home, R.id.txtnavcontact);
        Activity contact = follow(home);
        // The office text comes from the backend, so the test waits until one field is filled
        // before reading the rest.
        waitFor(() -> textOf(contact, R.id.txtopcbkt).length() > 0);
        assertEquals("Customer Care", textOf(contact, R.id.txttitlecc));
        assertEquals("Sanepa Chowk, Lalitpur\n01-5550101", textOf(contact, R.id.txthocontent));
        assertEquals("Kalanki", textOf(contact, R.id.txtcsckalan));
        assertEquals("Bhaktapur", textOf(contact, R.id.txtopcbkt));

        // Each marker's map screen must list that office's coordinates as its first marker.
        assertTrue(mapText(contact, R.id.imgmarkerhead).contains("Marker 1: 27.684837, 85.306398"));
        assertTrue(mapText(contact, R.id.imgcscbane).contains("Marker 1: 27.68982, 85.33595"));
        assertTrue(mapText(contact, R.id.imgopcbkt).contains("Marker 1: 27.66703, 85.4273"));
    }

    @Test
    public void theGlobalBuildStillChecksWhoTheServerIs() throws Exception {
        signIn("1001");
        Utils.GLOBAL_APK = true;
        try {
            launch(Activity_Contact.class);
        } finally {
            // Resetting in finally gives later tests the default even if the launch throws.
            Utils.GLOBAL_APK = false;
        }
        // The proxy session throws on every method, so a verifier asking for the peer's
        // certificate gets none and must refuse the host.
        SSLSession unverified = (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(),
                new Class<?>[]{SSLSession.class}, (proxy, method, args) -> {
                    throw new SSLPeerUnverifiedException("no certificate");
                });
        assertFalse(HttpsURLConnection.getDefaultHostnameVerifier().verify("appapi.provider.example", unverified));
    }

    @Test
    public void theFacebookScreenOpens() {
        Activity facebook = launch(Activity_Facebook.class);
        ViewGroup content = facebook.findViewById(android.R.id.content);
        assertEquals(View.VISIBLE, content.getChildAt(0).getVisibility());
        assertTrue(texts(content).contains("Facebook"));
    }

    /** Taps the marker and returns what the map screen it opens shows. */
    private static String mapText(Activity contact, int marker) throws Exception {
        click(contact, marker);
        Activity map = follow(contact);
        // The map fills in after it opens, so the wait polls the whole window for the marker line.
        waitFor(() -> texts(map.getWindow().getDecorView()).contains("Marker 1"));
        return texts(map.getWindow().getDecorView());
    }

    /**
     * Gathers the text of every TextView under the view, depth first, one per line; views that are
     * neither TextViews nor groups add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
