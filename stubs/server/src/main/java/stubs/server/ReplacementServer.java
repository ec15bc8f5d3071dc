// Stands in for the app's backend: its REST gateways (auth, content, progress, energy, arcade, shop) and the
// energy websocket, on one port of this machine. Plain JDK sockets: a small HTTP/1.1 reader and writer and
// an RFC 6455 websocket, so one port serves both. Routes are in Api; accounts, balances and rules in Store;
// the data set in Content. Start: java -cp <classes>:<jackson> stubs.server.ReplacementServer [port] [data dir]
// (see stubs/README.md); tests: ReplacementServer.start(0, null) and baseUrl().
package stubs.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ReplacementServer implements AutoCloseable {

    /** One parsed request. Header names are lower case. */
    static final class Request {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** One answer: a status, a content type and the bytes. */
    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private final ServerSocket serverSocket;
    private final ExecutorService connections = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "replacement-server");
        t.setDaemon(true);
        return t;
    });
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "replacement-server-ticker");
        t.setDaemon(true);
        return t;
    });
    final Store store;
    final Content content;
    final Api api;
    private volatile boolean closed;

    private ReplacementServer(int port, Path dataDir) throws IOException {
        Keys keys = Keys.load();
        content = new Content(Content.locate(dataDir));
        store = new Store(content.rules(), keys);
        api = new Api(store, content, keys);
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        String host = System.getProperty("server.host", "127.0.0.1");
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName(host), port));
    }

    /** Starts a server on the port (0 = a free one) serving the data set in dataDir (null = found beside the classes). */
    public static ReplacementServer start(int port, Path dataDir) throws IOException {
        ReplacementServer server = new ReplacementServer(port, dataDir);
        server.connections.execute(server::acceptLoop);
        // Energy, attempts and VIP time run on timers: once a second the users whose balances moved hear it.
        server.ticker.scheduleAtFixedRate(() -> server.api.tick(), 1, 1, TimeUnit.SECONDS);
        return server;
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** The base URL the app's REST clients should use, ending in "/". */
    public String baseUrl() {
        return "http://" + serverSocket.getInetAddress().getHostAddress() + ":" + port() + "/";
    }

    /** The energy websocket's URL. */
    public String socketUrl() {
        return "ws://" + serverSocket.getInetAddress().getHostAddress() + ":" + port() + "/ws";
    }

    @Override
    public void close() {
        closed = true;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        ticker.shutdownNow();
        api.closeSockets();
        connections.shutdownNow();
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Socket socket = serverSocket.accept();
                connections.execute(() -> serve(socket));
            } catch (IOException e) {
                if (!closed) System.err.println("replacement-server: accept failed: " + e);
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            socket.setSoTimeout(60_000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                Request request = readRequest(in);
                if (request == null) return;
                if ("websocket".equalsIgnoreCase(request.header("upgrade"))) {
                    socket.setSoTimeout(0);
                    upgrade(request, in, out);
                    return;
                }
                Response response;
                try {
                    response = api.handle(request, baseUrlFor(request));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    response = Api.error(500, "server error: " + e);
                }
                boolean keepAlive = !"close".equalsIgnoreCase(request.header("connection"));
                writeResponse(out, response, keepAlive);
                if (System.getProperty("server.log") != null) {
                    System.err.println(request.method + " " + request.path + " -> " + response.status);
                }
                if (!keepAlive) return;
            }
        } catch (SocketException ignored) {
            // the client went away
        } catch (IOException e) {
            if (!closed && !(e instanceof java.net.SocketTimeoutException)) {
                System.err.println("replacement-server: " + e);
            }
        }
    }

    /** Media URLs in the data set are written against the address the app used to reach this server. */
    private String baseUrlFor(Request request) {
        String host = request.header("host");
        return host == null ? baseUrl() : "http://" + host + "/";
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') line.write(c);
        }
        if (c == -1 && line.size() == 0) return null;
        return line.toString(StandardCharsets.UTF_8);
    }

    static Request readRequest(InputStream in) throws IOException {
        String requestLine = readLine(in);
        while (requestLine != null && requestLine.isEmpty()) requestLine = readLine(in);
        if (requestLine == null) return null;
        String[] parts = requestLine.split(" ");
        if (parts.length < 2) throw new IOException("bad request line: " + requestLine);
        Request request = new Request();
        request.method = parts[0].toUpperCase(Locale.ROOT);
        String target = parts[1];
        int q = target.indexOf('?');
        request.path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), StandardCharsets.UTF_8);
        if (q >= 0) {
            for (String pair : target.substring(q + 1).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                request.query.put(name, value);
            }
        }
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                request.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        if ("chunked".equalsIgnoreCase(request.header("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) break;
                int length = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (length == 0) {
                    while ((line = readLine(in)) != null && !line.isEmpty()) { /* trailers */ }
                    break;
                }
                body.write(in.readNBytes(length));
                readLine(in);
            }
            request.body = body.toByteArray();
        } else if (request.header("content-length") != null) {
            request.body = in.readNBytes(Integer.parseInt(request.header("content-length")));
        }
        return request;
    }

    private static void writeResponse(OutputStream out, Response response, boolean keepAlive) throws IOException {
        StringBuilder head = new StringBuilder()
                .append("HTTP/1.1 ").append(response.status).append(' ').append(reason(response.status)).append("\r\n")
                .append("Content-Type: ").append(response.contentType).append("\r\n")
                .append("Content-Length: ").append(response.body.length).append("\r\n")
                .append("Connection: ").append(keepAlive ? "keep-alive" : "close").append("\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(response.body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 204: return "No Content";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 402: return "Payment Required";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 409: return "Conflict";
            case 429: return "Too Many Requests";
            default: return status >= 500 ? "Server Error" : "Status";
        }
    }

    // ---- websocket (RFC 6455): text frames, ping/pong, close ----

    /** One open energy socket of a user; send is safe from any thread. */
    static final class Socket6455 {
        final long userId;
        private final OutputStream out;
        private volatile boolean open = true;

        Socket6455(long userId, OutputStream out) {
            this.userId = userId;
            this.out = out;
        }

        synchronized void send(String text) {
            if (!open) return;
            try {
                writeFrame(out, 0x1, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                open = false;
            }
        }

        boolean isOpen() {
            return open;
        }

        synchronized void close() {
            if (!open) return;
            open = false;
            try {
                writeFrame(out, 0x8, new byte[] {0x03, (byte) 0xE8});
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void upgrade(Request request, InputStream in, OutputStream out) throws IOException {
        String key = request.header("sec-websocket-key");
        Long userId = api.socketUser(request);
        if (key == null || userId == null) {
            writeResponse(out, Api.error(userId == null ? 401 : 400, userId == null ? "invalid token" : "no websocket key"), false);
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        Socket6455 socket = new Socket6455(userId, out);
        api.socketOpened(socket);
        try {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (socket.isOpen()) {
                int b0 = in.read();
                if (b0 == -1) break;
                int b1 = in.read();
                int opcode = b0 & 0x0F;
                long length = b1 & 0x7F;
                if (length == 126) length = ((in.read() & 0xFF) << 8) | (in.read() & 0xFF);
                else if (length == 127) {
                    length = 0;
                    for (int i = 0; i < 8; i++) length = (length << 8) | (in.read() & 0xFF);
                }
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] payload = in.readNBytes((int) length);
                if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 0x8) break;
                if (opcode == 0x9) {
                    synchronized (socket) {
                        writeFrame(out, 0xA, payload);
                    }
                    continue;
                }
                if (opcode == 0x1 || opcode == 0x0) {
                    message.write(payload);
                    if ((b0 & 0x80) != 0) {
                        api.socketMessage(socket, message.toString(StandardCharsets.UTF_8));
                        message.reset();
                    }
                }
            }
        } finally {
            api.socketClosed(socket);
            socket.close();
        }
    }

    private static void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >>> 8);
            out.write(payload.length & 0xFF);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write((int) (((long) payload.length >>> (8 * i)) & 0xFF));
        }
        out.write(payload);
        out.flush();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8089);
        Path data = args.length > 1 ? Path.of(args[1]) : null;
        ReplacementServer server = start(port, data);
        System.out.println("replacement server on " + server.baseUrl() + " (socket " + server.socketUrl()
                + "), data " + server.content.dir());
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        Thread.currentThread().join();
    }
}
