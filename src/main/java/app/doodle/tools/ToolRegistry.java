/*
 * Keeps static, lazily filled lists of tool descriptors for the main tool grid, the toolbar and
 * the loading progress bar. Each getter fills its list on the first call that finds it empty and
 * later answers from the cache, and the tool getters return AppUtils.copyList of the cached list
 * rather than the list itself.
 */
package app.doodle.tools;

import seekbar.SeekState;

import com.galreria.photo.tools.ToolItem2;
import com.galreria.umeng.R;
import com.galreria.widget.BorderStyle;
import layout.LayoutSizing;
import resource.ResourceUtils;
import app.util.AppUtils;

import java.util.ArrayList;

public class ToolRegistry {
    public static final ArrayList<ToolItem2> mainToolItems = new ArrayList();
    /**
     * getLoadingConfig only adds an entry when this list is empty and always reads index 0.
     */
    public static final ArrayList<SeekState> loadingConfigs = new ArrayList();
    public static final ArrayList<ToolItem2> toolbarItems = new ArrayList();

    /**
     * Only the toolbar and loading lists are emptied; mainToolItems keeps its entries, so
     * getMainTools keeps returning the items built on its first call.
     */
    public static void clear() {
        ToolRegistry.toolbarItems.clear();
        ToolRegistry.loadingConfigs.clear();
    }

    /**
     * Returns the cached progress configuration, building it on first use. Its width is read from
     * LayoutSizing at that moment, so after a layout change the old width stays until clear()
     * forces a rebuild.
     */
    public static SeekState getLoadingConfig() {
        if (!ToolRegistry.loadingConfigs.isEmpty()) {
            return ToolRegistry.loadingConfigs.get(0);
        } else {
            SeekState config = new SeekState();
            // The config is added before its fields are set; the list holds the same object, so
            // the assignments below still reach the cached entry.
            ToolRegistry.loadingConfigs.add(config);
            config.mode = 2;
            config.progress = 0.0f;
            config.padding = ResourceUtils.getDimension(R.dimen.space_20);
            config.width = LayoutSizing.getContentWidth();
            config.thumbId = R.drawable.thumb;
            config.style = BorderStyle.Progress;
            return ToolRegistry.loadingConfigs.get(0);
        }
    }

    /**
     * On first use appends nine items in display order, of which only the model and my-files
     * entries are marked selectable. Each item is added before its fields are filled, which works
     * because the list stores the object itself.
     */
    public static ArrayList<ToolItem2> getMainTools() {
        if (!ToolRegistry.mainToolItems.isEmpty()) {
            return AppUtils.copyList(ToolRegistry.mainToolItems);
        } else {
            ToolItem2 item = new ToolItem2();
            mainToolItems.add(item);
            item.type = ToolItem2.TYPE_MODEL;
            item.labelRes = R.string.model_title;
            item.iconRes = R.drawable.im_model;
            item.selectable = true;

            ToolItem2 item2 = new ToolItem2();
            mainToolItems.add(item2);
            item2.type = ToolItem2.TYPE_FL;
            item2.labelRes = R.string.fl_title;
            item2.iconRes = R.drawable.im_fl;
            item2.selectable = false;

            ToolItem2 item3 = new ToolItem2();
            mainToolItems.add(item3);
            item3.type = ToolItem2.TYPE_JZ;
            item3.labelRes = R.string.jz_title;
            item3.iconRes = R.drawable.im_jz;
            item3.selectable = false;

            ToolItem2 item4 = new ToolItem2();
            mainToolItems.add(item4);
            item4.type = ToolItem2.TYPE_PXKJ;
            item4.labelRes = R.string.pxkj_title;
            item4.iconRes = R.drawable.im_pxkj;
            item4.selectable = false;

            ToolItem2 blurItem = new ToolItem2();
            mainToolItems.add(blurItem);
            blurItem.type = ToolItem2.TYPE_ALL_BLUR;
            blurItem.labelRes = R.string.allblur;
            blurItem.iconRes = R.drawable.im_allblur;
            blurItem.selectable = false;

            ToolItem2 smartPaster = new ToolItem2();
            mainToolItems.add(smartPaster);
            smartPaster.type = ToolItem2.TYPE_SMART_PASTER;
            smartPaster.labelRes = R.string.smart_paster;
            smartPaster.iconRes = R.drawable.smart_paster_icon;
            smartPaster.selectable = false;

            ToolItem2 cosItem = new ToolItem2();
            mainToolItems.add(cosItem);
            cosItem.type = ToolItem2.TYPE_COS;
            cosItem.labelRes = R.string.cos_title;
            cosItem.iconRes = R.drawable.im_cos;
            cosItem.selectable = false;

            ToolItem2 xfItem = new ToolItem2();
            mainToolItems.add(xfItem);
            xfItem.type = ToolItem2.TYPE_XF;
            xfItem.labelRes = R.string.xf_title;
            xfItem.iconRes = R.drawable.im_xf;
            xfItem.selectable = false;

            ToolItem2 myConfigItem = new ToolItem2();
            mainToolItems.add(myConfigItem);
            myConfigItem.type = ToolItem2.TYPE_MY_FILES;
            myConfigItem.labelRes = R.string.myfiles;
            myConfigItem.iconRes = R.drawable.ic_my;
            myConfigItem.selectable = true;

            return AppUtils.copyList(ToolRegistry.mainToolItems);
        }
    }

