/*
 * Tests the support screen, ticket detail and push notifications under Robolectric. Each ticket
 * test signs in, opens Activity_Support through openSupport and works its views and dialogs. It
 * then checks rows read straight from the list adapters, the toolbar title, snackbars, and the
 * first customer's tickets in StandInBackend.data(). The push tests build FCMmessageHandler as a
 * service and pass it RemoteMessages made by push. They then check the posted notifications, their
 * intents, the unread badge, and the NOTIFICATION_COUNT and SAVED_NOTIFICATION values in
 * SharedDataHandler.
 */
package com.app.vianet;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alsalor.SharedDataHandler;
import backend.StandInBackend;
import fcm.FCMmessageHandler;
import utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P1-P5: support tickets, ticket detail, push messages and the notification history. */
public class SupportTest extends AppTest {

    /**
     * Customer 1001's internet support opens on service 5001, with tickets 9001 and 9002. The
     * filter spinner lists both internet services, and choosing the second moves the title to
     * 5002, which has no tickets, so the empty text shows. The same screen opened from the IPTV
     * screen shows IPTV Support and tickets 9003 and 9004.
     */
    @Test
    public void p1ListsTheServicesTicketsTheFilterSwitchesServiceAndIptvScreensListIptvTickets() throws Exception {
        Activity home = signIn("1001");
        Activity support = openSupport(home);
        assertEquals("Internet Support (Service ID:  5001  )", title(support));
        assertEquals(Arrays.asList("#9001", "#9002"), rows(support, R.id.recycler, R.id.txtticketid));
        assertEquals(Arrays.asList("ACTIVE", "CLOSED"), rows(support, R.id.recycler, R.id.txtticketstatus));
        assertEquals("Speed drops every evening", rows(support, R.id.recycler, R.id.txtticketfirstmsg).get(0));

        click(support, R.id.rlmenuticfilter);
        Dialog filter = ShadowDialog.getLatestDialog();
        Spinner services = filter.findViewById(R.id.spnrsuppid);
        assertEquals(2, services.getCount());
        services.setSelection(1);
        // Lets the spinner's selection callback run before the filter button reads the choice.
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.btnsuppfilter).performClick();
        View none = support.findViewById(R.id.txtnoticket);
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("Internet Support (Service ID:  5002  )", title(support));

