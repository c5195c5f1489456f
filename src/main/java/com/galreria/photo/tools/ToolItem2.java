package com.galreria.photo.tools;

/**
 * One entry of a tool bar: the tool id, its icon and label, and its selection state.
 * <p>
 * Ids start above the filter group codes (FilterRegistry 1..12), which travel the same way as
 * pending editor operations. The TOOL_* and TYPE_* names of the page catalogs are aliases of the
 * tool whose label they carry, so the createToolView / onToolSelected switches reach it.
 */
public class ToolItem2 {

    // Tools of the editor (DoodleEditWindow.onToolSelected) and of BasePhotoEditView.createToolView
    public static final int CROP = 101;
    public static final int ADJUST = 102;
    public static final int EXPORT = 103;
    public static final int STICKER = 104;       // editor: stickers; edit pages: delete
    public static final int TEXT = 105;          // editor: text; edit pages: flip horizontal
    public static final int BRUSH = 106;
    public static final int MOSAIC = 107;
    public static final int SHAPE = 108;
    public static final int BLUR = 109;
    public static final int EFFECT = 110;
    public static final int TEXTURE = 111;
    public static final int OVERLAY = 112;
    public static final int COLOR = 113;
    public static final int BORDER = 114;
    public static final int COLLAGE = 115;       // replace the picked photo
    public static final int ADD_IMAGE = 116;
    public static final int COLOR_PICKER = 117;  // background colour
    public static final int FRAME = 118;         // edit pages: rotate
    public static final int FILTER = 119;        // edit pages: flip vertical
    public static final int ALPHA = 120;
    public static final int ASPECT = 121;
    public static final int GRID_LAYOUT = 122;   // cut page: rows x columns
    public static final int LAYOUT = 123;        // collage: layout templates
    public static final int TOOL_SHAPE = 124;    // shape page: shape list
    public static final int TOOL_LINE = 125;     // lines page: line range
    public static final int TOOL_EXPAND = 126;   // lines page: expand

    // Shape page catalog (ShapeCatalog), by label
    public static final int TOOL_SIZE = ASPECT;
    public static final int TOOL_BORDER = BORDER;
    public static final int TOOL_FRAME = MOSAIC;
    public static final int TOOL_ASPECT = COLOR_PICKER;
    public static final int TOOL_EFFECT = BLUR;
    public static final int TOOL_ROTATE = CROP;
    public static final int TOOL_ZOOM = COLLAGE;
    public static final int TOOL_SHIFT = FRAME;
    public static final int TOOL_FLIP_V = TEXT;
    public static final int TOOL_FLIP_H = FILTER;

    // Lines page catalog (photo.editor.ToolRegistry), by label
    public static final int TOOL_DEPTH = MOSAIC;
    public static final int TOOL_BOTH_SIDE = COLLAGE;
    public static final int TOOL_FLIP = STICKER;
    public static final int TOOL_MOVE_BACK = TEXT;
    public static final int TOOL_MOVE_FRONT = FILTER;
    public static final int TOOL_DELETE = ALPHA;
    public static final int TOOL_MASK = BORDER;
    public static final int TOOL_COLOR = COLOR_PICKER;
    public static final int TOOL_CLEAR = ADD_IMAGE;

    // Collage catalog (LayoutPresets), by label
    public static final int PADDING = MOSAIC;
    public static final int SHUFFLE = COLLAGE;
    public static final int INSET = STICKER;
    public static final int BACKGROUND_COLOR = CROP;
    public static final int BORDER_WIDTH = FRAME;
    public static final int FLIP = TEXT;
    public static final int GRADIENT = FILTER;
    public static final int IMAGES = ALPHA;
    public static final int RATIO = LAYOUT;
    public static final int SCALE_MODE = BORDER;
    public static final int GROUP = COLOR_PICKER;
    public static final int STYLE = ADD_IMAGE;

    // Long stitch catalog (ToolPresets): the edit bar holds the picked photo's tools, the main bar the strip's
    public static final int TYPE_SLANT = MOSAIC;
    public static final int TYPE_WIDTH = COLLAGE;
    public static final int TYPE_WHITE_BG = STICKER;
    public static final int TYPE_FRAME = CROP;
    public static final int TYPE_SPACING = TEXT;
    public static final int TYPE_CORNER = FILTER;
    public static final int TYPE_ROTATE = FRAME;
    public static final int TYPE_ALPHA = ALPHA;
    public static final int TYPE_TEXT = ASPECT;
    public static final int TYPE_DRAW = BORDER;
    public static final int TYPE_STICKER = COLOR_PICKER;
    public static final int TYPE_FILTER = ADD_IMAGE;

    // Free collage catalog (app.doodle.tools.ToolRegistry)
    public static final int TYPE_MODEL = 201;
    public static final int TYPE_FL = 202;
    public static final int TYPE_JZ = 203;
    public static final int TYPE_PXKJ = 204;
    public static final int TYPE_ALL_BLUR = 205;
    public static final int TYPE_SMART_PASTER = 206;
    public static final int TYPE_COS = 207;
    public static final int TYPE_XF = 208;
    public static final int TYPE_MY_FILES = 209;
    public static final int TYPE_SAVE = 210;
    public static final int TYPE_EDIT = 211;
    public static final int TYPE_BRUSH = 212;
    public static final int TYPE_THEME = 213;

    public int type;            // tool id
    public int iconRes;
    public int labelRes;
    public boolean selected;
    public boolean selectable;  // a second tap closes its panel
    public boolean enabled = true;
}
