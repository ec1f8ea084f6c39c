/*
 * Unit tests for the network helpers: the form builders, the MD5 signing helper, the OkHttp
 * listener factory, and the callbacks that pass a bitmap step and a string step on to an
 * ApiCallback. Every callback answer is collected in one shared list, which route clears before it
 * drives each callback.
 */
package app.net.api;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.net.events.ListenerFactory;
import callback.ApiCallback;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import stark.common.apis.visionai.base.EmotionEditType;
import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.basic.utils.StkApiReqUtil;

@RunWith(RobolectricTestRunner.class)
public class NetApiTest {
    private final Bitmap bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    private final List<Object> answers = new ArrayList<>();
    /**
     * Each answer appends three entries (success, message, data), so two answers fill indices 0 to
     * 5, and the two messages sit at 1 and 4.
     */
    private final ApiCallback<Object> callback = (isSuc, msg, data) -> answers.addAll(Arrays.asList(isSuc, msg, data));

    private static String encode(FormBody.Builder builder) throws Exception {
        Buffer buffer = new Buffer();
        // One extra field is appended after the builder's own, so the encoded body shows that the
        // builder's fields come first and in the order given, e.g. z=1&a=2&more=3.
        builder.add("more", "3").build().writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void formBuildersKeepFieldOrderAndSignConcatenates() throws Exception {
        // The single and double builders both emit fields in argument order rather than sorted
        // order, so z precedes a. The md5Concat expectation below is hex digits 8 to 23 of the
        // digest of the joined arguments.
        assertEquals("b=1&more=3", encode(SingleFormBuilder.buildSingleForm("b", "1")));
        assertEquals("z=1&a=2&more=3", encode(DoubleFormBuilder.buildDoubleForm("z", "1", "a", "2")));
        // md5("abc") = 900150983cd24fb0d6963f7d28e17f72
        assertEquals("3cd24fb0d6963f7d", SignUtil.md5Concat("ab", "c"));
    }

    @Test
    public void listenerFactoryHandsEveryCallToItsOneListener() throws Exception {
        // Port 0 lets the system pick a free loopback port, and the handler answers every path
        // with the two-byte body ok.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        List<String> events = new ArrayList<>();
        Set<Call> calls = new HashSet<>();
        EventListener listener = new EventListener() {
            @Override
            public void callStart(Call call) {
                calls.add(call);
                events.add("start");
            }

            @Override
            public void callEnd(Call call) {
                events.add("end");
            }
        };
        // The client is built with the factory wrapping the single listener, so every call it
        // makes should report to that one listener.
        OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(new ListenerFactory(listener)).build();
        String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
        try {
            for (int i = 0; i < 2; i++) {
                // There are two separate calls, to /0 and /1. Try-with-resources closes each
                // response, so one call ends before the next starts.
                try (Response response = client.newCall(new Request.Builder().url(url + i).build()).execute()) {
                    assertEquals("ok", response.body().string());
                }
            }
        } finally {
            // Stopping the server in finally frees the port even when an assertion inside fails.
            server.stop(0);
        }
        // Events alternate start and end per call, and the next line checks that two distinct Call
        // objects reached the same listener.
        assertEquals(Arrays.asList("start", "end", "start", "end"), events);
        assertEquals(2, calls.size());
    }

    /** Hands a Bitmap, then a String, to the callback; returns the two steps' messages. */
    private String route(StkApiReqUtil.Uri2BmpCallback target) {
        answers.clear();
        target.onResult(bmp);
        ((StkApiReqUtil.Bmp2Base64StrCallback) target).onResult("s");
        // Both answers must be successes, carrying the given bitmap and then s. The messages are
        // read from the list itself, so only their positions are checked here.
        assertEquals(Arrays.asList(true, answers.get(1), bmp, true, answers.get(4), "s"), answers);
        return answers.get(1) + "|" + answers.get(4);
    }

    @Test
    public void callbacksRouteResultsToTheStepOfTheirKindOrType() {
        // Expected bitmap|string message pairs for kinds 0 to 3; e.g. kind 2 yields f from the
        // bitmap step and d from the string step.
        String[] img = {"c|b", "a|b", "f|d", "f|e"};
        for (int kind = 0; kind < img.length; kind++) {
            assertEquals(img[kind], route(new ImgBmpCallback(null, null, callback, kind)));
        }
        // VisionAiBmpCallback has eight kinds, listed the same way.
        String[] vision = {"m|p", "d|p", "g|o", "g|c", "g|j", "l|p", "g|k", "n|p"};
        for (int kind = 0; kind < vision.length; kind++) {
            assertEquals(vision[kind], route(new VisionAiBmpCallback(null, null, callback, kind)));
        }
        // Typed callbacks append the type's name to both messages, and the kind callback appends
        // its number, here 3.
        assertEquals("h CRY|b CRY", route(new EmotionBmpCallback(null, null, EmotionEditType.CRY, callback, 0)));
        assertEquals("i SKETCH|a SKETCH", route(new ImgStyleBmpCallback(null, null, ImgStyleType.SKETCH, callback, 0)));
        assertEquals("f 3|e 3", route(new VisionAiKindCallback(null, null, 3, callback, 0)));
    }
}
