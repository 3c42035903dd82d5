// Part of the stand-in for the app's servers (stubs/server): announcements, app releases, maintenance and blocked accounts.
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * GET /system/v1/announce/history (pageNo from 0) and /system/v1/announce?id=: the announcements,
 * newest first. GET /system/v1/version?type=&code=: the newest release of that app type above the
 * given version code, or no data; its link is GET /download/{file}, the package. Before every app
 * REST call: 502 while the servers are under maintenance, 200101 for a blocked account's session,
 * and 501 (update first) to an app older than a forced release, except for the version check.
 * Test-only, what the operators do: POST /standin/announce?title=&content=,
 * /standin/release?code=&name=&forcibly=&description=&on=true|false, /standin/maintenance?on=true|false,
 * /standin/block?mobile=&on=true|false.
 */
public final class SystemApi {
    public static final int UPDATE_FIRST = 501;
    public static final int MAINTENANCE = 502;
    public static final int BLOCKED = 200101;

    private final State state;
    private final List<Map<String, Object>> announcements = new ArrayList<>();
    private final List<Map<String, Object>> releases = new ArrayList<>();
    private final Set<String> blocked = new HashSet<>();
    private boolean maintenance;

    public SystemApi(State state) {
        this.state = state;
    }

    public void routes(Router r) {
        r.guard(this::guard);
        r.api("GET", "/system/v1/announce/history", false, this::announcements);
        r.api("GET", "/system/v1/announce", false, this::announcement);
        r.api("GET", "/system/v1/version", false, this::version);
        r.raw("GET", "/download/{file}", this::download);
        r.raw("POST", "/standin/announce", this::announce);
        r.raw("POST", "/standin/release", this::release);
        r.raw("POST", "/standin/maintenance", c -> Reply.map("maintenance", maintenance = Boolean.parseBoolean(c.need("on"))));
        r.raw("POST", "/standin/block", this::block);
    }

    private Object guard(Call c) {
        if (maintenance) {
            throw new Reply.Fail(MAINTENANCE, "The service is under maintenance");
        }
        State.User u = state.sessionUser(c.header("Authorization"));
        if (u != null && blocked.contains(u.uid)) {
            throw new Reply.Fail(BLOCKED, "This account is blocked");
        }
        Map<String, Object> forced = newest("1", Integer.parseInt(c.header("Version") == null ? "0" : c.header("Version")));
        if (forced != null && (int) forced.get("forcibly") == 1 && !c.path.equals("/system/v1/version")) {
            throw new Reply.Fail(UPDATE_FIRST, "Please update the app first");
        }
        return null;
    }

    private Object announcements(Call c) {
        int pageNo = Integer.parseInt(c.param("pageNo", "0"));
        int pageSize = Integer.parseInt(c.param("pageSize", "10"));
        List<Object> page = new ArrayList<>();
        for (int i = pageNo * pageSize; i < Math.min((pageNo + 1) * pageSize, announcements.size()); i++) {
            Map<String, Object> a = announcements.get(i);
            page.add(Reply.map("id", a.get("id"), "title", a.get("title"), "showType", "text", "createdTime", a.get("createdTime")));
        }
        return new Reply(Reply.OK, "success", announcements.size(), page);
    }

    private Object announcement(Call c) {
        String id = c.need("id");
        for (Map<String, Object> a : announcements) {
            if (a.get("id").equals(id)) {
                return Reply.map("title", a.get("title"), "content", a.get("content"), "createdTime", a.get("createdTime"));
            }
        }
        throw new Reply.Fail(Reply.PARAMS_ERROR, "no announcement " + id);
    }

    /** The newest release of the type above code, or null. */
    private Map<String, Object> newest(String type, int code) {
        Map<String, Object> found = null;
        for (Map<String, Object> r : releases) {
            if (r.get("type").equals(type) && (int) r.get("code") > code && (found == null || (int) r.get("code") > (int) found.get("code"))) {
                found = r;
            }
        }
        return found;
    }

    private Object version(Call c) {
        Map<String, Object> r = newest(c.need("type"), Integer.parseInt(c.need("code")));
        if (r == null) {
            return null;
        }
        return Reply.map("code", r.get("code"), "name", r.get("name"), "forcibly", r.get("forcibly"),
                "description", r.get("description"), "link", "https://" + c.header("Host") + "/download/" + r.get("file"));
    }

    private Object download(Call c) {
        for (Map<String, Object> r : releases) {
            if (r.get("file").equals(c.pathParams.get("file"))) {
                c.contentType = "application/vnd.android.package-archive";
                return r.get("package");
            }
        }
        c.status = 404;
        return Reply.map("error", "no such file");
    }

    private Object announce(Call c) {
        String id = String.valueOf(announcements.size() + 1);
        announcements.add(0, Reply.map("id", id, "title", c.need("title"), "content", c.need("content"),
                "createdTime", System.currentTimeMillis() / 1000));
        return Reply.map("id", id);
    }

    /** on=false withdraws the releases of that code. */
    private Object release(Call c) {
        int code = Integer.parseInt(c.need("code"));
        releases.removeIf(r -> (int) r.get("code") == code);
        if (!Boolean.parseBoolean(c.param("on", "true"))) {
            return Reply.map("withdrawn", code);
        }
        String name = c.param("name", String.valueOf(code));
        String file = "hunter-wallet-" + code + ".apk";
        releases.add(Reply.map("type", c.param("type", "1"), "code", code, "name", name,
                "forcibly", Integer.parseInt(c.param("forcibly", "0")), "description", c.param("description", ""), "file", file,
                "package", ("stand-in update package of Hunter Wallet " + name + "\n").getBytes(StandardCharsets.UTF_8)));
        return Reply.map("file", file);
    }

    private Object block(Call c) {
        State.User u = state.mobileUser(c);
        if (Boolean.parseBoolean(c.need("on"))) {
            blocked.add(u.uid);
        } else {
            blocked.remove(u.uid);
        }
        return Reply.map("blocked", blocked.contains(u.uid));
    }
}
