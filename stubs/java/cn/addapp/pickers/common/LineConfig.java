// Stand-in for android-pickers' LineConfig: a small working replacement written from this app's calls.
package cn.addapp.pickers.common;

/** Look of the line under the top bar of a picker: colour, alpha (0-255) and length ratio. */
public class LineConfig {
    private int color = 0xFFDDDDDD;
    private int alpha = 255;
    private float ratio = 1f;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public int getColor() {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    public float getRatio() {
        return ratio;
    }
}
