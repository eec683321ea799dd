/*
 * Maps a signing-state code to a display label through a switch; case labels must be compile-time
 * constants, so the Constants.Sign_Status fields have to stay static final primitive constants for
 * this to compile.
 */
package com.obtabex.healthtongliang.utils;

import com.obtabex.healthtongliang.Constants;

/**
 * 状态码转显示名称
 */
public class StateCodeUtils {

    /**
     * 签约状态名称，状态码见 Constants.Sign_Status。没有名称的状态码显示"未知"。
     */
    public static String getAgreementStateName(int state) {
        switch (state) {
            case Constants.Sign_Status.EXPIRED:
                return "过期";
            case Constants.Sign_Status.UNSIGN:
                return "未签约";
            case Constants.Sign_Status.SIGNED:
                return "已签约";
            case Constants.Sign_Status.SIGNEDAGAIN:
                return "重新续签";
            case Constants.Sign_Status.SIGNING:
                return "签约中";
            default:
                return "未知";
        }
    }
}
