package com.app.vianet;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

import alsalor.SharedDataHandler;
import backend.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** S5: the home screen. */
public class HomeTest extends AppTest {

    @Test
    public void showsTheCustomerBannersPendingBillsAndItsTiles() throws Exception {
        Activity home = signIn("1001");
        assertTrue(textOf(home, R.id.txtdashcusid).contains("1001"));
        assertEquals("Aarav Sharma", textOf(home, R.id.txtdashcusname));
        View pending = home.findViewById(R.id.txtpbcount);
        // The count view turns visible only after the bills request has answered, so the count is
        // read once that has happened.
        waitFor(() -> pending.getVisibility() == View.VISIBLE);
        assertEquals("2", textOf(home, R.id.txtpbcount));
        View manager = home.findViewById(R.id.lnraccountmanager);
        waitFor(() -> manager.getVisibility() == View.VISIBLE);
        // Gives the banner image loads time to finish before their drawables are checked.
        settle(1000);
        assertNotNull(((ImageView) home.findViewById(R.id.imgone)).getDrawable());
        assertNotNull(((ImageView) home.findViewById(R.id.imgthree)).getDrawable());
        assertTrue(new SharedDataHandler(home).GetData(SharedDataHandler.IMAGEURLTWO).startsWith(utils.Utils.VIANET_URL));

        // These are parallel arrays: tiles[i] must start screens[i].
        int[] tiles = {R.id.rlinternetselect, R.id.rliptvselect, R.id.rlselectpendingbills, R.id.rladdrefer, R.id.rlaccountmanager};
        Class<?>[] screens = {Activity_InternetSelection.class, Activity_IptvSelection.class, Activity_Pendingbills.class,
                Activity_Referral.class, Activity_Accountmanager.class};
        for (int i = 0; i < tiles.length; i++) {
            click(home, tiles[i]);
            assertEquals(screens[i].getName(), nextStarted(home));
        }
    }

    @Test
    public void theScreensRequestsShareOneQueue() throws Exception {
        // Dispatcher threads left by earlier tests are counted first, so only the ones this
        // sign-in adds are compared. A Volley queue starts four by default.
        int before = networkThreads();
        Activity home = signIn("1001");
        View pending = home.findViewById(R.id.txtpbcount);
        waitFor(() -> pending.getVisibility() == View.VISIBLE);
        assertTrue("one queue's four network threads at most", networkThreads() - before <= 4);
    }

    private static int networkThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof com.android.volley.NetworkDispatcher && thread.isAlive()) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void refreshingFollowsTheBackendAndHidesWhatTheCustomerLacks() throws Exception {
        Activity home = signIn("1002");
        View pending = home.findViewById(R.id.txtpbcount);
        View manager = home.findViewById(R.id.lnraccountmanager);
        // For customer 1002 both views must stay hidden, so a fixed wait is used in place of a
        // visibility condition.
        settle(1000);
        assertEquals(View.GONE, pending.getVisibility());
        assertEquals(View.GONE, manager.getVisibility());

        // the backend now holds a pending bill for 1002: a pull to refresh shows it
        StandInBackend.data().getJSONArray("customers").getJSONObject(1).getJSONArray("bills").getJSONObject(0)
                .put("status", "Pending");
        android.support.v4.widget.SwipeRefreshLayout swiper = pullToRefresh(home);
        waitFor(() -> pending.getVisibility() == View.VISIBLE);
        assertEquals("1", textOf(home, R.id.txtpbcount));
        // The refresh indicator must clear once the reload has answered.
        waitFor(() -> !swiper.isRefreshing());
    }
}
