/*
 * A language option holding its code, its display label and a selected flag, and ordered by the
 * label.
 */
package com.brivitra.mobile.aaf.charging.bean;

public class LanguageBean implements Comparable<LanguageBean>{

    public String language;     //语言标注
    public String languageCode;     //语言code
    public boolean select;

    public LanguageBean(String languageCode, String language) {
        this.languageCode = languageCode;
        this.language = language;
    }

    /**
     * Sorting goes by the display label alone, so the code plays no part in the order.
     */
    @Override
    public int compareTo(LanguageBean bean) {
        return this.language.compareTo(bean.language);
    }
}
