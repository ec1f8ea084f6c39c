package bean;

import java.io.Serializable;

/**
 * A wallpaper kept in the collection: its image path, its type and whether it is collected.
 */
public class WallRecord implements Serializable {
    public String path;
    public int type;
    public boolean collected;

    public WallRecord(String path, int type, boolean collected) {
        this.path = path;
        this.type = type;
        this.collected = collected;
    }
}
