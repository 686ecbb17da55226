package com.app.vianet;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneOffset;

import alsalor.SharedDataHandler;
import backend.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** T1-T5: the IPTV service list, the dashboard, a new IPTV ticket, and orders (list, new, cancel, change). */
public class IptvTest extends AppTest {

    /** Home, the IPTV tile: the service list with its tiles laid out. */
    private static Activity iptvList() throws Exception {
        Activity home = signIn("1001");
        click(home, R.id.rliptvselect);
        Activity list = follow(home);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so the list is
        // only returned once every row is.
        waitFor(() -> recycler.getAdapter() != null && recycler.getChildCount() == recycler.getAdapter().getItemCount());
        return list;
    }

    /** Waits until no "Please wait" dialog is up: every request the screen made on opening has answered. */
    private static void answered() throws Exception {
        // getShownDialogs keeps every dialog shown so far, so the check is that none of them is
        // still up.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** The list's tile at that position. */
    private static View tile(Activity list, int position) {
        // Position 0 is the device and position 1 is the "Add Order" tile.
        return ((RecyclerView) list.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The dashboard of 1001's device, with its tickets listed. */
    private static Activity dashboard() throws Exception {
        Activity list = iptvList();
        tile(list, 0).performClick();
        Activity iptv = follow(list);
        RecyclerView tickets = iptv.findViewById(R.id.recyclertic);
        // A non-empty days-left field shows that the service answer has been applied.
        waitFor(() -> tickets.getAdapter() != null && !textOf(iptv, R.id.txtexpirydays).isEmpty());
        answered();
        return iptv;
    }

    /** The order screen, from the list's "Add Order" tile, with its orders listed. */
    private static Activity orders() throws Exception {
        Activity list = iptvList();
        tile(list, 1).performClick();
        Activity orders = follow(list);
        RecyclerView recycler = orders.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter() != null && recycler.getChildCount() == recycler.getAdapter().getItemCount());
        answered();
        return orders;
    }

    private static void tap(View view) {
        // Sends a down/up pair at the view's centre, 50 ms apart, so touch handling on the
        // RecyclerView itself runs, which performClick does not reach.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void t1ListsTheDevicesAndTheAddOrderTile() throws Exception {
        Activity list = iptvList();
        // One device tile plus the "Add Order" tile.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount());
        View device = tile(list, 0);
        assertEquals("00:1A:2B:3C:4D:5E", text(device, R.id.txtmacid));
        assertEquals("Primary", text(device, R.id.txtiptvprimary));
        assertEquals("Family HD, 120 channels", text(device, R.id.txtiptvpackagename));
        assertEquals("Add Order", text(tile(list, 1), R.id.txtiptvpackagename));

        device.performClick();
        assertEquals(Activity_Iptv.class.getName(), nextStarted(list));
        SharedDataHandler data = new SharedDataHandler(list);
        // Tapping the device stores its id and service id for the dashboard to use.
        assertEquals("TV1001", data.GetData(SharedDataHandler.ID_IPTV));
        assertEquals("7001", data.GetData(SharedDataHandler.SERVICE_ID_IPTV));
        tile(list, 1).performClick();
        assertEquals(Activity_OrderSelect.class.getName(), nextStarted(list));
    }

    @Test
    public void t2TheDashboardShowsTheDeviceItsExpiryPendingBillAndTickets() throws Exception {
        // a period of 30 days with 20 left, whatever the day the test runs
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        JSONObject device = StandInBackend.data().getJSONArray("customers").getJSONObject(0)
                .getJSONArray("iptv_services").getJSONObject(0);
        // Setting the dates relative to today fixes a 30-day period with 20 days left, whatever
        // day the test runs.
        device.put("bill_date", today.minusDays(10).toString()).put("expiry", today.plusDays(20).toString());

        Activity iptv = dashboard();
        assertEquals("MAC ID: 00:1A:2B:3C:4D:5E", textOf(iptv, R.id.txtmacid));
        // The package name is split across lines: the words before the last pair each take a line,
        // and the last two stay together.
        assertEquals("Family\nHD,\n120 channels", textOf(iptv, R.id.txtsub));
        String days = textOf(iptv, R.id.txtexpirydays);
        // Either 20 or 19 is accepted, depending on how the screen counts the part of today
        // already gone.
        assertTrue(days, days.equals("20") || days.equals("19"));
        click(iptv, R.id.txtexpirydays);
        assertEquals(today.plusDays(20).toString(), textOf(iptv, R.id.txtexpirydays));

        RecyclerView tickets = iptv.findViewById(R.id.recyclertic);
        assertEquals(2, tickets.getAdapter().getItemCount());
        assertEquals(View.GONE, iptv.findViewById(R.id.txtnoticket).getVisibility());

        RecyclerView bills = iptv.findViewById(R.id.recyclerpb);
        waitFor(() -> bills.getAdapter() != null && bills.getChildCount() == 1);
        // The bill list is tapped as a whole; the payment screen then receives that bill's payment
        // id.
        tap(bills);
        assertEquals(Activity_BillPay.class.getName(), nextStarted(iptv));
        assertEquals("PB-240402", new SharedDataHandler(iptv).GetData(SharedDataHandler.PAYMENT_ID));
    }

    @Test
    public void theDashboardAndItsTicketDialogOpenWhenTheirRequestsFail() throws Exception {
        // Both requests fail, so the dashboard and ticket dialog must still open, just without
        // data.
        StandInBackend.fail("iptvservices");
        StandInBackend.fail("iptvTicketType");
        Activity list = iptvList();
        tile(list, 0).performClick();
        Activity iptv = follow(list);
        // the screen's "Please wait!" goes once the requests have failed
        answered();
        click(iptv, R.id.txtaddnewticket);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RadioButton) dialog.findViewById(R.id.rdobtniptv)).setChecked(true);
        ((RadioButton) dialog.findViewById(R.id.rdobtntechiptv)).setChecked(true);
        // Without the ticket-type answer, the technical group has no options.
        assertEquals(0, ((RadioGroup) dialog.findViewById(R.id.rdogrptechiptv)).getChildCount());
    }

