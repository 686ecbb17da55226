/*
 * Drives the referral screen under Robolectric. Each test calls openReferrals, which shifts every
 * referral date in StandInBackend.data() to the current month, signs a customer in and opens the
 * screen from the home tile. The test then acts through the screen's views and dialogs and checks
 * three things: the rows read back by rows, the latest toast, and the customer's JSON object from
 * customer, which the app's requests change. Expected counts, such as the four referrals of
 * customer 1001, are those the shared data holds when a test starts.
 */
package com.app.vianet;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import alsalor.SharedDataHandler;
import backend.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R4-R7: the referral list and its age filter, adding a referral, claiming one, and the offer page. */
public class ReferralTest extends AppTest {

    /**
     * Customer 1001's default view shows two referrals. The age filter widens the list: index 1
     * adds a third row and index 3 a fourth, each new row appended at the end. waitFor polls on
     * the row count because the filtered rows arrive only after a backend request.
     */
    @Test
    public void listsTheReferralsOfTheChosenAge() throws Exception {
        Activity referral = openReferrals("1001");
        assertEquals(list("Bimala Shrestha Claim", "Kiran Tamang Pending"), rows(referral));

        filter(referral, 1); // 6 months
        waitFor(() -> rows(referral).size() == 3);
        assertEquals("Nisha Magar Claimed", rows(referral).get(2));
        filter(referral, 3); // 1 year and more
        waitFor(() -> rows(referral).size() == 4);
        assertEquals("Rohan Basnet Claimed", rows(referral).get(3));
    }

