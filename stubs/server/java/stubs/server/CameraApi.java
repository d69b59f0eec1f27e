// Stand-in for the cloud back end's camera side (part of the stand-in in BackendStub.java):
// cameras, camera groups, shared cameras, boxes (hubs) and discovery through a box, ONVIF encoder
// settings and PTZ relayed by the cloud, live sessions, recordings and playlists, subscriptions,
// invoices and plans, customer addresses. All state lives in the seeded JSON and changes with the
// requests.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.BackendStub.*;

/**
 * Answers the app's camera, group, box, discovery, ONVIF, PTZ, live, recording, subscription and
 * address routes from the seeded JSON held in memory, each route being registered by
 * registerRoutes on the shared BackendStub; discovery, resolution probes, encoder settings and PTZ
 * only read and change that JSON and never open a connection to a box or a camera.
 */
final class CameraApi {
    static final List<String> ALL = Arrays.asList("LIVE_PERMISSION", "PLAYBACK_PERMISSION", "PTZ_PERMISSION", "DOWNLOAD_PERMISSION");
    /** Keys the app sends in a camera body that the server owns or that are the app's own view state. */
    private static final Set<String> NOT_WRITABLE = new HashSet<>(Arrays.asList("id", "uuid", "hub", "cloudBox", "userAccessAuthority",
            "cameraGroups", "server", "streamInfo", "status", "url", "protocol", "error", "isCheck", "isOnline", "loadState",
            "isOnvif", "onvif", "isCameraDefault", "cameraDefault"));
    private static final Pattern LOCAL_RTSP = Pattern.compile("^rtsp://(127\\.0\\.0\\.1|localhost)(:(\\d+))?/(.+)$");

    private final BackendStub stub;
    private final JsonObject db;
    private final Map<Integer, Set<String>> liveSessions = new HashMap<>();   // user -> "uuid:stream"
    private final Map<String, Object> requests = new HashMap<>();            // requestId -> result or ApiError
    private final Map<String, JsonArray> discovered = new HashMap<>();       // hub serial -> candidates

    CameraApi(BackendStub stub) {
        this.stub = stub;
        this.db = stub.db;
        for (String k : new String[]{"cameras", "cameraGroups", "hubs", "availableHubs", "subscriptions", "invoices", "plans",
                "addresses", "provinces", "districts", "wards"})
            if (!db.has(k)) db.add(k, new JsonArray());
        if (!db.has("discovery")) db.add("discovery", new JsonObject());
    }

    // ---------------------------------------------------------------- access
    private List<JsonObject> cams() { return list(db.getAsJsonArray("cameras")); }

    JsonObject camByUuid(String uuid) {
        for (JsonObject c : cams()) if (uuid != null && uuid.equals(s(c, "uuid"))) return c;
        return null;
    }

    /** What the requesting user may do with a camera: managers all of the organisation's, owners their own, others what they were given. */
    Set<String> perms(Req r, JsonObject c) {
        if (has(c, "_owner")) return i(c, "_owner") == r.uid() ? new LinkedHashSet<>(ALL) : new HashSet<String>();
        if (r.manager()) return new LinkedHashSet<>(ALL);
        Set<String> out = new LinkedHashSet<>();
        JsonObject acc = obj(r.user, "_access");
        if (acc != null && acc.has(s(c, "id"))) for (JsonElement e : acc.getAsJsonArray(s(c, "id"))) out.add(e.getAsString());
        return out;
    }

