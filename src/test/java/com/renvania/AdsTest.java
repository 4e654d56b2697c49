/*
 * Runs a local Python ad-id server for each test and checks how fetched ad ids are saved and used.
 * Each test reserves a free port and starts the server on it with a temporary JSON file to serve.
 * It then points Utils.APIPath there and waits until the server accepts connections. serve
 * rewrites that file to change the next answer, and stopServer ends the process after each test.
 */
package com.renvania;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvania.util.UserDataPreferences;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

/** Ad ids fetched from the stand-in ad-id server in stubs/, which each test starts on a free port. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File data;
    private Process server;

    @Before
    public void startServer() throws Exception {
        data = folder.newFile("ads.json");
        int port;
        // Opening a socket on port 0 only finds a free port number; closing it right away frees
        // that port so the server can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new ProcessBuilder("python3", "stubs/adserver.py", "" + port, data.getPath()).start();
        Utils.APIPath = "http://127.0.0.1:" + port + "/";
        // Polls every 50 ms for up to 101 tries (about 5 s) so the app does not launch before the
        // server listens; the last connection failure is rethrown.
        for (int tries = 0; ; tries++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException notYet) {
                if (tries == 100) throw notYet;
                Thread.sleep(50);
            }
        }
    }

    @After
    public void stopServer() throws Exception {
        server.destroy();
        server.waitFor();
    }

    private void serve(String json) throws IOException {
        Files.write(data.toPath(), json.getBytes("UTF-8"));
    }

    private static String banner(MainActivity main) {
        return ((TextView) ((LinearLayout) main.findViewById(R.id.adViewLayout)).getChildAt(0)).getText().toString();
    }

    @Test
    public void startSavesFetchedIdsAndShowsBanners() throws Exception {
        // The ids sit under the app's name, Renvania, in the served JSON.
        serve("{\"Renvania\": {\"banner\": [\"b1\", \"b2\"], \"fullscreen\": [\"f1\", \"f2\"]}}");
        MainActivity main = Launch.throughSplash();

        assertEquals("[\"b1\",\"b2\"]", UserDataPreferences.getBannerIds(main).toString());
        assertEquals("[\"f1\",\"f2\"]", UserDataPreferences.getFullscreenIds(main).toString());
        assertEquals("Ad b1", banner(main));
        shadowOf(main).clickMenuItem(R.id.action_about);
        shadowOf(getMainLooper()).idle();
        assertEquals("Ad b1", banner(main));
    }

    @Test
    public void savedIdsStayUnlessTwoOfEachAreFetched() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        UserDataPreferences.saveAdsId(app, new JSONArray("[\"b1\",\"b2\"]"), new JSONArray("[\"f1\",\"f2\"]"));
        // Each of the four answers must leave the saved ids alone: three banner ids, only one
        // full-screen id, ids filed under another app's name, and no server at all.
        String[] answers = {
                "{\"Renvania\": {\"banner\": [\"x1\", \"x2\", \"x3\"], \"fullscreen\": [\"y1\", \"y2\"]}}",
                "{\"Renvania\": {\"banner\": [\"x1\", \"x2\"], \"fullscreen\": [\"y1\"]}}",
                "{\"Another app\": {\"banner\": [\"x1\", \"x2\"], \"fullscreen\": [\"y1\", \"y2\"]}}",
                null};
        for (String answer : answers) {
            if (answer == null) {
                // Stopping early makes the fetch fail to connect; @After then destroys the already
                // ended process again, which has no effect, and waitFor returns at once.
                stopServer();
            } else {
                serve(answer);
            }
            Launch.throughSplash();
            assertEquals("[\"b1\",\"b2\"]", UserDataPreferences.getBannerIds(app).toString());
            assertEquals("[\"f1\",\"f2\"]", UserDataPreferences.getFullscreenIds(app).toString());
        }
    }
}
