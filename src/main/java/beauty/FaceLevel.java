/*
 * A Preset variant for face-level choices. Type 0 means off, and the float fields hold per-level
 * tuning defaults.
 */
package beauty;

public class FaceLevel extends Preset
{
    public int type;

    public float lowBound = 0.1f;
    public float highBound = 0.9f;
    public float softness = 0.3f;
    public float sharpness = 0.3f;
    public float edgeWeight = 1.0f;
    public float defaultStrength = 0.6f;

    public boolean isOff()
    {
        return type == 0;
    }
}