    private List<JsonObject> visible(Req r, boolean own) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cams()) if (!perms(r, c).isEmpty() && has(c, "_owner") == own) out.add(c);
        return out;
    }

    private JsonObject view(Req r, JsonObject c) {
        JsonObject v = pub(c);
        if (!r.manager()) {
            JsonArray a = new JsonArray();
            for (String p : perms(r, c)) a.add(o("name", p));
            v.add("userAccessAuthority", a);
        }
        return v;
    }

    private List<JsonObject> views(Req r, List<JsonObject> cs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cs) out.add(view(r, c));
        return out;
    }

    private JsonObject camera(Req r, JsonObject c, String perm) {
        if (c == null || perms(r, c).isEmpty()) throw err(404, "camera.error.not-found");
        if (perm != null && !perms(r, c).contains(perm)) throw err(403, "camera.error.permission-denied");
        return c;
    }

    private void requireManager(Req r) { if (!r.manager()) throw err(403, "error.forbidden"); }

    private Set<Integer> groupsOf(JsonObject c) {
        Set<Integer> out = new HashSet<>();
        for (JsonObject g : list(db.getAsJsonArray("cameraGroups")))
            for (JsonElement e : arr(g, "_cams")) if (e.getAsInt() == i(c, "id")) out.add(i(g, "id"));
        return out;
    }

    /** groupId:N (-1 = cameras in no group), cameraName:x / name:x. */
    private boolean matches(JsonObject c, Map<String, String> f) {
        if (f.containsKey("groupid")) {
            int gid;
            try { gid = Integer.parseInt(f.get("groupid")); } catch (NumberFormatException e) { throw err(400, "error.bad-request"); }
            Set<Integer> gs = groupsOf(c);
            if (gid == -1 ? !gs.isEmpty() : !gs.contains(gid)) return false;
        }
        return contains(s(c, "name"), f.get("cameraname")) && contains(s(c, "name"), f.get("name"));
    }

    private List<JsonObject> filtered(List<JsonObject> cs, String search) {
        Map<String, String> f = filters(search);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cs) if (matches(c, f)) out.add(c);
        return out;
    }

    /** Groups with the cameras the user may see; a search keeps groups whose name or cameras match. */
    private List<JsonObject> groups(Req r, String search, boolean dropEmpty) {
        Map<String, String> f = filters(search);
        String gName = f.get("groupname"), cName = f.get("cameraname");
        boolean searching = !empty(gName) || !empty(cName);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list(db.getAsJsonArray("cameraGroups"))) {
            boolean nameHit = searching && !empty(gName) && contains(s(g, "name"), gName);
            JsonArray cs = new JsonArray();
            for (JsonElement e : arr(g, "_cams")) {
                JsonObject c = byId(db.getAsJsonArray("cameras"), e.getAsInt());
                if (c == null || perms(r, c).isEmpty()) continue;
                if (!searching || nameHit || (!empty(cName) && contains(s(c, "name"), cName))) cs.add(view(r, c));
            }
            if ((searching && !nameHit && cs.size() == 0) || (dropEmpty && cs.size() == 0)) continue;
            JsonObject v = pub(g);
            v.add("cameras", cs);
            out.add(v);
        }
        return out;
    }

    private static String streamUrl(JsonObject c, boolean sub) {
        JsonObject ssi = obj(c, "sourceStreamInfo");
        return s(ssi, sub ? "streamSub" : "streamMain");
    }

    // ---------------------------------------------------------------- routes
    void registerRoutes() {
        // cameras
        stub.on("GET", "core", "/cameras", true, r -> page(views(r, filtered(visible(r, false), r.q("search"))), r));
        stub.on("GET", "core", "/cameras/default-cameras", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : visible(r, false)) if (b(c, "_default", false)) out.add(c);
            return page(views(r, out), r);
        });
        stub.on("GET", "core", "/cameras/{id}", true, r -> view(r, camera(r, byId(db.getAsJsonArray("cameras"), Long.parseLong(r.g(1))), null)));
        stub.on("GET", "core", "/cameras/get-by-uuid/{uuid}", true, r -> view(r, camera(r, camByUuid(r.g(1)), null)));
        stub.on("PUT", "core", "/cameras", true, r -> {
            JsonObject b = r.jsonObject();
            JsonObject c = camera(r, has(b, "id") ? byId(db.getAsJsonArray("cameras"), l(b, "id", 0)) : camByUuid(s(b, "uuid")), null);
            if (!r.manager() && !has(c, "_owner")) throw err(403, "camera.update.error.permission-denied");
            String name = s(b, "name");
            if (b.has("name") && (empty(name) || name.length() > 32)) throw err(400, "camera.update.error.invalid-name");
            for (Map.Entry<String, JsonElement> e : b.entrySet())
                if (!NOT_WRITABLE.contains(e.getKey()) && !e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
            return view(r, c);
        });
        stub.on("DELETE", "core", "/cameras/{id}", true, r -> {
            JsonObject c = camera(r, byId(db.getAsJsonArray("cameras"), Long.parseLong(r.g(1))), null);
            if (!r.manager() && !has(c, "_owner")) throw err(403, "camera.delete.error.permission-denied");
            deleteCamera(c);
            return o("id", c.get("id"), "deleted", true);
        });
        stub.on("GET", "core", "/cameras/local-cameras", true, r -> {
            requireManager(r);
            boolean local = Boolean.parseBoolean(r.q("local", "false"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : visible(r, false))
                if (local == (!has(c, "hub") && !b(c, "cloudBox", false))) out.add(c);
            return page(views(r, out), r);
        });
        stub.on("GET", "core", "/local-camera", true, r -> views(r, filtered(visible(r, true), r.q("search"))));
        stub.on("POST", "core", "/cameras/local", true, r -> addLocalCamera(r, r.jsonObject()));
        stub.on("PUT", "core", "/cameras/add-cameras-to-box", true, r -> {
            requireManager(r);
            JsonArray out = new JsonArray();
            for (JsonObject b : list(r.jsonArray())) {
                JsonObject c = camera(r, byId(db.getAsJsonArray("cameras"), l(b, "id", 0)), null);
                JsonObject hub = hub(obj(b, "hub"));
                if (hub == null) throw err(400, "hub.add.error.notavailable");
                if (camerasOn(hub) >= l(hub, "_capacity", Long.MAX_VALUE)) throw err(400, "discovery.authenticated.error.exceedcapacity");
                c.add("hub", hubRef(hub));
                c.addProperty("cloudBox", false);
                out.add(view(r, c));
            }
            return out;
        });
        stub.on("GET", "core", "/cameras/no-rec", true, r -> {
            requireManager(r);
            long res = r.ql("license_res", 0);
            boolean box = Boolean.parseBoolean(r.q("cloudbox", "false"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : visible(r, false)) {
                long h = l(obj(c, "sourceStreamInfo"), "height", 0);
                if (!has(c, "_license") && (!box || has(c, "hub")) && (res == 0 || h <= res)) out.add(c);
            }
            return views(r, out);
        });

        // groups and shared cameras
        stub.on("GET", "core", "/camera-groups", true, r -> page(groups(r, r.q("search"), false), r));
        stub.on("GET", "core", "/group", true, r -> page(groups(r, r.q("search"), true), r));
        stub.on("GET", "core", "/cameras-shared", true, r -> {
            List<JsonObject> cs = visible(r, false);
            if (r.q("roles") != null) {                                          // 1 = live, 2 = playback
                List<JsonObject> keep = new ArrayList<>();
                for (JsonObject c : cs) for (String n : r.q("roles").split(",")) {
                    String p = n.trim().equals("1") ? "LIVE_PERMISSION" : n.trim().equals("2") ? "PLAYBACK_PERMISSION" : null;
                    if (p != null && perms(r, c).contains(p)) { keep.add(c); break; }
                }
                cs = keep;
            }
            return page(views(r, filtered(cs, r.q("search"))), r);
        });

        // boxes and discovery through a box
        stub.on("GET", "core", "/hubs", true, r -> {
            requireManager(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : list(db.getAsJsonArray("hubs"))) out.add(pub(h));
            return page(out, r);
        });
        stub.on("POST", "core", "/hubs/setup", true, r -> {
            requireManager(r);
            JsonObject b = r.jsonObject();
            String serial = s(b, "serial");
            JsonObject avail = null;
            for (JsonObject h : list(db.getAsJsonArray("availableHubs"))) if (serial != null && serial.equalsIgnoreCase(s(h, "serial"))) avail = h;
            if (avail == null) throw err(400, "hub.add.error.notavailable");
            db.getAsJsonArray("availableHubs").remove(avail);
            avail.addProperty("id", nextId(db.getAsJsonArray("hubs")));
            avail.addProperty("name", empty(s(b, "name")) ? "Box " + s(avail, "serial") : s(b, "name"));
            avail.addProperty("registered", true);
            avail.addProperty("activated", true);
            if (has(b, "ip")) avail.addProperty("ip", s(b, "ip"));
            avail.addProperty("createdDate", Instant.now().toString());
            avail.addProperty("lastModifiedDate", Instant.now().toString());
            db.getAsJsonArray("hubs").add(avail);
            return pub(avail);
        });
        stub.on("PUT", "core", "/hubs", true, r -> {
            requireManager(r);
            JsonObject b = r.jsonObject();
            JsonObject h = hub(b);
            if (h == null) throw err(400, "hub.update.error.not-found");
            if (empty(s(b, "name"))) throw err(400, "hub.update.error.invalid-name");
            h.addProperty("name", s(b, "name"));
            h.addProperty("lastModifiedDate", Instant.now().toString());
            for (JsonObject c : cams()) if (obj(c, "hub") != null && i(obj(c, "hub"), "id") == i(h, "id")) c.add("hub", hubRef(h));
            return "OK";
        });
        stub.on("GET", "core", "/discovery/request/{serial}", true, r -> {
            requireManager(r);
            JsonObject h = hub(o("serial", r.g(1)));
            if (h == null) throw err(400, "hub.add.error.notavailable");
            JsonArray found = new JsonArray();
            for (JsonObject cand : list(arr(obj(db, "discovery"), s(h, "serial")))) {
                boolean added = false;
                for (JsonObject c : cams()) added |= s(cand, "uuid").equals(s(c, "uuid")) || streamUrl(cand, false).equals(streamUrl(c, false));
                if (!added) found.add(pub(cand));
            }
            discovered.put(s(h, "serial"), found);
            return o("serial", s(h, "serial"), "requested", true);
        });
        stub.on("GET", "core", "/discovery/result/{serial}", true, r -> {
            requireManager(r);
            JsonObject h = hub(o("serial", r.g(1)));
            if (h == null || !discovered.containsKey(s(h, "serial"))) throw err(400, "discovery.result.error.no-request");
            JsonArray out = new JsonArray();
            for (JsonObject cand : list(discovered.get(s(h, "serial")))) out.add(cand.deepCopy());   // not in a box yet: the app sets hub when it adds one
            return out;
        });
        stub.on("POST", "core", "/discovery/authenticated", true, r -> authenticateCamera(r, r.jsonObject()));
        stub.on("POST", "core", "/discovery/request-get-resolution/{serial}", true, r -> {
            if (!r.g(1).equals("vcc") && hub(o("serial", r.g(1))) == null) throw err(400, "hub.add.error.notavailable");
            String id = UUID.randomUUID().toString();
            requests.put(id, probe(r.jsonObject(), "sub".equals(r.q("streamType"))));
            return "\"" + id + "\"";
        });
        stub.on("POST", "core", "/discovery/get-resolution-result", true, r -> {
            Object res = requests.get(r.q("requestId", ""));
            if (res == null) throw err(400, "discovery.get-resolution.error.request-not-found");
            if (res instanceof ApiError) throw (ApiError) res;
            return res;
        });

        // ONVIF encoder settings and PTZ, relayed by the cloud
        stub.on("GET", "core", "/onvif/video-encoder-configuration", true, r -> request(encoderConfigs(onvifCamera(r, r.q("uuid")))));
        stub.on("GET", "core", "/onvif/video-encoder-configuration-options", true, r -> {
            JsonArray confs = encoderConfigs(onvifCamera(r, r.q("uuid")));
            if (config(confs, r.q("videoConfigToken")) == null) return request(err(400, "onvif.error.config-not-found"));
            JsonArray res = new JsonArray();
            // Every camera gets this same fixed H264 option list, whatever its stream sizes; an
            // ONVIF device instead answers GetVideoEncoderConfigurationOptions with the
            // resolutions and ranges it supports itself.
            for (int[] wh : new int[][]{{2560, 1440}, {1920, 1080}, {1280, 720}, {704, 576}, {640, 360}}) res.add(o("Width", wh[0], "Height", wh[1]));
            return request(o("H264", o("ResolutionsAvailable", res, "FrameRateRange", o("Min", 1, "Max", 30),
                    "GovLengthRange", o("Min", 1, "Max", 400), "EncodingIntervalRange", o("Min", 1, "Max", 1)), "QualityRange", o("Min", 0, "Max", 10)));
        });
        stub.on("POST", "core", "/onvif/video-encoder-configuration", true, r -> {
            JsonObject b = r.jsonObject(), conf = obj(b, "videoEncoderConfig");
            JsonObject c = onvifCamera(r, s(b, "camUuid"));
            JsonObject old = config(encoderConfigs(c), s(conf, "Token"));
            if (conf == null || old == null) return request(err(400, "onvif.error.config-not-found"));
            JsonObject res = obj(conf, "Resolution"), rate = obj(conf, "RateControl");
            int w = i(res, "Width"), h = i(res, "Height"), fps = i(rate, "FrameRateLimit");
            if (w <= 0 || h <= 0 || w > 2560 || h > 1440 || (rate != null && (fps < 1 || fps > 30)))
                return request(err(400, "onvif.error.invalid-configuration"));
            for (Map.Entry<String, JsonElement> e : conf.entrySet()) old.add(e.getKey(), e.getValue().deepCopy());
            JsonObject ssi = obj(c, "sourceStreamInfo");
            boolean sub = s(conf, "Token").equals(s(ssi, "subVideoEncToken")) || s(conf, "Token").equals("sub_enc");
            ssi.addProperty(sub ? "subWidth" : "width", w);
            ssi.addProperty(sub ? "subHeight" : "height", h);
            return request(o("Token", s(conf, "Token"), "updated", true));
        });
        stub.on("GET", "core", "/onvif/onvif-data", true, r -> {
            Object res = requests.get(r.q("requestId", ""));
            if (res == null) throw err(400, "onvif.error.request-not-found");
            if (res instanceof ApiError) throw (ApiError) res;
            return res;
        });
        stub.on("POST", "core", "/ptz/{action}", true, r -> {
            String action = r.g(1);
            if (!action.equals("start") && !action.equals("stop")) throw err(404, "error.not-found");
            JsonObject b = r.jsonObject();
            JsonObject c = camera(r, has(b, "uuid") ? camByUuid(s(b, "uuid")) : byId(db.getAsJsonArray("cameras"), l(b, "id", 0)), "PTZ_PERMISSION");
            if (!b(c, "_ptz", false)) throw err(400, "ptz.error.not-support");
            if (action.equals("start")) {
                double x, y, z;
                try { x = Double.parseDouble(r.q("x", "0")); y = Double.parseDouble(r.q("y", "0")); z = Double.parseDouble(r.q("z", "0")); }
                catch (NumberFormatException e) { throw err(400, "error.bad-request"); }
                // A start only stores the requested x, y and z on the camera record, and a stop
                // removes them; no PTZ command reaches any device, whereas an ONVIF ContinuousMove
                // sets the camera itself moving until it is stopped.
                c.add("_ptzMove", o("x", x, "y", y, "z", z));
            } else c.remove("_ptzMove");
            return "\"" + action + "\"";
        });

        // live
        stub.on("POST", "live", "/cameras/live-done", true, r -> {
            Set<String> mine = liveSessions.computeIfAbsent(r.uid(), k -> new HashSet<>());
            String st = r.q("streamType", "");
            int released = 0;
            for (JsonElement e : r.jsonArray())
                for (String stream : st.isEmpty() ? new String[]{"main", "sub"} : new String[]{st})
                    if (mine.remove(e.getAsString() + ":" + stream)) released++;
            return o("released", released, "active", mine.size());
        });

        stub.on("POST", "live", "/cameras/{stream}", true, r -> {
            String stream = r.g(1);
            if (!stream.equals("main") && !stream.equals("sub")) throw err(404, "error.not-found");
            Set<String> mine = liveSessions.computeIfAbsent(r.uid(), k -> new HashSet<>());
            long max = l(stub.org(r.user), "_maxLive", Long.MAX_VALUE);
            JsonArray out = new JsonArray();
            for (JsonObject q : list(r.jsonArray())) {
                JsonObject c = has(q, "uuid") ? camByUuid(s(q, "uuid")) : byId(db.getAsJsonArray("cameras"), l(q, "id", 0));
                JsonObject item = o("id", q.get("id"), "uuid", s(q, "uuid"));
                String key = s(q, "uuid") + ":" + stream;
                if (c == null || !perms(r, c).contains("LIVE_PERMISSION")) {
                    item.addProperty("error", "live.requestlive." + stream + ".error.permission-denied");
                } else if (!mine.contains(key) && mine.size() >= max) {
                    item.addProperty("error", "live.requestlive." + stream + ".error.overmaximumconn");
                } else {
                    mine.add(key);
                    String url = streamUrl(c, stream.equals("sub"));
                    Matcher m = url == null ? null : LOCAL_RTSP.matcher(url);
                    item.addProperty("name", s(c, "name"));
                    item.addProperty("status", b(c, "_online", true) ? "published" : "unpublished");
                    item.addProperty("protocol", url == null || url.indexOf(':') < 0 ? "rtsp" : url.substring(0, url.indexOf(':')));
                    item.addProperty("url", url);
                    item.add("server", o("name", s(c, "uuid") + "_" + stream, "host", "127.0.0.1",
                            "rtmpPort", m != null && m.matches() && m.group(3) != null ? Integer.parseInt(m.group(3)) : 554, "hlsPort", stub.port(), "applicationName", "live"));
                }
                out.add(item);
            }
            return o("cameras", out);
        });
        // recordings
        stub.on("GET", "rec", "/segment/get-range-merge", true, r -> {
            JsonObject c = camera(r, camByUuid(r.q("camUuid")), "PLAYBACK_PERMISSION");
            long from = r.ql("from", 0), to = r.ql("to", nowS());
            JsonArray ranges = new JsonArray();
            for (long[] x : ranges(c, "record", from, to)) ranges.add(o("begin", x[0], "end", x[1]));
            JsonObject rec = obj(c, "_rec");
            JsonElement schedule = JsonNull.INSTANCE;
            if (rec != null && rec.has("schedule")) {
                JsonArray t = new JsonArray();
                for (JsonElement e : rec.getAsJsonArray("schedule")) t.add(o("begin", e.getAsJsonArray().get(0), "end", e.getAsJsonArray().get(1)));
                schedule = o("beginDay", dayStart(from), "time", t);
            }
            return o("rangeTime", ranges, "daySchedule", schedule);
        });
        stub.on("GET", "rec", "/ai", true, r -> {
            JsonObject c = camera(r, camByUuid(r.q("camUuid")), "PLAYBACK_PERMISSION");
            long code = r.ql("code", 0);
            JsonArray out = new JsonArray();
            String kind = code == 1 ? "motion" : code == 4 ? "line" : null;
            if (kind != null) for (long[] x : ranges(c, kind, r.ql("from", 0) / 1000, r.ql("to", nowS() * 1000) / 1000)) out.add(o("begin", x[0] * 1000, "end", x[1] * 1000));
            return o("code", code, "result", out);
        });
        stub.on("POST", "rec", "/encrypt/verify-key", true, r -> {
            JsonObject b = r.jsonObject();
            JsonObject c = camera(r, camByUuid(s(b, "camUuid")), "PLAYBACK_PERMISSION");
            if (!has(c, "_encryptKey") || !s(c, "_encryptKey").equals(s(b, "originKey"))) throw err(400, "encrypt.verify-key.failed");
            return o("camUuid", s(c, "uuid"), "verified", true);
        });
        stub.on("POST", "rec", "/segment/create-playlist", true, r -> {
            JsonObject b = r.jsonObject();
            JsonObject c = camera(r, camByUuid(s(b, "camUuid")), "PLAYBACK_PERMISSION");
            if (has(c, "_encryptKey")) {
                if (empty(s(b, "originKey"))) throw err(400, "record.playlist.error.require-origin-key-encrypt");
                if (!s(c, "_encryptKey").equals(s(b, "originKey"))) throw err(400, "encrypt.verify-key.failed");
            }
            long from = l(b, "from", 0);
            for (long[] x : ranges(c, "record", from, from + 86400)) {
                long start = Math.max(from, x[0]), end = Math.min(x[1], start + 3600);
                return o("start", start, "end", end, "offset", start - from,
                        "playlistUrl", stub.base + "/hls/" + s(c, "uuid") + "/" + start + "-" + end + "/index.m3u8");
            }
            throw err(400, "record.playlist.error.no-segment-found");
        });

        // subscriptions, plans, invoices
        stub.on("GET", "rec", "/subscribe/summary", true, r -> {
            requireManager(r);
            Map<String, String> f = filters(r.q("query"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sub : list(db.getAsJsonArray("subscriptions"))) {
                if (i(sub, "userId") != r.uid() || (f.containsKey("license_id") && !f.get("license_id").equals(s(sub, "licenseId")))
                        || (f.containsKey("charge_time") && !f.get("charge_time").equals(s(sub, "chargeTime")))
                        || (f.containsKey("expire") && !f.get("expire").equals(s(sub, "expire")))) continue;
                JsonObject v = pub(sub);
                v.addProperty("numberCameraMapped", mapped(sub));
                out.add(v);
            }
            return page(out, r);
        });
        stub.on("POST", "rec", "/subscribe/mapped-multi", true, r -> {
            requireManager(r);
            JsonObject sub = null;
            for (JsonObject x : list(db.getAsJsonArray("subscriptions")))
                if (s(x, "licenseId").equals(r.q("licenseId")) && l(x, "chargeTime", 0) == r.ql("chargeTime", -1)) sub = x;
            if (sub == null) throw err(400, "subscribe.mapped.error.license-not-found");
            if (l(sub, "expire", 0) < nowS()) throw err(400, "subscribe.mapped.error.license-expired");
            List<JsonObject> body = list(r.jsonArray());
            if (mapped(sub) + body.size() > l(sub, "total", 0)) throw err(400, "subscribe.mapped.error.exceed-total");
            List<JsonObject> targets = new ArrayList<>();
            for (JsonObject m : body) {
                JsonObject c = camera(r, camByUuid(s(m, "uuid")), null);
                if (has(c, "_license")) throw err(400, "subscribe.mapped.error.camera-mapped");
                targets.add(c);
            }
            for (int k = 0; k < targets.size(); k++) {
                targets.get(k).addProperty("_license", s(sub, "licenseId"));
                targets.get(k).addProperty("_recStream", empty(s(body.get(k), "recStream")) ? s(sub, "recordStream") : s(body.get(k), "recStream"));
                if (Boolean.parseBoolean(r.q("enableEncrypt", "false"))) targets.get(k).addProperty("_encrypted", true);
            }
            return o("licenseId", s(sub, "licenseId"), "numberCameraMapped", mapped(sub));
        });
        stub.on("GET", "rec", "/subscribe/invoice", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject inv : list(db.getAsJsonArray("invoices")))
                if (i(inv, "_userId") == r.uid() && (empty(r.q("status")) || r.q("status").equalsIgnoreCase(s(inv, "status")))) out.add(pub(inv));
            return page(out, r);
        });
        stub.on("GET", "pay", "/subscriptions/sku", true, r -> db.getAsJsonArray("plans"));
        stub.on("GET", "pay", "/subscriptions", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sub : list(db.getAsJsonArray("subscriptions"))) {
                String sku = s(obj(sub, "subscription_google"), "subscriptionId");
                if (i(sub, "userId") != r.uid() || sku == null || l(sub, "expire", 0) < nowS()) continue;
                for (JsonObject plan : list(db.getAsJsonArray("plans"))) if (sku.equals(s(plan, "id"))) out.add(plan);
            }
            return out;
        });

        // customer address
        stub.on("GET", "core", "/customer/address", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : list(db.getAsJsonArray("addresses"))) if (i(a, "_userId") == r.uid()) out.add(pub(a));
            return out;
        });
        stub.on("POST", "core", "/customer/create-address", true, r -> {
            JsonObject b = r.jsonObject();
            JsonObject p = location("provinces", obj(b, "province"), null, null), d = location("districts", obj(b, "district"), "_province", p),
                    w = location("wards", obj(b, "ward"), "_district", d);
            if (empty(s(b, "name")) || empty(s(b, "address")) || (empty(s(b, "phoneNumber")) && empty(s(b, "email"))))
                throw err(400, "address.error.invalid-data");
            JsonObject a = null;
            for (JsonObject x : list(db.getAsJsonArray("addresses"))) if (i(x, "_userId") == r.uid()) a = x;
            if (a == null) {
                a = o("id", nextId(db.getAsJsonArray("addresses")), "_userId", r.uid());
                db.getAsJsonArray("addresses").add(a);
            }
            for (String k : new String[]{"name", "phoneNumber", "email", "address"}) a.add(k, b.has(k) ? b.get(k).deepCopy() : JsonNull.INSTANCE);
            a.add("province", pub(p)); a.add("district", pub(d)); a.add("ward", pub(w));
            return pub(a);
        });
        stub.on("GET", "core", "/province", true, r -> publics(db.getAsJsonArray("provinces"), null, null));
        stub.on("GET", "core", "/district/province/{id}", true, r -> publics(db.getAsJsonArray("districts"), "_province", r.g(1)));
        stub.on("GET", "core", "/ward/district/{id}", true, r -> publics(db.getAsJsonArray("wards"), "_district", r.g(1)));
    }

    // ---------------------------------------------------------------- helpers
    private void deleteCamera(JsonObject c) {
        db.getAsJsonArray("cameras").remove(c);
        for (JsonObject g : list(db.getAsJsonArray("cameraGroups"))) {
            JsonArray keep = new JsonArray();
            for (JsonElement e : arr(g, "_cams")) if (e.getAsInt() != i(c, "id")) keep.add(e);
            g.add("_cams", keep);
        }
        for (Set<String> s : liveSessions.values()) s.removeIf(k -> k.startsWith(s(c, "uuid") + ":"));
    }

    private JsonObject newCamera(JsonObject from) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : from.entrySet())
            if (!NOT_WRITABLE.contains(e.getKey()) && !e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        c.addProperty("id", nextId(db.getAsJsonArray("cameras")));
        c.addProperty("uuid", has(from, "uuid") && camByUuid(s(from, "uuid")) == null ? s(from, "uuid") : UUID.randomUUID().toString());
        if (!has(c, "cameraType")) c.addProperty("cameraType", "normal");
        c.addProperty("cloudBox", false);
        c.addProperty("_online", true);
        db.getAsJsonArray("cameras").add(c);
        return c;
    }

    private Object addLocalCamera(Req r, JsonObject b) {
        String main = streamUrl(b, false);
        if (empty(main) || empty(s(b, "name"))) throw err(400, "viewer.add-local-camera.wrong-request-format");
        boolean viewer = !r.manager();
        for (JsonObject c : visible(r, viewer))
            if (main.equals(streamUrl(c, false)) || (!empty(s(b, "serialNumber")) && s(b, "serialNumber").equals(s(c, "serialNumber"))))
                throw err(400, "viewer.add-local-camera.viewer-cam-already-added");
        JsonObject c = newCamera(b);
        c.add("hub", JsonNull.INSTANCE);
        if (viewer) c.addProperty("_owner", r.uid());
        return view(r, c);
    }

    private Object authenticateCamera(Req r, JsonObject b) {
        requireManager(r);
        JsonObject h = hub(obj(b, "hub"));
        if (h == null) throw err(400, "hub.add.error.notavailable");
        JsonObject cand = null;
        for (JsonObject x : list(arr(obj(db, "discovery"), s(h, "serial"))))
            if (s(x, "uuid").equals(s(b, "uuid")) || streamUrl(x, false).equals(streamUrl(b, false))) { cand = x; break; }
        if (cand == null || camByUuid(s(cand, "uuid")) != null) throw err(400, "discovery.authenticated.error.notfound");
        JsonObject ci = obj(b, "controllerInfo");
        if (ci == null || !s(cand, "_user").equals(s(ci, "username")) || !s(cand, "_password").equals(s(ci, "password")))
            throw err(400, "discovery.authenticated.error.unauthorized");
        if (camerasOn(h) >= l(h, "_capacity", Long.MAX_VALUE)) throw err(400, "discovery.authenticated.error.exceedcapacity");
        JsonObject src = pub(cand);
        if (!empty(s(b, "name"))) src.addProperty("name", s(b, "name"));
        JsonObject c = newCamera(src);
        c.add("controllerInfo", ci.deepCopy());
        c.add("hub", hubRef(h));
        JsonArray left = new JsonArray();
        for (JsonObject x : list(discovered.getOrDefault(s(h, "serial"), new JsonArray()))) if (!s(x, "uuid").equals(s(c, "uuid"))) left.add(x);
        discovered.put(s(h, "serial"), left);
        return s(c, "uuid");
    }

    /** Reads a stream's size and codec the way a box would: only streams of the local test RTSP server answer. */
    private Object probe(JsonObject cam, boolean sub) {
        String url = streamUrl(cam, sub);
        Matcher m = url == null ? null : LOCAL_RTSP.matcher(url);
        if (m == null || !m.matches()) return err(400, "discovery.get-resolution.error.cannot-connect");
        JsonObject prof = obj(obj(db, "streamProfiles"), m.group(4).toLowerCase().contains("sub") ? "sub" : "main");
        JsonObject out = cam.deepCopy();
        JsonObject ssi = obj(out, "sourceStreamInfo");
        ssi.add(sub ? "subWidth" : "width", prof.get("width"));
        ssi.add(sub ? "subHeight" : "height", prof.get("height"));
        ssi.add(sub ? "subCodec" : "mainCodec", prof.get("codec"));
        return out;
    }

    private JsonObject request(Object result) {
        String id = UUID.randomUUID().toString();
        requests.put(id, result);
        return o("requestId", id);
    }

    private JsonObject onvifCamera(Req r, String uuid) {
        JsonObject c = camera(r, camByUuid(uuid), null);
        if (!r.manager() && !has(c, "_owner")) throw err(403, "camera.error.permission-denied");
        if (!"onvif".equals(s(obj(c, "controllerInfo"), "proto"))) throw err(400, "onvif.error.not-onvif-camera");
        return c;
    }

    /** The camera's encoder configurations, first made from its stream sizes. */
    private JsonArray encoderConfigs(JsonObject c) {
        if (!has(c, "_enc")) {
            JsonObject ssi = obj(c, "sourceStreamInfo");
            JsonArray a = new JsonArray();
            for (boolean sub : new boolean[]{false, true}) {
                String token = s(ssi, sub ? "subVideoEncToken" : "mainVideoEncToken");
                a.add(o("Name", sub ? "SubStream" : "MainStream", "Quality", sub ? 3 : 5, "Token", token != null ? token : sub ? "sub_enc" : "main_enc",
                        "Encoding", "H264", "GuaranteedFrameRate", false, "SessionTimeout", "PT60S", "UseCount", 1,
                        "Resolution", o("Width", l(ssi, sub ? "subWidth" : "width", 0), "Height", l(ssi, sub ? "subHeight" : "height", 0)),
                        "H264", o("GovLength", 50, "H264Profile", "Main"),
                        "Multicast", o("Address", o("Type", "IPv4", "IPv4Address", "0.0.0.0"), "AutoStart", false, "TTL", 1, "Port", 0),
                        "RateControl", o("FrameRateLimit", sub ? 15 : 25, "BitrateLimit", sub ? 512 : 4096)));
            }
            c.add("_enc", a);
        }
        return c.getAsJsonArray("_enc");
    }

    private static JsonObject config(JsonArray confs, String token) {
        for (JsonObject x : list(confs)) if (token != null && token.equals(s(x, "Token"))) return x;
        return null;
    }

    private JsonObject hub(JsonObject ref) {
        if (ref == null) return null;
        for (JsonObject h : list(db.getAsJsonArray("hubs")))
            if ((has(ref, "id") && l(ref, "id", 0) == l(h, "id", -1)) || (has(ref, "serial") && s(ref, "serial").equalsIgnoreCase(s(h, "serial")))) return h;
        return null;
    }

    private static JsonObject hubRef(JsonObject h) {
        return o("id", h.get("id"), "name", s(h, "name"), "serial", s(h, "serial"), "model", s(h, "model"), "ip", s(h, "ip"));
    }

    private int camerasOn(JsonObject h) {
        int n = 0;
        for (JsonObject c : cams()) if (obj(c, "hub") != null && i(obj(c, "hub"), "id") == i(h, "id")) n++;
        return n;
    }

    private int mapped(JsonObject sub) {
        int n = 0;
        for (JsonObject c : cams()) if (s(sub, "licenseId").equals(s(c, "_license"))) n++;
        return n;
    }

    private JsonObject location(String table, JsonObject ref, String parentKey, JsonObject parent) {
        for (JsonObject x : list(db.getAsJsonArray(table)))
            if (ref != null && s(ref, "id") != null && s(ref, "id").equals(s(x, "id")) && (parentKey == null || s(parent, "id").equals(s(x, parentKey))))
                return x;
        throw err(400, "address.error.invalid-location");
    }

    private static JsonArray publics(JsonArray a, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject x : list(a)) if (key == null || value.equals(s(x, key))) out.add(pub(x));
        return out;
    }

    private static long dayStart(long epochS) {
        ZoneId z = ZoneId.systemDefault();
        return Instant.ofEpochSecond(epochS).atZone(z).toLocalDate().atStartOfDay(z).toEpochSecond();
    }

    /** The camera's ranges of one kind (record, motion, line) between from and to (s): its daily pattern over its retention days, never past now. */
    List<long[]> ranges(JsonObject c, String kind, long from, long to) {
        List<long[]> out = new ArrayList<>();
        JsonObject rec = obj(c, "_rec");
        if (rec == null || !rec.has(kind)) return out;
        ZoneId z = ZoneId.systemDefault();
        long now = nowS(), end = Math.min(to, now);
        LocalDate first = LocalDate.now(z).minusDays(l(rec, "days", 1) - 1);
        for (LocalDate d = Instant.ofEpochSecond(from).atZone(z).toLocalDate(); from < end && !d.isAfter(Instant.ofEpochSecond(end).atZone(z).toLocalDate()); d = d.plusDays(1)) {
            if (d.isBefore(first)) continue;
            long day = d.atStartOfDay(z).toEpochSecond();
            for (JsonElement e : rec.getAsJsonArray(kind)) {
                long a = Math.max(from, day + e.getAsJsonArray().get(0).getAsLong()), b = Math.min(end, day + e.getAsJsonArray().get(1).getAsLong());
                if (a >= b) continue;
                if (!out.isEmpty() && out.get(out.size() - 1)[1] >= a) out.get(out.size() - 1)[1] = Math.max(b, out.get(out.size() - 1)[1]);
                else out.add(new long[]{a, b});
            }
        }
        return out;
    }

    /** A VOD HLS playlist of 10-second segments for a playlist range "start-end" handed out by create-playlist. */
    Res hlsPlaylist(String uuid, String range) {
        String[] se = range.split("-");
        if (camByUuid(uuid) == null || se.length != 2) throw err(404, "record.playlist.error.not-found");
        long start = Long.parseLong(se[0]), end = Long.parseLong(se[1]);
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long t = start; t < end; t += 10) sb.append("#EXTINF:").append(Math.min(10, end - t)).append(".0,\n").append(t).append(".ts\n");
        sb.append("#EXT-X-ENDLIST\n");
        return new Res(200, "application/vnd.apple.mpegurl", sb.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
