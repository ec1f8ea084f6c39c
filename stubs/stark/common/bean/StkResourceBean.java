/*
 * Stand-in for the stark resource service's resource bean (not served here): one resource of a tag.
 */
package stark.common.bean;

public class StkResourceBean {

    private String thumbnail_url;

    public String getThumbnail_url() {
        return thumbnail_url;
    }
}
