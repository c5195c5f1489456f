/*
 * Callbacks for a newly chosen effect item and for resetting the current one.
 */
package app.effect;

public interface EffectSelectionListener {
    void onEffectChanged(EffectItem item);
    void onReset();
}
