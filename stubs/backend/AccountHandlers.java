// Test/start stand-in for the app's PHP server (backend stand-in), not part of the app.
// Endpoints of ENDPOINTS.md "Account, dashboard, attendance" (and so_under_asm.php).
package backend;

import static backend.Backend.*;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AccountHandlers {
    private AccountHandlers() {}

    static void register(Map<String, Handler> h) {
        h.put("login.php", AccountHandlers::login);
        h.put("token.php", AccountHandlers::token);
        h.put("sale_call_count.php", AccountHandlers::saleCount);
        h.put("attendance_status.php", AccountHandlers::saleCount);
        h.put("daily_update.php", AccountHandlers::dailyUpdate);
        h.put("saveBackgroundLoc.php", AccountHandlers::saveLocation);
        h.put("new_mark_attendance.php", r -> markAttendance(r, r.s("reading"), r.file("image")));
        h.put("mark_attendance.php", r -> markAttendance(r, "", null));
        h.put("attendance.php", AccountHandlers::attendance);
        h.put("current_location.php", AccountHandlers::currentLocation);
        h.put("user_profile/user_image.php", AccountHandlers::userImage);
        h.put("user_profile/save_user_image.php", AccountHandlers::saveUserImage);
        h.put("user_profile/save_leave.php", AccountHandlers::saveLeave);
        h.put("so_under_asm.php", AccountHandlers::soUnderAsm);
    }

    /** The login result row: what SharedPrefManager keeps (id, level, name) and a little more. */
    static Map<String, Object> userResult(Map<String, Object> u) {
        String id = v(u, "id");
        Map<String, Object> out = m(
            "user_id", id, "user_name", v(u, "user_name"), "user_level", v(u, "level"),
            "name", v(u, "name"), "user_mobile", v(u, "mobile"), "user_email", v(u, "email"),
            "manager_id", v(u, "manager_id"), "manager_name", userName(v(u, "manager_id")),
            "user_image", v(u, "image"));
        // camelCase copies for a model that reads property names
        out.put("userId", id);
        out.put("userLevel", v(u, "level"));
        out.put("userName", v(u, "name"));
        return out;
    }

    private static Object login(Req r) {
        String name = r.s("user_name");
        String pass = r.params.getOrDefault("user_password", "");
        if (name.isEmpty() || pass.isEmpty()) return fail("Please enter user name and password");
        Map<String, Object> u = first("users", x -> v(x, "user_name").equalsIgnoreCase(name));
        if (u == null || !v(u, "password").equals(pass)) return fail("Invalid user name or password");
        if ("0".equals(v(u, "active"))) return fail("This account is inactive");
        Map<String, Object> out = ok("Welcome " + v(u, "name"));
        out.put("result", List.of(userResult(u)));
        return out;
    }

    private static Object token(Req r) {
        Map<String, Object> u = user(r.s("user_id"));
        if (u == null) return fail("Unknown user");
        if (r.s("token_id").isEmpty()) return fail("Token missing");
        u.put("token", r.s("token_id"));
        return ok("Token saved");
    }

    static Map<String, Object> todaysAttendance(String userId) {
        String today = today();
        return first("attendance", a -> userId.equals(v(a, "user_id")) && today.equals(v(a, "date")));
    }

    /** status "in" after day in, "out" after day out, "not marked" otherwise; plus today's calls. */
    private static Object saleCount(Req r) {
        String userId = r.s("user_id");
        if (user(userId) == null) { Map<String, Object> f = fail("Unknown user"); f.put("status", ""); return f; }
        Map<String, Object> a = todaysAttendance(userId);
        String status = a == null ? "not marked" : v(a, "state");
        String today = today();
        List<Map<String, Object>> visits = where("visits", x -> userId.equals(v(x, "user_id")) && today.equals(v(x, "date")));
        long productive = visits.stream().filter(x -> "1".equals(v(x, "is_order"))).count();
        Map<String, Object> out = ok(a == null ? "Attendance not marked today" : "Day " + status + " marked");
        out.put("status", status);
        out.put("total_calls", String.valueOf(visits.size()));
        out.put("productive_calls", String.valueOf(productive));
        out.put("start_time", v(a, "start_time"));
        out.put("end_time", v(a, "end_time"));
        return out;
    }

    private static Object dailyUpdate(Req r) {
        String userId = r.s("user_id");
        if (user(userId) == null) return fail("Unknown user");
        List<Object> areas = new ArrayList<>();
        for (Map<String, Object> a : table("areas")) areas.add(m("areaId", v(a, "id"), "areaName", v(a, "name")));
        List<Object> routes = new ArrayList<>();
        for (Map<String, Object> x : table("routes")) {
            routes.add(m("routeId", v(x, "id"), "routeName", v(x, "name"), "areaId", v(x, "area_id")));
        }
        List<Object> states = new ArrayList<>();
        for (Map<String, Object> s : table("states")) states.add(m("stateId", v(s, "id"), "stateName", v(s, "name")));
        List<Object> users = new ArrayList<>();
        for (String id : subordinates(userId)) {
            Map<String, Object> u = user(id);
            users.add(m("userId", id, "userName", v(u, "name"), "type", v(u, "level")));
        }
        List<Object> dists = new ArrayList<>();
        for (Map<String, Object> d : table("distributors")) {
            dists.add(m("distributorId", v(d, "id"), "distributorName", v(d, "shop")));
        }
        List<Object> custs = new ArrayList<>();
        for (Map<String, Object> c : table("customers")) custs.add(CustomerHandlers.customerResult(c));
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> p : table("products")) {
            products.add(m("product_id", v(p, "id"), "product_name", v(p, "name")));
        }
        Map<String, Object> out = ok("Data updated");
        out.put("result_area", areas);
        out.put("result_route", routes);
        out.put("result_state", states);
        out.put("result_user", users);
        out.put("result_dist", dists);
        out.put("result_cust", custs);
        out.put("result_product", products);
        return out;
    }

    private static Object saveLocation(Req r) {
        String userId = r.s("user_id");
        if (user(userId) == null) return fail("Unknown user");
        if (r.s("bl_lat").isEmpty() || r.s("bl_long").isEmpty()) return fail("Location missing");
        insert("locations", m("user_id", userId, "lat", r.s("bl_lat"), "lng", r.s("bl_long"),
            "battery", r.s("bl_battery"), "gps", r.s("bl_status"), "date", today(), "time", now()));
        Map<String, Object> out = ok("Location saved");
        out.put("result", "saved");
        return out;
    }

    /** Day in opens today's attendance row, day out closes it. */
    private static Object markAttendance(Req r, String reading, Upload image) {
        String userId = r.s("user_id");
        if (user(userId) == null) return fail("Unknown user");
        String event = r.s("event");
        Map<String, Object> a = todaysAttendance(userId);
        if ("in".equals(event)) {
            if (a != null) return fail("in".equals(v(a, "state")) ? "Day in already marked" : "Day is already complete");
            String img = saveUpload(image, "attendance");
            insert("attendance", m("user_id", userId, "date", today(), "state", "in", "status", "in",
                "start_time", now(), "start_reading", reading, "start_lat", r.s("start_lat"),
                "start_lng", r.s("start_lng"), "start_address", r.s("address"),
                "start_image", img == null ? "" : img, "end_time", "", "end_reading", "", "end_lat", "",
                "end_lng", "", "end_address", "", "end_image", "", "daily_km", "0"));
            return ok("Day in marked successfully");
        }
        if ("out".equals(event)) {
            if (a == null) return fail("Please mark day in first");
            if ("out".equals(v(a, "state"))) return fail("Day is already complete");
            String img = saveUpload(image, "attendance");
            a.put("state", "out");
            a.put("status", "p");
            a.put("end_time", now());
            a.put("end_reading", reading);
            a.put("end_lat", r.s("start_lat"));
            a.put("end_lng", r.s("start_lng"));
            a.put("end_address", r.s("address"));
            a.put("end_image", img == null ? "" : img);
            double km = num(reading) - num(v(a, "start_reading"));
            a.put("daily_km", numText(km > 0 && !reading.isEmpty() ? km : 0));
            return ok("Day out marked successfully");
        }
        return fail("Unknown event: " + event);
    }

    static Map<String, Object> attendanceResult(Map<String, Object> a) {
        return m("id", v(a, "id"), "user_id", v(a, "user_id"), "user_name", userName(v(a, "user_id")),
            "status", v(a, "status"), "date", v(a, "date"), "start_time", v(a, "start_time"),
            "end_time", v(a, "end_time"), "start_address", v(a, "start_address"),
            "end_address", v(a, "end_address"), "start_lat", v(a, "start_lat"), "start_lng", v(a, "start_lng"),
            "end_lat", v(a, "end_lat"), "end_lng", v(a, "end_lng"), "is_user_active", "1",
            "daily_km", v(a, "daily_km"));
    }

    /** The user's and their team's attendance rows, newest first; today's absentees as A (on leave) or N. */
    private static Object attendance(Req r) {
        String userId = r.s("user_id");
        if (user(userId) == null) return fail("Unknown user");
        Set<String> scope = scope(userId);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : where("attendance", a -> scope.contains(v(a, "user_id")))) rows.add(attendanceResult(a));
        LocalDate today = LocalDate.now();
        for (String id : scope) {
            if (todaysAttendance(id) != null) continue;
            boolean onLeave = PlanHandlers.onLeave(id, today);
            rows.add(m("id", "", "user_id", id, "user_name", userName(id), "status", onLeave ? "A" : "N",
                "date", today(), "start_time", "", "end_time", "", "start_address", "", "end_address", "",
                "start_lat", "", "start_lng", "", "end_lat", "", "end_lng", "", "is_user_active", "0",
                "daily_km", "0"));
        }
        rows.sort(Comparator.comparing((Map<String, Object> x) -> v(x, "date")).reversed()
            .thenComparing(x -> v(x, "user_name")));
        return list("result", rows, "No attendance found");
    }

    /** The last background location; else where today's day in was marked. */
    private static Object currentLocation(Req r) {
        String userId = r.s("user_id");
        if (user(userId) == null) { Map<String, Object> f = fail("Unknown user"); f.put("result", List.of()); return f; }
        List<Map<String, Object>> locs = where("locations", l -> userId.equals(v(l, "user_id")));
        Map<String, Object> row;
        if (!locs.isEmpty()) {
            Map<String, Object> l = locs.get(locs.size() - 1);
            row = m("lat", v(l, "lat"), "lng", v(l, "lng"), "gps", v(l, "gps"), "bat", v(l, "battery"),
                "time", v(l, "date") + " " + v(l, "time"));
        } else {
            Map<String, Object> a = todaysAttendance(userId);
            if (a == null || v(a, "start_lat").isEmpty()) {
                Map<String, Object> f = fail("No location found");
                f.put("result", List.of());
                return f;
            }
            row = m("lat", v(a, "start_lat"), "lng", v(a, "start_lng"), "gps", "", "bat", "",
                "time", v(a, "date") + " " + v(a, "start_time"));
        }
        row.put("user_name", userName(userId));
        Map<String, Object> out = ok("Location found");
        out.put("result", List.of(row));
        return out;
    }

    private static Object userImage(Req r) {
        Map<String, Object> u = user(r.s("user_id"));
        if (u == null) { Map<String, Object> f = fail("Unknown user"); f.put("result", ""); return f; }
        String img = v(u, "image");
        Map<String, Object> out = img.isEmpty() ? fail("No image") : ok("Image found");
        out.put("result", img);
        return out;
    }

    private static Object saveUserImage(Req r) {
        Map<String, Object> u = user(r.s("user_id"));
        if (u == null) return fail("Unknown user");
        String img = saveUpload(r.file("image"), "user");
        if (img == null) return fail("Please select an image");
        u.put("image", img);
        return ok("Image uploaded");
    }

    private static Object saveLeave(Req r) {
        String userId = r.s("user_id");
        if (user(userId) == null) return fail("Unknown user");
        String reason = r.s("reason");
        LocalDate from = parseDate(r.s("from")), to = parseDate(r.s("to"));
        if (reason.isEmpty()) return fail("Please enter a reason");
        if (from == null || to == null) return fail("Please select from and to dates");
        if (to.isBefore(from)) return fail("To date is before from date");
        insert("leaves", m("user_id", userId, "reason", reason, "from_date", r.s("from"), "to_date", r.s("to"),
            "days", String.valueOf(to.toEpochDay() - from.toEpochDay() + 1), "status", "pending",
            "applied_on", today(), "action_by", "", "action_date", ""));
        return ok("Leave applied successfully");
    }

    /** The users below the given one, transitively. */
    private static Object soUnderAsm(Req r) {
        String userId = r.s("user_id");
        if (user(userId) == null) { Map<String, Object> f = fail("Unknown user"); f.put("result", List.of()); return f; }
        List<Object> out = new ArrayList<>();
        for (String id : subordinates(userId)) {
            Map<String, Object> u = user(id);
            out.add(m("userId", id, "userName", v(u, "name"), "userLevel", v(u, "level")));
        }
        return list("result", out, "No user found under you");
    }
}
