package com.obtabex.healthtongliang;

/**
 * Shared keys, status codes and lookup tables.
 */
public interface Constants {

    //    百度OCR
    String BAIDU_OCR_APIKey = "YOUR_BAIDU_OCR_API_KEY";
    String BAIDU_OCR_SecretKey = "YOUR_BAIDU_OCR_SECRET_KEY";
    //    微信
    String WX_APPID = "YOUR_WX_APP_ID";
    String WX_APPSECRET = "YOUR_WX_APP_SECRET";

    //    QQ
    String QQ_APPID = "YOUR_QQ_APP_ID";
    String QQ_APPKEY = "YOUR_QQ_APP_KEY";
    //    Bugly
    String Bugly_AppID = "YOUR_BUGLY_APP_ID";


    //云图
    String YUTU_AppID = "YOUR_YUTU_APP_ID";
    String YUTU_SecretID = "YOUR_YUTU_SECRET_ID";
    String YUTU_SecretKey = "YOUR_YUTU_SECRET_KEY";
    String YUTU_QQNumber = "YOUR_YUTU_QQ_NUMBER";

    int SCAN_CALLBACK = 1234;    //    二维码
    /**
     * 30 days × 86,400 seconds = 2,592,000 seconds.
     */
    int EXPIRED_SECONDS = 2592000;//30天

    /**
     * Morning slots run hourly from 08:00 to 12:00, and afternoon slots from 13:00 to 18:00.
     */
    String[] TIME_BEFORE = {"08:00", "09:00", "10:00", "11:00", "12:00"};
    String[] TIME_AFTER = {"13:00", "14:00", "15:00", "16:00", "17:00", "18:00"};
    String[] REPORT_TYPE_VALUES = {"化验报告", "门诊报告", "检验报告"};


    class ProcessingStatus {
        static final int SUBMIT_COMPLAINT = 0;
        static final int ADMISSIBLE = 1;
        static final int NOT_ADMISSIBLE = 2;

        /**
         * Maps complaint status codes 0–2 to display text. Any other value gives an empty string.
         */
        public static String getProcessingStatus(int val) {
            switch (val) {
                case 0:
                    return "提交投诉";
                case 1:
                    return "已受理";
                case 2:
                    return "未受理";
            }
            return "";
        }
    }

    /**
     * These are the values isVerified() parses from the user record.
     */
    interface Verified {
        int UNVERIFIED = 0;//未验证
        int VERIFIED = 1;//验证通过
        int VERIFIEDING = 2;//验证中
        int VERIFIEDFAILURE = 3;//验证失败
    }

    /**
     * isSign() returns these, so callers must allow -1.
     */
    interface Sign_Status {
        int EXPIRED = -1;//过期
        int UNSIGN = 0;//未签约
        int SIGNED = 1;//已签约
        int SIGNEDAGAIN = 2;//重新续签
        int SIGNING = 3;//签约中
    }

    class IndicatorUint {
        static final String BLOOD_SUGAR = "mmol/L";
        static final String BLOOD_PRESSURE = "mmHg";
        static final String BLOOD_OXYGEN = "%";
        static final String ECG = "bpm";
        static final String WEIGHT = "kg";
        static final String HEIGHT = "cm";
        static final String WAIST = "cm";
        static final String TEMPERATURE = "℃";

        /**
         * Type 4, like any unlisted type, falls back to mmol/L. Height and waist both use cm.
         */
        public static String getIndicatorUint(int sendType) {
            switch (sendType) {
                case 1:
                    return BLOOD_SUGAR;
                case 2:
                    return HEIGHT;
                case 3:
                    return BLOOD_PRESSURE;
                case 5:
                    return TEMPERATURE;
                case 6:
                    return WEIGHT;
                case 7:
                    return ECG;
                case 8:
                    return BLOOD_OXYGEN;
                case 9:
                    return WAIST;
            }
            return BLOOD_SUGAR;
        }
    }

    /**
     * updateFunctionInfoByAPI compares row ids against APPOINTMENT and child ids against
     * APPOINTMENTVISIT.
     */
    interface Function_Code {
        int APPOINTMENT = 61;//医生预约
        int APPOINTMENTVISIT = 62;//上门体检
        int APPOINTMENTRESERVATION = 63;//院内预约
    }

    interface EditPersonKey {
        String AVATAR = "avatar";
        String HEIGHT = "height";
        String WEIGHT = "weight";
        String NIKENAME = "nickname";
    }


    interface HeakthViewType {
        String ZHUYUAN = "EC3E41BF-BACD-46BA-9D3C-E2493D73C1DF";//院内住院
        String MENZHENG = "F4DA8ED2-5033-47EB-A08F-E442A5E65DAB";//院内门诊
        String CHUYUAN = "EBCC89D1-88CF-4302-9FF7-FF4E29F4A44A";//院外出院
        String TIJIAN = "6B7FA429-E724-401D-AAF7-47315901A53C";//院内体检
        /**
         * An empty id selects every record type.
         */
        String ALL = "";//全部
    }

    class RecordingPeriod {
        /**
         * Maps meal-period labels to codes 1–9. An unmatched label falls back to 1, the same code
         * as fasting.
         */
        public static int getRecordingPeriodCode(String val) {
            switch (val) {
                case "空腹":
                    return 1;
                case "早餐前":
                    return 2;
                case "早餐后":
                    return 3;
                case "午餐前":
                    return 4;
                case "午餐后":
                    return 5;
                case "晚餐前":
                    return 6;
                case "晚餐后":
                    return 7;
                case "睡前":
                    return 8;
                case "凌晨1-3时":
                    return 9;
            }
            return 1;
        }
    }


}