        // the IPTV screens open Support in IPTV mode
        click(support, R.id.rltabdashboard);
        Activity home2 = follow(support);
        click(home2, R.id.rliptvselect);
        Activity iptv = follow(home2);
        Activity iptvSupport = openSupport(iptv);
        assertEquals("IPTV Support", title(iptvSupport));
        assertEquals(Arrays.asList("#9003", "#9004"), rows(iptvSupport, R.id.recycler, R.id.txtticketid));
    }

    /**
     * Choosing the internet main option and the technical kind reveals that kind's sub options,
     * with No Internet first. Sending with the third sub option closes the dialog. The new ticket
     * 9005 then heads the list as ACTIVE and is stored as the first customer's fifth ticket, with
     * the third option's label as its sublevel.
     */
    @Test
    public void p2NewTicketIsListedActive() throws Exception {
        Activity support = openSupport(signIn("1001"));
        Dialog dialog = openAddTicket(support);
        check(dialog, R.id.rdobtninternet);
        check(dialog, R.id.rdobtntechinternet);
        RadioGroup subOptions = dialog.findViewById(R.id.rdogrptechinternet);
        assertEquals("No Internet", ((RadioButton) subOptions.getChildAt(0)).getText().toString());
        ((RadioButton) subOptions.getChildAt(2)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.edtticdesc)).setText("Router restarts at night");
        dialog.findViewById(R.id.btnsendtic).performClick();
        assertTrue(!dialog.isShowing());

        waitFor(() -> rows(support, R.id.recycler, R.id.txtticketid).size() == 3);
        assertEquals("#9005", rows(support, R.id.recycler, R.id.txtticketid).get(0));
        assertEquals("ACTIVE", rows(support, R.id.recycler, R.id.txtticketstatus).get(0));
        assertEquals("Router restarts at night", rows(support, R.id.recycler, R.id.txtticketfirstmsg).get(0));
        assertEquals("Frequent Disconnection", StandInBackend.data().getJSONArray("customers").getJSONObject(0)
                .getJSONArray("tickets").getJSONObject(4).getString("sublevel"));
    }

    /**
     * Each missing piece is refused in turn. An empty description sets a field error, and a
     * missing main option shows a snackbar. An IPTV main option with a kind but no sub option also
     * shows a snackbar. The dialog stays open and the customer still has four tickets.
     */
    @Test
    public void newTicketIsRefusedWithoutDescriptionMainOptionOrSubOption() throws Exception {
        Activity support = openSupport(signIn("1001"));
        Dialog dialog = openAddTicket(support);
        EditText description = dialog.findViewById(R.id.edtticdesc);
        dialog.findViewById(R.id.btnsendtic).performClick();
        assertEquals("Empty!", String.valueOf(description.getError()));

        description.setText("No picture on channel 5");
        dialog.findViewById(R.id.btnsendtic).performClick();
        assertEquals("Please select the main option from the list.", snackbarText(dialog.getWindow().getDecorView()));

        check(dialog, R.id.rdobtniptv);
        check(dialog, R.id.rdobtnbillingiptv);
        dialog.findViewById(R.id.btnsendtic).performClick();
        assertEquals("Please select the sub option from the list.", snackbarText(dialog.getWindow().getDecorView()));
        assertTrue(dialog.isShowing());
        assertEquals(4, StandInBackend.data().getJSONArray("customers").getJSONObject(0).getJSONArray("tickets").length());
    }

    /**
     * After one ticket is sent, a fresh dialog has no main option chosen. Internet billing with a
     * sub option, then a switch of main option to IPTV, is refused: the dialog stays open and the
     * data holds five tickets, the starting four plus the first one sent.
     */
    @Test
    public void aSecondTicketAndASwitchToIptvAskForTheirOwnOptions() throws Exception {
        Activity support = openSupport(signIn("1001"));
        Dialog first = openAddTicket(support);
        check(first, R.id.rdobtninternet);
        check(first, R.id.rdobtntechinternet);
        ((RadioButton) ((RadioGroup) first.findViewById(R.id.rdogrptechinternet)).getChildAt(0)).setChecked(true);
        ((EditText) first.findViewById(R.id.edtticdesc)).setText("No internet since noon");
        first.findViewById(R.id.btnsendtic).performClick();
        waitFor(() -> rows(support, R.id.recycler, R.id.txtticketid).size() == 3);

        // the next dialog starts with nothing chosen
        Dialog second = openAddTicket(support);
        ((EditText) second.findViewById(R.id.edtticdesc)).setText("Still no internet");
        second.findViewById(R.id.btnsendtic).performClick();
        assertEquals("Please select the main option from the list.", snackbarText(second.getWindow().getDecorView()));

        // options picked for internet do not carry over to an IPTV ticket
        check(second, R.id.rdobtninternet);
        check(second, R.id.rdobtnbillinginternet);
        ((RadioButton) ((RadioGroup) second.findViewById(R.id.rdogrpbillinginternet)).getChildAt(0)).setChecked(true);
        check(second, R.id.rdobtniptv);
        second.findViewById(R.id.btnsendtic).performClick();
        assertTrue(second.isShowing());
        settle(300);
        assertEquals(5, StandInBackend.data().getJSONArray("customers").getJSONObject(0).getJSONArray("tickets").length());
    }

    /**
     * The three list requests are made to fail after sign-in, so only the support screen's own
     * loads fail. The technical group then has no sub options, yet the Others kind still sends a
     * ticket. The filter spinner is empty, and pressing filter just closes the dialog, leaving
     * SERVICE_ID_INTERNET at 5001.
     */
    @Test
    public void newTicketAndFilterDialogsOpenWhenTheirListsFailedToLoad() throws Exception {
        Activity home = signIn("1001");
        StandInBackend.fail("tickettype");
        StandInBackend.fail("iptvTicketType");
        StandInBackend.fail("getidandname");
        Activity support = openSupport(home);

        // no sub options arrived, but a ticket of the "Others" type can be sent
        Dialog dialog = openAddTicket(support);
        check(dialog, R.id.rdobtninternet);
        check(dialog, R.id.rdobtntechinternet);
        assertEquals(0, ((RadioGroup) dialog.findViewById(R.id.rdogrptechinternet)).getChildCount());
        check(dialog, R.id.rdobtnothersinternet);
        ((EditText) dialog.findViewById(R.id.edtticdesc)).setText("Router lights blink red");
        dialog.findViewById(R.id.btnsendtic).performClick();
        waitFor(() -> rows(support, R.id.recycler, R.id.txtticketid).size() == 3);
        assertEquals("Router lights blink red", rows(support, R.id.recycler, R.id.txtticketfirstmsg).get(0));

        // the filter lists no service, and filtering keeps the chosen one
        click(support, R.id.rlmenuticfilter);
        Dialog filter = ShadowDialog.getLatestDialog();
        assertEquals(0, ((Spinner) filter.findViewById(R.id.spnrsuppid)).getCount());
        filter.findViewById(R.id.btnsuppfilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!filter.isShowing());
        assertEquals("5001", new SharedDataHandler(support).GetData(SharedDataHandler.SERVICE_ID_INTERNET));
    }

    /**
     * Tapping the first ticket opens Activity_Ticketdetail. The customer's own messages are named
     * You and staff replies carry the staff name. A sent reply is added as a third You message
     * once the backend answers, and the input is cleared.
     */
    @Test
    public void p3TicketOpensWithItsMessagesAndAReplyAppears() throws Exception {
        Activity support = openSupport(signIn("1001"));
        tapRow(support.findViewById(R.id.recycler), 0);
        Activity detail = follow(support);
        assertEquals(Activity_Ticketdetail.class, detail.getClass());
        RecyclerView messages = detail.findViewById(R.id.listview);
        waitFor(() -> messages.getAdapter() != null);
        assertEquals("#9001", textOf(detail, R.id.txtticketid));
        assertEquals("ACTIVE", textOf(detail, R.id.txtticketstatus));
        assertEquals(Arrays.asList("You", "Ramesh Thapa"), rows(detail, R.id.listview, R.id.txtName));
        assertEquals("We are checking the line from our side.", rows(detail, R.id.listview, R.id.txtMessage).get(1));
        assertEquals("13 Dec 2026 10:20:00", rows(detail, R.id.listview, R.id.txtDate).get(1));

        ((EditText) detail.findViewById(R.id.edtchat)).setText("It dropped again at 8 pm");
        click(detail, R.id.btnsendchat);
        waitFor(() -> rows(detail, R.id.listview, R.id.txtName).size() == 3);
        assertEquals("It dropped again at 8 pm", rows(detail, R.id.listview, R.id.txtMessage).get(2));
        assertEquals("You", rows(detail, R.id.listview, R.id.txtName).get(2));
        assertEquals("", textOf(detail, R.id.edtchat));
    }

    /**
     * Row 1 of the IPTV list is the closed ticket 9004, and its reply bar is GONE.
     */
    @Test
    public void iptvTicketOpensFromTheIptvListAndAClosedOneTakesNoReply() throws Exception {
        Activity home = signIn("1001");
        click(home, R.id.rliptvselect);
        Activity support = openSupport(follow(home));
        tapRow(support.findViewById(R.id.recycler), 1);
        Activity detail = follow(support);
        RecyclerView messages = detail.findViewById(R.id.listview);
        waitFor(() -> messages.getAdapter() != null);
        assertEquals("#9004", textOf(detail, R.id.txtticketid));
        assertEquals("Sales/Marketing", textOf(detail, R.id.txttickettype));
        assertEquals("CLOSED", textOf(detail, R.id.txtticketstatus));
        assertEquals(Arrays.asList("You", "Bikash Lama"), rows(detail, R.id.listview, R.id.txtName));
        assertEquals(View.GONE, detail.findViewById(R.id.lnrchat).getVisibility());
    }

    /**
     * A Normal push raises the badge from hidden to 1 and posts a notification whose content
     * intent opens the history, built here from that saved intent. A Promotion push with image and
     * link data gets a picture loaded from the backend address and a content intent that views the
     * link. After both pushes SAVED_NOTIFICATION splits into a single entry on ##.
     */
    @Test
    public void p4NormalPushIsStoredCountedAndOpensTheHistoryPromotionShowsItsPictureAndLink() throws Exception {
        Activity support = openSupport(signIn("1001"));
        View badge = support.findViewById(R.id.txtnotcount);
        assertEquals(View.GONE, badge.getVisibility());

        FCMmessageHandler service = Robolectric.buildService(FCMmessageHandler.class).create().get();
        service.onMessageReceived(push("Normal", "Maintenance", "Service pause on Sunday 2-4 am").build());
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) badge).getText().toString());
        // Robolectric's getNotification(0) returns the notification posted with id 0, so reading
        // id 0 again after the promotion shows it replaced the normal one.
        Notification normal = shadowOf(notifications()).getNotification(0);
        assertEquals("Maintenance", normal.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Service pause on Sunday 2-4 am", normal.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(normal.contentIntent).getSavedIntent();
        Activity history = Robolectric.buildActivity(Activity_Notification.class, open).setup().get();
        assertEquals(Arrays.asList("Maintenance"), rows(history, R.id.recycler, R.id.txtnottitle));

        service.onMessageReceived(push("Promotion", "Winter offer", "Double speed")
                .addData("image", Utils.VIANET_URL + "/images/promo1.png").addData("link", "https://offers.example/winter").build());
        Notification promotion = shadowOf(notifications()).getNotification(0);
        assertEquals("Winter offer", promotion.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Double speed", promotion.extras.getString(Notification.EXTRA_TEXT));
        Bitmap picture = (Bitmap) promotion.extras.get(Notification.EXTRA_PICTURE);
        assertNotNull(picture);
        assertTrue(picture.getWidth() > 1);
        Intent link = shadowOf(promotion.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://offers.example/winter", link.getDataString());
        assertEquals(1, new SharedDataHandler(support).GetData(SharedDataHandler.SAVED_NOTIFICATION).split("##").length);
    }

    /**
     * Two pushes set the home badge to 2. The history lists the newest first, with timestamps as
     * month name, two-digit day, four-digit year and a 12-hour time with AM or PM. Opening it
     * hides the badge and leaves NOTIFICATION_COUNT empty. The same service instance then counts
     * the next push as 1.
     */
    @Test
    public void p5HistoryListsNewestFirstClearsTheBadgeAndCountingStartsAgain() throws Exception {
        Activity home = signIn("1001");
        FCMmessageHandler service = Robolectric.buildService(FCMmessageHandler.class).create().get();
        service.onMessageReceived(push("Outage", "Lines down in Baneshwor").build());
        service.onMessageReceived(push("Restored", "Lines are back").build());
        View homeBadge = home.findViewById(R.id.txtnotcount);
        waitFor(() -> homeBadge.getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) homeBadge).getText().toString());

        click(home, R.id.rltabnotification);
        Activity history = follow(home);
        assertEquals(Arrays.asList("Restored", "Outage"), rows(history, R.id.recycler, R.id.txtnottitle));
        assertEquals("Lines are back", rows(history, R.id.recycler, R.id.txtnotmsg).get(0));
        assertTrue(rows(history, R.id.recycler, R.id.txtnottimestamp).get(0).matches("\\w+ \\d\\d, \\d{4} at (0\\d|1[0-2]):\\d\\d [AP]M"));
        assertEquals(View.GONE, history.findViewById(R.id.txtnotcount).getVisibility());
        assertEquals("", new SharedDataHandler(history).GetData(SharedDataHandler.NOTIFICATION_COUNT));

        // the same running service counts the next message as the only unread one
        service.onMessageReceived(push("Reminder", "Bill due tomorrow").build());
        assertEquals("1", new SharedDataHandler(history).GetData(SharedDataHandler.NOTIFICATION_COUNT));
    }

    // ---- helpers ----

    private static RemoteMessage.Builder push(String category, String title, String body) {
        // Builds a data message with category, title and body keys; the two-argument form below
        // uses category Normal.
        return new RemoteMessage.Builder("vianet@fcm.example").addData("category", category)
                .addData("title", title).addData("body", body);
    }

    private static RemoteMessage.Builder push(String title, String body) {
        return push("Normal", title, body);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Taps the support tab, follows to the started activity and waits until its list has an
     * adapter or the no-ticket text shows, so a service without tickets also returns.
     */
    private static Activity openSupport(Activity from) throws Exception {
        click(from, R.id.rltabsupport);
        Activity support = follow(from);
        assertEquals(Activity_Support.class, support.getClass());
        RecyclerView list = support.findViewById(R.id.recycler);
        View none = support.findViewById(R.id.txtnoticket);
        waitFor(() -> list.getAdapter() != null || none.getVisibility() == View.VISIBLE);
        return support;
    }

    /** Opens the add-ticket dialog once the screen's requests (the ticket types among them) have answered. */
    private static Dialog openAddTicket(Activity support) throws Exception {
        // Every dialog shown so far must be closed before the plus button is tapped; the newest
        // dialog is then taken as the add-ticket dialog.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        click(support, R.id.rlmenuplus);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * setChecked on a RadioButton inside a RadioGroup fires the group's change callbacks, so the
     * dialog reacts as it would to a tap.
     */
    private static void check(Dialog dialog, int id) {
        ((RadioButton) dialog.findViewById(id)).setChecked(true);
    }

    private static String title(Activity activity) {
        // String.valueOf turns a missing title into the text null instead of throwing.
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    /** The texts of one view in each row of the screen's list, each row made by the list's adapter. */
    private static List<String> rows(Activity activity, int list, int view) {
        // Idling first applies pending adapter updates. Each position then gets a new view holder
        // bound by the adapter itself, so rows off screen are included and no layout pass is
        // needed; a null adapter gives an empty list.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(list);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(view)).getText().toString());
        }
        return texts;
    }
}
