// Stand-in for the app's backend API (and the mail server for reports): chips, vaccination reports computed from
// the uploaded temperature record, factory reviews, report search, thresholds and the version notice.
package com.zy.bvvm.standin;

import com.zy.bvvm.standin.ApiStandIn.Fail;
import com.zy.bvvm.standin.ApiStandIn.Req;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.zy.bvvm.standin.ApiStandIn.i;
import static com.zy.bvvm.standin.ApiStandIn.row;
import static com.zy.bvvm.standin.ApiStandIn.str;

/**
 * Chip record (upper-case hex of the NDEF text payload): [0,6) status byte + language, the chip number from 6,
 * the temperature log from 112. The log is read as the app reads it (ReadingActivity, Chip7218Util): 7218 chips
 * ("72180111…") as ASCII samples "+05.3-01.2…" in °C; other chips as ASCII readings, or as 2-character
 * state codes ("01" = in range), for "72…" chips packed one byte per run (2 state bits, 6 count bits).
 */
final class Chips {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");
    private final ApiStandIn s;

    Chips(ApiStandIn s) {
        this.s = s;
    }

    Object version(Req r) {
        Map<String, Object> v = s.find("versions", "code", r.s("code"));
        return v == null ? "" : str(v.get("notice"));
    }

    /** Factory operator registers a vial's chip to the batch of their factory whose chip prefix it carries. */
    Object saveChip(Req r) {
        Map<String, Object> u = s.userOf(r.token);
        Map<String, Object> factory = s.byId("companies", u.get("factoryId"));
        if (factory == null || i(factory.get("type")) != 1) {
            throw new Fail(400, "当前账号不属于疫苗生产企业");
        }
        String chipNumber = r.need("chipNumber", "芯片编号为空");
        if (s.find("chips", "chipNumber", chipNumber) != null) {
            throw new Fail(400, "该芯片已注册");
        }
        Map<String, Object> vaccine = null;
        for (Map<String, Object> v : s.t("vaccines")) {
            if (i(v.get("factoryId")) == i(factory.get("id")) && chipNumber.startsWith(str(v.get("chipPrefix")))) {
                vaccine = v;
            }
        }
        if (vaccine == null) {
            throw new Fail(400, "未找到该芯片对应的疫苗批次");
        }
        Map<String, Object> chip = s.insert("chips", row("chipNumber", chipNumber, "vaccineId", vaccine.get("id"), "status", 1,
                "cipherText", r.s("cipherText"), "longitude", r.s("longitude"), "latitude", r.s("latitude"),
                "registeredBy", u.get("id"), "createdAt", ApiStandIn.now()));
        Map<String, Object> data = view(row("chipNumber", chipNumber, "vaccineId", vaccine.get("id"), "factoryId",
                vaccine.get("factoryId"), "status", 1, "datetime", chip.get("createdAt")));
        r.msg = "芯片注册成功";
        return data;
    }

    /** Doctor uploads a read chip: the report is computed from the temperature log (also the offline replay). */
    Object uploadChip(Req r) {
        Map<String, Object> doctor = s.userOf(r.token);
        String chipNumber = r.s("chipNumber");
        Map<String, Object> chip = s.find("chips", "chipNumber", chipNumber);
        if (chip == null) {
            throw new Fail(404, "芯片不存在");
        }
        Map<String, Object> old = latestReport(chipNumber);
        if (old != null) {
            if (!"true".equals(r.s("agin"))) {
                throw new Fail(400, "该芯片已被使用");
            }
            r.msg = "该芯片已有报告";
            return view(old);
        }
        String cipher = r.s("vaccinationCipher");
        int[] outcome = analyse(chipNumber, cipher);
        Map<String, Object> vaccine = s.byId("vaccines", chip.get("vaccineId"));
        Map<String, Object> rep = s.insert("reports", row("chipNumber", chipNumber, "vaccinationCipher", cipher,
                "vaccineId", vaccine.get("id"), "factoryId", vaccine.get("factoryId"), "doctorId", doctor.get("id"),
                "hospitalId", doctor.get("factoryId"), "type", outcome[0], "status", outcome[1], "datetime", ApiStandIn.now(),
                "vaccinateTime", ApiStandIn.now(), "inoculators", r.s("inoculators"),
                "longitude", r.s("longitude"), "latitude", r.s("latitude")));
        rep.put("code", String.format("%06d", i(rep.get("id"))));
        readInoculator(rep);
        if (outcome[0] != 1) {
            Map<String, Object> review = s.insert("reviews", row("type", outcome[0] == 3 ? 1 : 0, "reportId", rep.get("id"),
                    "chipNumber", chipNumber, "code", rep.get("code"), "factoryId", rep.get("factoryId"),
                    "doctorId", doctor.get("id"), "sendTime", rep.get("datetime")));
            rep.put("reviewId", review.get("id"));
        }
        chip.put("status", outcome[1]);
        r.msg = "上传成功";
        return view(rep);
    }

