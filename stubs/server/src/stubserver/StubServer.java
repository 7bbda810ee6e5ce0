package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's HTTP API server, which can't be had: HTTPS on 127.0.0.1:443 answering for every host name in
 * stubs/server/hosts, a front that hands each connection's request to the JDK's HTTP server on a loopback port (see
 * {@link #pass}). The tests and the start command point those names at this machine with
 * -Djdk.net.hosts.file=stubs/server/hosts and trust its certificate (tools/make-certs.sh, target/stub/) with
 * -Djavax.net.ssl.trustStore; the app's URLs stay as they are. The answers are worked out by {@link Api} from
 * stubs/server/routes.txt and seed.json. Start it with {@link #ensureStarted()} (tests, start command) or as its own
 * process: java -cp target/test-classes:<gson jar> stubserver.StubServer
 */
public final class StubServer {
    private static Api api;
    private static ServerSocket server;

    /** Starts the server once per JVM, on daemon threads. Robolectric's class loaders hand the call to the one copy. */
    public static void ensureStarted() {
        if (shared("ensureStarted", null) == null) start(true);
    }

    /** The SMS code last handed out for a phone number, or null. */
    public static String smsCode(String phone) {
        Object[] r = shared("smsCode", phone);
        if (r != null) return (String) r[0];
        synchronized (api) {
            return api.smsCodes.get(phone);
        }
    }

    /** Payment always answers unpaid; only a test's own call marks an order (by Id or OrderId) paid. */
    public static void markPaid(String orderId) {
        if (shared("markPaid", orderId) == null) api.markPaid(orderId);
    }

    public static void main(String[] args) {
        start(false);
        System.out.println("stub server listening on " + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort());
    }

    /** Runs the call on the copy of this class in the system class loader when this copy is another one (a sandbox's). */
    private static Object[] shared(String method, String arg) {
        try {
            Class<?> c = Class.forName(StubServer.class.getName(), true, ClassLoader.getSystemClassLoader());
            if (c == StubServer.class) return null;
            return new Object[]{arg == null ? c.getMethod(method).invoke(null) : c.getMethod(method, String.class).invoke(null, arg)};
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized void start(boolean daemon) {
        if (server != null) return;
        try {
            api = new Api(Paths.get(System.getProperty("stub.dir", "stubs/server")));
            initSunJsse();
            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12", "SUN");
            try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub/server.p12"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, pw);
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), null, null);
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
            ServerSocket front = ctx.getServerSocketFactory().createServerSocket(Integer.getInteger("stub.port", 443), 50,
                    InetAddress.getByName(System.getProperty("stub.addr", "127.0.0.1")));
            s.createContext("/", StubServer::serve);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(pool);
            // The dispatcher thread takes the daemon flag of the thread that starts it.
            Thread starter = new Thread(s::start, "stub-server-start");
            starter.setDaemon(daemon);
            starter.start();
            starter.join();
            pool.execute(() -> {
                try {
                    while (true) {
                        Socket c = front.accept();
                        pool.execute(() -> pass(c, s.getAddress().getPort(), pool));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
            server = front;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /**
     * Robolectric puts Conscrypt first among the providers, and SunJSSE's first use then fails for good in this JVM
     * (Conscrypt refuses the binary curves that SunJSSE's static set-up asks for). So that set-up runs here once
     * with Conscrypt taken out, which is then put back at its place.
     */
    private static void initSunJsse() throws Exception {
        Provider[] ps = Security.getProviders();
        int pos = Arrays.asList(ps).indexOf(Security.getProvider("Conscrypt"));
        if (pos >= 0) Security.removeProvider("Conscrypt");
        try {
            SSLContext c = SSLContext.getInstance("TLS", "SunJSSE");
            c.init(null, null, null);
            c.createSSLEngine();
        } finally {
            if (pos >= 0) Security.insertProviderAt(ps[pos], pos + 1);
        }
    }

    /**
     * One connection's request (each answer says Connection: close), its request line's leading slashes made one as a
     * server takes them: the app's baseUrl ends with a slash, and the JDK's server refuses a target beginning with //.
     */
    private static void pass(Socket c, int port, ExecutorService pool) {
        try (c; Socket b = new Socket(InetAddress.getLoopbackAddress(), port)) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int ch = 0; ch != '\n' && (ch = in.read()) >= 0; ) line.write(ch);
            b.getOutputStream().write(line.toString(StandardCharsets.ISO_8859_1).replaceFirst("^(\\S+ )/+", "$1/").getBytes(StandardCharsets.ISO_8859_1));
            pool.execute(() -> {
                try {
                    in.transferTo(b.getOutputStream());
                } catch (IOException e) {
                    // the answer has come and both ends are closed
                }
            });
            b.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException e) {
            // the client went away
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        int status = 500;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Api.Req q = new Api.Req();
            q.host = Objects.toString(ex.getRequestHeaders().getFirst("Host"), "").replaceFirst(":\\d+$", "");
            q.path = ex.getRequestURI().getPath();   // its leading slashes made one by the front (pass)
            q.token = Objects.toString(ex.getRequestHeaders().getFirst("Authorization"), "");
            q.form(ex.getRequestURI().getRawQuery(), false);
            q.method = ex.getRequestMethod();
            q.raw = ex.getRequestBody().readAllBytes();
            String body = new String(q.raw, StandardCharsets.UTF_8);
            String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            if (ct.contains("json") && !body.isBlank()) q.json(body);
            else if (ct.contains("x-www-form-urlencoded")) q.form(body, true);
            else if (ct.contains("multipart/form-data")) q.multipart(q.raw, ct);
            Object[] r = api.handle(q);
            if (r != null) {
                status = (int) r[0];
                out = r[1] instanceof byte[] ? (byte[]) r[1] : ((String) r[1]).getBytes(StandardCharsets.UTF_8);
                if (r.length > 2) type = (String) r[2];
            } else if (q.path.matches("(?i).*\\.(png|jpe?g|gif|webp)")) {
                status = 200;
                type = "image/png";
                out = png(q.host + q.path);
            } else {
                System.err.println("[stub server] no route: " + ex.getRequestMethod() + " " + q.host + q.path);
                status = 404;
                out = "{\"Code\":\"404\",\"Message\":\"no route\"}".getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!type.startsWith("text/event-stream")) os.write(out);
            // An answer is written as it is made: one event each 100 ms, so it can be stopped while it comes.
            else for (String e : new String(out, StandardCharsets.UTF_8).split("(?<=\n\n)")) {
                os.write(e.getBytes(StandardCharsets.UTF_8));
                os.flush();
                try { Thread.sleep(100); } catch (InterruptedException i) { return; }
            }
        }
    }

    /** A one-colour 160x90 PNG, its colour taken from the address, so that different pictures tell apart. */
    private static byte[] png(String address) throws IOException {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(),
                Color.HSBtoRGB((address.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
