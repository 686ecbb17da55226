/*
 * Robolectric tests of the profile screen against StandInBackend, whose JSON data the tests read
 * and edit directly. openProfile signs in as 1001, taps Profile in the drawer, follows the started
 * intent and then waits in loaded until details, document types and the document list have all
 * arrived. Documents are checked through the expandable list, the Activity_Imageview viewer, the
 * download request, and the backend's documents array before and after uploads and deletes.
 * MediaScanner stands in for the MediaStore provider during the camera test. pictureLoaders counts
 * live Picasso dispatcher threads to show that closed viewers release their loader.
 */
package com.app.vianet;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import backend.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R1-R3: the profile, its documents grouped by service, uploading one, and viewing, downloading and deleting one. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTest {

    @Test
    public void showsTheDetailsAndTheDocumentsGroupedByService() throws Exception {
        Activity profile = openProfile();
        assertEquals("Aarav Sharma", textOf(profile, R.id.txtprofilename));
        assertEquals("aarav.sharma@example.com", textOf(profile, R.id.txtprofileemail));
        assertEquals("9800001001", textOf(profile, R.id.txtprofilecontact));
        assertEquals("Jhamsikhel, Lalitpur", textOf(profile, R.id.txtprofilelocation));
        // Three document types are expected in the upload filter, and the service filter's second
        // item is the service id string.
        assertEquals(3, ((Spinner) profile.findViewById(R.id.spnruploadfilter)).getCount());
        assertEquals("1001-FTTH-02", ((Spinner) profile.findViewById(R.id.spnruploadservicefilter)).getItemAtPosition(1));

        assertEquals(View.VISIBLE, profile.findViewById(R.id.lnruploadedsection).getVisibility());
        ExpandableListView list = profile.findViewById(R.id.expandablelistview);
        // One group per service; group 0 holds the verified Citizenship and group 1 the unverified
        // Passport.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        View citizenship = expandAndFind(list, 0, "Citizenship");
        assertEquals("Verified", ((TextView) citizenship.findViewById(R.id.txtverified)).getText().toString());
        View passport = expandAndFind(list, 1, "Passport");
        assertEquals("Not Verified", ((TextView) passport.findViewById(R.id.txtverified)).getText().toString());
        // Waits until Picasso has fetched the Passport thumbnail from the backend.
        picture((ImageView) passport.findViewById(R.id.img));
    }

    @Test
    public void uploadWithoutAPictureShowsNoImage() throws Exception {
        Activity profile = openProfile();
        click(profile, R.id.txtupload);
        // With no picture chosen, the upload shows the "No Image" dialog, and the backend still
        // holds its two documents.
        assertTrue(shows(ShadowDialog.getLatestDialog(), "No Image"));
        assertEquals(2, documents().length());
    }

    @Test
    public void listsTheBackendCannotGiveCloseTheirProgressDialogs() throws Exception {
        Activity home = signIn("1001");
        JSONObject customer = StandInBackend.data().getJSONArray("customers").getJSONObject(0);
        customer.put("file_types", new JSONObject()); // refused: "No document types"
        customer.remove("documents"); // the document list fails with a server error
        Activity profile = follow(toProfile(home));
        // Both failed requests must close their progress dialogs; the test waits until no shown
        // dialog is still showing.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue(ShadowToast.showedToast("Server Request time out."));
        assertTrue(ShadowToast.showedToast("ServerError"));
        // The details request is separate, so the name still appears even though both lists
        // failed.
        assertEquals("Aarav Sharma", textOf(profile, R.id.txtprofilename));
    }

    @Test
    public void aPictureFromTheCameraOrTheGalleryUploadsAndIsListed() throws Exception {
        // The profile is built through an ActivityController from the intent home started, so the
        // test can later recreate it while the camera is open.
        ActivityController<Activity_Profile> screen = Robolectric.buildActivity(Activity_Profile.class,
                shadowOf(toProfile(signIn("1001"))).getNextStartedActivity()).setup();
        Activity profile = loaded(screen.get());

        // the camera is another app: it writes the picture where the intent says (the system's media
        // scanner first hands the app's file back as the place to write)
        org.robolectric.Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // A fake camera activity registered for ACTION_IMAGE_CAPTURE in the default category lets
        // the app's capture intent resolve.
        ComponentName camera = new ComponentName("org.example.camera", "org.example.camera.Capture");
        shadowOf(profile.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter captures = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        captures.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(profile.getPackageManager()).addIntentFilterForActivity(camera, captures);
        // the phone already has its camera folder, still empty
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // mkdirs returning true proves the folder did not exist before this test.
        assertTrue(folder.mkdirs());
        // the storage the picture passes through is asked for first; the camera opens on the next tap
        choose(profile, R.id.lnrselectcamera);
        // The first tap only asks for storage permission, and asserts that WRITE_EXTERNAL_STORAGE
        // is among the permissions asked.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(profile).getNextStartedActivityForResult().intent.getAction());
        assertTrue(Arrays.asList(shadowOf(profile).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(profile.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Once both storage permissions are granted, the second tap starts the capture intent.
        choose(profile, R.id.lnrselectcamera);
        Intent capture = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The app chose the output file through EXTRA_OUTPUT, and it must lie directly in
        // DCIM/Camera.
        File shot = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(folder, shot.getParentFile());
        assertTrue(folder.isDirectory()); // the camera writes into the folder; it does not make one
        // Plays the camera's part by writing a 40x30 JPEG to the path the intent named.
        picture(shot, 40, 30, Bitmap.CompressFormat.JPEG);
        // the device turned while the camera was open: the photo comes back to a profile made anew
        screen.recreate();
        // The recreated profile must load again before it can receive the result.
        profile = loaded(screen.get());
        ImageView preview = profile.findViewById(R.id.img);
        // The result carries no data, because the camera wrote to the EXTRA_OUTPUT file. A 40x30
        // preview shows the recreated screen still found that file.
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals("40x30", picked(preview));

        // the gallery is another app: it answers with the Uri of the chosen picture
        choose(profile, R.id.lnrselectgallery);
        // The gallery request must be ACTION_GET_CONTENT for any image type.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        File chosen = new File(profile.getCacheDir(), "chosen.png");
        picture(chosen, 60, 20, Bitmap.CompressFormat.PNG);
        // The reply carries the chosen file's Uri, as a gallery app would.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        // Robolectric's MediaStore hands the app a blank 100x100 picture for whatever Uri it is given
        assertEquals("100x100", picked(preview));

        ((Spinner) profile.findViewById(R.id.spnruploadfilter)).setSelection(2);
        ((Spinner) profile.findViewById(R.id.spnruploadservicefilter)).setSelection(1);
        // The third document type and second service are selected; the backend record below shows
        // them as Driving License and billing info 5002.
        settle(200);
        click(profile, R.id.txtupload);
        waitFor(() -> "Driving License uploaded. It will be verified soon.".equals(ShadowToast.getTextOfLatestToast()));

        // The new record is the third entry, after the two documents the backend started with.
        JSONObject upload = documents().getJSONObject(2);
        assertEquals("Driving License", upload.getString("ident_type"));
        assertEquals("5002", upload.getString("billing_info_id"));
        assertEquals("none", upload.getString("verified_by"));
        // Fetches the stored file back from the backend's images path, under the filename it
        // recorded.
        byte[] served = fetch(utils.Utils.VIANET_URL + "/images/" + upload.getString("filename"));
        assertEquals(0xd8, served[1] & 0xff); // the JPEG the app made of the picture

        ExpandableListView list = profile.findViewById(R.id.expandablelistview);
        // Group 1 grows from Passport alone to two rows once the list is rebuilt after the upload.
        waitFor(() -> list.getExpandableListAdapter().getChildrenCount(1) == 2);
        settle(1200); // the list sizes itself a second after it is built
        View row = expandAndFind(list, 1, "Driving License");
        assertEquals("Not Verified", ((TextView) row.findViewById(R.id.txtverified)).getText().toString());
    }

    @Test
    public void aDocumentOpensDownloadsAndAnUnverifiedOneDeletes() throws Exception {
        Activity profile = openProfile();
        ExpandableListView list = profile.findViewById(R.id.expandablelistview);

        // a verified document opens without the delete button
        expandAndFind(list, 0, "Citizenship").findViewById(R.id.img).performClick();
        // follow opens the activity the tap started; a verified Citizenship must hide the delete
        // button.
        Activity verified = follow(profile);
        assertEquals(Activity_Imageview.class, verified.getClass());
        assertEquals(View.GONE, verified.findViewById(R.id.imgdelete).getVisibility());

        expandAndFind(list, 1, "Passport").findViewById(R.id.img).performClick();
        Activity viewer = follow(profile);
        // The viewer loads the Passport from this URL, which is built from the backend's stored
        // filename.
        String fileUrl = utils.Utils.VIANET_URL + "/images/1001-5002-2.png";
        picture((ImageView) viewer.findViewById(R.id.zmimagedoc));

        click(viewer, R.id.imgdownload);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) viewer.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request must reach the DownloadManager after the download tap.
        assertEquals(1, downloads.getRequestCount());
        // The shadow's static queueCounter serves as the id of the request just enqueued, read by
        // reflection.
        DownloadManager.Request request = downloads.getRequest(
                org.robolectric.util.ReflectionHelpers.<Long>getStaticField(ShadowDownloadManager.class, "queueCounter"));
        assertEquals(Uri.parse(fileUrl), shadowOf(request).getUri());
        // The request saves under Pictures with the same filename as on the server.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Pictures/1001-5002-2.png"));
        // Checks the first byte the backend serves for that URL.
        assertEquals(0x89, fetch(fileUrl)[0] & 0xff);

        click(viewer, R.id.imgdelete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm, "Delete Document?"));
        ((android.support.v7.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Confirming the delete finishes the viewer once the backend has answered.
        waitFor(viewer::isFinishing);
        assertEquals("Document deleted", ShadowToast.getTextOfLatestToast());
        // Only the verified Citizenship remains in the backend.
        assertEquals(1, documents().length());
        assertEquals("Citizenship", documents().getJSONObject(0).getString("ident_type"));

        // The viewer starts a fresh profile, whose group 1 must now be empty.
        Activity reopened = follow(viewer);
        assertEquals(Activity_Profile.class, reopened.getClass());
        ExpandableListView relisted = reopened.findViewById(R.id.expandablelistview);
        waitFor(() -> relisted.getExpandableListAdapter() != null);
        assertEquals(0, relisted.getExpandableListAdapter().getChildrenCount(1));
    }

    @Test
    public void aClosedDocumentViewerStopsItsPictureLoader() throws Exception {
        Activity profile = openProfile();
        View citizenship = expandAndFind(profile.findViewById(R.id.expandablelistview), 0, "Citizenship");
        // Baseline count taken before any viewer opens, so threads the profile itself keeps are
        // not counted against the viewers.
        long loaders = pictureLoaders();
        for (int i = 0; i < 3; i++) {
            citizenship.findViewById(R.id.img).performClick();
            ActivityController<Activity_Imageview> viewer = Robolectric.buildActivity(Activity_Imageview.class,
                    shadowOf(profile).getNextStartedActivity()).setup();
            picture((ImageView) viewer.get().findViewById(R.id.zmimagedoc));
            // Each viewer goes through pause, stop and destroy, the full teardown where it is
            // expected to shut its loader down.
            viewer.pause().stop().destroy();
        }
        // Polls for up to 20 × 100 ms, since a dispatcher thread may take a moment to end after
        // shutdown.
        for (int i = 0; i < 20 && pictureLoaders() > loaders; i++) {
            settle(100);
        }
        assertEquals(loaders, pictureLoaders());
    }

    /** The live dispatcher threads of Picasso instances (each instance has one until it is shut down). */
    private static long pictureLoaders() {
        // Counts live threads named exactly "Picasso-Dispatcher" across the whole JVM.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().equals("Picasso-Dispatcher") && thread.isAlive()).count();
    }

    private static Activity openProfile() throws Exception {
        return loaded(follow(toProfile(signIn("1001"))));
    }

    /** Taps Profile in the home screen's drawer; returns home, which has started it. */
    private static Activity toProfile(Activity home) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        click(home, R.id.txtnavprofile);
        // Returns home rather than the profile, because callers follow the intent home started.
        return home;
    }

    /** Waits until the profile shows its details, the document types and the document list. */
    private static Activity loaded(Activity profile) throws Exception {
        ExpandableListView list = profile.findViewById(R.id.expandablelistview);
        // All three must hold: an adapter set, a non-empty name, and at least one document type.
        waitFor(() -> list.getExpandableListAdapter() != null && textOf(profile, R.id.txtprofilename).length() > 0
                && ((Spinner) profile.findViewById(R.id.spnruploadfilter)).getCount() > 0);
        settle(1200); // the list sizes itself a second after it is built
        return profile;
    }

    /** Opens the group as a tap on it would, and returns its row that names that document type. */
    private static View expandAndFind(ExpandableListView list, int group, String identType) throws Exception {
        // Only a collapsed group is clicked, because a click on an expanded group would collapse
        // it.
        if (!list.isGroupExpanded(group)) {
            // Converts the group to its flat list position. Subtracting the first visible position
            // turns that into a child index; for example, position 5 with 2 visible above gives
            // child 3.
            int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, group);
            settle(300);
        }
        // Only rows currently laid out are searched, matching the txtidenttype text exactly.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView type = list.getChildAt(i).findViewById(R.id.txtidenttype);
            if (type != null && identType.equals(type.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(identType + " is not listed under group " + group);
    }

    /** The host's media provider, as far as the camera intent needs it: a scanned file keeps its Uri. */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, extras != null ? extras.getParcelable(Intent.EXTRA_STREAM) : Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Queries, inserts, updates and deletes are not needed by the camera flow, so they
            // return null or 0.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Waits while Picasso fetches the picture from the backend. */
    private static void picture(ImageView view) throws Exception {
        // Polls up to 50 times at 200 ms, about ten seconds, before the null check fails the test.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            settle(200);
        }
        assertNotNull(view.getDrawable());
    }

    private static void choose(Activity profile, int source) {
        // Drains earlier results so the next getNextStartedActivityForResult returns the intent
        // from this choice.
        while (shadowOf(profile).getNextStartedActivityForResult() != null) {
            // what was started before
        }
        click(profile, R.id.txtchoosefile);
        // The source row is tapped inside the chooser dialog that txtchoosefile just opened.
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
    }

    private static void picture(File file, int width, int height, Bitmap.CompressFormat format) throws Exception {
        // A solid blue bitmap of the given size, compressed at quality 100 in the given format.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Missing parent folders are made, and mkdirs' result is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
    }

    private static String picked(ImageView preview) {
        // Assumes the preview holds a BitmapDrawable, so the cast fails otherwise.
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) preview.getDrawable()).getBitmap();
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    static boolean shows(Dialog dialog, String text) {
        // True only for a showing dialog whose view tree contains a TextView with exactly that
        // text.
        return dialog != null && dialog.isShowing() && contains(dialog.getWindow().getDecorView(), text);
    }

    private static boolean contains(View view, String text) {
        // Depth-first search: a match on this view or on any descendant ends the search with true.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JSONArray documents() throws Exception {
        // Reads the documents array of the first customer in the backend data, so every call sees
        // the live state after uploads and deletes.
        return StandInBackend.data().getJSONArray("customers").getJSONObject(0).getJSONArray("documents");
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            // Reads in 4096-byte chunks until the stream reports its end.
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
            return out.toByteArray();
        }
    }
}