    /** Inoculator QR text "name▇sex▇birthdate▇email▇telephone▇idCard" (4–6 fields); the first entry fills the report. */
    private void readInoculator(Map<String, Object> rep) {
        String raw = str(rep.get("inoculators"));
        List<?> list;
        try {
            list = raw.isEmpty() ? null : ApiStandIn.GSON.fromJson(raw, List.class);
        } catch (RuntimeException e) {
            list = null;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        String[] f = (String.valueOf(list.get(0)) + "▇▇▇▇▇").split("▇", -1);
        rep.put("inoculatroUserName", f[0]);
        rep.put("inoculatroSex", f[1]);
        rep.put("inoculatroBirthdate", f[2]);
        rep.put("inoculatroTelePhone", f[4]);
        rep.put("inoculatroIdCard", f[5]);
        for (Map<String, Object> m : s.t("inoculators")) {
            if (!f[5].isEmpty() && f[5].equals(m.get("idCard")) || !f[3].isEmpty() && f[3].equals(m.get("email"))) {
                rep.put("inoculatroId", str(m.get("id")));
            }
        }
    }

    /** {report type, status}: 1/6 normal, 2/7 risk (out of range, within the category's times), 3/4 alarm. */
    @SuppressWarnings("unchecked")
    int[] analyse(String chipNumber, String cipher) {
        Object log = decode(chipNumber, cipher);
        boolean own = !chipNumber.startsWith("72180111") && (chipNumber.startsWith("72") || log instanceof List);
        Map<String, Object> cat = category(own ? String.valueOf(Integer.parseInt(chipNumber.substring(0, 2), 16)).substring(1, 2) : "4");
        boolean[] bad;
        if (chipNumber.startsWith("72180111")) {
            int out = 0;
            for (double v : (List<Double>) log) {
                out += v <= num(cat, "normalDown") || v >= num(cat, "normalUp") ? 1 : 0;
            }
            int n = Math.max(0, out - 5);  // as the app: the first 3 and the last 2 excursions are handling
            return n / 2 > i(cat.get("times")) ? new int[]{3, 4} : n > 0 ? new int[]{2, 7} : new int[]{1, 6};
        } else if (log instanceof String) {
            String codes = (String) log;
            bad = new boolean[codes.length() / 2];
            for (int j = 0; j < bad.length; j++) {
                bad[j] = !codes.startsWith("01", 2 * j);
            }
        } else {
            List<Double> values = (List<Double>) log;
            bad = new boolean[values.size()];
            for (int j = 0; j < bad.length; j++) {
                bad[j] = !(values.get(j) < num(cat, "normalUp") && values.get(j) >= num(cat, "normalDown"));
            }
        }
        // The app's measure: indices where an excursion starts or ends, halved, against the category's times.
        List<Integer> marks = new ArrayList<>();
        marks.add(-1);
        for (int j = 0; j < bad.length; j++) {
            if (bad[j] && j != 0 && marks.get(marks.size() - 1) != j) {
                marks.add(j);
            }
            if (bad[j] && j != bad.length - 1 && marks.get(marks.size() - 1) != j + 1) {
                marks.add(j + 1);
            }
        }
        return marks.size() / 2.0 > i(cat.get("times")) ? new int[]{3, 4} : marks.size() > 1 ? new int[]{2, 7} : new int[]{1, 6};
    }

    /** The log as ReadingActivity reads it: 7218 samples or ASCII readings (List), or the trimmed state codes (String). */
    private static Object decode(String chipNumber, String cipher) {
        String log = cipher.length() > 112 ? cipher.substring(112) : "";
        if (chipNumber.startsWith("72180111")) {
            List<Double> out = new ArrayList<>();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[+-]\\d+(\\.\\d+)?").matcher(hexText(log));
            while (m.find()) {
                out.add(Double.parseDouble(m.group()));
            }
            if (out.size() < 6) {
                throw new Fail(400, "温度记录时间不足");
            }
            return out;
        }
        String text = hexText(log);
        if (text.contains("+") || text.contains("-")) {
            return readings(text);
        }
        String codes = chipNumber.startsWith("72") ? runs(log) : text;
        if (codes.length() <= 8) {
            throw new Fail(400, "温度记录时间不足");
        }
        return codes.substring(4, codes.length() - 8);
    }

    /** The curve for the chart: temperatures, or for state codes 5 (in range) / 12 (out of range). */
    @SuppressWarnings("unchecked")
    List<Double> curve(String chipNumber, String cipher) {
        Object log = decode(chipNumber, cipher);
        if (log instanceof List) {
            return (List<Double>) log;
        }
        List<Double> out = new ArrayList<>();
        for (int j = 0; j + 1 < ((String) log).length(); j += 2) {
            out.add(((String) log).startsWith("01", j) ? 5.0 : 12.0);
        }
        return out;
    }

    /** ASCII readings without the first 2 and the last 4, as ReadingActivity takes them. */
    private static List<Double> readings(String text) {
        if (text.length() <= 36) {
            throw new Fail(400, "温度记录时间不足");
        }
        String[] parts = text.replace(" ", "").replace("+", " +").replace("-", " -").trim().split(" ");
        List<Double> out = new ArrayList<>();
        int beyond = 0;
        for (int j = 2; j < parts.length - 4; j++) {
            try {
                out.add(Double.parseDouble(parts[j].replace("\u0000", "")));
            } catch (NumberFormatException e) {
                throw new Fail(400, "标签异常");
            }
            if (Math.abs(out.get(out.size() - 1)) >= 100 && beyond++ > 10) {
                throw new Fail(400, "标签异常");
            }
        }
        return out;
    }

    private static String hexText(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int j = 0; j < b.length; j++) {
            b[j] = (byte) Integer.parseInt(hex.substring(2 * j, 2 * j + 2), 16);
        }
        return new String(b, StandardCharsets.UTF_8);
    }

