/*
 * Signs a customer in through the AppTest helpers, then drives the settings, feedback and
 * account-manager screens under Robolectric. Each test checks what its screen leaves behind:
 * values read back through SharedDataHandler, the intents it starts, or the text and toasts it
 * shows. Every test signs in first because these screens work for the stored customer. In the
 * backend's data, customer 1001 has an account manager and customer 1002 has none, so the last two
 * tests split on that.
 */
package com.app.vianet;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import alsalor.SharedDataHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S7 settings' clear data, S8 feedback, S9 account manager. */
public class AccountTest extends AppTest {

    @Test
    public void clearDataWipesTheStoredDataAndReturnsToTheStart() throws Exception {
        signIn("1001");
        Activity settings = launch(Activity_Settings.class);
        // click idles the main looper after the tap, so the clear and the start it triggers are
        // recorded before the checks below read them.
        click(settings, R.id.btnclearcache);
        assertEquals(Activity_Promotion.class.getName(), nextStarted(settings));
        // A new SharedDataHandler reads the stored values afresh, so the check sees what was kept,
        // not fields the screen holds in memory.
        SharedDataHandler data = new SharedDataHandler(settings);
        assertEquals("", data.GetData(SharedDataHandler.CUSTOMER_ID));
        assertEquals("", data.GetData(SharedDataHandler.RECORD_SIZE_INTERNET));
    }

    @Test
    public void feedbackIsSentByMailWithTheCustomerIdAndEmptyFeedbackIsRefused() throws Exception {
        signIn("1001");
        Activity feedback = launch(Activity_Feedback.class);
        EditText text = feedback.findViewById(R.id.edtfeedback);
        // With the field empty the submit is refused in place: the error is set on the field and
        // nothing is started, so the later getNextStartedActivity sees only the mail intent.
        click(feedback, R.id.txtsubmitfeedback);
        assertEquals("Feedback missing!", String.valueOf(text.getError()));
        assertNull(shadowOf(feedback).getNextStartedActivity());

        text.setText("The speed drops every evening.");
        click(feedback, R.id.txtsubmitfeedback);
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + feedback.getString(R.string.feedback_email), mail.getData().toString());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The mail body must carry both the typed text and the customer id used at sign-in, 1001.
        assertTrue(body.contains("The speed drops every evening.") && body.contains("1001"));
    }

    @Test
    public void accountManagerShowsTheManagerAndDialsOrMailsThem() throws Exception {
        signIn("1001");
        Activity manager = launch(Activity_Accountmanager.class);
        // The manager's details arrive over the network, so the test waits on the name before
        // reading the email and number that come in the same answer.
        waitFor(() -> textOf(manager, R.id.txtprofilename).equals("Sita Karki"));
        assertEquals("sita.karki@example.com", textOf(manager, R.id.txtprofileemail));
        assertEquals("01-5550123", textOf(manager, R.id.txtprofilecontact));

        click(manager, R.id.lnrcontact);
        Intent dial = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01-5550123", dial.getData().toString());
        click(manager, R.id.lnremail);
        Intent mail = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:sita.karki@example.com", mail.getData().toString());
    }

    @Test
    public void aCustomerWithoutAnAccountManagerIsTold() throws Exception {
        signIn("1002");
        Activity manager = launch(Activity_Accountmanager.class);
        // For a customer without a manager the screen reports it with a toast and leaves the name
        // field empty; the wait polls until that toast text appears.
        waitFor(() -> "No account manager found.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", textOf(manager, R.id.txtprofilename));
    }
}
