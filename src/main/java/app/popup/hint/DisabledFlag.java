package app.popup.hint;

/**
 * Flag whose check always reports false.
 */
public class DisabledFlag {
  /**
   * Always false, so any hint guarded by this check never shows.
   */
  public boolean shouldShowHint() {
    return false;
  }
}
