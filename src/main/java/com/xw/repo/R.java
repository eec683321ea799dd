package com.xw.repo;

public final class R {

    public static final class attr {
        /**
         * 自定义清空图标
         */
        public static final int x_clearDrawable = 0x7f0402ef;
        /**
         * 禁止清空
         */
        public static final int x_disableClear = 0x7f0402f0;
        /**
         * 禁止表情
         */
        public static final int x_disableEmoji = 0x7f0402f1;
        /**
         * 自定义隐藏密码图标
         */
        public static final int x_hidePwdDrawable = 0x7f0402f2;
        /**
         * 分隔符
         */
        public static final int x_separator = 0x7f0402f3;
        /**
         * 自定义显示密码图标
         */
        public static final int x_showPwdDrawable = 0x7f0402f4;
    }

    public static final class drawable {
        public static final int x_et_svg_ic_clear_24dp = 0x7f0802c9;
        public static final int x_et_svg_ic_hide_password_24dp = 0x7f0802ca;
        public static final int x_et_svg_ic_show_password_24dp = 0x7f0802cb;
    }

    public static final class string {
        public static final int app_name = 0x7f0f003a;
    }

    public static final class styleable {
        public static final int[] XEditText;
        public static final int XEditText_x_clearDrawable = 0;
        public static final int XEditText_x_disableClear = 1;
        public static final int XEditText_x_disableEmoji = 2;
        public static final int XEditText_x_hidePwdDrawable = 3;
        public static final int XEditText_x_separator = 4;
        public static final int XEditText_x_showPwdDrawable = 5;

        static {
            XEditText = new int[]{
                    attr.x_clearDrawable, attr.x_disableClear, attr.x_disableEmoji, attr.x_hidePwdDrawable, attr.x_separator, attr.x_showPwdDrawable
            };
        }
    }
}
