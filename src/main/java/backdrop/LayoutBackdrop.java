package backdrop;

import app.base.BaseMessageHandler;

/**
 * A module of the module list that registers no code (its name gives no job in this version).
 */
public class LayoutBackdrop extends BaseMessageHandler {
}
