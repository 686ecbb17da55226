/*
 * Tests the launcher screen: promotion cards built from the backend's promotions, Next leading to
 * Activity_Login, a saved registration going straight to home, and the wait dialog closing when
 * the promotions are empty or their request fails.
 */
package com.app.vianet;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.json.JSONArray;
import org.junit.Test;

import alsalor.SharedDataHandler;
import backend.StandInBackend;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1: the launcher. */
public class StartTest extends AppTest {

    @Test
    public void showsThePromotionCardsFromTheBackendAndNextOpensLogin() throws Exception {
        final Activity promotion = launch(launcherClass());
        final ViewPager pager = promotion.findViewById(R.id.ahoy_pager);
        // The adapter appears only after the promotions request answers. The data gives three
        // cards, and the extra second lets the first card's image load.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        settle(1000);
        ImageView image = pager.getChildAt(0).findViewById(R.id.ahoy_card_image);
        assertNotNull("the card's image is loaded from the backend", image.getDrawable());

        assertEquals("Next", ((android.widget.TextView) promotion.findViewById(R.id.ahoy_finish)).getText().toString());
        click(promotion, R.id.ahoy_finish);
        assertEquals(Activity_Login.class.getName(), shadowOf(promotion).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoredRegistrationGoesStraightToHome() throws Exception {
        // With a saved RECORD_SIZE_INTERNET of 1, the launcher forwards to home and finishes
        // without ever showing a dialog.
        new SharedDataHandler(org.robolectric.RuntimeEnvironment.getApplication())
                .SaveData(SharedDataHandler.RECORD_SIZE_INTERNET, "1");
        Activity promotion = launch(launcherClass());
        assertEquals(Activity_ServiceSelection.class.getName(), shadowOf(promotion).getNextStartedActivity().getComponent().getClassName());
        assertTrue(promotion.isFinishing());
        assertNull("no promotions are loaded behind the finished screen", ShadowDialog.getLatestDialog());
    }

    @Test
    public void noCardIsBuiltWhenTheBackendAnswersAnotherStatus() throws Exception {
        // With an empty promotions array, no adapter is set, no screen is started and the wait
        // dialog is closed again.
        StandInBackend.data().put("promotions", new JSONArray());
        Activity promotion = launch(launcherClass());
        settle(1500);
        ViewPager pager = promotion.findViewById(R.id.ahoy_pager);
        assertNull(pager.getAdapter());
        assertNull(shadowOf(promotion).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theWaitDialogClosesWhenThePromotionRequestFails() throws Exception {
        // The failed request must still dismiss the wait dialog; waitFor polls until the dialog is
        // no longer showing.
        StandInBackend.fail("getpromotionimageandlink");
        launch(launcherClass());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
