package com.app.vianet;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import alsalor.SharedDataHandler;
import backend.StandInBackend;
import thirdparty.IndicatorSeekBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** I1-I9: the internet service list, the dashboard and its actions, and usage. */
public class InternetTest extends AppTest {

    @Test
    public void listShowsEveryServiceAndOpensTheChosenOnesDashboard() throws Exception {
        Activity home = signIn("1001");
        click(home, R.id.rlinternetselect);
        Activity list = follow(home);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Both rows must be laid out before getChildAt can reach the second one.
        waitFor(() -> recycler.getChildCount() == 2);
        assertEquals("1001-FTTH-01", textOf(recycler.getChildAt(0), R.id.txtservicename));
        assertEquals("Home Fiber 40 Mbps Limited", textOf(recycler.getChildAt(0), R.id.txtinternetpackagename));
        assertEquals("Office Fiber 100 Mbps Unlimited", textOf(recycler.getChildAt(1), R.id.txtinternetpackagename));

        // The second row is tapped so that the stored service id shows the chosen service, not the
        // first, was recorded.
        recycler.getChildAt(1).performClick();
        Activity_Internet dashboard = (Activity_Internet) follow(list);
        // The online/offline badge becoming visible is the sign that the service details have
        // loaded.
        waitFor(() -> dashboard.findViewById(R.id.txtdashoffon).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.txtvolumeunlimited).getVisibility());
        assertEquals("100", textOf(dashboard, R.id.txtsubspeed));
        // the dashboard's actions now name the chosen service, not the first one
        assertEquals("5002", new SharedDataHandler(dashboard).GetData(SharedDataHandler.SERVICE_ID_INTERNET));
    }

    @Test
    public void dashboardDrawsEachPlanTypeWithBadgeBillsAndTickets() throws Exception {
        Activity_Internet limited = dashboard("1001", "1001-FTTH-01");
        assertEquals("ONLINE", textOf(limited, R.id.txtdashoffon));
        assertEquals("40", textOf(limited, R.id.txtsubspeed));
        assertEquals("86.4 GB", textOf(limited, R.id.txtvolused));
        assertEquals("/200 GB", textOf(limited, R.id.txttotvol));
        assertEquals("VOLUME LIMIT: 150 GB", textOf(limited, R.id.txtvollimit));
        assertEquals("40 Mbps", textOf(limited, R.id.txtcurspeed));
        assertEquals(View.VISIBLE, limited.findViewById(R.id.lnrtuspnr).getVisibility());
        // A tap on the days-left field switches it to the expiry date.
        click(limited, R.id.txtexpirydays);
        assertEquals("2026-12-31", textOf(limited, R.id.txtexpirydays));
        RecyclerView bills = limited.findViewById(R.id.recyclerpb);
        // The adapter stays null until the bills answer arrives, so both conditions are needed.
        waitFor(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() == 1);
        RecyclerView tickets = limited.findViewById(R.id.recyclertic);
        // the Active ticket and the first closed one
        waitFor(() -> tickets.getAdapter() != null && tickets.getAdapter().getItemCount() == 2);

        // The unlimited plan hides the usage panel and starts with auto-renew off.
        Activity_Internet unlimited = dashboard("1001", "1001-FTTH-02");
        assertEquals("OFFLINE", textOf(unlimited, R.id.txtdashoffon));
        assertEquals("Unlimited", textOf(unlimited, R.id.txtvolumeunlimited));
        assertEquals(View.GONE, unlimited.findViewById(R.id.lnrusage).getVisibility());
        assertFalse(((Switch) unlimited.findViewById(R.id.tglautorenew)).isChecked());
        waitFor(() -> unlimited.findViewById(R.id.txtnoticket).getVisibility() == View.VISIBLE);

        // Customer 1002's broadband plan hides the auto-renew row, and the pending-bills row goes
        // once bills have loaded.
        Activity_Internet broadband = dashboard("1002", "1002-BB-01");
        assertEquals("Broadband", textOf(broadband, R.id.txtbroadband));
        assertEquals("20", textOf(broadband, R.id.txtsubspeed));
        assertEquals("Mbps", textOf(broadband, R.id.txtmbps));
        assertEquals(View.GONE, broadband.findViewById(R.id.lnrautorenew).getVisibility());
        waitFor(() -> broadband.findViewById(R.id.lnrpb).getVisibility() == View.GONE);
    }

    @Test
    public void renewMovesTheChosenServicesExpiryAndBillsIt() throws Exception {
        Activity_Internet dashboard = dashboard("1001", "1001-FTTH-02");
        click(dashboard, R.id.txtrenew);
        // The options dialog is only ready once it holds the renew spinner, which depends on the
        // options request.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.spnrrenewoptions) != null);
        android.support.v7.app.AlertDialog options = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        select(options.findViewById(R.id.spnrrenewoptions), 0);
        options.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // a month on from the expiry, or from today once it has passed
        LocalDate expiry = LocalDate.parse("2027-01-09");
        // The renewal counts one month from the held expiry if that is still ahead, otherwise from
        // today. This keeps the expected date right whenever the test runs.
        String renewed = (expiry.isBefore(LocalDate.now()) ? LocalDate.now() : expiry).plusMonths(1).toString();
        // startsWith is used so any text the toast adds after the date does not matter.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Renewed until " + renewed));

        RecyclerView bills = dashboard.findViewById(R.id.recyclerpb);
        waitFor(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() == 1);
        // While the renewal bill is pending, the renew action can no longer be tapped.
        assertFalse(dashboard.findViewById(R.id.txtrenew).isClickable());
        click(dashboard, R.id.txtexpirydays);
        assertEquals(renewed, textOf(dashboard, R.id.txtexpirydays));
        // Service 0 is the other service, so its unchanged expiry shows the renewal touched only
        // the chosen one.
        assertEquals("2026-12-31", service(0).getString("expiry"));
    }

    @Test
    public void autoRenewSwitchSetsTheServiceAndStays() throws Exception {
        Activity_Internet dashboard = dashboard("1001", "1001-FTTH-02");
        click(dashboard, R.id.tglautorenew);
        waitFor(() -> "Auto renew is Toggled on".equals(ShadowToast.getTextOfLatestToast()));
        // Service 1 is the one toggled. Service 0 keeps its own value, which is checked next.
        assertEquals("1", service(1).getString("autorenew"));
        assertEquals("1", service(0).getString("autorenew"));

        // Reopening the dashboard shows that the switch state comes back from the backend.
        Activity_Internet again = dashboard("1001", "1001-FTTH-02");
        assertTrue(((Switch) again.findViewById(R.id.tglautorenew)).isChecked());
        click(again, R.id.tglautorenew);
        waitFor(() -> "Auto renew is Toggled off".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", service(1).getString("autorenew"));
    }

    @Test
    public void actionsTheServerRefusesOrCannotAnswerCloseTheirWaitDialog() throws Exception {
        Activity_Internet dashboard = dashboard("1001", "1001-FTTH-01");
        // renew: the December bill turns out to be a renewal already waiting for payment
        click(dashboard, R.id.txtrenew);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.spnrrenewoptions) != null);
        android.support.v7.app.AlertDialog options = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        select(options.findViewById(R.id.spnrrenewoptions), 0);
        // The bill is marked as a renewal after the dialog opened but before confirming, so the
        // server refuses this request.
        bill("PB-240311").put("renewal", "1");
        options.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the wait dialog appear, so the latest dialog is the wait dialog rather than the
        // options dialog.
        settle(100);
        assertClosesAfterAnswer(ShadowDialog.getLatestDialog());
        assertEquals("A renewal is already waiting for payment.", ShadowToast.getTextOfLatestToast());

        // auto-renew: the switch goes back to what the server holds
        StandInBackend.fail("autorenew");
        Switch autorenew = dashboard.findViewById(R.id.tglautorenew);
        // Service 0 starts with auto-renew on, so a failed toggle must leave it checked.
        assertTrue(autorenew.isChecked());
        click(dashboard, R.id.tglautorenew);
        assertClosesAfterAnswer(ShadowDialog.getLatestDialog());
        assertTrue(autorenew.isChecked());

        // speed change and top-up purchase: the server cannot answer
        StandInBackend.fail("speedboost");
        click(dashboard, R.id.txtchangespeed);
        Dialog speeds = ShadowDialog.getLatestDialog();
        select(speeds.findViewById(R.id.spnrspeedboost), 1);
        speeds.findViewById(R.id.btnspeedfilter).performClick();
        assertClosesAfterAnswer(ShadowDialog.getLatestDialog());

        StandInBackend.fail("buytopup");
        click(dashboard, R.id.txtbuy);
        assertClosesAfterAnswer(ShadowDialog.getLatestDialog());
        // The failed purchase must not have created a top-up.
        assertEquals(0, service(0).getJSONArray("topups").length());
    }

    @Test
    public void volumeLimitSliderSnapsAndApplies() throws Exception {
        Activity_Internet dashboard = dashboard("1001", "1001-FTTH-01");
        IndicatorSeekBar seekbar = dashboard.findViewById(R.id.seekbar);
        // the bar spans the unused 86..200 GB; the thumb sits at the 150 GB limit
        assertEquals(64, seekbar.getProgress());
        // The plus button raises the limit by 1 GB and enables apply.
        click(dashboard, R.id.imgplus);
        assertEquals("VOLUME LIMIT: 151 GB", textOf(dashboard, R.id.txtvollimit));
        assertTrue(dashboard.findViewById(R.id.btnspeedapply).isEnabled());

        // a drag released at three quarters of the bar snaps to a multiple of 10 from the used volume
        float x = seekbar.getWidth() * 0.75f;
        seekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, seekbar.getHeight() / 2f, 0));
        seekbar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, seekbar.getHeight() / 2f, 0));
        assertEquals(0, seekbar.getProgress() % 10);
        // The limit is the used volume plus the progress; for example, progress 90 gives 176 GB.
        String limit = String.valueOf(86 + seekbar.getProgress());
        assertEquals("VOLUME LIMIT: " + limit + " GB", textOf(dashboard, R.id.txtvollimit));

        click(dashboard, R.id.btnspeedapply);
        waitFor(() -> ("Volume limit set to " + limit + " GB").equals(ShadowToast.getTextOfLatestToast()));
        // The applied limit is stored in the service's hsq_gb field.
        assertEquals(limit, service(0).getString("hsq_gb"));
        // After a reload, the label must show the value read back from the backend.
        refresh(dashboard);
        waitFor(() -> textOf(dashboard, R.id.txtvollimit).equals("VOLUME LIMIT: " + limit + " GB"));
    }

    @Test
    public void speedBoostChangesTheSpeed() throws Exception {
        Activity_Internet dashboard = dashboard("1001", "1001-FTTH-01");
        click(dashboard, R.id.txtchangespeed);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Entry 1 of the speed spinner is the 60 Mbps option the assertions expect.
        select(dialog.findViewById(R.id.spnrspeedboost), 1);
        dialog.findViewById(R.id.btnspeedfilter).performClick();
        waitFor(() -> "Successfully Changed High Speed Quota".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("60 Mbps", textOf(dashboard, R.id.txtcurspeed));
        assertEquals("60 Mbps", service(0).getString("bandwidth"));
        // The subscribed speed on the dashboard follows the backend only after a refresh.
        refresh(dashboard);
        waitFor(() -> textOf(dashboard, R.id.txtsubspeed).equals("60"));
    }

    @Test
    public void topUpIsBoughtCancelledActivatedAndPaid() throws Exception {
        Activity_Internet dashboard = dashboard("1001", "1001-FTTH-01");
        Spinner options = dashboard.findViewById(R.id.spnrtu);
        select(options, 1);
        click(dashboard, R.id.txtbuy);
        // The cancel row replaces the top-up spinner row once the purchase has answered.
        waitFor(() -> dashboard.findViewById(R.id.lnrcanceltu).getVisibility() == View.VISIBLE);
        JSONObject topup = service(0).getJSONArray("topups").getJSONObject(0);
        JSONObject bill = bill(topup.getString("payment_id"));
        assertEquals("Pending", bill.getString("status"));
        // Option 1 creates a pending bill of 650.00, which joins the existing bill in the list.
        assertEquals("650.00", bill.getString("amount"));
        RecyclerView bills = dashboard.findViewById(R.id.recyclerpb);
        waitFor(() -> bills.getAdapter().getItemCount() == 2);

        click(dashboard, R.id.txtcanceltu);
        waitFor(() -> dashboard.findViewById(R.id.lnrtuspnr).getVisibility() == View.VISIBLE);
        // The bill helper returns null when no bill carries that payment id, so this shows the
        // bill was deleted.
        assertNull(bill(topup.getString("payment_id")));
        assertEquals(0, service(0).getJSONArray("topups").length());
        waitFor(() -> bills.getAdapter().getItemCount() == 1);

        // bought again and paid elsewhere: it can be activated, which adds its volume
        select(options, 0);
        click(dashboard, R.id.txtbuy);
        waitFor(() -> dashboard.findViewById(R.id.lnrcanceltu).getVisibility() == View.VISIBLE);
        // Marks the bill paid directly in the backend; a refresh then offers activation instead of
        // payment.
        bill(service(0).getJSONArray("topups").getJSONObject(0).getString("payment_id")).put("status", "Paid");
        refresh(dashboard);
        waitFor(() -> dashboard.findViewById(R.id.lnractivatetu).getVisibility() == View.VISIBLE);
        click(dashboard, R.id.txtactivate);
        // Activation adds the top-up's volume to the total, taking it from 200 to 210 GB.
        waitFor(() -> textOf(dashboard, R.id.txttotvol).equals("/210 GB"));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.lnrtuspnr).getVisibility());

        // a pending top-up is paid on the bill payment screen
        click(dashboard, R.id.txtbuy);
        waitFor(() -> dashboard.findViewById(R.id.lnrcanceltu).getVisibility() == View.VISIBLE);
        // The activated top-up stays at index 0, so the new pending one is at index 1.
        String paymentId = service(0).getJSONArray("topups").getJSONObject(1).getString("payment_id");
        click(dashboard, R.id.txtpaytu);
        assertEquals(Activity_BillPay.class.getName(), nextStarted(dashboard));
        // The payment screen receives the top-up's payment id through the shared data store.
        assertEquals(paymentId, new SharedDataHandler(dashboard).GetData(SharedDataHandler.PAYMENT_ID));
    }

    @Test
    public void newTicketIsListedForTheChosenService() throws Exception {
        Activity_Internet dashboard = dashboard("1001", "1001-FTTH-02");
        // The chosen service has no tickets yet, so the list must end with exactly one.
        waitFor(() -> dashboard.findViewById(R.id.txtnoticket).getVisibility() == View.VISIBLE);
        Dialog dialog = openTicketDialog(dashboard);
        ((RadioGroup) dialog.findViewById(R.id.rdogroupinternet)).check(R.id.rdobtntechinternet);
        RadioGroup technical = dialog.findViewById(R.id.rdogrptechinternet);
        // The second technical option is the one stored as the "Slow Speed" sublevel.
        technical.check(technical.getChildAt(1).getId());
        ((EditText) dialog.findViewById(R.id.edtticdesc)).setText("Router restarts at night");
        dialog.findViewById(R.id.btnsendtic).performClick();
        RecyclerView tickets = dashboard.findViewById(R.id.recyclertic);
        waitFor(() -> tickets.getVisibility() == View.VISIBLE && tickets.getAdapter().getItemCount() == 1);

        JSONArray all = StandInBackend.data().getJSONArray("customers").getJSONObject(0).getJSONArray("tickets");
        JSONObject added = all.getJSONObject(all.length() - 1);
        assertEquals("5002", added.getString("service_id"));
        assertEquals("Technical", added.getString("support_type"));
        assertEquals("Slow Speed", added.getString("sublevel"));
        assertEquals("Router restarts at night", added.getString("task_descr"));
    }

    @Test
    public void ticketDialogOpensWithoutTheTypesAndSendsOthers() throws Exception {
        // With the ticket-type request failing, the technical group stays empty, but "Others"
        // needs no sublevel and can still be sent.
        StandInBackend.fail("tickettype");
        Activity_Internet dashboard = dashboard("1001", "1001-FTTH-01");
        Dialog dialog = openTicketDialog(dashboard);
        assertEquals(0, ((RadioGroup) dialog.findViewById(R.id.rdogrptechinternet)).getChildCount());
        ((RadioGroup) dialog.findViewById(R.id.rdogroupinternet)).check(R.id.rdobtnothersinternet);
        ((EditText) dialog.findViewById(R.id.edtticdesc)).setText("Bill address is wrong");
        dialog.findViewById(R.id.btnsendtic).performClick();
        JSONArray all = StandInBackend.data().getJSONArray("customers").getJSONObject(0).getJSONArray("tickets");
        // Customer 1001 starts with four tickets, so the new one is at index 4.
        waitFor(() -> all.length() == 5);
        assertEquals("Others", all.getJSONObject(4).getString("sublevel"));
        assertEquals("Bill address is wrong", all.getJSONObject(4).getString("task_descr"));
    }

    @Test
    public void ticketNeedsADescriptionThenAMainOption() throws Exception {
        Activity_Internet dashboard = dashboard("1001", "1001-FTTH-01");
        Dialog dialog = openTicketDialog(dashboard);
        EditText description = dialog.findViewById(R.id.edtticdesc);
        // The description is checked first: an empty one sets an error on the field and sends
        // nothing.
        dialog.findViewById(R.id.btnsendtic).performClick();
        assertEquals("Empty!", String.valueOf(description.getError()));

        description.setText("No light on the router");
        dialog.findViewById(R.id.btnsendtic).performClick();
        // With a description but no main option, a snackbar explains the problem and the dialog
        // stays open.
        waitFor(() -> snackbarText(dialog.getWindow().getDecorView()) != null);
        assertEquals("Please select the main option from the list.", snackbarText(dialog.getWindow().getDecorView()));
        assertTrue(dialog.isShowing());
        // Neither attempt reached the backend, so the ticket count stays at four.
        assertEquals(4, StandInBackend.data().getJSONArray("customers").getJSONObject(0).getJSONArray("tickets").length());
    }

    @Test
    public void usageRingOpensTheMonthsSessionsAndFilterPicksAnotherMonth() throws Exception {
        // a session started now, so the current month always has one
        String now = LocalDate.now() + " 06:00:00";
        service(0).getJSONArray("usage").put(new JSONObject().put("startdate_time", now)
                .put("downloads", "3.3 GB").put("uploads", "300 MB").put("session_time", "05:00:00"));
        int thisMonth = 0;
        JSONArray sessions = service(0).getJSONArray("usage");
        for (int i = 0; i < sessions.length(); i++) {
            // The first eight characters, "yyyy-MM-", pick the sessions of the current month.
            thisMonth += sessions.getJSONObject(i).getString("startdate_time").startsWith(now.substring(0, 8)) ? 1 : 0;
        }
        // This is copied into a final local so the lambdas below can read it.
        int expected = thisMonth;

        Activity_Internet dashboard = dashboard("1001", "1001-FTTH-01");
        click(dashboard, R.id.pgrusage);
        Activity usage = follow(dashboard);
        assertEquals(Activity_Usage.class, usage.getClass());
        // 86.4 GB used of 200 GB gives 43.2 %.
        assertEquals("43.2 %", textOf(usage, R.id.txtvolpercent));
        assertEquals("86.4 GB USED", textOf(usage, R.id.txtvolused));
        RecyclerView recycler = usage.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == expected);

        click(usage, R.id.rlmenuicon);
        Dialog filter = ShadowDialog.getLatestDialog();
        // Month entry 2 and year entry 2 pick the month with the two sessions checked below.
        select(filter.findViewById(R.id.spnrusagefiltermon), 2);
        select(filter.findViewById(R.id.spnrusagefilteryear), 2);
        filter.findViewById(R.id.btnfilterusage).performClick();
        waitFor(() -> recycler.getAdapter().getItemCount() == 2 && recycler.getChildCount() == 2);
        View first = recycler.getChildAt(0);
        assertEquals("04", textOf(first, R.id.txtusageday));
        assertEquals("Mar, ", textOf(first, R.id.txtusagemon));
        assertEquals("2019", textOf(first, R.id.txtusageyear));
        assertEquals("Started at 07:40:12", textOf(first, R.id.txtusagetime));
        assertEquals("Download: 2.10 GB", textOf(first, R.id.txtdownloads));
        assertEquals("Upload: 180 MB", textOf(first, R.id.txtuploads));
        assertEquals("Session time: 09:12:40", textOf(first, R.id.txtsessiontime));

        // the filter opens at this month of this year again
        click(usage, R.id.rlmenuicon);
        // Gives the reopened filter time to set its spinners back to the current month and year.
        settle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnfilterusage).performClick();
        waitFor(() -> recycler.getAdapter().getItemCount() == expected);

        // a month without sessions shows the empty text
        click(usage, R.id.rlmenuicon);
        filter = ShadowDialog.getLatestDialog();
        // Entry 0 of both spinners is a month with no sessions.
        select(filter.findViewById(R.id.spnrusagefiltermon), 0);
        select(filter.findViewById(R.id.spnrusagefilteryear), 0);
        filter.findViewById(R.id.btnfilterusage).performClick();
        waitFor(() -> usage.findViewById(R.id.txtnousage).getVisibility() == View.VISIBLE);
    }

    /** Signs the customer in, opens the home's Internet tile and the named service; returns its loaded dashboard. */
    private static Activity_Internet dashboard(String customer, String serviceName) throws Exception {
        Activity home = signIn(customer);
        click(home, R.id.rlinternetselect);
        Activity list = follow(home);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Waits until every adapter row is laid out, so the loop below can see each service by
        // child index.
        waitFor(() -> recycler.getAdapter() != null && recycler.getChildCount() == recycler.getAdapter().getItemCount());
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (textOf(recycler.getChildAt(i), R.id.txtservicename).equals(serviceName)) {
                recycler.getChildAt(i).performClick();
            }
        }
        Activity_Internet dashboard = (Activity_Internet) follow(list);
        // The loaded badge is the same readiness signal the tests themselves use.
        waitFor(() -> dashboard.findViewById(R.id.txtdashoffon).getVisibility() == View.VISIBLE);
        return dashboard;
    }

    /** The wait dialog the last tap showed closes once the backend has answered. */
    private static void assertClosesAfterAnswer(Dialog wait) throws Exception {
        // The caller must capture the latest dialog straight after the tap, while the wait dialog
        // is still the latest one.
        assertTrue(wait instanceof android.app.ProgressDialog);
        waitFor(() -> !wait.isShowing());
    }

    /**
     * Opens the new-ticket dialog with the internet choice already checked, and leaves the main
     * option unset so tests can choose it or omit it.
     */
    private static Dialog openTicketDialog(Activity_Internet dashboard) {
        click(dashboard, R.id.txtaddnewticket);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.rdogrpinternetiptv)).check(R.id.rdobtninternet);
        return dialog;
    }

    /** Pulls the dashboard to refresh and waits until it has reloaded. */
    private static void refresh(Activity_Internet dashboard) throws Exception {
        SwipeRefreshLayout swiper = pullToRefresh(dashboard);
        waitFor(() -> !swiper.isRefreshing());
    }

    /** Picks an entry of a spinner and lets its selection listener run. */
    private static void select(View spinner, int position) throws Exception {
        ((Spinner) spinner).setSelection(position);
        // Gives the spinner's selection listener time to run before the test continues.
        settle(200);
    }

    private static String textOf(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Customer 1001's internet service at that index, as the backend holds it now. */
    private static JSONObject service(int index) throws Exception {
        // Index 0 of "customers" is customer 1001.
        return StandInBackend.data().getJSONArray("customers").getJSONObject(0)
                .getJSONArray("internet_services").getJSONObject(index);
    }

    /**
     * Looks up a bill by payment id with a linear scan of customer 1001's bills, and returns null
     * when none matches.
     */
    private static JSONObject bill(String paymentId) throws Exception {
        JSONArray bills = StandInBackend.data().getJSONArray("customers").getJSONObject(0).getJSONArray("bills");
        for (int i = 0; i < bills.length(); i++) {
            if (bills.getJSONObject(i).getString("payment_id").equals(paymentId)) {
                return bills.getJSONObject(i);
            }
        }
        return null;
    }
}
