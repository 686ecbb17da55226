/*
 * Robolectric tests that check the navigation every drawer screen shares, after signing in as
 * customer 1001. The first test launches each listed screen and drops whatever intents the screen
 * started on its own. It then taps every drawer entry and tab and compares the intent that follows
 * with the expected screen. Mismatches are collected rather than failing at the first one. The
 * second test works on the home screen that signIn returns: its SMS and call shortcuts, the logout
 * confirmation, and the unread badge fed through SharedDataHandler and a broadcast.
 */
package com.app.vianet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import alsalor.SharedDataHandler;
import thirdparty.MaterialBadgeTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S6: the drawer, tab bar, support shortcuts, exit dialog and badge that every drawer screen shares. */
public class NavigationTest extends AppTest {

    /**
     * Screens that carry the drawer and tab bar; the first test launches each one and taps every
     * target on it.
     */
    private static final Class<?>[] DRAWER_SCREENS = {
            Activity_ServiceSelection.class, Activity_Settings.class, Activity_Feedback.class,
            Activity_Accountmanager.class, Activity_Contact.class, Activity_Profile.class, Activity_Referral.class,
            Activity_InternetSelection.class, Activity_Internet.class,
            Activity_IptvSelection.class, Activity_Iptv.class, Activity_OrderSelect.class,
            Activity_Billing.class, Activity_Pendingbills.class, Activity_Support.class,
            Activity_Ticketdetail.class, Activity_Notification.class};

    @Test
    public void everyDrawerEntryAndTabOpensItsScreen() throws Exception {
        signIn("1001");
        // LinkedHashMap keeps the taps in insertion order, so the failure list comes out in the
        // same order on every run.
        Map<Integer, Class<?>> targets = new LinkedHashMap<>();
        targets.put(R.id.txtnavdashboard, Activity_ServiceSelection.class);
        targets.put(R.id.txtnavprofile, Activity_Profile.class);
        targets.put(R.id.txtnavreferral, Activity_Referral.class);
        targets.put(R.id.txtnavcontact, Activity_Contact.class);
        targets.put(R.id.txtnavsetting, Activity_Settings.class);
        targets.put(R.id.txtnavfeedback, Activity_Feedback.class);
        targets.put(R.id.rltabdashboard, Activity_ServiceSelection.class);
        targets.put(R.id.rltabbilling, Activity_Billing.class);
        targets.put(R.id.rltabsupport, Activity_Support.class);
        targets.put(R.id.rltabnotification, Activity_Notification.class);
        targets.put(R.id.rltabsetting, Activity_Settings.class);
        List<String> wrong = new ArrayList<>();
        for (Class<?> screen : DRAWER_SCREENS) {
            Activity activity = launch(screen.asSubclass(Activity.class));
            // Draining the started intents first leaves only the intents caused by the taps below
            // to be compared.
            while (shadowOf(activity).getNextStartedActivity() != null) {
                // what the screen itself started
            }
            for (Map.Entry<Integer, Class<?>> target : targets.entrySet()) {
                click(activity, target.getKey());
                String started = nextStarted(activity);
                // Tapping the entry for the screen already shown may start nothing. For example,
                // on Activity_Settings, txtnavsetting followed by a null intent counts as correct.
                boolean stays = started == null && target.getValue() == screen;
                if (!stays && !target.getValue().getName().equals(started)) {
                    // Each failure reads as "Screen entryName -> startedClass", for example
                    // "Activity_Billing rltabsupport -> null".
                    wrong.add(screen.getSimpleName() + " " + activity.getResources().getResourceEntryName(target.getKey())
                            + " -> " + started);
                }
            }
        }
        // Comparing with an empty list makes a failure print every mismatch at once.
        assertEquals(new ArrayList<String>(), wrong);
    }

    @Test
    public void supportShortcutsExitDialogAndUnreadBadge() throws Exception {
        Activity home = signIn("1001");
        // SEND_SMS is granted before the tap so the message is actually sent, and the shadow
        // SmsManager records it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.SEND_SMS);
        click(home, R.id.imgsuppmsg);
        assertEquals("55500", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("VIANET SUPPORT 1001", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());

        // The call shortcut only opens the dialer with a tel: Uri; it places no call.
        click(home, R.id.imgsuppcall);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());

        click(home, R.id.txtlogout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        MaterialBadgeTextView badge = home.findViewById(R.id.txtnotcount);
        // The count is saved before the broadcast, so whatever handles the broadcast reads the new
        // value.
        new SharedDataHandler(home).SaveData(SharedDataHandler.NOTIFICATION_COUNT, "3");
        home.getApplicationContext().sendBroadcast(new Intent("unique_name"));
        // waitFor polls until the badge turns visible; only then is its text checked against the
        // saved count.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
    }
}
