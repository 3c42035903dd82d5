// Part of the stand-in for the app's servers (stubs/server): the app REST host's answer envelope.
package standin.server;

import com.google.gson.Gson;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The envelope {code, message, total, data} that every app REST answer has, always with HTTP 200. */
public final class Reply {
    static final Gson GSON = new Gson();

    public static final int OK = 200;
    public static final int NOT_LOGGED_IN = 401;
    public static final int SERVER_ERROR = 500;
    public static final int PARAMS_ERROR = 500100;
    public static final int PARAMS_MISSING = 500101;
    // Codes above 20100000: the app shows the message of the answer as it is.
    public static final int WRONG_PASSWORD = 20100001;
    public static final int WRONG_CODE = 20100002;
    public static final int MOBILE_TAKEN = 20100003;
    public static final int NO_ACCOUNT = 20100004;
    public static final int BAD_TICKET = 20100005;
    public static final int NO_EMAIL = 20100006;
    public static final int NO_WALLET = 20100007;

    final int code;
    final String message;
    final int total;
    final Object data;

    public Reply(int code, String message, int total, Object data) {
        this.code = code;
        this.message = message;
        this.total = total;
        this.data = data;
    }

    /** A success answer; a list counts its own entries as the total. */
    public static Reply ok(Object data) {
        return new Reply(OK, "success", data instanceof Collection ? ((Collection<?>) data).size() : 0, data);
    }

    /** An ordered JSON object from key, value, key, value...; null values are left out of the JSON. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** Thrown by a handler to answer with an error code and message. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
