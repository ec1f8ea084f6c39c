/*
 * Stand-in for the stark resource service's tag bean (not served here): one child tag of a tag.
 */
package stark.common.bean;

public class StkTagBean {

    private String hashid;

    public String getHashid() {
        return hashid;
    }
}
