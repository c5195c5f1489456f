package app.render;

import android.graphics.Bitmap;

import render.RenderTask;

/**
 * A filter-page render: the item groupIndex of the group filterId, drawn on bitmap at percent
 * (already within minValue..maxValue). x, y is the touch point in bitmap pixels, -1 when none;
 * finished is set when the user tapped, which moves the touch point or re-randomises the filter.
 */
public class RenderRequest {
    public int filterId;
    public int groupIndex;
    public Bitmap bitmap;
    public float minValue;
    public float maxValue;
    public float percent;
    public boolean finished;
    public int x = -1;
    public int y = -1;
    public RenderTask.Callback callback;
}