    /** Packed runs: each byte is 2 state bits and a 6-bit count, expanded to the state repeated count times. */
    private static String runs(String hex) {
        StringBuilder out = new StringBuilder();
        for (int j = 0; j + 2 <= hex.length(); j += 2) {
            int b = Integer.parseInt(hex.substring(j, j + 2), 16);
            String state = Integer.toBinaryString(4 | b >> 6).substring(1);
            for (int k = 0; k < (b & 0x3F); k++) {
                out.append(state);
            }
        }
        return out.toString();
    }

    private Map<String, Object> category(String digit) {
        Map<String, Object> c = s.find("categoryTimes", "category", digit);
        return c != null ? c : s.find("categoryTimes", "category", "4");
    }

    private static double num(Map<String, Object> m, String key) {
        return Double.parseDouble(str(m.get(key)));
    }

    private Map<String, Object> latestReport(String chipNumber) {
        Map<String, Object> last = null;
        for (Map<String, Object> m : s.t("reports")) {
            if (chipNumber.equals(m.get("chipNumber"))) {
                last = m;
            }
        }
        return last;
    }

    /** A report as the app reads it (VnDetailBean/VnListBean): vaccine, factory, hospital and doctor joined in. */
    Map<String, Object> view(Map<String, Object> rep) {
        Map<String, Object> out = new LinkedHashMap<>(rep);
        Map<String, Object> v = s.byId("vaccines", rep.get("vaccineId"));
        for (String k : new String[]{"vaccineNumber", "vaccineCategory", "batch", "beginDate", "vaccineExpiryDate",
                "batchCertificate", "sameBatchOtherColdChain", "sameBatchOtherFlow", "sameFactoryOtherVaccines"}) {
            out.put(k, str(v.get(k)));
        }
        out.put("vaccineName", v.get("name"));
        Map<String, Object> factory = s.byId("companies", v.get("factoryId"));
        out.put("factoryName", factory.get("name"));
        out.put("factoryEmail", factory.get("email"));
        out.put("gmpName", factory.get("gmpName"));
        out.put("gmpPath", factory.get("gmpPath"));
        Map<String, Object> hospital = s.byId("companies", rep.get("hospitalId"));
        out.put("hospitalName", hospital == null ? "" : hospital.get("name"));
        Map<String, Object> doctor = s.byId("users", rep.get("doctorId"));
        if (doctor != null) {
            out.put("doctorName", str(doctor.get("userName")));
            out.put("doctorTelephone", str(doctor.get("phone")));
            out.put("doctorEmail", str(doctor.get("email")));
        }
        Map<String, Object> review = s.byId("reviews", rep.get("reviewId"));
        out.put("reviewed", review != null && review.get("messageModelContent") != null);
        if (rep.get("id") != null) {
            out.put("chatImageUrl", ApiStandIn.FILES + "chart/" + rep.get("id") + ".png");
        }
        out.remove("vaccineId");
        return out;
    }

