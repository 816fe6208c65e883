/*
 * Tests Splash and Exit_Activity against promoted-app data served by an in-process HttpServer on a
 * free localhost port. serveList reads apps.json from stubs/applist, rewrites its fixed
 * localhost:8089 base to the live server's address and points Glob.service_link at it. Any other
 * path is served as a file from the same folder, which is how the icons load. Splash fills the
 * static lists Splash.featuredApps and Splash.moreApps and saves them to preferences, and
 * Exit_Activity reads from those, so exit tests first run startSplash. The server is stopped after
 * every test.
 */
package click.minivideomaker.splash;

import static click.minivideomaker.TestSupport.idle;
import static click.minivideomaker.TestSupport.image;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Utility.Glob;
import Utility.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;


import click.minivideomaker.Arrange_Activity;
import click.minivideomaker.ImageVideoFolder;
import click.minivideomaker.R;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppItem;
import unnamed.ImagePickerActivity;

/**
 * Start screen (Splash) and exit screen (Exit_Activity), with the promoted-app list served by a
 * small HTTP server on localhost.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndExitScreenTest {
    /**
     * A folder of fixture files; its path is relative to the working directory.
     */
    static final File APPLIST = new File("stubs/applist");
    HttpServer server;
    String base;
    /**
     * The body served for apps.json. A test may replace it before startSplash to serve something
     * else.
     */
    String listBody;

    @Before
    public void serveList() throws Exception {
        // Port 0 asks for any free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The fixture's links point at localhost:8089. Swapping in the live base makes icon links
        // reach this server.
        listBody = new String(Files.readAllBytes(new File(APPLIST, "apps.json").toPath()), "UTF-8")
                .replace("http://localhost:8089/", base);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // Drops the leading slash to get a file name. apps.json comes from listBody, and
                // any other name is read from the fixture folder.
                String name = exchange.getRequestURI().getPath().substring(1);
                byte[] body = name.equals("apps.json") ? listBody.getBytes("UTF-8")
                        : Files.readAllBytes(new File(APPLIST, name).toPath());
                // Sends a fixed content length, so the response is not chunked.
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        // Splash fetches its list from this link.
        Glob.service_link = base + "apps.json";
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    static Splash startSplash() throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Waits up to 200 passes until 12 apps are loaded (9 featured plus 3 more in the fixture)
        // or splash.appsLoaded is set. A failed load ends the wait through appsLoaded.
        for (int i = 0; i < 200 && Splash.featuredApps.size() + Splash.moreApps.size() < 12 && !splash.appsLoaded; i++) {
            idle();
        }
        // One more pass for work posted when loading ended.
        idle();
        // Drops the overlay-permission screen that Splash asks for at start.
        shadowOf(splash).clearNextStartedActivities();
        return splash;
    }

    /**
     * Only going offline changes anything: it sets the active network info to null. Online keeps
     * Robolectric's default connected network.
     */
    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    /**
     * Grants the three permissions the start button asks for, so tapping it goes straight to the
     * picker.
     */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void promotedAppsLoadIntoListsPreferencesAndTheThreeSlots() throws Exception {
        Splash splash = startSplash();

        // The fixture holds 9 featured apps and 3 more apps.
        assertEquals(9, Splash.featuredApps.size());
        assertEquals(3, Splash.moreApps.size());
        assertEquals("Text On Photo", Splash.moreApps.get(1).getApp_Name());
        // Both lists are also saved under their keys and read back. The ninth saved icon link
        // shows the rewritten base.
        ArrayList<AppItem> saved = Splash.loadAppList(splash, Splash.featuredListKey);
        assertEquals("Selfie Camera", saved.get(8).getApp_Name());
        assertEquals(base + "icon9.png", saved.get(8).getApp_ImageLink());
        assertEquals(3, Splash.loadAppList(splash, Splash.moreListKey).size());

        int[] slots = {R.id.serivce_1, R.id.serivce_2, R.id.serivce_3};
        String[] names = {"Birthday Frames", "Love Frames", "Selfie Camera"};
        TextView[] texts = {splash.serviceName1, splash.serviceName2, splash.serviceName3};
        for (int s = 0; s < 3; s++) {
            ImageView icon = (ImageView) splash.findViewById(slots[s]);
            // Each slot's icon loads asynchronously, so the test waits up to 100 passes per slot
            // before checking name, visibility and drawable.
            for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
                idle();
            }
            assertEquals(names[s], texts[s].getText().toString());
            assertEquals(View.VISIBLE, icon.getVisibility());
            assertNotNull("icon of slot " + (s + 1), icon.getDrawable());
        }
    }

    @Test
    public void aBrokenOrMissingListLeavesTheSlotsHidden() throws Exception {
        // Set before startSplash, so the handler serves a body that is not JSON.
        listBody = "<html>not json</html>";
        Splash broken = startSplash();
        assertEquals(View.INVISIBLE, broken.findViewById(R.id.serivce_1).getVisibility());
        assertEquals("", broken.serviceName1.getText().toString());

        // With the server stopped, the fetch cannot connect.
        server.stop(0);
        Splash down = startSplash();
        assertEquals(View.INVISIBLE, down.findViewById(R.id.serivce_3).getVisibility());
        assertTrue(Splash.featuredApps.isEmpty());
    }

    @Test
    public void tappingASlotOpensItsLinkOnlineAndToastsOffline() throws Exception {
        Splash splash = startSplash();
        // Online, tapping slot 2 opens that app's link with ACTION_VIEW.
        splash.findViewById(R.id.serivce_2).performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/apps/app8"), view.getData());

        setOnline(false);
        splash.findViewById(R.id.serivce_1).performClick();
        // Offline, the tap starts nothing and only shows the toast.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startAsksForThePermissionsAndReportsTheAnswer() throws Exception {
        Splash splash = startSplash();
        // Without granted permissions, tapping start asks for all three with request code 1.
        splash.findViewById(R.id.img_start).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Robolectric records the request as a started ACTION_REQUEST_PERMISSIONS activity.
        // Nothing follows it, so the picker is not opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());

        int granted = PackageManager.PERMISSION_GRANTED;
        // Called directly with the answers. A single denial among the three yields "Permission
        // Denied".
        splash.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{granted, granted, granted});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        splash.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{granted, PackageManager.PERMISSION_DENIED, granted});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startWithPermissionsPicksImagesAndOpensArrange() throws Exception {
        grantPermissions();
        Splash splash = startSplash();
        // Set to 2 so the test can see start put it back to 0.
        Utils.GIFPOSITION = 2;
        splash.findViewById(R.id.img_start).performClick();
        assertEquals(0, Utils.GIFPOSITION);

        Intent pickerIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        // Start opens the picker with a limit of 50 images.
        assertEquals(50, pickerIntent.getIntExtra("limit", 0));
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        Intent request = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, request.getAction());

        // Files named b then a, so the expected order follows the pick order rather than the
        // names.
        File first = image(splash.getFilesDir(), "b.png", 8);
        File second = image(splash.getFilesDir(), "a.png", 8);
        Intent result = new Intent();
        result.setClipData(android.content.ClipData.newRawUri("", Uri.fromFile(first)));
        result.getClipData().addItem(new android.content.ClipData.Item(Uri.fromFile(second)));
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, result);

        ArrayList<String> expected = new ArrayList<String>();
        expected.add(first.getAbsolutePath());
        expected.add(second.getAbsolutePath());
        // The picked paths land in the shared static list in pick order, and then Arrange_Activity
        // is opened.
        assertEquals(expected, Utils.Select_Image_Uri);
        Intent arrange = shadowOf(splash).getNextStartedActivity();
        assertEquals(Arrange_Activity.class.getName(), arrange.getComponent().getClassName());

        // A cancelled pick opens nothing.
        splash.findViewById(R.id.img_start).performClick();
        Activity cancelled = Robolectric.buildActivity(ImagePickerActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        Intent cancelledRequest = shadowOf(cancelled).getNextStartedActivityForResult().intent;
        // Cleared so that only something started after the cancelled answer would be seen.
        shadowOf(splash).clearNextStartedActivities();
        shadowOf(cancelled).receiveResult(cancelledRequest, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void myCreationsOpensTheCreationsList() throws Exception {
        grantPermissions();
        Splash splash = startSplash();
        splash.findViewById(R.id.img_creation).performClick();
        assertEquals(ImageVideoFolder.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitScreenShowsTheMoreAppsAndItsButtonsWork() throws Exception {
        Splash splash = startSplash();
        // Back on Splash opens Exit_Activity instead of leaving.
        splash.onBackPressed();
        Intent exitIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Exit_Activity.class.getName(), exitIntent.getComponent().getClassName());

        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class, exitIntent).setup().get();
        GridView grid = (GridView) exit.findViewById(R.id.list_exit);
        // The exit grid lists the 3 more apps.
        assertEquals(3, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        String shown = ((TextView) cell.findViewById(R.id.appname)).getText().toString();
        AppItem first = exit.adapter.apps.get(0);
        assertEquals(first.getApp_Name(), shown);
        // The cell from getView is not the one in the grid, so the icon is looked for in the
        // grid's laid-out first child.
        idle();
        ImageView icon = (ImageView) grid.getChildAt(0).findViewById(R.id.appicon);
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            idle();
        }
        assertNotNull(icon.getDrawable());

        // Tapping an app opens its link.
        grid.performItemClick(cell, 0, 0);
        assertEquals(Uri.parse(first.getApp_Link()), shadowOf(exit).getNextStartedActivity().getData());

        exit.findViewById(R.id.btnMore).performClick();
        assertEquals(Uri.parse("https://example.com/developer"), shadowOf(exit).getNextStartedActivity().getData());

        // "No" returns to Splash and finishes the exit screen.
        exit.findViewById(R.id.btnno).performClick();
        assertEquals(Splash.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        // Built without an intent; "yes" only finishes.
        Exit_Activity yes = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        yes.findViewById(R.id.btnyes).performClick();
        assertTrue(yes.isFinishing());
    }

    @Test
    public void exitScreenFallsBackToTheSavedListOrStaysEmpty() throws Exception {
        // With moreApps empty and nothing yet saved in this test's preferences, no adapter is set.
        Splash.moreApps.clear();
        Exit_Activity empty = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        assertNull(((GridView) empty.findViewById(R.id.list_exit)).getAdapter());

        // startSplash saves the list. Clearing the static list again makes Exit_Activity fall back
        // to the saved copy, whose first entry is checked below.
        startSplash();
        Splash.moreApps.clear();
        Exit_Activity saved = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        GridView grid = (GridView) saved.findViewById(R.id.list_exit);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Voice Changer", saved.adapter.apps.get(0).getApp_Name());
    }
}
