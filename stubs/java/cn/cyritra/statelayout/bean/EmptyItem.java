package cn.cyritra.statelayout.bean;

/**
 * Stand-in for the unserved cn.cyritra.statelayout library: image and tip of the empty view.
 */
public class EmptyItem {

    private final int resId;
    private final String tip;

    public EmptyItem(int resId, String tip) {
        this.resId = resId;
        this.tip = tip;
    }

    public int getResId() {
        return resId;
    }

    public String getTip() {
        return tip;
    }
}
