// Stand-in for the app's backend API: the files it serves besides the API (authorization template, report
// charts, certificates and report PDFs, link pages, the role manuals on manual.example:81).
package com.zy.bvvm.standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static com.zy.bvvm.standin.ApiStandIn.i;
import static com.zy.bvvm.standin.ApiStandIn.str;

/** Each file is made from the stand-in's state on request; {content type, bytes} or null for 404. */
final class Files {
    private static final Pattern FILE = Pattern.compile("/file/(\\w+)/([^/]+)\\.(png|pdf|html)");
    private static final String[] STATUS = {"未用", "正常", "删除", "风险", "报警", "废弃", "正常已使用", "风险已使用", "报警已使用"};
    private static final String[][] MANUALS = {
            {"医生使用说明", "扫描或录入接种人信息。", "将手机NFC区域贴近疫苗瓶上的芯片，等待读取完成。",
                    "冷链正常即可接种；需复核时请更换疫苗并等待厂家复核。", "无网络时报告暂存本机，网络恢复后自动上传。"},
            {"厂家管理员使用说明", "在报告页按芯片编号、疫苗名称、状态和日期查询接种报告。", "在报警页查看待复核报告并选择复核意见回复医生。",
                    "在风险页查看风险报告。"},
            {"厂家操作员使用说明", "打开定位和NFC。", "将手机NFC区域贴近疫苗瓶上的芯片完成注册。", "重复注册的芯片会被拒绝。"}};

    private Files() {
    }

    static Object[] serve(ApiStandIn s, String host, String path) {
        Matcher m = Pattern.compile("/([234])\\.html").matcher(path);
        if (host.equals("manual.example") && m.matches()) {
            String[] lines = MANUALS[Integer.parseInt(m.group(1)) - 2];
            return html(lines[0], Arrays.asList(lines).subList(1, lines.length));
        }
        if (path.startsWith("/file/gmp/") && path.endsWith(".png")) {
            return new Object[]{"image/png", documentPng()};
        }
        m = FILE.matcher(path);
        if (!m.matches()) {
            return null;
        }
        String key = m.group(2);
        Map<String, Object> rep = s.byId("reports", key);
        Map<String, Object> vaccine = s.byId("vaccines", key);
        List<String> items = new ArrayList<>();
        switch (m.group(1) + "." + m.group(3)) {
            case "chart.png":
                return rep == null ? null : new Object[]{"image/png", chartPng(s, rep)};
            case "report.pdf":
                rep = s.find("reports", "code", key);
                if (rep == null) {
                    return null;
                }
                items.add("Temperature history (C)");
                List<Double> values = curve(s, rep);
                for (int k = 0; k < values.size(); k += 10) {
                    items.add(values.subList(k, Math.min(values.size(), k + 10)).stream()
                            .map(v -> String.format(Locale.ROOT, "%.1f", v)).collect(Collectors.joining("  ")));
                }
                return new Object[]{"application/pdf", pdf(new String[]{"Vaccination report " + rep.get("code"),
                        "Chip: " + rep.get("chipNumber"), "Batch: " + s.byId("vaccines", rep.get("vaccineId")).get("batch"),
                        "Status: " + rep.get("status"), "Date: " + rep.get("datetime")}, items.toArray(new String[0]))};
            case "certificate.pdf":
                return vaccine == null ? null : new Object[]{"application/pdf", pdf(new String[]{"Batch release certificate",
                        "Vaccine number: " + vaccine.get("vaccineNumber"), "Batch: " + vaccine.get("batch"),
                        "Production date: " + vaccine.get("beginDate"), "Expiry date: " + vaccine.get("vaccineExpiryDate")})};
            case "coldchain.html":
                if (vaccine == null) {
                    return null;
                }
                for (Map<String, Object> c : s.t("chips")) {
                    if (i(c.get("vaccineId")) == i(key)) {
                        items.add(c.get("chipNumber") + "：" + STATUS[i(c.get("status"))]);
                    }
                }
                return html(vaccine.get("name") + " " + vaccine.get("batch") + " 同批次冷链", items);
            case "flow.html":
                if (vaccine == null) {
                    return null;
                }
                for (Map<String, Object> r : s.t("reports")) {
                    if (i(r.get("vaccineId")) == i(key)) {
                        Map<String, Object> h = s.byId("companies", r.get("hospitalId"));
                        items.add(r.get("datetime") + " " + (h == null ? "" : h.get("name")) + "：" + STATUS[i(r.get("status"))]);
                    }
                }
                return html(vaccine.get("name") + " " + vaccine.get("batch") + " 同批次流向", items);
            case "factory.html":
                Map<String, Object> factory = s.byId("companies", key);
                if (factory == null) {
                    return null;
                }
                for (Map<String, Object> v : s.t("vaccines")) {
                    if (i(v.get("factoryId")) == i(key)) {
                        items.add(v.get("name") + " 批号 " + v.get("batch") + "，有效期至 " + v.get("vaccineExpiryDate"));
                    }
                }
                return html(factory.get("name") + " 其他疫苗", items);
            default:
                return null;
        }
    }

