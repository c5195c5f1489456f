package tool;

import app.base.BaseMessageHandler;

/**
 * The tools module of the module list. It registers no code in this version (the home screen's
 * collage tools are opened by HomeController).
 */
public class ToolModule extends BaseMessageHandler {
}
