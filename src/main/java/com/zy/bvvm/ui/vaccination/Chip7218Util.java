package com.zy.bvvm.ui.vaccination;

import com.zy.bvvm.helper.ConversionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decodes the text record of a "72180111" chip, laid out like the other chip kind ReadingActivity reads.
 * The input is the upper-case hex of the whole NDEF text-record payload:
 * <ul>
 * <li>hex [0,6): 3-byte text-record header (status byte and language code, e.g. "02656E");</li>
 * <li>hex [6,58): chip id (26 bytes), starting "72180111";</li>
 * <li>hex [58,112): 27 bytes of chip data, not used here;</li>
 * <li>hex [112,end): ASCII temperature samples in time order, each a sign, two digits, a point and one
 * digit ("+05.3", "-01.2"), written back to back; spaces and trailing NUL (00) padding are ignored.</li>
 * </ul>
 */
public final class Chip7218Util {
    private static final Pattern SAMPLE = Pattern.compile("[+-]\\d+(\\.\\d+)?");

    private Chip7218Util() {
    }

    /**
     * @return "ADCS" -> List&lt;Double&gt; of the samples in °C (empty when the record has none)
     */
    public static Map<String, Object> parse7218Report(String textRecord) {
        List<Double> adcs = new ArrayList<>();
        if (textRecord.length() > 112) {
            Matcher m = SAMPLE.matcher(ConversionUtil.hexStr2Str(textRecord.substring(112)).replace("\u0000", "").replace(" ", ""));
            while (m.find()) {
                adcs.add(Double.parseDouble(m.group()));
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ADCS", adcs);
        return map;
    }
}