    /**
     * The referral is stored at the end of customer 1001's referrals array as Pending, with the
     * typed mobile and address. A second submit leaves the fields as typed, so the same mobile is
     * sent again and refused with its own toast. The new row shows only after the dialog is
     * cancelled and the list is filtered again with index 0.
     */
    @Test
    public void aNewReferralIsAddedAsPending() throws Exception {
        Activity referral = openReferrals("1001");
        click(referral, R.id.rlmenuplus);
        Dialog add = ShadowDialog.getLatestDialog();
        type(add, R.id.edtreffirstname, "Sita");
        type(add, R.id.edtreflastname, "Bhandari");
        type(add, R.id.edtrefmobile, "9712345678");
        type(add, R.id.edtrefaddress, "Patan, Lalitpur");
        type(add, R.id.edtrefemail, "sita.bhandari@example.com");
        add.findViewById(R.id.btnrefsubit).performClick();
        waitFor(() -> "Thank you! Sita has been referred.".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray referrals = customer("1001").getJSONArray("referrals");
        JSONObject added = referrals.getJSONObject(referrals.length() - 1);
        assertEquals("Pending", added.getString("current_status"));
        assertEquals("9712345678", added.getString("mobile"));
        assertEquals("Patan, Lalitpur", added.getString("address"));

        // the same number again: the backend refuses it and the app says so
        add.findViewById(R.id.btnrefsubit).performClick();
        waitFor(() -> "9712345678 has already been referred".equals(ShadowToast.getTextOfLatestToast()));

        add.findViewById(R.id.btnrefcancel).performClick();
        filter(referral, 0);
        waitFor(() -> rows(referral).contains("Sita Bhandari Pending"));
    }

    /**
     * Five field errors are set at once along with the Validation Error toast, and the count stays
     * at four. The second submit still carries the bad email in its field, yet the count goes from
     * four to five.
     */
    @Test
    public void missingReferralFieldsAreRefused() throws Exception {
        Activity referral = openReferrals("1001");
        click(referral, R.id.rlmenuplus);
        Dialog add = ShadowDialog.getLatestDialog();
        type(add, R.id.edtrefmobile, "9612345678");
        type(add, R.id.edtrefemail, "not-an-address");
        add.findViewById(R.id.btnrefsubit).performClick();
        assertEquals("Validation Error", ShadowToast.getTextOfLatestToast());
        assertEquals("First name missing", error(add, R.id.edtreffirstname));
        assertEquals("Last name missing", error(add, R.id.edtreflastname));
        assertEquals("enter a valid Phone Number ", error(add, R.id.edtrefmobile));
        assertEquals("Address missing", error(add, R.id.edtrefaddress));
        assertEquals("Email address incorrect", error(add, R.id.edtrefemail));
        // Gives any request from the refused submit time to reach the backend before the count is
        // checked.
        settle(300);
        assertEquals(4, customer("1001").getJSONArray("referrals").length());

        // a bad email alone is flagged but does not stop the referral
        type(add, R.id.edtreffirstname, "Hari");
        type(add, R.id.edtreflastname, "Karki");
        type(add, R.id.edtrefmobile, "9812345678");
        type(add, R.id.edtrefaddress, "Dharan");
        add.findViewById(R.id.btnrefsubit).performClick();
        waitFor(() -> "Thank you! Hari has been referred.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, customer("1001").getJSONArray("referrals").length());
    }

    /**
     * Tapping a referral whose status reads Claim offers customer 1001's two services. Choosing
     * the second and confirming claims the referral for service 5002: its JSON gets current_status
     * Claimed and claimed_service 5002. reward_points stays at 250, the value RegistrationTest
     * reads for this customer right after sign-in.
     */
    @Test
    public void aHomeUserClaimsAReferralOnTheChosenService() throws Exception {
        Activity referral = openReferrals("1001");
        // Called only for its layout pass, so a row view exists at position 0 before the tap.
        rows(referral);
        tapRow(referral.findViewById(R.id.recycler), 0); // Bimala Shrestha, Claim
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        android.support.v7.app.AlertDialog choose = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView services = choose.getListView();
        assertEquals(2, services.getCount());
        services.performItemClick(services.getChildAt(1), 1, 1);
        choose.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Referral reward added to 1001-FTTH-02 - Office Fiber 100 Mbps Unlimited."
                .equals(ShadowToast.getTextOfLatestToast()));
        JSONObject claimed = customer("1001").getJSONArray("referrals").getJSONObject(0);
        assertEquals("Claimed", claimed.getString("current_status"));
        assertEquals("5002", claimed.getString("claimed_service"));
        waitFor(() -> rows(referral).get(0).equals("Bimala Shrestha Claimed"));
        assertEquals("250", customer("1001").getString("reward_points"));
    }

    /**
     * Customer 1002's single referral opens no service choice, and the tap credits 100 points at
     * once. The total of 140 is checked both in the backend's customer object and in the value the
     * app saved through SharedDataHandler.
     */
    @Test
    public void anyOtherCustomerGetsThePointsOfAClaimedReferral() throws Exception {
        Activity referral = openReferrals("1002");
        assertEquals(list("Dipesh Gurung Claim"), rows(referral));
        rows(referral);
        tapRow(referral.findViewById(R.id.recycler), 0);
        waitFor(() -> "100 reward points added for referring Dipesh.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("140", customer("1002").getString("reward_points"));
        assertEquals("140", new SharedDataHandler(referral).GetData(SharedDataHandler.REWARD_POINTS));
        waitFor(() -> rows(referral).get(0).equals("Dipesh Gurung Claimed"));
    }

    /**
     * Tapping the offer image loads the page into the activity's private webview field, read here
     * by reflection, but opens no dialog until the page has loaded. The page callbacks are driven
     * by hand through the view's client. A link followed inside the page loads in the same view
     * and shows a second progress dialog. That dialog closes on finish, and no new offer dialog
     * appears.
     */
    @Test
    public void theOfferPageOpensInADialogOnceLoaded() throws Exception {
        Activity referral = openReferrals("1001");
        Dialog before = ShadowDialog.getLatestDialog();
        click(referral, R.id.imgreff);
        WebView page = ReflectionHelpers.getField(referral, "webview");
        assertEquals("https://www.provider.example/customer-referral-offer/", shadowOf(page).getLastLoadedUrl());
        assertSame(before, ShadowDialog.getLatestDialog());

        // the page answers (no outside network here): its client hears it start and finish
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // Runs the main-thread work posted by onPageFinished, so the offer dialog is on screen
        // before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The dialog's decor view and the web view's root being the same object proves the web
        // view sits in this dialog's window.
        assertSame(offer.getWindow().getDecorView(), page.getRootView());

        // a link on the page loads in the same view, which stays in the dialog already open
        String terms = "https://www.provider.example/customer-referral-offer/terms/";
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, terms));
        assertEquals(terms, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageStarted(page, terms, null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof android.app.ProgressDialog);
        shadowOf(page).getWebViewClient().onPageFinished(page, terms);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertTrue(offer.isShowing());
        assertSame(offer.getWindow().getDecorView(), page.getRootView());
    }

    /** Signs in and opens the referrals from the home tile; the data's referral days move to this month. */
    private static Activity openReferrals(String customerId) throws Exception {
        // months counts the whole months from the anchor month in the code to the current one, and
        // is negative before it. Adding it to every referral date keeps each referral's age
        // relative to today equal to its age relative to the anchor, so the age filters pick the
        // same rows whenever the tests run. For example, three months past the anchor moves every
        // date forward three months.
        long months = ChronoUnit.MONTHS.between(YearMonth.of(2026, 12), YearMonth.now());
        JSONArray customers = StandInBackend.data().getJSONArray("customers");
        for (int c = 0; c < customers.length(); c++) {
            JSONArray referrals = customers.getJSONObject(c).getJSONArray("referrals");
            for (int i = 0; i < referrals.length(); i++) {
                JSONObject referral = referrals.getJSONObject(i);
                referral.put("date", LocalDate.parse(referral.getString("date")).plusMonths(months).toString());
            }
        }
        Activity home = signIn(customerId);
        click(home, R.id.rladdrefer);
        Activity referral = follow(home);
        RecyclerView recycler = referral.findViewById(R.id.recycler);
        // The screen counts as ready when either the list gets an adapter or the no-referral text
        // shows, so a customer without referrals does not time out here.
        waitFor(() -> recycler.getAdapter() != null || referral.findViewById(R.id.txtnorefer).getVisibility() == View.VISIBLE);
        settle(200);
        return referral;
    }

    /** Each shown row as "name status". */
    private static List<String> rows(Activity referral) {
        RecyclerView recycler = referral.findViewById(R.id.recycler);
        // An exact 360 by 2000 pixel measure and layout make the RecyclerView create child views.
        // Only children that fit in that height are read, so rows beyond it would be missing from
        // the result.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 360, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.txtreffto)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txtreffstatus)).getText());
        }
        return rows;
    }

    /**
     * Selects spinner position age in the filter dialog and idles the main looper so the selection
     * callback runs before the filter button is pressed. Callers still poll the rows, since the
     * 300 ms settle only lets the reload begin.
     */
    private static void filter(Activity referral, int age) throws Exception {
        click(referral, R.id.rlmenureffilter);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spnrreferralfilter)).setSelection(age);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btnreffilter).performClick();
        settle(300);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String error(Dialog dialog, int id) {
        CharSequence error = ((EditText) dialog.findViewById(id)).getError();
        assertNotNull(error);
        return error.toString();
    }

    /**
     * A linear search by string id that returns the customer's JSON object held inside the backend
     * data, so reads see the app's changes. An unknown id fails the test with an AssertionError.
     */
    private static JSONObject customer(String id) throws Exception {
        JSONArray customers = StandInBackend.data().getJSONArray("customers");
        for (int i = 0; i < customers.length(); i++) {
            if (customers.getJSONObject(i).getString("id").equals(id)) {
                return customers.getJSONObject(i);
            }
        }
        throw new AssertionError("no customer " + id);
    }

    private static List<String> list(String... rows) {
        List<String> list = new ArrayList<>();
        java.util.Collections.addAll(list, rows);
        return list;
    }
}
