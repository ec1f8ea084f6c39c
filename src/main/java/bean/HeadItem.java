package bean;

/**
 * One head image: its link, and whether it is collected. Kept as JSON by SPUtil.
 */
public class HeadItem {

    public String path;
    public boolean collected;

    public HeadItem(String path, boolean collected) {
        this.path = path;
        this.collected = collected;
    }
}
