/*
 * Stand-in for the stark image-edit library's matrix helper (not served here): a 3x3 matrix
 * given as 9 row-major floats, with its inverse.
 */
package matrix;

public class MatrixHelper {
    private final float[] m;

    public MatrixHelper(float[] values) {
        m = values.clone();
    }

    public MatrixHelper inverse() {
        float a = m[0], b = m[1], c = m[2], d = m[3], e = m[4], f = m[5], g = m[6], h = m[7], i = m[8];
        float det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        return new MatrixHelper(new float[]{
                (e * i - f * h) / det, (c * h - b * i) / det, (b * f - c * e) / det,
                (f * g - d * i) / det, (a * i - c * g) / det, (c * d - a * f) / det,
                (d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det});
    }

    public float[] toArray() {
        return m.clone();
    }
}
