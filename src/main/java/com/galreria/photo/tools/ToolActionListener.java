/*
 * Declares one callback that receives the ToolItem2 chosen as a tool.
 */
package com.galreria.photo.tools;

public interface ToolActionListener {
    void onToolSelected(ToolItem2 item);
}
