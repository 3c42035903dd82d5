// Part of the stand-in for the app's servers (stubs/server): routing by method and path.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Each area registers its routes here. An api route is the app REST host's: signed parameters,
 * optional session token, the {code, message, total, data} envelope. A raw route answers its
 * handler's result as it is (bytes, text, or an object as JSON). Patterns may hold path
 * parameters such as /user/v1/bankcard/{id}. Handlers run one at a time, under the state's lock.
 */
public final class Router implements HttpHandler {
    public interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static final class Route {
        String method;
        String[] parts;
        boolean api;
        boolean token;
        Handler handler;
    }

    private final List<Route> routes = new ArrayList<>();
    private final List<Handler> guards = new ArrayList<>();
    private final State state;

    public Router(State state) {
        this.state = state;
    }

    /** An app REST host route; token: the raw Authorization header must name a session. */
    public void api(String method, String pattern, boolean token, Handler handler) {
        add(method, pattern, true, token, handler);
    }

    /** Runs before every api route's token check and handler; a Reply.Fail it throws is the answer. */
    public void guard(Handler guard) {
        guards.add(guard);
    }

    public void raw(String method, String pattern, Handler handler) {
        add(method, pattern, false, false, handler);
    }

    private void add(String method, String pattern, boolean api, boolean token, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.parts = pattern.split("/");
        r.api = api;
        r.token = token;
        r.handler = handler;
        routes.add(r);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Call c = new Call(ex);
            Route route = find(c);
            byte[] out;
            String result;
            if (route == null) {
                c.status = 404;
                c.contentType = "text/plain; charset=utf-8";
                out = ("no route for " + c.method + " " + c.path).getBytes(StandardCharsets.UTF_8);
                result = "404";
            } else if (route.api) {
                Reply reply = api(route, c);
                out = Reply.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
                result = "code " + reply.code;
            } else {
                out = raw(route, c);
                result = String.valueOf(c.status);
            }
            System.out.println(c.method + " " + c.path + " -> " + result);
            ex.getResponseHeaders().set("Content-Type", c.contentType);
            ex.sendResponseHeaders(c.status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private Route find(Call c) {
        String[] parts = c.path.split("/");
        for (Route r : routes) {
            if (!r.method.equals(c.method) || r.parts.length != parts.length) {
                continue;
            }
            c.pathParams.clear();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                String p = r.parts[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    c.pathParams.put(p.substring(1, p.length() - 1), URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
                } else {
                    match = p.equals(parts[i]);
                }
            }
            if (match) {
                return r;
            }
        }
        return null;
    }

    private Reply api(Route route, Call c) {
        try {
            if (!"GET".equals(c.method)) {
                c.useJsonBody();
            }
            state.secrets.checkSign(c.pairs);
            synchronized (state) {
                for (Handler g : guards) {
                    g.handle(c);
                }
                if (route.token) {
                    c.user = state.sessionUser(c.header("Authorization"));
                    if (c.user == null) {
                        throw new Reply.Fail(Reply.NOT_LOGGED_IN, "please log in");
                    }
                }
                Object result = route.handler.handle(c);
                return result instanceof Reply ? (Reply) result : Reply.ok(result);
            }
        } catch (Reply.Fail f) {
            return new Reply(f.code, f.getMessage(), 0, null);
        } catch (Exception e) {
            e.printStackTrace();
            return new Reply(Reply.SERVER_ERROR, "server error", 0, null);
        }
    }

    private byte[] raw(Route route, Call c) {
        Object result;
        try {
            synchronized (state) {
                result = route.handler.handle(c);
            }
        } catch (Reply.Fail f) {
            c.status = 400;
            result = Reply.map("code", f.code, "message", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            c.status = 500;
            c.contentType = "text/plain; charset=utf-8";
            result = e.toString();
        }
        if (result instanceof byte[]) {
            return (byte[]) result;
        }
        return (result instanceof String ? (String) result : Reply.GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
    }
}