    /** Factory admin's report search: filters, inclusive yyyy-M-d range, newest first, 1-based pages. */
    Object vaccineReport(Req r) {
        int factoryId = factoryOf(r);
        LocalDate from;
        LocalDate to;
        try {
            from = r.s("beginTime").isEmpty() ? null : LocalDate.parse(r.s("beginTime"), DAY);
            to = r.s("endTime").isEmpty() ? null : LocalDate.parse(r.s("endTime"), DAY);
        } catch (DateTimeParseException e) {
            throw new Fail(400, "日期格式错误");
        }
        String chip = r.s("chipNumber");
        Predicate<Map<String, Object>> keep = m -> {
            LocalDate day = LocalDate.parse(str(m.get("datetime")).substring(0, 10));
            return (factoryId == 0 || i(m.get("factoryId")) == factoryId)
                    && str(m.get("chipNumber")).contains(chip)
                    && (r.s("vaccineManagementId").isEmpty() || i(m.get("vaccineId")) == i(r.s("vaccineManagementId")))
                    && (r.s("status").isEmpty() || i(m.get("status")) == i(r.s("status")))
                    && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
        };
        List<Map<String, Object>> hits = s.t("reports").stream().filter(keep).collect(Collectors.toList());
        return page(hits, "datetime", r).stream().map(this::view).collect(Collectors.toList());
    }

    /** The factoryId parameter, else the signed-in user's company, else 0 (all). */
    private int factoryOf(Req r) {
        if (!r.s("factoryId").isEmpty()) {
            return i(r.s("factoryId"));
        }
        return r.token != null && s.tokens.containsKey(r.token) ? i(s.userOf(r.token).get("factoryId")) : 0;
    }

    /** Newest first by the given time key (then id), page {@code page} (1-based) of {@code size}. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, String timeKey, Req r) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((Map<String, Object> m) -> str(m.get(timeKey)))
                .thenComparing(m -> i(m.get("id"))).reversed());
        int size = i(r.s("size")) > 0 ? i(r.s("size")) : 10;
        int from = (Math.max(1, i(r.s("page"))) - 1) * size;
        return from >= sorted.size() ? new ArrayList<>() : sorted.subList(from, Math.min(sorted.size(), from + size));
    }

    Object reportDetail(Req r) {
        Map<String, Object> rep = latestReport(r.need("chipNumber", "芯片编号为空"));
        if (rep == null) {
            throw new Fail(404, "未找到该芯片的检测报告");
        }
        return view(rep);
    }

    /** "Mails" the report to the inoculators: the mail goes to the stand-in's outbox (table mails). */
    Object sendMail(Req r) {
        Map<String, Object> rep = latestReport(r.need("chipNumber", "芯片编号为空"));
        if (rep == null) {
            throw new Fail(404, "未找到该芯片的检测报告");
        }
        List<String> to = new ArrayList<>();
        for (String e : r.s("emailsOfInoculator").split(",")) {
            if (!e.trim().isEmpty()) {
                to.add(e.trim());
            }
        }
        if (to.isEmpty()) {
            throw new Fail(400, "没有接种人的邮箱");
        }
        s.insert("mails", row("chipNumber", rep.get("chipNumber"), "recipients", to, "sentAt", ApiStandIn.now(),
                "attachment", ApiStandIn.FILES + "report/" + rep.get("code") + ".pdf"));
        r.msg = "邮件已发送";
        return null;
    }

