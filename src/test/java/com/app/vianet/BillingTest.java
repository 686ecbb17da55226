/*
 * Walks the billing screens as a user would, starting from a signed-in home screen and following
 * each started activity with AppTest.follow, and checks the rows the lists draw from customer
 * 1001's bills. The payment tests go from pending bills to the BillPay chooser to one gateway
 * screen, then answer the gateway themselves, either with an eSewa confirmation built by proof or
 * by calling the wallet checkout listener directly. Bill status is read back from
 * StandInBackend.data(), and tests edit that same object in place, expecting the next request to
 * reflect the change. The private helpers at the end find rows by adapter position and wait for
 * lists to finish laying out.
 */
package com.app.vianet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.esewa.android.sdk.payment.ESewaPaymentActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;

import alsalor.SharedDataHandler;
import backend.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1-B3: billing history with its service filter, pending bills, and paying a bill through either gateway. */
public class BillingTest extends AppTest {

    @Test
    public void historyListsTheServiceBillsAndTheFilterSwitchesService() throws Exception {
        Activity home = signIn("1001");
        click(home, R.id.rltabbilling);
        Activity billing = follow(home);
        RecyclerView recycler = billing.findViewById(R.id.recycler);
        // waitForRows requires the adapter count and the laid-out child count both to equal 2, so
        // every row is drawn before assertRow reads it.
        waitForRows(recycler, 2);
        // The title carries the selected internet service id, which starts as the first service,
        // 5001.
        assertTrue(((Activity_Billing) billing).toolbar.getTitle().toString().contains("5001"));
        // assertRow takes detail, payment-date text, badge, day, month and year; an unpaid bill
        // shows UNPAID with an OPEN badge, where a paid one shows its pay date and PAID.
        assertRow(recycler, 0, "Home Fiber 40 Mbps Limited, December 2026", "UNPAID", "OPEN", "01", "Dec, ", "2026");
        assertRow(recycler, 1, "Home Fiber 40 Mbps Limited, November 2026", "Paid on 04 Nov, 2026", "PAID", "01", "Nov, ", "2026");

        // the filter offers the customer's internet services; picking the second reloads its bills
        waitFor(() -> !((Activity_Billing) billing).listserviceid.isEmpty());
        // listserviceid fills from a separate request, so the filter is opened only once it is
        // non-empty; opened earlier, its spinner would be empty, as the next test shows.
        click(billing, R.id.rlmenuicon);
        Dialog filter = ShadowDialog.getLatestDialog();
        Spinner services = filter.findViewById(R.id.spnrbillingfilter);
        assertEquals(2, services.getCount());
        // Index 1 is the second internet service; idling the looper lets the spinner deliver the
        // selection before the filter button reads it.
        services.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.btnbillingfilter).performClick();
        // The title turning to 5002 shows the new service was taken; only then does the list wait
        // for that service's single bill.
        waitFor(() -> ((Activity_Billing) billing).toolbar.getTitle().toString().contains("5002"));
        waitForRows(recycler, 1);
        assertRow(recycler, 0, "Office Fiber 100 Mbps Unlimited, November 2026", "Paid on 12 Nov, 2026", "PAID", "10", "Nov, ", "2026");
        // Applying the filter also dismisses its dialog.
        assertFalse(filter.isShowing());

        // support opened from the IPTV services turns billing to the IPTV service's bills
        click(billing, R.id.rltabdashboard);
        // The dashboard tab starts a new home screen, which is followed like any other start and
        // reused for the IPTV path.
        home = follow(billing);
        click(home, R.id.rliptvselect);
        Activity iptv = follow(home);
        click(iptv, R.id.rltabsupport);
        Activity support = follow(iptv);
        click(support, R.id.rltabbilling);
        Activity iptvBilling = follow(support);
        RecyclerView iptvRecycler = iptvBilling.findViewById(R.id.recycler);
        waitForRows(iptvRecycler, 2);
        // Reached from the IPTV screens, the title is fixed text and the filter icon is hidden.
        assertEquals("IPTV Billing", ((Activity_Billing) iptvBilling).toolbar.getTitle().toString());
        assertEquals(View.GONE, iptvBilling.findViewById(R.id.rlmenuicon).getVisibility());
        assertRow(iptvRecycler, 0, "Family HD IPTV, December 2026", "UNPAID", "OPEN", "05", "Dec, ", "2026");
        assertRow(iptvRecycler, 1, "Family HD IPTV, November 2026", "Paid on 06 Nov, 2026", "PAID", "05", "Nov, ", "2026");

