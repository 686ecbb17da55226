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
import static org.junit.Assert.assertNotSame;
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
        waitFor(() -> recycler.getAdapter() != null && recycler.getChildCount() == recycler.getAdapter().getItemCount());
        return list;
    }

    /** The list's tile at that position. */
    private static View tile(Activity list, int position) {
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
        waitFor(() -> tickets.getAdapter() != null && !textOf(iptv, R.id.txtexpirydays).isEmpty());
        return iptv;
    }

    /** The order screen, from the list's "Add Order" tile, with its orders listed. */
    private static Activity orders() throws Exception {
        Activity list = iptvList();
        tile(list, 1).performClick();
        Activity orders = follow(list);
        RecyclerView recycler = orders.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter() != null && recycler.getChildCount() == recycler.getAdapter().getItemCount());
        return orders;
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void t1ListsTheDevicesAndTheAddOrderTile() throws Exception {
        Activity list = iptvList();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount());
        View device = tile(list, 0);
        assertEquals("00:1A:2B:3C:4D:5E", text(device, R.id.txtmacid));
        assertEquals("Primary", text(device, R.id.txtiptvprimary));
        assertEquals("Family HD, 120 channels", text(device, R.id.txtiptvpackagename));
        assertEquals("Add Order", text(tile(list, 1), R.id.txtiptvpackagename));

        device.performClick();
        assertEquals(Activity_Iptv.class.getName(), nextStarted(list));
        SharedDataHandler data = new SharedDataHandler(list);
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
        device.put("bill_date", today.minusDays(10).toString()).put("expiry", today.plusDays(20).toString());

        Activity iptv = dashboard();
        assertEquals("MAC ID: 00:1A:2B:3C:4D:5E", textOf(iptv, R.id.txtmacid));
        assertEquals("Family\nHD,\n120 channels", textOf(iptv, R.id.txtsub));
        String days = textOf(iptv, R.id.txtexpirydays);
        assertTrue(days, days.equals("20") || days.equals("19"));
        click(iptv, R.id.txtexpirydays);
        assertEquals(today.plusDays(20).toString(), textOf(iptv, R.id.txtexpirydays));

        RecyclerView tickets = iptv.findViewById(R.id.recyclertic);
        assertEquals(2, tickets.getAdapter().getItemCount());
        assertEquals(View.GONE, iptv.findViewById(R.id.txtnoticket).getVisibility());

        RecyclerView bills = iptv.findViewById(R.id.recyclerpb);
        waitFor(() -> bills.getAdapter() != null && bills.getChildCount() == 1);
        tap(bills);
        assertEquals(Activity_BillPay.class.getName(), nextStarted(iptv));
        assertEquals("PB-240402", new SharedDataHandler(iptv).GetData(SharedDataHandler.PAYMENT_ID));
    }
}
