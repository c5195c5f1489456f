/*
 * Declares one callback that receives the ToolItem chosen in the tool grid.
 */
package com.galreria.photo.tools;

public interface ToolSelectListener {
    void onToolSelected(ToolItem item);
}
