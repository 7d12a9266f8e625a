/*
 * Converts Chinese text between traditional and simplified script with ICU transliterators, and
 * checks whether the default locale is Taiwanese Chinese.
 */
package org.vv.business;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 繁简转换
 */
public class ChineseCode {

    private static Transliterator toSimple;
    private static Transliterator toLong;

    /**
     * 繁体转简体
     */
    public static synchronized String toSimple(String text) {
        // Each transliterator is created on its first call and then reused. The methods are
        // synchronized on the class, so creating and using them never overlap.
        if (toSimple == null) {
            toSimple = Transliterator.getInstance("Traditional-Simplified");
        }
        return toSimple.transliterate(text);
    }

    /**
     * 简体转繁体
     */
    public static synchronized String toLong(String text) {
        if (toLong == null) {
            toLong = Transliterator.getInstance("Simplified-Traditional");
        }
        return toLong.transliterate(text);
    }

    /**
     * 当前语言是否为台湾繁体中文
     */
    public static boolean isTW() {
        Locale locale = Locale.getDefault();
        // Only zh with country TW counts, so zh_HK or a bare zh gives false.
        return "zh".equals(locale.getLanguage()) && "TW".equals(locale.getCountry());
    }
}