    private static Object[] html(String title, List<String> items) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(title))
                .append("</title></head><body><h1>").append(esc(title)).append("</h1><ul>");
        for (String item : items) {
            b.append("<li>").append(esc(item)).append("</li>");
        }
        b.append(items.isEmpty() ? "</ul><p>暂无记录</p>" : "</ul>").append("</body></html>");
        return new Object[]{"text/html; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8)};
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A PDF with a page for each array of lines (Helvetica, ASCII lines) and a correct xref table. */
    static byte[] pdf(String[]... pages) {
        List<String> objects = new ArrayList<>(Arrays.asList("<< /Type /Catalog /Pages 2 0 R >>", null,
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"));
        StringBuilder kids = new StringBuilder();
        for (String[] lines : pages) {
            StringBuilder text = new StringBuilder("BT /F1 14 Tf 60 780 Td 22 TL");
            for (String line : lines) {
                text.append(" (").append(line.replaceAll("[^\\x20-\\x7E]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*");
            }
            text.append(" ET");
            kids.append(kids.length() == 0 ? "" : " ").append(objects.size() + 1).append(" 0 R");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents " + (objects.size() + 2)
                    + " 0 R /Resources << /Font << /F1 3 0 R >> >> >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.length + " >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.size()];
        for (int k = 0; k < objects.size(); k++) {
            offsets[k] = pdf.length();
            pdf.append(k + 1).append(" 0 obj\n").append(objects.get(k)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The authorization-letter template (and GMP certificate picture): a page with title bar, text lines, seal box. */
    static byte[] documentPng() {
        int w = 240, h = 320;
        int[] px = new int[w * h];
        Arrays.fill(px, 0xFFFFFF);
        rect(px, w, 0, 0, w, h, 0x333333);
        rect(px, w, 2, 2, w - 4, h - 4, 0xFFFFFF);
        rect(px, w, 60, 20, 120, 14, 0x333333);
        for (int y = 60; y < 240; y += 18) {
            rect(px, w, 20, y, y % 36 == 24 ? 150 : 200, 6, 0xAAAAAA);
        }
        rect(px, w, 150, 250, 70, 50, 0xCC0000);
        rect(px, w, 153, 253, 64, 44, 0xFFFFFF);
        return png(w, h, px);
    }

    /** The report's temperature readings; none where its record can't be read. */
    private static List<Double> curve(ApiStandIn s, Map<String, Object> rep) {
        try {
            return s.chips.curve(str(rep.get("chipNumber")), str(rep.get("vaccinationCipher")));
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** The report's temperature curve: the 2–8 °C band in green, readings in blue, excursions in red. */
    private static byte[] chartPng(ApiStandIn s, Map<String, Object> rep) {
        int w = 320, h = 160;
        int[] px = new int[w * h];
        Arrays.fill(px, 0xFFFFFF);
        List<Double> values = curve(s, rep);
        double lo = -2, hi = 14;
        for (double v : values) {
            lo = Math.min(lo, v - 1);
            hi = Math.max(hi, v + 1);
        }
        final double min = lo, span = hi - lo;
        java.util.function.DoubleToIntFunction y = v -> (int) Math.round((h - 11) - (v - min) / span * (h - 21));
        rect(px, w, 10, 10, 1, h - 20, 0x888888);
        rect(px, w, 10, h - 11, w - 20, 1, 0x888888);
        rect(px, w, 11, y.applyAsInt(8), w - 21, 1, 0x2E7D32);
        rect(px, w, 11, y.applyAsInt(2), w - 21, 1, 0x2E7D32);
        for (int k = 0; k < values.size(); k++) {
            double v = values.get(k);
            int x = 11 + (values.size() == 1 ? 0 : k * (w - 22) / (values.size() - 1));
            rect(px, w, x - 1, y.applyAsInt(v) - 1, 3, 3, v <= 2 || v >= 8 ? 0xD32F2F : 0x1565C0);
        }
        return png(w, h, px);
    }

    private static void rect(int[] px, int w, int x, int y, int rw, int rh, int rgb) {
        for (int yy = Math.max(0, y); yy < y + rh && yy < px.length / w; yy++) {
            for (int xx = Math.max(0, x); xx < x + rw && xx < w; xx++) {
                px[yy * w + xx] = rgb;
            }
        }
    }

    /** PNG encoder: 8-bit RGB, filter 0 rows, one IDAT. */
    static byte[] png(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = rgb[y * w + x];
                        z.write(c >> 16);
                        z.write(c >> 8);
                        z.write(c);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
