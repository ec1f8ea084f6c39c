/*
 * Stand-in for the stark resource server (not reachable from here): a small local HTTP server
 * (the JDK's) serving the child tags of a tag and the resources of a tag from the data file
 * stubs/stark/common/api/resources.json (or the file named by the setting "stk.res.data"), paged
 * by page and pageSize, with the reply {code, msg, data}; and a small placeholder PNG for each
 * resource at the thumbnail_url it hands out.
 */
package stark.common.api;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class StkResourceServer {

    private static final Gson GSON = new Gson();

    private static class Data {
        Map<String, List<Map<String, String>>> tags;
        Map<String, List<String>> resources;
    }

    private final HttpServer server;
    private final Data data;

    private StkResourceServer(int port) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("stk.res.data",
                "stubs/stark/common/api/resources.json")), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(in, Data.class);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/resource/getChildTagListWithResource/",
                ex -> list(ex, data.tags.get(last(ex)), tag -> tag));
        server.createContext("/resource/getTagResourceList/", ex -> list(ex, data.resources.get(last(ex)),
                name -> Collections.singletonMap("thumbnail_url", "http://localhost:" + getPort() + "/img/" + name + ".png")));
        server.createContext("/img/", this::image);
        server.start();
    }

    /** Starts the server on this port (0: any free port). */
    public static StkResourceServer start(int port) throws IOException {
        return new StkResourceServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String last(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private interface Mapper<T> {
        Object map(T item);
    }

    /** Answers one page of the list, or code 1 when there is no such tag. */
    private <T> void list(HttpExchange ex, List<T> all, Mapper<T> mapper) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        if (all == null) {
            reply.put("code", 1);
            reply.put("msg", "no such tag: " + last(ex));
        } else {
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
            List<Object> out = new ArrayList<>();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
                out.add(mapper.map(all.get(i)));
            }
            reply.put("code", 0);
            reply.put("msg", "success");
            reply.put("data", out);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** A solid placeholder PNG for a resource named in the data file, its colour from its name. */
    private void image(HttpExchange ex) throws IOException {
        String name = last(ex).replaceFirst("\\.png$", "");
        boolean known = data.resources.values().stream().anyMatch(list -> list.contains(name));
        if (!known) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StkResourceServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("StkResourceServer on http://localhost:" + s.getPort());
    }
}
