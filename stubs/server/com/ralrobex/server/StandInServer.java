// Stand-in for the app's own backend (http://127.0.0.1:18080/api/, /report, /pv), which is not available.
package com.ralrobex.server;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.msgpack.jackson.dataformat.MessagePackFactory;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * A small working stand-in for the app's server, on 127.0.0.1.
 *
 * <p>Speaks the app's protocol (see beltevio_api.net): paths relative to {@code .../api/}; every
 * request carries the common query parameters (uid, token, …) and {@code sig} =
 * md5(md5(values of all params sorted by key + "YOUR_SIG_SECRET" + authkey-or--1)); POSTs carry one
 * form field {@code text} = Base64(AES/ECB/PKCS5(msgpack(Map))). Answers are JSON envelopes
 * {@code {"ret":0,"code":0,"msg":"…","data":{…}}} with plain (unencrypted) data.
 *
 * <p>Endpoints are a map path → {@link Handler}; each group of APIs adds its own with {@link #api} (see
 * {@link StartApis}, {@link SignApis}, {@link WalletApis}, {@link NewcomerApis}, {@link StepApis}, {@link UserApis},
 * {@link WelfareApis}, {@link LuckDrawApis}, {@link WifiApis}). Unknown paths answer
 * code 404 "unknown api"; a GET of a file the state serves ({@link ServerState#putFile}) answers its bytes.
 * State is in memory ({@link ServerState}); every request is handled under its lock.
 */
public class StandInServer {

    public static final int DEFAULT_PORT = 18080;
    /** The health tips file (TipsBean list) of the review walk tab, from {@link ServerState#putLifeTip}. */
    public static final String LIFE_TIPS_PATH = "/files/life_tips.json";

    static final Charset UTF_8 = Charset.forName("UTF-8");
    static final String AES_KEY = "YOUR_AES_SECRET!";
    static final String SIG_SECRET = "YOUR_SIG_SECRET";

    /** Business codes of the error envelopes (ret stays 0: the app only treats 301/403/409 specially). */
    public static final int CODE_OK = 0;
    public static final int CODE_BAD_PARAMS = 400;
    public static final int CODE_BAD_SIG = 401;
    public static final int CODE_NO_USER = 402;
    public static final int CODE_UNKNOWN_API = 404;
    public static final int CODE_SERVER_ERROR = 500;

    /** One endpoint: reads the call, changes the state, answers the envelope's data (a Map, list, …). */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** Refusal: answered as {"ret":0,"code":code,"msg":msg,"data":{}}. */
    public static class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final ServerState state = new ServerState();
    private final Gson gson = new Gson();
    private HttpServer http;
    private ExecutorService executor;
    private volatile boolean verbose;

    public StandInServer() {
        StartApis.register(this);
        SignApis.register(this);
        WalletApis.register(this);
        NewcomerApis.register(this);
        StepApis.register(this);
        UserApis.register(this);
        WelfareApis.register(this);
        LuckDrawApis.register(this);
        WifiApis.register(this);
        route("/report", call -> {
            StepApis.welfareTaskReport(call);
            return state.countReport("report", call.param("path"));
        });
        route("/pv", call -> state.countReport("pv", call.param("path")));
    }

    // ------------------------------------------------------------------ lifecycle

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer();
        server.listen(port);
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : DEFAULT_PORT;
        final StandInServer server = start(port);
        server.setVerbose(true);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stand-in server at " + server.baseUrl() + " (also /report, /pv); Ctrl-C stops it");
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/api/", the app's AppGlobals.Stage.sStage4. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** "http://127.0.0.1:PORT/report" (sStage5). */
    public String reportUrl() {
        return "http://127.0.0.1:" + port() + "/report";
    }

    /** "http://127.0.0.1:PORT/pv" (sStage6). */
    public String pvUrl() {
        return "http://127.0.0.1:" + port() + "/pv";
    }

    public ServerState state() {
        return state;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    // ------------------------------------------------------------------ routes

    /** Adds (or replaces) the endpoint api/NAME. */
    public void api(String name, Handler handler) {
        route("/api/" + name, handler);
    }

    /** Adds (or replaces) the endpoint at an absolute path, e.g. "/report". */
    public void route(String path, Handler handler) {
        synchronized (routes) {
            routes.put(path, handler);
        }
    }

    // ------------------------------------------------------------------ one request

    private void exchange(HttpExchange ex) throws IOException {
        int code = CODE_OK;
        String msg;
        Object data = null;
        String path = ex.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        byte[] file = LIFE_TIPS_PATH.equals(path)
                ? gson.toJson(state.lifeTips("http://" + (host != null ? host : "127.0.0.1:" + port()) + "/")).getBytes(UTF_8)
                : state.file(path);
        if (file != null) {
            serveFile(ex, path, file);
            return;
        }
        try {
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            Map<String, String> form = Collections.emptyMap();
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String body = new String(readAll(ex.getRequestBody()), UTF_8);
                if (type == null || type.toLowerCase().contains("x-www-form-urlencoded")) {
                    form = parseForm(body);
                }
            }
            Handler handler;
            synchronized (routes) {
                handler = routes.get(path);
            }
            Call call = new Call(this, ex.getRequestMethod(), path, query, form, ex.getRequestHeaders().getFirst("Host"));
            synchronized (state) {
                call.known = state.findByUid(query.get("uid"));
                if (call.known != null && !"/pv".equals(path)) {
                    checkSig(query, form, call.known.authkey);
                }
                if (handler == null) {
                    throw new ApiError(CODE_UNKNOWN_API, "unknown api");
                }
                call.text = decodeText(form.get("text"));
                data = handler.handle(call);
                msg = call.msg;
            }
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
            data = null;
        } catch (Exception e) {
            e.printStackTrace();
            code = CODE_SERVER_ERROR;
            msg = "server error: " + e;
            data = null;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("ret", 0);
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data != null ? data : new LinkedHashMap<String, Object>());
        byte[] bytes = gson.toJson(envelope).getBytes(UTF_8);
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + path + " -> code " + code + " " + msg);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers a GET or HEAD of a served file, a "Range: bytes=FROM-[TO]" with its part (206), as a static host does. */
    private static void serveFile(HttpExchange ex, String path, byte[] file) throws IOException {
        String type = URLConnection.guessContentTypeFromName(path);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int from = 0;
        int to = file.length - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] ends = range.substring("bytes=".length()).split("-", -1);
            from = Math.min(Integer.parseInt(ends[0]), file.length);
            to = ends[1].isEmpty() ? to : Math.min(Integer.parseInt(ends[1]), to);
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        }
        int length = Math.max(0, to - from + 1);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(status, length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(file, from, length);
        }
    }

    /** The app's ApiHelper.getSig over the query (minus sig) and the form fields, with the user's authkey. */
    private static void checkSig(Map<String, String> query, Map<String, String> form, String authkey) throws ApiError {
        Map<String, String> params = new HashMap<>(query);
        params.remove("sig");
        params.putAll(form);
        String expected = sig(params, authkey);
        if (!expected.equals(query.get("sig"))) {
            throw new ApiError(CODE_BAD_SIG, "签名错误");
        }
    }

    static String sig(Map<String, String> params, String authkey) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            sb.append(value != null ? value : "");
        }
        sb.append(SIG_SECRET).append(authkey == null || authkey.isEmpty() ? "-1" : authkey);
        return md5(md5(sb.toString()));
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** text → Base64 (line breaks allowed) → AES/ECB/PKCS5 → msgpack Map; empty map when absent. */
    static Map<String, Object> decodeText(String text) throws ApiError {
        if (text == null || text.trim().isEmpty()) {
            return Collections.emptyMap();
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(UTF_8), "AES"));
            byte[] bytes = cipher.doFinal(Base64.getMimeDecoder().decode(text));
            Map<String, Object> map = new ObjectMapper(new MessagePackFactory())
                    .readValue(bytes, new TypeReference<Map<String, Object>>() {
                    });
            return map != null ? map : Collections.<String, Object>emptyMap();
        } catch (Exception e) {
            throw new ApiError(CODE_BAD_PARAMS, "参数解析失败");
        }
    }

    /** The client side of {@link #decodeText}, as the app's ApiHelper.getText does it (for checks and tools). */
    public static String encodeText(Map<String, Object> params) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(UTF_8), "AES"));
        byte[] packed = new ObjectMapper(new MessagePackFactory()).writeValueAsBytes(params);
        return Base64.getEncoder().encodeToString(cipher.doFinal(packed));
    }

    /** A 48×48 PNG of one colour (the icons the server serves). */
    static byte[] png(int argb) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** a=1&b=&c → {a:1, b:"", c:""}; the first value of a repeated name wins (as okhttp's queryParameter). */
    static Map<String, String> parseForm(String raw) throws UnsupportedEncodingException {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!out.containsKey(name)) {
                out.put(name, value);
            }
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ the call a handler sees

    /** One request as a handler sees it: its parameters, its user and the message to answer with. */
    public static final class Call {
        public final String method;
        public final String path;
        /** Query parameters (the app's common ones: uid, token, uuid, android_id, app_version, …). */
        public final Map<String, String> query;
        /** Form fields of a POST (usually just "text"). */
        public final Map<String, String> form;
        /** The decrypted "text" parameters (empty for GETs). */
        public Map<String, Object> text = Collections.emptyMap();
        private final StandInServer server;
        private final String host;
        ServerState.User known;
        String msg = "ok";

        Call(StandInServer server, String method, String path, Map<String, String> query, Map<String, String> form, String host) {
            this.server = server;
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.host = host;
        }

        /** A parameter from "text", else the form, else the query; null when absent. */
        public String param(String key) {
            Object value = text.get(key);
            if (value == null) {
                value = form.get(key);
            }
            if (value == null) {
                value = query.get(key);
            }
            return value == null ? null : String.valueOf(value);
        }

        public ServerState state() {
            return server.state;
        }

        /** The device the request comes from: the first of uuid, android_id, custom_imei, imei that is set. */
        public String deviceKey() {
            for (String key : new String[]{"uuid", "android_id", "custom_imei", "imei"}) {
                String value = query.get(key);
                if (value != null && !value.trim().isEmpty()) {
                    return key + ":" + value.trim();
                }
            }
            return null;
        }

        /** The user named by the uid parameter, or null when it is empty or unknown to this server. */
        public ServerState.User knownUser() {
            return known;
        }

        /** The requesting user: the known uid, else this device's visitor; refused when there is none. */
        public ServerState.User user() throws ApiError {
            if (known != null) {
                return known;
            }
            ServerState.User visitor = server.state.findByDevice(deviceKey());
            if (visitor == null) {
                throw new ApiError(CODE_NO_USER, "用户未登录");
            }
            return visitor;
        }

        /** The requesting user, creating this device's visitor when the uid is empty or unknown. */
        public ServerState.User userOrNewVisitor() {
            if (known != null) {
                return known;
            }
            ServerState.User visitor = server.state.findByDevice(deviceKey());
            return visitor != null ? visitor : server.state.createVisitor(deviceKey());
        }

        /** The msg of the success envelope (default "ok"). */
        public void msg(String msg) {
            this.msg = msg;
        }

        /** "http://HOST/" as the client addressed this server (for URLs handed out in answers). */
        public String rootUrl() {
            String h = host != null && !host.isEmpty() ? host : "127.0.0.1:" + server.port();
            return "http://" + h + "/";
        }
    }

    // ------------------------------------------------------------------ small helpers for handlers

    /** obj("a", 1, "b", "x") → ordered map {a:1, b:"x"}; null values are left out. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                map.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }
}