    /** Vaccine products of the signed-in user's factory, or all without a session. */
    Object vaccineNames(Req r) {
        int factoryId = factoryOf(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : s.t("vaccines")) {
            if (factoryId == 0 || i(v.get("factoryId")) == factoryId) {
                out.add(row("id", v.get("id"), "name", v.get("name")));
            }
        }
        return out;
    }

    Object messageModels(Req r) {
        return s.t("messageModels").stream().map(m -> row("id", m.get("id"), "content", m.get("content")))
                .collect(Collectors.toList());
    }

    /** type 1: the factory's alarm reviews still unanswered; type 0: its risk items. */
    Object factoryNotReview(Req r) {
        int factoryId = factoryOf(r);
        int type = i(r.s("type"));
        List<Map<String, Object>> hits = s.t("reviews").stream().filter(m -> (factoryId == 0 || i(m.get("factoryId")) == factoryId)
                && i(m.get("type")) == type && (type == 0 || m.get("messageModelContent") == null)).collect(Collectors.toList());
        return page(hits, "sendTime", r);
    }

    /** The doctor's alarm reviews: answered by the factory ({@code answered}) or still waiting. */
    Object doctorReviews(Req r, boolean answered) {
        int doctorId = !r.s("doctorId").isEmpty() ? i(r.s("doctorId")) : i(s.userOf(r.token).get("id"));
        List<Map<String, Object>> hits = s.t("reviews").stream().filter(m -> i(m.get("doctorId")) == doctorId
                && (answered ? m.get("messageModelContent") != null : i(m.get("type")) == 1 && m.get("messageModelContent") == null))
                .collect(Collectors.toList());
        return page(hits, answered ? "reviewedAt" : "sendTime", r);
    }

    /** The factory answers an alarm review once; a model with a status also sets the report's and chip's status. */
    Object factoryReview(Req r) {
        Map<String, Object> review = s.byId("reviews", r.need("reviewId", "复核记录不存在"));
        if (review == null) {
            throw new Fail(404, "复核记录不存在");
        }
        if (i(review.get("type")) != 1) {
            throw new Fail(400, "风险报告无需复核");
        }
        if (review.get("messageModelContent") != null) {
            throw new Fail(400, "该报告已复核，请勿重复提交");
        }
        Map<String, Object> reviewer = s.byId("users", r.json.get("id"));
        if (reviewer == null || i(reviewer.get("factoryId")) != i(review.get("factoryId"))) {
            throw new Fail(403, "无权复核该报告");
        }
        Map<String, Object> model = s.byId("messageModels", r.s("messageModelId"));
        if (model == null) {
            throw new Fail(400, "请选择复核意见");
        }
        review.put("messageModelId", model.get("id"));
        review.put("messageModelContent", r.s("messageModelContent").isEmpty() ? model.get("content") : r.s("messageModelContent"));
        review.put("reviewerId", reviewer.get("id"));
        review.put("reviewedAt", ApiStandIn.now());
        Map<String, Object> rep = s.byId("reports", review.get("reportId"));
        if (rep != null && i(model.get("status")) > 0) {
            rep.put("status", model.get("status"));
            Map<String, Object> chip = s.find("chips", "chipNumber", rep.get("chipNumber"));
            if (chip != null) {
                chip.put("status", model.get("status"));
            }
        }
        r.msg = "复核成功";
        return null;
    }
}
