/*
 * Stand-in for the stark vision-AI library's image style type (not served here): a plain enum.
 */
package stark.common.apis.visionai.base;

public enum ImgStyleType {
    CARTOON,
    SKETCH,
    OIL_PAINTING
}
