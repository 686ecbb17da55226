package com.app.vianet;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import com.android.volley.RequestQueue;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.StandInBackend;
import thirdparty.VolleySingleton;
import url.UrlCalls;
import utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Points the app at the stand-in backend and runs its screens as the launcher would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void pointAppAtBackend() throws Exception {
        // the setting: Utils.VIANET_URL is read once, when UrlBag is first loaded
        Utils.VIANET_URL = StandInBackend.start();
        StandInBackend.reset();
        // UrlCalls keeps the first context it is given; each test has a new application
        Field instance = UrlCalls.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // the app's one request queue outlives a test: what an earlier test left in it answers no screen
        Object volley = ReflectionHelpers.getStaticField(VolleySingleton.class, "instance");
        if (volley != null) {
            ReflectionHelpers.<RequestQueue>getField(volley, "requestQueue").cancelAll(request -> true);
        }
        // ButterKnife re-enables clicks from a message on the main looper; a test may end before it runs
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Registers and verifies the customer through Login and Verification; returns the home screen. */
    static Activity signIn(String customerId) throws Exception {
        final Activity login = launch(Activity_Login.class);
        ((EditText) login.findViewById(R.id.edtcusid)).setText(customerId);
        click(login, R.id.btnregister);
        waitFor(() -> login.isFinishing());
        Activity verification = follow(login);
        assertEquals(Activity_Verification.class, verification.getClass());
        ((EditText) verification.findViewById(R.id.edtsmsid)).setText(StandInBackend.lastSms(customerId));
        click(verification, R.id.btnverify);
        waitFor(() -> verification.isFinishing());
        return follow(verification);
    }

    /** Sends a form to the backend as another install of the app would. */
    static JSONObject post(String app, String method, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Utils.VIANET_URL + "/customerapiv2/" + app + "/"
                + method + "/VIA-API-KEY/YOUR-API-KEY/format/json").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes("UTF-8"));
        try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(body.next());
        }
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one tap per looper turn). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap on the list's row at that position, as a row touch listener sees it. */
    static void tapRow(RecyclerView recycler, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = recycler.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the screen's list down (R.id.swiper), as the user would to reload it. */
    static SwipeRefreshLayout pullToRefresh(Activity activity) {
        SwipeRefreshLayout swiper = activity.findViewById(R.id.swiper);
        swiper.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swiper, "mListener").onRefresh();
        return swiper;
    }

    /** The text of the snackbar shown in that window (an activity's or a dialog's decor view), or null. */
    static String snackbarText(View decor) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = decor.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /** The activity that the manifest names as MAIN/LAUNCHER. */
    static Class<? extends Activity> launcherClass() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    }

    static <T extends Activity> T launch(Class<T> activity) {
        ActivityController<T> controller = Robolectric.buildActivity(activity).setup();
        return controller.get();
    }

    /** Starts the activity that the given one started last, as the system would. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Runs the main looper (where Volley delivers) until the condition holds, for at most 10 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Lets delayed messages (Picasso batches its results 200 ms later) run, while the network answers. */
    static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
