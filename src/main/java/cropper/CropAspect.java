package cropper;

/** One entry of the crop aspect list; ratio is width / height, 0 = free. */
public class CropAspect {
    public int iconRes;
    public float ratio;
    public boolean selected;

    public CropAspect(int iconRes, float ratio) {
        this.iconRes = iconRes;
        this.ratio = ratio;
    }
}
