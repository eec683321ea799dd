/*
 * Validates resident ID numbers, derives the holder's gender and masks numbers for display.
 * checkIDCard checks shape first, then the province prefix against PROVINCES and the birth date
 * through isBirthday, and only for 18-character numbers compares the last character with
 * getCheckCode. getGender and encryptIdCard check only the length, not the content.
 */
package com.obtabex.healthtongliang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 居民身份证号码工具（GB 11643）
 */
public class IDCardUtils {

    /**
     * 省级行政区划代码（号码前两位）
     */
    private static final List<String> PROVINCES = Arrays.asList(
            "11", "12", "13", "14", "15",
            "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65",
            "71", "81", "82");

    /**
     * 18位号码前17位的加权因子
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * 加权和除以11的余数对应的校验码
     */
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 校验身份证号码。
     * 18位：前17位为数字，前两位为省级代码，第7-14位为有效的出生日期（yyyyMMdd，1900年起，不晚于今天），
     * 第18位为校验码（小写x也可）。
     * 15位（一代证）：全为数字，前两位为省级代码，第7-12位为有效的出生日期（yyMMdd，即19yy年）。
     */
    public static boolean checkIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String birthday;
        if (idCard.length() == 18) {
            if (!idCard.substring(0, 17).matches("\\d{17}")) {
                return false;
            }
            birthday = idCard.substring(6, 14);
        } else if (idCard.length() == 15) {
            if (!idCard.matches("\\d{15}")) {
                return false;
            }
            // The two-digit year is read as 19xx: digits 800101 become 19800101.
            birthday = "19" + idCard.substring(6, 12);
        } else {
            return false;
        }
        if (!PROVINCES.contains(idCard.substring(0, 2)) || !isBirthday(birthday)) {
            return false;
        }
        if (idCard.length() == 18) {
            // Upper-casing lets a trailing x match the X the table gives for remainder 2.
            return Character.toUpperCase(idCard.charAt(17)) == getCheckCode(idCard);
        }
        return true;
    }

    /**
     * 由身份证号码得到性别："男" 或 "女"（顺序码末位奇数为男，偶数为女：18位看第17位，15位看第15位）。
     * 长度不是15或18时返回空串。
     */
    public static String getGender(String idCard) {
        char c;
        if (idCard != null && idCard.length() == 18) {
            c = idCard.charAt(16);
        } else if (idCard != null && idCard.length() == 15) {
            c = idCard.charAt(14);
        } else {
            return "";
        }
        // Example: a digit 3 gives 3 % 2 == 1, so 男; a digit 4 gives 女.
        return (c - '0') % 2 == 1 ? "男" : "女";
    }

    /**
     * 隐藏身份证号码中间部分，只留前6位和后4位，如 110101********1234。
     * 不足10位的号码原样返回，null 返回空串。
     */
    public static String encryptIdCard(String idCard) {
        if (idCard == null) {
            return "";
        }
        if (idCard.length() < 10) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 6));
        // One asterisk per hidden character keeps the length: 18 characters give 6 + 8 asterisks +
        // 4.
        for (int i = 6; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }

    /**
     * 18位号码的校验码，由前17位算出
     */
    private static char getCheckCode(String idCard) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 200 gives 200 % 11 = 2, which selects X.
        return CHECK_CODES.charAt(sum % 11);
    }

    /**
     * yyyyMMdd 是否为1900年起、不晚于今天的真实日期
     */
    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as 19990230 instead of rolling them into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // The year is read from the text because a successful parse says nothing about the
            // 1900 bound; now is the device clock.
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
