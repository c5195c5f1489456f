package lifecycle;

/** Receives window events of the page stack (13: clear cached lists). */
public interface WindowLifecycleListener {
    void onWindowEvent(int event);
}
