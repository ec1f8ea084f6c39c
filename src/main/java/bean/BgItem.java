package bean;

/**
 * A matting background: its drawable and whether it is the selected one.
 */
public class BgItem {
    public int imageRes;
    public boolean selected;

    public BgItem(int imageRes, boolean selected) {
        this.imageRes = imageRes;
        this.selected = selected;
    }
}
