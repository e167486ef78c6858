/*
 * Test fixture that runs a MockWebServer and acts as that server's own Dispatcher. The constructor
 * points the app's base URL at the server through a system property. Tests set list before the app
 * fetches it and build absolute URLs with url. They use await to pump the main looper until an
 * asynchronous result arrives.
 */
package com.welnetia.wallpaper.valorantwallpaper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The file host for tests: serves {@link #list} at the list's path, "not found" at any path under
 * /missing and a small PNG at any other path, with the base URL setting pointed at it.
 */
class FileHost extends Dispatcher {
    final MockWebServer server = new MockWebServer();
    String list = "[]";
    final byte[] png;

    FileHost() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8 by 8 PNG, encoded once per fixture. Tests compare saved bytes and the 8-pixel width
        // against it.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        png = out.toByteArray();
        // Set before start so every request is answered by dispatch.
        server.setDispatcher(this);
        server.start();
        // Set after start, because server.url needs the bound port.
        System.setProperty("wallpaper.base_url", server.url("/").toString());
    }

    String url(String path) {
        return server.url(path).toString();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (request.getPath().equals("/example-user/valorant/main/valorant.json")) {
            // list is read on every request, so a change takes effect on the next fetch, as pull
            // to refresh relies on.
            return new MockResponse().setBody(list);
        }
        if (request.getPath().startsWith("/missing")) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setBody(new Buffer().write(png));
    }

    /** Runs the main looper until done holds, as replies from other threads are posted to it. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds. On timeout it returns quietly and
        // leaves the caller's assertion to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
    }
}
