package tool;

import app.base.BaseMessageHandler;

/**
 * The module of the home screen's collage tools. It registers no code yet: the template and free
 * collage pages (home cells actionCode6 and actionCode7) join here when they are in the build.
 */
public class ToolModule extends BaseMessageHandler {
}
