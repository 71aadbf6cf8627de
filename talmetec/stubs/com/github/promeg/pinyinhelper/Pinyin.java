// Stand-in for TinyPinyin (com.github.promeg:tinypinyin), which no registry here serves: Chinese characters to
// pinyin, handed on to pinyin4j (com.belerweb:pinyin4j, served). Each Chinese character becomes its reading in
// capitals without tone; other characters stay as they are, a run of them as one piece; pieces are joined by the
// separator.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    /** Settings of the conversion; the app keeps the defaults. */
    public static final class Config {
        private Config() {
        }
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        // pinyin4j loads its table on first use; nothing to set up
    }

    public static String toPinyin(String text, String separator) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        boolean inRun = false; // inside a run of non-Chinese characters
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String reading = reading(c);
            if (reading == null && inRun) {
                out.append(c);
                continue;
            }
            if (out.length() > 0) {
                out.append(separator);
            }
            out.append(reading != null ? reading : String.valueOf(c));
            inRun = reading == null;
        }
        return out.toString();
    }

    private static String reading(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? null : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
