// Part of the stand-in for the app's servers (stubs/server): the older REST host's merchants, and the static map image.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * merchant/search (by location ids, type ids and a search text in the name, sorted, paged),
 * basemerchanttype/list and baselocation/list (by a part of the name).
 */
public final class MerchantsApi {
    private static final String[][] TYPES = {{"1", "Restaurant"}, {"2", "Shop"}, {"3", "Hotel"}};
    private static final String[][] LOCATIONS = {{"HK", "Hong Kong"}, {"KL", "Kowloon"}, {"NT", "New Territories"}};
    /** {merchantId, merchantName, locationId, typeId, assetId, address, latitude, longitude}. */
    private static final String[][] MERCHANTS = {
        {"M001", "Harbour Noodle House", "HK", "1", "USDT", "1 Queen's Road, Central", "22.2819", "114.1582"},
        {"M002", "Kowloon Tea Garden", "KL", "1", "HT", "8 Nathan Road, Tsim Sha Tsui", "22.2988", "114.1722"},
        {"M003", "Peak Gadgets", "HK", "2", "BTC", "12 Peak Road", "22.2759", "114.1455"},
        {"M004", "Sha Tin Lodge", "NT", "3", "USDT", "3 Sha Tin Centre Street", "22.3817", "114.1880"},
    };

    public void routes(Router r) {
        LegacyApi.post(r, "basemerchanttype/list", (b, c) -> Reply.map("merchantTypes", named(TYPES, "typeId", "typeName", null)));
        LegacyApi.post(r, "baselocation/list", (b, c) ->
                Reply.map("locations", named(LOCATIONS, "locationId", "locationName", LegacyApi.str(b, "locationName"))));
        LegacyApi.post(r, "merchant/search", (b, c) -> Reply.map("merchants", search(b), "retMsg", "success"));
    }

    private static List<Object> named(String[][] rows, String idKey, String nameKey, String part) {
        List<Object> out = new ArrayList<>();
        for (String[] row : rows) {
            if (part == null || row[1].toLowerCase().contains(part.toLowerCase())) {
                out.add(Reply.map(idKey, row[0], nameKey, row[1]));
            }
        }
        return out;
    }

    private static List<String> ids(JsonObject b, String key) {
        List<String> ids = new ArrayList<>();
        if (b.has(key) && b.get(key).isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray(key)) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    private static String name(String[][] rows, String id) {
        for (String[] row : rows) {
            if (row[0].equals(id)) {
                return row[1];
            }
        }
        return id;
    }

    private static List<Object> search(JsonObject b) {
        List<String> locations = ids(b, "locationIds");
        List<String> types = ids(b, "typeIds");
        String text = LegacyApi.str(b, "searchColumn");
        List<String[]> found = new ArrayList<>();
        for (String[] m : MERCHANTS) {
            if ((locations.isEmpty() || locations.contains(m[2])) && (types.isEmpty() || types.contains(m[3]))
                    && (text == null || m[1].toLowerCase().contains(text.toLowerCase()))) {
                found.add(m);
            }
        }
        int column = "LocationName".equals(LegacyApi.str(b, "sortBy")) ? 2 : 1;
        Comparator<String[]> order = Comparator.comparing(m -> column == 2 ? name(LOCATIONS, m[2]) : m[1]);
        found.sort("DESC".equals(LegacyApi.str(b, "sortOrder")) ? order.reversed() : order);
        int size = b.has("pageSize") && b.get("pageSize").getAsInt() > 0 ? b.get("pageSize").getAsInt() : found.size();
        int page = b.has("pageNum") ? Math.max(1, b.get("pageNum").getAsInt()) : 1;
        List<Object> out = new ArrayList<>();
        for (String[] m : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
            Map<String, Object> type = Reply.map("typeId", m[3], "typeName", name(TYPES, m[3]));
            out.add(Reply.map("merchantId", m[0], "merchantName", m[1], "locationId", m[2], "locationName", name(LOCATIONS, m[2]),
                    "countryName", "Hong Kong", "phoneCountryCode", "852", "phone", "21234567", "latitude", Double.parseDouble(m[6]),
                    "longitude", Double.parseDouble(m[7]), "iconFileUrl", "", "openingHoursFrom", "09:00", "openingHoursTo", "21:00",
                    "address", m[5], "description", m[1] + ", " + name(LOCATIONS, m[2]), "assetId", m[4],
                    "merchantTypeMapping", List.of(type)));
        }
        return out;
    }
}
