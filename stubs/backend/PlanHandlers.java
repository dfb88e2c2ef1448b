// Test/start stand-in for the app's PHP server (backend stand-in), not part of the app.
// Endpoints of ENDPOINTS.md "Tours, leave, targets, reports".
package backend;

import static backend.Backend.*;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class PlanHandlers {
    private PlanHandlers() {}

    static void register(Map<String, Handler> h) {
        h.put("tour/tours.php", PlanHandlers::tours);
        h.put("tour/view_tour_plan.php", PlanHandlers::viewTourPlan);
        h.put("tour/update_tour_plan.php", PlanHandlers::updateTourPlan);
        h.put("tour/delete_tour_plan.php", PlanHandlers::deleteTourPlan);
        h.put("tour/add_tour.php", r -> {
            if (user(r.s("user_id")) == null) return fail("Unknown user");
            String err = addPlan(r.s("user_id"), r.s("date"), r.s("area"), r.s("route"), r.s("calls"), r.s("user_id"));
            return err == null ? ok("Tour plan added successfully") : fail(err);
        });
        h.put("tour/save_tour_plan.php", PlanHandlers::saveTourPlans);
        h.put("leave/pending_leaves.php", r -> leaves(r.s("user_id"), "pending"));
        h.put("leave/approved_leaves.php", r -> leaves(r.s("user_id"), "approved"));
        h.put("leave/rejected_leaves.php", r -> leaves(r.s("user_id"), "rejected"));
        h.put("leave/leave_action.php", PlanHandlers::leaveAction);
        h.put("new_approveleave.php", PlanHandlers::leaveAction);
        h.put("new_updateleaveapplication.php", PlanHandlers::updateLeave);
        h.put("targets.php", PlanHandlers::targets);
        h.put("report/months.php", r -> list("result", CustomerHandlers.pick("months", "monthId", "id", "monthName", "name"), "No month"));
        h.put("report/years.php", r -> list("result", CustomerHandlers.pick("years", "yearId", "id", "yearName", "year_name"), "No year"));
        h.put("report/monthly_attendance.php", r -> report(r, PlanHandlers::attendanceRow));
        h.put("report/monthly_calls.php", r -> report(r, PlanHandlers::callsRow));
        h.put("report/sales.php", r -> report(r, PlanHandlers::salesRow));
        h.put("report/merchandise_report.php", PlanHandlers::merchandiseReport);
    }

    // ---------------------------------------------------------------- tours
    // A tour (tours.php row) is one user's plans of one month; a plan is one day on an area/route.

    private static String addPlan(String userId, String date, String area, String route, String target, String addedBy) {
        LocalDate d = parseDate(date);
        if (d == null) return "Please select a date";
        if (byId("routes", route) == null) return "Please select area and route";
        if (user(userId) == null) return "Unknown user " + userId;
        String month = YearMonth.from(d).toString();
        Map<String, Object> tour = first("tours", t -> userId.equals(v(t, "user_id")) && month.equals(v(t, "month_id")));
        if (tour == null) tour = insert("tours", m("user_id", userId, "month_id", month));
        String tourId = v(tour, "id");
        insert("tour_plans", m("tour_id", tourId, "user_id", userId, "date", date, "area_id",
            area.isEmpty() ? v(byId("routes", route), "area_id") : area, "route_id", route,
            "target", target, "added_by", addedBy, "added_on", today()));
        return null;
    }

    static String monthLabel(String monthId) {
        YearMonth ym = YearMonth.parse(monthId);
        return ym.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + ym.getYear();
    }

    /** SELF: the user's tours; otherwise the team's. */
    private static Object tours(Req r) {
        String userId = r.s("user_id");
        if (user(userId) == null) return fail("Unknown user");
        List<String> users = "SELF".equalsIgnoreCase(r.s("event")) ? List.of(userId) : subordinates(userId);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : where("tours", t -> users.contains(v(t, "user_id")))) {
            out.add(m("tpId", v(t, "id"), "userId", v(t, "user_id"), "userName", userName(v(t, "user_id")),
                "month", monthLabel(v(t, "month_id")), "monthId", v(t, "month_id"),
                "plans", String.valueOf(count("tour_plans", p -> v(t, "id").equals(v(p, "tour_id"))))));
        }
        Collections.reverse(out);
        return list("result", out, "No tour plan found");
    }

    static Map<String, Object> planResult(Map<String, Object> p) {
        return m("tpId", v(p, "id"), "tourDate", v(p, "date"), "areaId", v(p, "area_id"), "areaName", areaName(v(p, "area_id")),
            "routeId", v(p, "route_id"), "routeName", routeName(v(p, "route_id")), "targetCall", v(p, "target"),
            "userId", v(p, "user_id"), "userName", userName(v(p, "user_id")), "addedBy", v(p, "added_by"));
    }

    /** The plans of tour tp_id (or, without one, the user's plans of the month), by date. */
    private static Object viewTourPlan(Req r) {
        String tourId = r.s("tp_id"), month = r.s("month"), userId = r.s("user_id");
        List<Map<String, Object>> plans;
        if (!tourId.isEmpty()) {
            plans = where("tour_plans", p -> tourId.equals(v(p, "tour_id")));
        } else {
            plans = where("tour_plans", p -> userId.equals(v(p, "user_id")) && month.equals(v(byId("tours", v(p, "tour_id")), "month_id")));
        }
        plans.sort((a, b) -> {
            LocalDate x = parseDate(v(a, "date")), y = parseDate(v(b, "date"));
            return x == null || y == null ? 0 : x.compareTo(y);
        });
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : plans) out.add(planResult(p));
        return list("result", out, "No tour plan found");
    }

    private static Object updateTourPlan(Req r) {
        Map<String, Object> p = byId("tour_plans", r.s("tp_id"));
        if (p == null) return fail("Tour plan not found");
        if (!r.s("route_id").isEmpty() && byId("routes", r.s("route_id")) == null) return fail("Unknown route");
        if (!r.s("target").isEmpty()) p.put("target", r.s("target"));
        if (!r.s("area_id").isEmpty()) p.put("area_id", r.s("area_id"));
        if (!r.s("route_id").isEmpty()) p.put("route_id", r.s("route_id"));
        Map<String, Object> out = ok("Tour plan updated successfully");
        out.put("result", List.of(planResult(p)));
        return out;
    }

    private static Object deleteTourPlan(Req r) {
        if (!"delete".equals(r.s("event"))) return fail("Unknown event");
        Map<String, Object> p = byId("tour_plans", r.s("leave_id"));
        if (p == null) return fail("Tour plan not found");
        table("tour_plans").remove(p);
        String tourId = v(p, "tour_id");
        if (count("tour_plans", x -> tourId.equals(v(x, "tour_id"))) == 0) table("tours").remove(byId("tours", tourId));
        Map<String, Object> out = ok("Tour plan deleted successfully");
        out.put("result", List.of());
        return out;
    }

    /** "[a, b]" list text as the app sends it. */
    static List<String> listText(String s) {
        String t = s.trim();
        if (t.startsWith("[")) t = t.substring(1);
        if (t.endsWith("]")) t = t.substring(0, t.length() - 1);
        if (t.trim().isEmpty()) return List.of();
        List<String> out = new ArrayList<>();
        for (String x : t.split(",")) out.add(x.trim());
        return out;
    }

    private static Object saveTourPlans(Req r) {
        List<String> dates = listText(r.s("date")), targets = listText(r.s("target")), areas = listText(r.s("areaid")),
            routes = listText(r.s("routeid")), users = listText(r.s("userid"));
        if (dates.isEmpty()) return fail("No tour plan to save");
        if (targets.size() != dates.size() || areas.size() != dates.size() || routes.size() != dates.size()
                || users.size() != dates.size()) {
            return fail("Tour plan lists differ in length");
        }
        String addedBy = r.s("added_by");
        for (int i = 0; i < dates.size(); i++) {
            if (parseDate(dates.get(i)) == null || byId("routes", routes.get(i)) == null || user(users.get(i)) == null) {
                return fail("Tour plan " + (i + 1) + " is incomplete");
            }
        }
        List<Object> saved = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            addPlan(users.get(i), dates.get(i), areas.get(i), routes.get(i), targets.get(i), addedBy);
            List<Map<String, Object>> all = table("tour_plans");
            saved.add(planResult(all.get(all.size() - 1)));
        }
        Map<String, Object> out = ok(saved.size() + " tour plan(s) saved");
        out.put("result", saved);
        return out;
    }

    // ---------------------------------------------------------------- leave

    static boolean onLeave(String userId, LocalDate day) {
        for (Map<String, Object> l : where("leaves", l -> userId.equals(v(l, "user_id")) && "approved".equals(v(l, "status")))) {
            LocalDate from = parseDate(v(l, "from_date")), to = parseDate(v(l, "to_date"));
            if (from != null && to != null && !day.isBefore(from) && !day.isAfter(to)) return true;
        }
        return false;
    }

    static Map<String, Object> leaveResult(Map<String, Object> l) {
        return m("alsId", v(l, "id"), "leave_user_id", v(l, "user_id"), "name", userName(v(l, "user_id")),
            "reason", v(l, "reason"), "noOfDays", v(l, "days"), "fromDate", v(l, "from_date"), "toDate", v(l, "to_date"),
            "status", v(l, "status"), "appliedOn", v(l, "applied_on"), "actionBy", userName(v(l, "action_by")));
    }

    /** The user's and their team's leaves of a status, newest first. */
    private static Map<String, Object> leaves(String userId, String status) {
        if (user(userId) == null) { Map<String, Object> f = fail("Unknown user"); f.put("result", List.of()); return f; }
        Set<String> scope = scope(userId);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : where("leaves", l -> scope.contains(v(l, "user_id")) && status.equals(v(l, "status")))) {
            out.add(leaveResult(l));
        }
        Collections.reverse(out);
        return list("result", out, "No " + status + " leave found");
    }

    /** approve/reject by a manager above the applicant; answers the pending list left. */
    private static Object leaveAction(Req r) {
        String userId = r.s("user_id"), event = r.s("event").toLowerCase(Locale.ROOT);
        if (user(userId) == null) return fail("Unknown user");
        String status = event.startsWith("approve") ? "approved" : event.startsWith("reject") ? "rejected" : "";
        if (status.isEmpty()) return fail("Unknown event: " + r.s("event"));
        Map<String, Object> l = byId("leaves", r.s("leave_id"));
        if (l == null) return fail("Leave not found");
        if (!"pending".equals(v(l, "status"))) return fail("Leave is already " + v(l, "status"));
        if (!subordinates(userId).contains(v(l, "user_id"))) return fail("You can not act on this leave");
        l.put("status", status);
        l.put("action_by", userId);
        l.put("action_date", today());
        Map<String, Object> out = leaves(userId, "pending");
        out.put("success", true);
        out.put("message", "Leave " + status);
        return out;
    }

    private static Object updateLeave(Req r) {
        String userId = r.s("user_id");
        Map<String, Object> l = byId("leaves", r.s("leave_id"));
        if (l == null || !userId.equals(v(l, "user_id"))) return fail("Leave not found");
        if (!"pending".equals(v(l, "status"))) return fail("Leave is already " + v(l, "status"));
        LocalDate from = parseDate(r.has("from") ? r.s("from") : v(l, "from_date"));
        LocalDate to = parseDate(r.has("to") ? r.s("to") : v(l, "to_date"));
        if (from == null || to == null || to.isBefore(from)) return fail("Please select valid dates");
        if (r.has("reason") && !r.s("reason").isEmpty()) l.put("reason", r.s("reason"));
        if (r.has("from")) l.put("from_date", r.s("from"));
        if (r.has("to")) l.put("to_date", r.s("to"));
        l.put("days", String.valueOf(to.toEpochDay() - from.toEpochDay() + 1));
        Map<String, Object> out = leaves(userId, "pending");
        out.put("success", true);
        out.put("message", "Leave updated");
        return out;
    }

    // ---------------------------------------------------------------- targets

    /** nothing: the user's own; ASM/SO: the team's users of that level; else the whole team. */
    private static Object targets(Req r) {
        String userId = r.s("user_id"), event = r.s("event").toUpperCase(Locale.ROOT);
        if (user(userId) == null) return fail("Unknown user");
        List<String> users = new ArrayList<>();
        if (event.isEmpty() || "NOTHING".equals(event) || "SELF".equals(event)) {
            users.add(userId);
        } else {
            String level = "ASM".equals(event) ? "3" : "SO".equals(event) ? "4" : "FA".equals(event) ? "5" : "SH".equals(event) ? "2" : "";
            for (String id : subordinates(userId)) if (level.isEmpty() || level.equals(v(user(id), "level"))) users.add(id);
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : where("targets", t -> users.contains(v(t, "user_id")))) {
            int month = (int) num(v(t, "month")), year = (int) num(v(t, "year"));
            double achieved = month >= 1 && month <= 12 ? sales(Set.of(v(t, "user_id")), month, year, "") : 0;
            out.add(m("id", v(t, "id"), "userId", v(t, "user_id"), "userName", userName(v(t, "user_id")),
                "target", v(t, "target"), "achieved", numText(achieved),
                "month", month >= 1 && month <= 12 ? v(byId("months", String.valueOf(month)), "name") : v(t, "month"),
                "monthId", v(t, "month"), "year", v(t, "year"), "quarter", v(t, "quarter")));
        }
        return list("result", out, "No target found");
    }

    // ---------------------------------------------------------------- reports

    interface RowMaker { Map<String, Object> row(String userId, int month, int year); }

    /** [month, year] from month_id / year_id, or null. */
    static int[] monthYear(Req r) {
        Map<String, Object> mo = byId("months", r.s("month_id"));
        int month = mo != null ? Integer.parseInt(v(mo, "id")) : -1;
        String yid = r.s("year_id");
        Map<String, Object> y = byId("years", yid);
        String yearText = y != null ? v(y, "year_name") : yid.matches("\\d{4}") ? yid : "";
        if (month < 1 || month > 12 || yearText.isEmpty()) return null;
        return new int[] {month, Integer.parseInt(yearText)};
    }

    /** "nothing" (FA) covers the user alone, other events the user and the team. */
    static List<String> reportUsers(Req r) {
        String userId = r.s("user_id");
        if ("nothing".equalsIgnoreCase(r.s("event")) || r.s("event").isEmpty()) return List.of(userId);
        return new ArrayList<>(scope(userId));
    }

    private static Object report(Req r, RowMaker maker) {
        if (user(r.s("user_id")) == null) return fail("Unknown user");
        int[] my = monthYear(r);
        if (my == null) return fail("Please select month and year");
        List<Object> out = new ArrayList<>();
        for (String id : reportUsers(r)) out.add(maker.row(id, my[0], my[1]));
        return list("result", out, "No record found");
    }

    private static Map<String, Object> attendanceRow(String userId, int month, int year) {
        int present = count("attendance", a -> userId.equals(v(a, "user_id")) && inMonth(v(a, "date"), month, year));
        YearMonth ym = YearMonth.of(year, month);
        int leave = 0;
        for (int d = 1; d <= ym.lengthOfMonth(); d++) if (onLeave(userId, ym.atDay(d))) leave++;
        return m("id", userId, "user_name", userName(userId), "present", String.valueOf(present),
            "leave", String.valueOf(leave), "total_days", String.valueOf(ym.lengthOfMonth()));
    }

    private static Map<String, Object> callsRow(String userId, int month, int year) {
        List<Map<String, Object>> visits = where("visits", x -> userId.equals(v(x, "user_id")) && inMonth(v(x, "date"), month, year));
        int productive = 0;
        for (Map<String, Object> x : visits) if ("1".equals(v(x, "is_order"))) productive++;
        int added = count("customers", c -> userId.equals(v(c, "added_by")) && inMonth(v(c, "date"), month, year));
        return m("id", userId, "userName", userName(userId), "totalCalls", String.valueOf(visits.size()),
            "productCalls", String.valueOf(productive), "visitCalls", String.valueOf(visits.size() - productive),
            "newCalls", String.valueOf(added));
    }

    /** Order value (qty x rate) of the users in a month, of one category or ("") all. */
    static double sales(Set<String> users, int month, int year, String category) {
        double sum = 0;
        for (Map<String, Object> o : where("orders", o -> users.contains(v(o, "user_id")) && inMonth(v(o, "date"), month, year))) {
            for (Map<String, Object> l : where("order_lines", l -> v(o, "id").equals(v(l, "order_id")))) {
                if (category.isEmpty() || category.equals(v(l, "category"))) sum += num(v(l, "qty")) * num(v(l, "rate"));
            }
        }
        return sum;
    }

    private static Map<String, Object> salesRow(String userId, int month, int year) {
        double retail = sales(Set.of(userId), month, year, "R"), whole = sales(Set.of(userId), month, year, "W");
        return m("id", userId, "userName", userName(userId), "retail", numText(retail), "wholeSale", numText(whole),
            "total", numText(retail + whole));
    }

    /** Quantity of each merchandise item the users gave out in the month. */
    private static Object merchandiseReport(Req r) {
        if (user(r.s("user_id")) == null) return fail("Unknown user");
        int[] my = monthYear(r);
        if (my == null) return fail("Please select month and year");
        List<String> users = reportUsers(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> item : table("merchandise")) {
            double sum = 0;
            for (Map<String, Object> x : where("merchandise_given", x -> users.contains(v(x, "user_id"))
                    && v(item, "id").equals(v(x, "mer_id")) && (inMonth(v(x, "date"), my[0], my[1])
                    || parseDate(v(x, "date")) == null && inMonth(v(x, "added_on"), my[0], my[1])))) {
                sum += num(v(x, "quantity"));
            }
            out.add(m("id", v(item, "id"), "name", v(item, "name"), "sum", numText(sum)));
        }
        return list("result", out, "No merchandise item");
    }
}
