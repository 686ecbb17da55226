/*
 * Checks sign-in by customer id and SMS code under Robolectric. It covers what the app saves
 * through SharedDataHandler after verification, the refusals for an empty id, an unknown id and a
 * wrong code, resending a code, and ending the session when the same customer is verified again.
 * Saved values are read through data(), and codes are compared with StandInBackend.lastSms.
 */
package com.app.vianet;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import alsalor.SharedDataHandler;
import backend.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** S2 register, S3 verify, S4 the session token, and the refusals on the way. */
public class RegistrationTest extends AppTest {

    /**
     * Makes a new handler on the application context on each call, so reads show whatever the app
     * has saved so far.
     */
    private static SharedDataHandler data() {
        return new SharedDataHandler(RuntimeEnvironment.getApplication());
    }

    /**
     * Customer 1001 has two internet services and one IPTV service. The saved values include
     * service ids 5001 and 7001, the IPTV id, the name, 250 reward points, the ticket setting, and
     * as SMS_ID the last code the backend sent to 1001.
     */
    @Test
    public void registeringAndVerifyingStoresTheCustomersDataAndOpensHomeOnce() throws Exception {
        Activity home = signIn("1001");
        assertEquals(Activity_ServiceSelection.class, home.getClass());
        SharedDataHandler data = data();
        assertEquals("1001", data.GetData(SharedDataHandler.CUSTOMER_ID));
        assertEquals(StandInBackend.lastSms("1001"), data.GetData(SharedDataHandler.SMS_ID));
        assertEquals("2", data.GetData(SharedDataHandler.RECORD_SIZE_INTERNET));
        assertEquals("5001", data.GetData(SharedDataHandler.SERVICE_ID_INTERNET));
        assertEquals("1", data.GetData(SharedDataHandler.RECORD_SIZE_IPTV));
        assertEquals("7001", data.GetData(SharedDataHandler.SERVICE_ID_IPTV));
        assertEquals("TV1001", data.GetData(SharedDataHandler.ID_IPTV));
        assertEquals("Aarav Sharma", data.GetData(SharedDataHandler.FULLNAME));
        assertEquals("250", data.GetData(SharedDataHandler.REWARD_POINTS));
        assertEquals("1", data.GetData(SharedDataHandler.TICKETSETTING));
        assertNull("home is opened once", nextStarted(home));
    }

    @Test
    public void aCustomerWithoutIptvStillReachesHome() throws Exception {
        Activity home = signIn("1002");
        assertEquals(Activity_ServiceSelection.class, home.getClass());
        assertEquals("0", data().GetData(SharedDataHandler.RECORD_SIZE_IPTV));
        assertEquals("Maya Gurung", data().GetData(SharedDataHandler.FULLNAME));
    }

    /**
     * An empty id is refused on the field itself. An unknown id gets a toast, starts no activity
     * and leaves CUSTOMER_ID as the empty string that GetData gives when nothing is saved.
     */
    @Test
    public void loginRefusesAnEmptyIdAndAnUnknownOne() throws Exception {
        Activity login = launch(Activity_Login.class);
        EditText id = login.findViewById(R.id.edtcusid);
        click(login, R.id.btnregister);
        assertEquals("ID missing!", String.valueOf(id.getError()));

        id.setText("9999");
        click(login, R.id.btnregister);
        waitFor(() -> "Customer not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(login));
        assertEquals("", data().GetData(SharedDataHandler.CUSTOMER_ID));
    }

    @Test
    public void aWrongCodeIsRefusedAndSendAgainTextsANewCode() throws Exception {
        final Activity login = launch(Activity_Login.class);
        ((EditText) login.findViewById(R.id.edtcusid)).setText("1001");
        click(login, R.id.btnregister);
        waitFor(() -> login.isFinishing());
        Activity verification = follow(login);
        String first = StandInBackend.lastSms("1001");

        ((EditText) verification.findViewById(R.id.edtsmsid)).setText(first + "0");
        click(verification, R.id.btnverify);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Customer not registered."));
        assertTrue(!verification.isFinishing());
        assertEquals("", data().GetData(SharedDataHandler.SMS_ID));

        click(verification, R.id.lnrsendagain);
        // Send again is confirmed by three checks: the backend's latest code differs from first,
        // the toast appears, and the countdown text restarts at 60.
        waitFor(() -> !first.equals(StandInBackend.lastSms("1001")));
        waitFor(() -> "You will be receiving verification code soon.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("60", textOf(verification, R.id.txtsendagain).trim());
        ((Activity_Verification) verification).running = false;
    }

    @Test
    public void registeringAgainElsewhereEndsThisSession() throws Exception {
        Activity home = signIn("1001");
        // another install registers the same customer and verifies the new code
        post("globalapp", "registration", "customer_id=1001");
        assertEquals("1", post("globalapp", "verifyregistration",
                "customer_id=1001&reg_code=" + StandInBackend.lastSms("1001")).getString("status"));

        Activity again = launch(Activity_ServiceSelection.class);
        // Reopening home finds the session changed and shows the toast. After the 2.5 s settle,
        // the saved customer data is cleared and Activity_Promotion has been started.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Your sms authentication has been changed."));
        settle(2500);
        assertEquals("", data().GetData(SharedDataHandler.CUSTOMER_ID));
        assertEquals("", data().GetData(SharedDataHandler.RECORD_SIZE_INTERNET));
        assertEquals(Activity_Promotion.class.getName(), nextStarted(again));
        assertNotNull(home);
    }
}
