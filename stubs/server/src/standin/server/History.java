// Part of the stand-in for the app's servers (stubs/server): records of one kind per user.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Each user's records of one kind (deposits, withdrawals, exchanges), newest first. */
final class History {
    private final Map<String, List<Object>> records = new HashMap<>();

    void add(String uid, Object record) {
        records.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, record);
    }

    /** The page pageNo (from 0) of pageSize records; total is the count of all the user's records. */
    Reply page(String uid, Call c) {
        List<Object> all = records.getOrDefault(uid, List.of());
        int size = Integer.parseInt(c.param("pageSize", "20"));
        int from = Math.min(all.size(), Integer.parseInt(c.param("pageNo", "0")) * size);
        return new Reply(Reply.OK, "success", all.size(),
                new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }
}
