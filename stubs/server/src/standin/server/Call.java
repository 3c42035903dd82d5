// Part of the stand-in for the app's servers (stubs/server): one request as the handlers see it.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A request: its path parameters, its parameters (query, or JSON body on the app REST host) and the answer's status. */
public final class Call {
    public final String method;
    public final String path;
    public final Map<String, String> pathParams = new HashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    /** The parameters in the order they came, for the signature. */
    final List<String[]> pairs = new ArrayList<>();
    public final Headers replyHeaders;
    /** The signed-in user on routes that need the session token. */
    public State.User user;
    public int status = 200;
    public String contentType = "application/json; charset=utf-8";
    private final Headers headers;
    private final byte[] body;

    Call(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        headers = ex.getRequestHeaders();
        replyHeaders = ex.getResponseHeaders();
        body = ex.getRequestBody().readAllBytes();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null && !query.isEmpty()) {
            for (String part : query.split("&")) {
                int eq = part.indexOf('=');
                add(decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)));
            }
        }
    }

    /** Takes the parameters from the JSON object body instead of the query. */
    void useJsonBody() {
        pairs.clear();
        params.clear();
        try {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(bodyText()).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                add(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (RuntimeException e) {
            throw new Reply.Fail(Reply.PARAMS_ERROR, "body is not a JSON object");
        }
    }

    private void add(String key, String value) {
        pairs.add(new String[] {key, value});
        params.put(key, value);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public String param(String key) {
        return params.get(key);
    }

    /** A parameter, or otherwise when it is missing or empty. */
    public String param(String key, String otherwise) {
        String v = params.get(key);
        return v == null || v.isEmpty() ? otherwise : v;
    }

    /** A parameter that must be there and not empty. */
    public String need(String key) {
        String v = params.get(key);
        if (v == null || v.isEmpty()) {
            throw new Reply.Fail(Reply.PARAMS_MISSING, "missing parameter " + key);
        }
        return v;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public byte[] body() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