    /**
     * Builds six toolbar items on first use: save, model, edit, brush, theme and my files, where
     * save, model, theme and my files are selectable. The model and my-files entries repeat the
     * type, label and icon of the main tools but are separate objects.
     */
    public static ArrayList<ToolItem2> getToolbarItems() {
        if (!ToolRegistry.toolbarItems.isEmpty()) {
            return AppUtils.copyList(ToolRegistry.toolbarItems);
        } else {

            // 保存
            ToolItem2 saveItem = new ToolItem2();
            toolbarItems.add(saveItem);
            saveItem.type = ToolItem2.TYPE_SAVE;
            saveItem.iconRes = R.drawable.ic_save;
            saveItem.labelRes = R.string.save;
            saveItem.selectable = true;

            ToolItem2 item = new ToolItem2();
            toolbarItems.add(item);
            item.type = ToolItem2.TYPE_MODEL;
            item.labelRes = R.string.model_title;
            item.iconRes = R.drawable.im_model;
            item.selectable = true;

            // 编辑
            ToolItem2 actionItem = new ToolItem2();
            toolbarItems.add(actionItem);
            actionItem.type = ToolItem2.TYPE_EDIT;
            actionItem.labelRes = R.string.edit;
            actionItem.iconRes = R.drawable.im_action;
            actionItem.selectable = false;

            // 笔刷
            ToolItem2 brushItem = new ToolItem2();
            toolbarItems.add(brushItem);
            brushItem.type = ToolItem2.TYPE_BRUSH;
            brushItem.labelRes = R.string.brush;
            brushItem.iconRes = R.drawable.im_manual;
            brushItem.selectable = false;

            ToolItem2 themeItem = new ToolItem2();
            ToolRegistry.toolbarItems.add(themeItem);
            themeItem.type = ToolItem2.TYPE_THEME;
            themeItem.labelRes = R.string.theme;
            themeItem.iconRes = R.drawable.im_theme;
            themeItem.selectable = true;

            // 我的文件
            ToolItem2 myConfigItem = new ToolItem2();
            ToolRegistry.toolbarItems.add(myConfigItem);
            myConfigItem.type = ToolItem2.TYPE_MY_FILES;
            myConfigItem.labelRes = R.string.myfiles;
            myConfigItem.iconRes = R.drawable.ic_my;
            myConfigItem.selectable = true;

            return AppUtils.copyList(ToolRegistry.toolbarItems);
        }
    }
}