    @Test
    public void aPackageNameOfFewerThanFourWordsIsShown() throws Exception {
        customer1001().getJSONArray("iptv_services").getJSONObject(0).put("package", "Basic SD");
        Activity iptv = dashboard();
        // With two words, each word goes on its own line.
        assertEquals("Basic\nSD", textOf(iptv, R.id.txtsub));
    }

    private static void press(View view) {
        // Idles the main looper after the click, so work the click posted has run before the next
        // line.
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static JSONObject customer1001() throws Exception {
        return StandInBackend.data().getJSONArray("customers").getJSONObject(0);
    }

    @Test
    public void t3ANewTicketIsSentAndListedOnTheDashboard() throws Exception {
        Activity iptv = dashboard();
        RecyclerView tickets = iptv.findViewById(R.id.recyclertic);
        RecyclerView bills = iptv.findViewById(R.id.recyclerpb);
        waitFor(() -> bills.getAdapter() != null);
        // The first adapter is kept so that a reload can be detected by a new adapter instance.
        RecyclerView.Adapter<?> firstBills = bills.getAdapter();
        click(iptv, R.id.txtaddnewticket);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rdobtniptv)).setChecked(true);
        ((RadioButton) dialog.findViewById(R.id.rdobtntechiptv)).setChecked(true);
        RadioGroup technical = dialog.findViewById(R.id.rdogrptechiptv);
        assertEquals(View.VISIBLE, technical.getVisibility());
        assertEquals("No Signal", ((RadioButton) technical.getChildAt(0)).getText().toString());
        ((RadioButton) technical.getChildAt(1)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.edtticdesc)).setText("Remote does not pair");
        press(dialog.findViewById(R.id.btnsendtic));
        // A valid ticket closes the dialog straight away.
        assertTrue(!dialog.isShowing());

        // The dashboard had two tickets, so the new one makes three.
        waitFor(() -> tickets.getAdapter().getItemCount() == 3);
        JSONArray stored = customer1001().getJSONArray("tickets");
        JSONObject added = stored.getJSONObject(stored.length() - 1);
        assertEquals("7001", added.getString("service_id"));
        assertEquals("Technical", added.getString("support_type"));
        // The second technical option is stored as the "Remote Not Working" sublevel.
        assertEquals("Remote Not Working", added.getString("sublevel"));
        assertEquals("Remote does not pair", added.getString("task_descr"));

        // the whole dashboard reloaded: a tap on the pending bill still opens one payment screen
        waitFor(() -> bills.getAdapter() != firstBills && bills.getChildCount() == 1);
        tap(bills);
        assertEquals(Activity_BillPay.class.getName(), nextStarted(iptv));
        // A single tap must start exactly one payment screen, so there is no second start queued
        // behind it.
        assertNull(nextStarted(iptv));
    }

    @Test
    public void aTicketNeedsADescriptionAndAMainOption() throws Exception {
        Activity iptv = dashboard();
        // The count is taken first so that the last assertion shows nothing was sent.
        int before = customer1001().getJSONArray("tickets").length();
        click(iptv, R.id.txtaddnewticket);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText description = dialog.findViewById(R.id.edtticdesc);
        press(dialog.findViewById(R.id.btnsendtic));
        assertEquals("Empty!", String.valueOf(description.getError()));

        description.setText("Channels freeze");
        press(dialog.findViewById(R.id.btnsendtic));
        // Once a description is given, its error clears and the missing main option is reported
        // instead.
        assertNull(description.getError());
        assertEquals("Please select the main option from the list.", snackbarText(dialog.getWindow().getDecorView()));
        assertTrue(dialog.isShowing());
        // Leaves time for any request to reach the backend before the ticket count is compared.
        settle(300);
        assertEquals(before, customer1001().getJSONArray("tickets").length());
    }

    @Test
    public void t4OrdersAreListedAndANewOneGoesThroughInquiryAndConfirm() throws Exception {
        Activity orders = orders();
        RecyclerView recycler = orders.findViewById(R.id.recycler);
        View row = recycler.getChildAt(0);
        assertEquals("Premium HD Sports pack", text(row, R.id.txtiptvpackagename));
        assertEquals("Rs 2000", text(row, R.id.txtsetupboxprice));
        // These values are the first stored order's box price and grand total, as the row shows
        // them.
        assertEquals("Rs 3164", text(row, R.id.txtiptvgrandtotal));

        click(orders, R.id.rlmenuplus);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((Spinner) picker.findViewById(R.id.spnriptvpackage)).setSelection(1);
        ((Spinner) picker.findViewById(R.id.spnriptvservicebond)).setSelection(2);
        // Lets both spinners' selection listeners run before ordering.
        settle(300);
        press(picker.findViewById(R.id.btnorder));
        // The summary dialog replaces the picker, so the latest dialog changes.
        waitFor(() -> ShadowDialog.getLatestDialog() != picker);
        Dialog summary = ShadowDialog.getLatestDialog();
        assertTrue(!picker.isShowing());
        assertEquals("Family HD 120 channels", text(summary.getWindow().getDecorView(), R.id.txtiptvpackagename));
        assertEquals("Rs 500", text(summary.getWindow().getDecorView(), R.id.txtiptvtotalprice));
        assertEquals("Rs 65", text(summary.getWindow().getDecorView(), R.id.txtiptvvat));
        // 500 plus 13 % VAT (65) gives the grand total of 565.
        assertEquals("Rs 565", text(summary.getWindow().getDecorView(), R.id.txtiptvgrandtotal));

        press(summary.findViewById(R.id.btnconfirm));
        waitFor(() -> recycler.getAdapter().getItemCount() == 2);
        assertEquals("Your order has been placed.", ShadowToast.getTextOfLatestToast());
        assertTrue(!summary.isShowing());
        JSONObject added = customer1001().getJSONArray("iptv_orders").getJSONObject(1);
        assertEquals("12", added.getString("package_id"));
        // The new order stores the package and bond chosen in the picker.
        assertEquals("3", added.getString("serviceoption"));
    }

    @Test
    public void anOrderNeedsAPackage() throws Exception {
        // nothing on offer, and no orders yet
        StandInBackend.data().put("iptv_packages", new JSONArray());
        customer1001().put("iptv_orders", new JSONArray());
        Activity list = iptvList();
        tile(list, 1).performClick();
        Activity orders = follow(list);
        waitFor(() -> orders.findViewById(R.id.txtnoorder).getVisibility() == View.VISIBLE);
        answered();
        click(orders, R.id.rlmenuplus);
        Dialog picker = ShadowDialog.getLatestDialog();
        settle(300);
        press(picker.findViewById(R.id.btnorder));
        // With no package to choose, ordering is rejected and the picker stays open.
        assertEquals("Please select the package to buy!", snackbarText(picker.getWindow().getDecorView()));
        assertTrue(picker.isShowing());
    }

    @Test
    public void theOrderDialogOpensWhenItsOptionsFailedToLoad() throws Exception {
        // Even when the new-order options fail to load, the picker still opens and rejects an
        // order without a package.
        StandInBackend.fail("getIptvNewOrderList");
        Activity orders = orders();
        click(orders, R.id.rlmenuplus);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        settle(300);
        press(picker.findViewById(R.id.btnorder));
        assertEquals("Please select the package to buy!", snackbarText(picker.getWindow().getDecorView()));
    }

    @Test
    public void t5ChangeAndCancelActOnTheChosenOrder() throws Exception {
        Activity orders = orders();
        RecyclerView recycler = orders.findViewById(R.id.recycler);
        // The change action on a row opens the same picker as a new order, tied to that order.
        press(recycler.getChildAt(0).findViewById(R.id.txtiptvchange));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        ((Spinner) picker.findViewById(R.id.spnriptvpackage)).setSelection(0);
        settle(300);
        press(picker.findViewById(R.id.btnorder));
        waitFor(() -> ShadowDialog.getLatestDialog() != picker);
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("Basic SD 80 channels", text(summary.getWindow().getDecorView(), R.id.txtiptvpackagename));
        press(summary.findViewById(R.id.btnconfirm));
        waitFor(() -> !summary.isShowing());
        // A change does not reload the list; the toast asks for a swipe, which the test then
        // performs.
        assertEquals("Please swipe down to refresh.", ShadowToast.getTextOfLatestToast());
        pullToRefresh(orders);
        waitFor(() -> text(recycler.getChildAt(0), R.id.txtiptvpackagename).equals("Basic SD 80 channels"));
        // The order keeps its task id, so the change replaced its package in place.
        assertEquals("8101", customer1001().getJSONArray("iptv_orders").getJSONObject(0).getString("task_id"));

        press(recycler.getChildAt(0).findViewById(R.id.txtiptvcancel));
        // Cancel deletes the order from the backend; the list still needs a refresh to show the
        // empty text.
        waitFor(() -> customer1001().getJSONArray("iptv_orders").length() == 0);
        pullToRefresh(orders);
        waitFor(() -> orders.findViewById(R.id.txtnoorder).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, recycler.getVisibility());
    }
}
