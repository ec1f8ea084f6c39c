/*
 * Stand-in for the stark vision-AI library's emotion edit type (not served here): a plain enum.
 */
package stark.common.apis.visionai.base;

public enum EmotionEditType {
    SMILE,
    CRY,
    ANGRY
}