        // a paid row opens nothing; an unpaid one opens the chooser for its bill
        tapRow(iptvRecycler, 1);
        // tapRow idles the looper before and after the touch, so any start the paid row caused
        // would already be recorded here.
        assertNull(nextStarted(iptvBilling));
        tapRow(iptvRecycler, 0);
        assertEquals(Activity_BillPay.class.getName(), nextStarted(iptvBilling));
        // The second null shows the unpaid tap started exactly one activity.
        assertNull(nextStarted(iptvBilling));
        // The tapped bill's id is left in stored data under PAYMENT_ID.
        assertEquals("PB-240402", new SharedDataHandler(iptvBilling).GetData(SharedDataHandler.PAYMENT_ID));
    }

    @Test
    public void theFilterOpensEmptyWhenTheServiceListFailed() throws Exception {
        Activity home = signIn("1001");
        // Only the service-list request fails; the bills still load, which is why two rows are
        // awaited below.
        StandInBackend.fail("getidandname");
        click(home, R.id.rltabbilling);
        Activity billing = follow(home);
        waitForRows(billing.findViewById(R.id.recycler), 2);
        click(billing, R.id.rlmenuicon);
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        // With the service list failed the spinner has no entries, yet the dialog still opens.
        assertEquals(0, ((Spinner) filter.findViewById(R.id.spnrbillingfilter)).getCount());
        // filtering keeps the chosen service
        filter.findViewById(R.id.btnbillingfilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(filter.isShowing());
        // With nothing selectable, the stored internet service id stays at the first service,
        // 5001.
        assertEquals("5001", new SharedDataHandler(billing).GetData(SharedDataHandler.SERVICE_ID_INTERNET));
    }

    @Test
    public void pendingBillsListTheUnpaidOnesAndATapOpensTheChooser() throws Exception {
        Activity pending = openPendingBills();
        RecyclerView recycler = pending.findViewById(R.id.recyclerpb);
        // Pending bills mix services: the IPTV bill comes first and the internet bill second, each
        // with its amount.
        waitForRows(recycler, 2);
        assertEquals("Pending Bills", ((Activity_Pendingbills) pending).toolbar.getTitle().toString());
        assertRow(recycler, 0, "Family HD IPTV, December 2026", "UNPAID", "OPEN", "05", "Dec, ", "2026");
        assertEquals("Rs. 565.00", textIn(recycler, 0, R.id.txtamount));
        assertRow(recycler, 1, "Home Fiber 40 Mbps Limited, December 2026", "UNPAID", "OPEN", "01", "Dec, ", "2026");
        assertEquals("Rs. 1130.00", textIn(recycler, 1, R.id.txtamount));

        tapRow(recycler, 0);
        Activity chooser = follow(pending);
        assertEquals(Activity_BillPay.class, chooser.getClass());
        // Opening the chooser also finishes the pending list.
        assertTrue(pending.isFinishing());
        click(chooser, R.id.btnkhalti);
        Activity detail = follow(chooser);
        assertEquals(Activity_Billdetailkhalti.class, detail.getClass());
        // the IPTV bill's details, although the screen sends the internet service's id
        waitFor(() -> textOf(detail, R.id.txtpaymentid).equals("PB-240402"));
        assertEquals("TV1001-Family HD", textOf(detail, R.id.txtservicename));
        assertEquals("Rs. 565.00", textOf(detail, R.id.txtamount));

        // once every bill is paid the list says so
        JSONArray bills = StandInBackend.data().getJSONArray("customers").getJSONObject(0).getJSONArray("bills");
        // Every bill of the first customer is marked paid directly in the backend data, so the
        // next pending-bills request finds none.
        for (int i = 0; i < bills.length(); i++) {
            bills.getJSONObject(i).put("status", "Paid").put("pay_date", "2026-12-10");
        }
        // Back from the detail screen starts the billing screen, asserted next, not the pending
        // list.
        detail.onBackPressed();
        Activity billing = follow(detail);
        assertEquals(Activity_Billing.class, billing.getClass());
        click(billing, R.id.rltabdashboard);
        Activity home = follow(billing);
        click(home, R.id.rlselectpendingbills);
        Activity emptied = follow(home);
        View none = emptied.findViewById(R.id.txtnobilling);
        // The empty message appears only after the reply arrives, so the test waits on it and then
        // checks that the list was hidden.
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, emptied.findViewById(R.id.recyclerpb).getVisibility());
    }

    @Test
    public void payingThroughEsewaMarksTheBillPaid() throws Exception {
        // openPayment taps row 1, the internet bill PB-240311 of Rs. 1130.00.
        Activity detail = openPayment(R.id.btnesewa);
        assertEquals(Activity_Billdetailesewa.class, detail.getClass());
        waitFor(() -> textOf(detail, R.id.txtpaymentid).equals("PB-240311"));
        assertEquals("1001-FTTH-01", textOf(detail, R.id.txtservicename));
        assertEquals("Home Fiber 40 Mbps Limited, December 2026", textOf(detail, R.id.txtservicedetail));
        assertEquals("Rs. 1130.00", textOf(detail, R.id.txtamount));

        // the stand-in payment screen answers unpaid: nothing is verified and the bill stays pending
        ShadowActivity.IntentForResult request = requestEsewa(detail);
        // The SDK activity is built from the very intent the screen requested and finished at
        // once; whatever result code and intent it set are fed back to the detail screen.
        Activity sdk = Robolectric.buildActivity(ESewaPaymentActivity.class, request.intent).setup().get();
        sdk.finish();
        shadowOf(detail).receiveResult(request.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        // settle keeps running the looper for 500 ms, so a verification request, had one been
        // sent, would have had time to finish before these checks.
        settle(500);
        assertFalse(detail.isFinishing());
        // bill(0) is the bill this payment targets; after the unpaid answer it must still read
        // Pending.
        assertEquals("Pending", bill(0).getString("status"));

        // paid: the test answers for the payment screen with eSewa's proof of payment
        request = requestEsewa(detail);
        // proof builds a confirmation whose id and amount match the bill and whose status is
        // COMPLETE, so this answer is the one that gets verified.
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(
                "com.esewa.android.sdk.paymentConfirmation", proof("PB-240311", "1130.00", "COMPLETE")));
        // A verified payment finishes the detail screen, and the screen it started is the pending
        // list that assertPaidAndShownPaid checks.
        waitFor(detail::isFinishing);
        assertPaidAndShownPaid(follow(detail));
    }

    @Test
    public void payingThroughTheWalletButtonMarksTheBillPaid() throws Exception {
        Activity detail = openPayment(R.id.btnkhalti);
        waitFor(() -> textOf(detail, R.id.txtpaymentid).equals("PB-240311"));
        assertEquals("Rs. 1130.00", textOf(detail, R.id.txtamount));
        // The tests call config's checkout listener directly, so they wait until the screen has
        // set config.
        waitFor(() -> ((Activity_Billdetailkhalti) detail).config != null);

        // the stand-in button answers unpaid
        click(detail, R.id.btnpay);
        settle(500);
        assertFalse(detail.isFinishing());
        assertEquals("Pending", bill(0).getString("status"));

        // paid: the test answers for the checkout with a token
        HashMap<String, Object> paid = new HashMap<>();
        paid.put("token", "wallet-token-1");
        // 113000 is 100 times the bill's 1130.00.
        paid.put("amount", 113000L);
        ((Activity_Billdetailkhalti) detail).config.getOnCheckOutListener().onSuccess(paid);
        waitFor(detail::isFinishing);
        // The checkout token ends up as the bill's reference in the backend data, which shows the
        // verification request carried it.
        assertEquals("wallet-token-1", bill(0).getString("reference"));
        assertPaidAndShownPaid(follow(detail));
    }

    @Test
    public void verificationRefusesWhatDoesNotMatchTheRequestedBill() throws Exception {
        Activity detail = openPayment(R.id.btnesewa);
        ShadowActivity.IntentForResult request = requestEsewa(detail);

        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(
                "com.esewa.android.sdk.paymentConfirmation", proof("PB-240311", "113.00", "COMPLETE")));
        waitFor(() -> "Paid amount does not match the bill".equals(ShadowToast.getTextOfLatestToast()));
        // a payment eSewa has not completed is not sent for verification
        String pendingProof = proof("PB-240311", "1130.00", "PENDING");
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.esewa.android.sdk.paymentConfirmation", pendingProof));
        // A confirmation whose status is not COMPLETE is shown back as its raw JSON in a toast.
        assertEquals(pendingProof, ShadowToast.getTextOfLatestToast());
        settle(500);
        assertFalse(detail.isFinishing());
        assertEquals("Pending", bill(0).getString("status"));
        // Both bills stay Pending after the two refused answers.
        assertEquals("Pending", bill(1).getString("status"));

        // a bill that is no longer pending gets no payment request
        bill(0).put("status", "Paid");
        // forgetStarts clears earlier starts, so the null check below sees only what this tap
        // started.
        forgetStarts(detail);
        click(detail, R.id.btnpay);
        waitFor(() -> "This bill is not pending".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(detail).getNextStartedActivityForResult());
    }

    @Test
    public void aVerificationTheServerCannotAnswerIsReportedOnEitherGateway() throws Exception {
        // With paymentVerification failing, both gateway screens in this test get no answer from
        // verification.
        StandInBackend.fail("paymentVerification");
        Activity esewa = openPayment(R.id.btnesewa);
        ShadowActivity.IntentForResult request = requestEsewa(esewa);
        shadowOf(esewa).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(
                "com.esewa.android.sdk.paymentConfirmation", proof("PB-240311", "1130.00", "COMPLETE")));
        waitFor(() -> "Couldn't connect to server right now.".equals(ShadowToast.getTextOfLatestToast()));
        // An unanswered verification leaves the detail screen open.
        assertFalse(esewa.isFinishing());

        // Clearing the toasts makes the second wait see only the wallet screen's message, not the
        // one left by eSewa.
        ShadowToast.reset();
        Activity wallet = openPayment(R.id.btnkhalti);
        waitFor(() -> ((Activity_Billdetailkhalti) wallet).config != null);
        HashMap<String, Object> paid = new HashMap<>();
        paid.put("token", "wallet-token-1");
        paid.put("amount", 113000L);
        ((Activity_Billdetailkhalti) wallet).config.getOnCheckOutListener().onSuccess(paid);
        waitFor(() -> "Couldn't connect to server right now.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wallet.isFinishing());
        assertEquals("Pending", bill(0).getString("status"));
    }

    /** Home's pending-bills tile. */
    private static Activity openPendingBills() throws Exception {
        Activity home = signIn("1001");
        click(home, R.id.rlselectpendingbills);
        return follow(home);
    }

    /** Pending bills -> the internet bill PB-240311 -> the chooser -> the given gateway's screen. */
    private static Activity openPayment(int gateway) throws Exception {
        Activity pending = openPendingBills();
        RecyclerView recycler = pending.findViewById(R.id.recyclerpb);
        waitForRows(recycler, 2);
        // Row 1 is the internet bill, because the pending list puts the IPTV bill first.
        tapRow(recycler, 1);
        Activity chooser = follow(pending);
        click(chooser, gateway);
        return follow(chooser);
    }

    /** Taps pay on the eSewa screen; returns the start of the eSewa payment screen, with its order. */
    private static ShadowActivity.IntentForResult requestEsewa(Activity detail) throws Exception {
        forgetStarts(detail);
        click(detail, R.id.btnpay);
        // The wait uses peek so the start stays recorded for the get on the next line.
        waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ESewaPaymentActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(Activity_Billdetailesewa.REQUEST_CODE_PAYMENT, request.requestCode);
        assertTrue(request.intent.hasExtra("com.esewa.android.sdk.payment"));
        assertTrue(request.intent.hasExtra("com.esewa.android.sdk.config"));
        return request;
    }

    /** Robolectric keeps every start of the application (the newest first); drops them. */
    private static void forgetStarts(Activity activity) {
        // Each pass drops one start from the for-result record and one from the plain record,
        // until the for-result record is empty.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            shadowOf(activity).getNextStartedActivity();
        }
    }

    private static String proof(String productId, String amount, String status) throws Exception {
        // productId and totalAmount are what the tests expect to be compared with the bill, and
        // transactionDetails.status decides whether the confirmation goes on to verification.
        return new JSONObject().put("productId", productId).put("productName", "Internet bill").put("totalAmount", amount)
                .put("transactionDetails", new JSONObject().put("status", status).put("referenceId", "ESW-0001")).toString();
    }

    /** After verification: pending bills no longer list PB-240311, and billing shows it Paid today. */
    private static void assertPaidAndShownPaid(Activity pending) throws Exception {
        assertEquals(Activity_Pendingbills.class, pending.getClass());
        RecyclerView recycler = pending.findViewById(R.id.recyclerpb);
        waitForRows(recycler, 1);
        assertEquals("Family HD IPTV, December 2026", textIn(recycler, 0, R.id.txtservicedetail));

        click(pending, R.id.rltabbilling);
        Activity billing = follow(pending);
        RecyclerView bills = billing.findViewById(R.id.recycler);
        waitForRows(bills, 2);
        // LocalDate prints year-month-day, so index 2 is the day and index 0 the year; the month
        // is matched as any three-letter word.
        String[] today = LocalDate.now().toString().split("-");
        assertEquals("PAID", textIn(bills, 0, R.id.txtpay));
        assertEquals("Home Fiber 40 Mbps Limited, December 2026", textIn(bills, 0, R.id.txtservicedetail));
        assertTrue(textIn(bills, 0, R.id.txtpaymentdate).matches("Paid on " + today[2] + " \\w{3}, " + today[0]));
    }

    private static JSONObject bill(int index) throws Exception {
        // Always reads the first customer in the backend data, the one the tests sign in as.
        return StandInBackend.data().getJSONArray("customers").getJSONObject(0).getJSONArray("bills").getJSONObject(index);
    }

    /** Waits until the list is laid out with exactly that many rows. */
    private static void waitForRows(RecyclerView recycler, int count) throws Exception {
        waitFor(() -> {
            // Each poll idles 20 ms of looper time so delayed layout work runs; the visibility and
            // child-count checks require drawn rows, not just an adapter count.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == count
                    && recycler.getVisibility() == View.VISIBLE && recycler.getChildCount() == count;
        });
    }

    private static View row(RecyclerView recycler, int position) {
        // findViewByPosition gives null for a row that is not laid out, so callers first wait with
        // waitForRows.
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    private static String textIn(RecyclerView recycler, int position, int id) {
        return ((TextView) row(recycler, position).findViewById(id)).getText().toString();
    }

    private static void assertRow(RecyclerView recycler, int position, String detail, String paid, String badge,
                                  String day, String month, String year) {
        assertEquals(detail, textIn(recycler, position, R.id.txtservicedetail));
        assertEquals(paid, textIn(recycler, position, R.id.txtpaymentdate));
        assertEquals(badge, textIn(recycler, position, R.id.txtpay));
        assertEquals(day, textIn(recycler, position, R.id.txtbillday));
        assertEquals(month, textIn(recycler, position, R.id.txtbillmon));
        assertEquals(year, textIn(recycler, position, R.id.txtbillyear));
    }
}
