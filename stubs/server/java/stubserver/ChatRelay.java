// Stand-in for the job chat host: a socket.io relay (netty-socketio) keeping each job's messages in the stand-in server's store.
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chat host of the job chat (JobChatFragment). Its socket.io server listens on a free port of 127.0.0.1 and the
 * stand-in HTTP server hands /socket.io/ on to it, so the app reaches it through the same host setting
 * (selronia.server) as the API; it keeps to the polling transport, which that hand-on carries.
 * join_chat and leave_chat {job_uid, token} put the socket in or out of the job's room. send_message {job_uid, token,
 * message, message_type, attachement_url} is stored in "messages" (the job history reads them), answered with
 * message_delivered {message_uid} and relayed to the room's other sockets as new_message; a send with an unknown token
 * or job is answered with message_error {message}.
 */
public final class ChatRelay {
    private final StubServer server;
    private final SocketIOServer io;
    private final int port;

    private ChatRelay(StubServer server) throws IOException {
        this.server = server;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setTransports(Transport.POLLING);
        io = new SocketIOServer(config);
        io.addEventListener("join_chat", Map.class, (client, data, ack) -> client.joinRoom(text(data, "job_uid")));
        io.addEventListener("leave_chat", Map.class, (client, data, ack) -> client.leaveRoom(text(data, "job_uid")));
        io.addEventListener("send_message", Map.class, (client, data, ack) -> send(client, data));
    }

    /** Starts a relay for server, which hands /socket.io/ on to it from then on. */
    public static ChatRelay start(StubServer server) throws IOException {
        ChatRelay relay = new ChatRelay(server);
        relay.io.start();
        server.chat = relay;
        return relay;
    }

    public void stop() {
        server.chat = null;
        io.stop();
    }

    private void send(SocketIOClient client, Map<?, ?> data) {
        String jobUid = text(data, "job_uid");
        Map<String, Object> out = new LinkedHashMap<>();
        synchronized (server.store) {
            String userUid = server.tokens.get(text(data, "token"));
            JsonObject user = userUid == null ? null : server.store.get("users", userUid);
            String refused = user == null ? "Unauthorized" : server.store.get("jobs", jobUid) == null ? "No job " + jobUid : null;
            if (refused != null) {
                client.sendEvent("message_error", Map.of("message", refused));
                return;
            }
            JsonObject message = server.store.add("messages", J.obj("job_uid", jobUid, "message_type", text(data, "message_type"),
                    "message", text(data, "message"), "attachement_url", text(data, "attachement_url"), "sender", J.ref("user_uid", userUid)));
            for (String key : new String[]{"message_uid", "message_type", "message", "attachement_url", "created_at"}) {
                if (message.has(key) && !message.get(key).isJsonNull()) out.put(key, J.s(message, key));
            }
            out.put("sender", Map.of("user_uid", userUid, "first_name", J.s(user, "first_name", ""),
                    "last_name", J.s(user, "last_name", ""), "profile_picture", J.s(user, "profile_picture", "")));
        }
        client.sendEvent("message_delivered", Map.of("message_uid", out.get("message_uid")));
        io.getRoomOperations(jobUid).sendEvent("new_message", client, out);
    }

    private static String text(Map<?, ?> data, String key) {
        Object value = data.get(key);
        return value == null ? null : value.toString();
    }

    /** Hands one request of the polling transport on to the relay and its answer back. */
    void forward(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + uri.getRawPath()
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())).openConnection();
        c.setRequestMethod(ex.getRequestMethod());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null) c.setRequestProperty("Content-Type", type);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length > 0) {
            c.setDoOutput(true);
            c.getOutputStream().write(body);
        }
        int status = c.getResponseCode();
        InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
        byte[] out = in == null ? new byte[0] : in.readAllBytes();
        if (c.getContentType() != null) ex.getResponseHeaders().set("Content-Type", c.getContentType());
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }
}
