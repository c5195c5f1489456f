package app.effect;

/**
 * One reshape effect of EffectCatalog: its type id, icon, name, selection and strength with the
 * bar range it maps to.
 */
public class EffectItem {
    public int id;
    public int iconRes;
    public int nameRes;
    public boolean selected;
    public float value;
    public float minValue;
    public float maxValue;
    public int progressMin;
    public int progressMax;
    public int progressMid;
    public boolean enableProgressMid;

    /**
     * Back to the catalog's start value: 0 for the skews (1, 2), 10 strips for the folds (3, 4).
     */
    public void reset() {
        value = (id == 3 || id == 4) ? 10.0f : 0.0f;
    }
}
