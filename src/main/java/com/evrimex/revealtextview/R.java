package com.evrimex.revealtextview;

public final class R {
    public static final class attr {
        public static final int rtv_duration=0x7f010125;
    }
    public static final class string {
        public static final int app_name=0x7f060035;
    }
    public static final class styleable {
        public static final int[] RevealTextView={
                0x0101014f, 0x7f010125
        };
        public static final int RevealTextView_android_text=0;
        public static final int RevealTextView_rtv_duration=1;
    }
}
