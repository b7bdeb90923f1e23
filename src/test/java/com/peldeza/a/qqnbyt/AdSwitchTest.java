/*
 * Checks how SDKController's ad switches follow an HTTP answer from a local HttpServer that
 * returns one fixed status and body. fetch waits out the request that start() makes itself and
 * clears ServerTool's two flags so the next wait tracks a new request. It then repeats that
 * request with the manifest metadata. The tests expect only a 200 with readable JSON to replace
 * the manifest's switches.
 */
package com.peldeza.a.qqnbyt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.cloud.Server.ServerData;
import com.cloud.Server.ServerTool;
import com.cloud.sdk.controls.SDKController;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The ad-switch server's answer, served from this machine on a free port. */
public class AdSwitchTest extends AppRun {

    /**
     * The switches the manifest gives, in switches() order: video, interstitial, banner, screen
     * video.
     */
    private static final boolean[] MANIFEST = {true, true, true, false};
    private HttpServer server;

    /**
     * Port 0 lets the system pick a free port, and every path gets the same status and body. The
     * field is overwritten, so a second call needs stopServer first.
     */
    private String serve(int status, byte[] body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/switches.json";
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    private static boolean[] switches() {
        return new boolean[]{SDKController.isVideo(), SDKController.isInterstitial(),
                SDKController.isBanner(), SDKController.isScreenVideo()};
    }

    /** Each answer sets isVideo or isScreenVideo, so both false means the fetch is not done. */
    private static void awaitSwitches() throws InterruptedException {
        // At most 500 polls of 20 ms each, about 10 s, so an answer that sets neither flag ends
        // the wait instead of hanging the test.
        for (int i = 0; i < 500 && !SDKController.isVideo() && !SDKController.isScreenVideo(); i++) {
            Thread.sleep(20);
        }
    }

    /** Lets the start's own fetch end, then fetches url as the start does. */
    private boolean[] fetch(String url) throws Exception {
        awaitSwitches();
        // Without this reset, the next wait would return at once on the earlier answer's flags.
        ServerTool.isVideoBool = ServerTool.isScreenVideoBool = false;
        ApplicationInfo info = app.getPackageManager()
                .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        ServerTool.getServerHttp(url, info);
        awaitSwitches();
        return switches();
    }

    @Test
    public void theServersJsonSetsTheSwitches() throws Exception {
        start();
        byte[] json = Files.readAllBytes(Paths.get("stubs/server/switches.json"));
        assertArrayEquals(new boolean[]{false, false, false, true}, fetch(serve(200, json)));
        assertEquals(1, SDKController.channelInt);
    }

    @Test
    public void withoutAServerWithAnotherStatusOrAnUnreadableBodyTheManifestsSwitchesHold() throws Exception {
        start();
        int closedPort;
        // Binding and then closing a socket gives a port with nothing listening, so the request
        // fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertArrayEquals(MANIFEST, fetch("http://localhost:" + closedPort + "/switches.json"));
        assertArrayEquals(MANIFEST, fetch(serve(404, "{\"isScreenVideo\": true}".getBytes())));
        for (String body : new String[]{"", "isScreenVideo"}) {
            // serve replaces the server field, so the previous server is stopped first.
            stopServer();
            assertArrayEquals(MANIFEST, fetch(serve(200, body.getBytes())));
        }
    }

    @Test
    public void getServerHttpKeepsTheBodyThatServerDataParses() throws Exception {
        ServerTool.getServerHttp(serve(200, "{\"isBanner\": true, \"isVideo\": false}".getBytes()));
        ServerData data = null;
        // Polls under the same 10 s cap until the parsed body shows the banner flag.
        for (int i = 0; i < 500 && (data == null || !data.isBanner); i++) {
            Thread.sleep(20);
            data = ServerTool.serverData();
        }
        assertTrue(data.isBanner && !data.isVideo && !data.isInterstitial);
    }
}
