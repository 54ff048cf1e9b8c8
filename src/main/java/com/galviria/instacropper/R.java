package com.galviria.instacropper;

/**
 * Resource IDs to be used in the library.
 */

public final class R {

    public static final class drawable {

        public static final int ic_instacropper_crop = 0x7f07007f;

    }

    public static final class color {

        public static final int instacropper_crop_color = 0x7f05004c;
        public static final int instacropper_cropper_background = 0x7f05004d;

    }

    public static final class id {

        public static final int menu_crop = 0x7f08007c;
        public static final int instacropper = 0x7f080064;

    }

    public static final class layout {

        public static final int activity_instacropper = 0x7f0a0021;

    }

    public static final class menu {

        public static final int menu_instacropper = 0x7f0b0000;

    }

    public static final class string {

        public static final int instacropper_crop = 0x7f0d003b;
        public static final int instacropper_title = 0x7f0d003c;

    }

    public static final class style {

        public static final int InstaCropper = 0x7f0e00aa;

    }

}
