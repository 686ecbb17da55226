package com.app.vianet;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** P1-P5: support tickets, ticket detail, push messages and the notification history. */
public class SupportTest extends AppTest {

    /** The texts of one view in each row of the screen's list. */
    static List<String> rows(Activity activity, int list, int view) {
        RecyclerView recycler = activity.findViewById(list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            texts.add(((android.widget.TextView) recycler.getChildAt(i).findViewById(view)).getText().toString());
        }
        return texts;
    }

    static Activity openSupport(Activity from) throws Exception {
        click(from, R.id.rltabsupport);
        Activity support = follow(from);
        View list = support.findViewById(R.id.recycler);
        View none = support.findViewById(R.id.txtnoticket);
        waitFor(() -> ((RecyclerView) list).getAdapter() != null || none.getVisibility() == View.VISIBLE);
        return support;
    }

    @Test
    public void p1ListsTheServicesTicketsAndTheFilterSwitchesService() throws Exception {
        Activity support = openSupport(signIn("1001"));
        assertEquals(Activity_Support.class, support.getClass());
        assertEquals("Internet Support (Service ID:  5001  )", ((android.support.v7.widget.Toolbar) support.findViewById(R.id.toolbar)).getTitle());
        assertEquals(java.util.Arrays.asList("#9001", "#9002"), rows(support, R.id.recycler, R.id.txtticketid));
        assertEquals(java.util.Arrays.asList("ACTIVE", "CLOSED"), rows(support, R.id.recycler, R.id.txtticketstatus));

        click(support, R.id.rlmenuticfilter);
        Dialog filter = ShadowDialog.getLatestDialog();
        Spinner spinner = filter.findViewById(R.id.spnrsuppid);
        waitFor(() -> spinner.getCount() == 2);
        spinner.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        filter.findViewById(R.id.btnsuppfilter).performClick();
        View none = support.findViewById(R.id.txtnoticket);
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("Internet Support (Service ID:  5002  )", ((android.support.v7.widget.Toolbar) support.findViewById(R.id.toolbar)).getTitle());
    }
}
