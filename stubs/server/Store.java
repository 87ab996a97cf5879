/*
 * Part of the stand-in for the app's backend server (see StubServer). Holds the fixed lists read
 * from the data file (specs, categories, banners, regions, clothes, colours, prices, versions ...)
 * and, in memory, what callers create: users, devices, photos, orders, payments (charges),
 * addresses, feedback, reports, uploaded and made images, SMS and image codes, and the record of
 * every request. Callers lock on the Store around each use.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    final Path dataFile;
    final JsonObject data;
    final String base;

    final Map<String, JsonObject> userInfo = new LinkedHashMap<>();   // uid -> userinfo
    final Map<String, JsonObject> userRich = new LinkedHashMap<>();   // uid -> userrich
    final Map<String, String> phoneUid = new HashMap<>();
    final List<Map<String, String>> devices = new ArrayList<>();       // device fields + "did"
    final List<JsonObject> photos = new ArrayList<>();                 // AlbumResponse
    final List<JsonObject> orders = new ArrayList<>();                 // OrderResponse + the caller's fields
    final Map<String, JsonObject> charges = new LinkedHashMap<>();     // crgid -> {crgid, kind, status, ...}
    final List<JsonObject> addresses = new ArrayList<>();              // AddressResponse
    final List<Map<String, String>> feedback = new ArrayList<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    final List<Map<String, String>> logs = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();                 // name -> bytes, served at /files/<name>
    final Map<String, String> smsCodes = new HashMap<>();              // phone -> code
    final Map<String, String> imageCodes = new HashMap<>();            // key (phone) or did -> code
    final Map<String, List<Map<String, String>>> requests = new LinkedHashMap<>();
    private int seq = 1000;

    Store(Path dataFile, String base) {
        this.dataFile = dataFile;
        this.base = base;
        try {
            String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8).replace("{base}", base);
            data = new Gson().fromJson(text, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server data file unreadable: " + dataFile.toAbsolutePath(), e);
        }
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    JsonArray list(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject obj(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonObject spec(int specid) {
        for (JsonElement e : list("specs")) {
            if (e.getAsJsonObject().get("specid").getAsInt() == specid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The short form of a spec the lists show (SpecResponse / SpecRecommendResponse). */
    static JsonObject summary(JsonObject spec) {
        JsonObject o = new JsonObject();
        o.addProperty("specid", spec.get("specid").getAsInt());
        o.addProperty("specname", spec.get("specname").getAsString());
        o.addProperty("size", spec.get("widthmm").getAsInt() + "*" + spec.get("heightmm").getAsInt() + "mm");
        o.addProperty("px", spec.get("widthpx").getAsInt() + "*" + spec.get("heightpx").getAsInt() + "px");
        o.add("icon", spec.get("icon"));
        o.add("sortno", spec.get("sortno"));
        return o;
    }

    JsonArray summaries(JsonArray specids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : specids) {
            JsonObject spec = spec(id.getAsInt());
            if (spec != null) {
                out.add(summary(spec));
            }
        }
        return out;
    }

    String fileUrl(String name) {
        return base + "/files/" + name;
    }

    /** The stored file an URL or a bare name points at, or null. */
    byte[] fileOf(String urlOrName) {
        if (urlOrName == null) {
            return null;
        }
        String name = urlOrName;
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        return files.get(name);
    }

    String putFile(String prefix, String ext, byte[] bytes) {
        String name = nextId(prefix) + "." + ext;
        files.put(name, bytes);
        return name;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A new user for a phone number: userinfo and userrich with the fields the app reads. */
    String newUser(String phone, String did) {
        String uid = nextId("1000");
        JsonObject info = new JsonObject();
        info.addProperty("id", userInfo.size() + 1);
        info.addProperty("uid", uid);
        info.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        info.addProperty("phone", phone);
        info.addProperty("avatar", "");
        info.addProperty("did", did);
        info.addProperty("pass", "");
        info.addProperty("ctime", now());
        info.addProperty("utime", now());
        info.addProperty("status", "1");
        info.addProperty("wechatunqid", "");
        info.addProperty("alipayunqid", "");
        info.addProperty("wechatopenid", "0");   // "0": no WeChat bound, as the app reads it
        info.addProperty("parentuid", "");
        info.addProperty("isnew", "1");
        JsonObject rich = new JsonObject();
        rich.addProperty("uid", uid);
        for (String k : new String[]{"jbcash", "jbcashrmb", "jbcashed", "jbcashedrmb", "jbcashidx", "sonnum", "granum", "daysons",
                "daygrandsons", "dayjbcash", "dayjbcashrmb", "jbfson", "jbfgran", "viptype", "vippower", "isvalidvip"}) {
            rich.addProperty(k, "0");
        }
        rich.addProperty("jb", 0);
        rich.addProperty("bakjb", 0);
        rich.addProperty("viptime", now()); // no VIP yet: it ran out when the user was made
        rich.addProperty("status", "1");
        rich.addProperty("ctime", now());
        rich.addProperty("utime", now());
        userInfo.put(uid, info);
        userRich.put(uid, rich);
        phoneUid.put(phone, uid);
        return uid;
    }

    void record(String path, Map<String, String> fields) {
        requests.computeIfAbsent(path, k -> new ArrayList<>()).add(fields);
    }
}
