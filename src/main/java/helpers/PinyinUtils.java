package helpers;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Spelling helpers for sorting names by letter: Chinese characters become the first letter of their
 * Hanyu Pinyin, every other character stays as it is.
 */
public final class PinyinUtils {
    private PinyinUtils() {
    }

    /** For example "中国" gives "zg" and "Germany" stays "Germany". */
    public static String getFirstSpell(String text) {
        StringBuilder spell = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = c > 127 ? PinyinHelper.toHanyuPinyinStringArray(c) : null;
            spell.append(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : c);
        }
        return spell.toString().trim();
    }
}
