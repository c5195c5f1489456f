package render;

import app.filter2.BaseFilter;

/**
 * A one-off blur job: the filter draws at defaultValue (within minValue..maxValue) and is
 * released once its pixels are read.
 */
public class BlurRenderTask extends RenderTask {
    public float minValue;
    public float maxValue;
    public float defaultValue;

    @Override
    public void onPrepare(BaseFilter filter) {
        filter.onPointChanged(minValue, maxValue);
        filter.setIntensity(defaultValue);
    }

    @Override
    public void onFinish(BaseFilter filter) {
        filter.release();
    }
}
