package cn.cyritra.refreshlayout.util;

import android.content.res.Resources;

/**
 * Stand-in for the unserved cn.cyritra.refreshlayout library: dp to px with the system density.
 */
public class DensityUtil {

    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
