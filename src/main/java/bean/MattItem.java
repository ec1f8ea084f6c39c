package bean;

/**
 * A matting template: its name and its drawable.
 */
public class MattItem {
    public String title;
    public int imageRes;

    public MattItem(String title, int imageRes) {
        this.title = title;
        this.imageRes = imageRes;
    }
}
