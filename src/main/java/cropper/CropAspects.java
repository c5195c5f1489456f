package cropper;

import com.galreria.media.R;

import java.util.ArrayList;

/**
 * The aspect lists of the two crop shapes. Each list is kept, so the selected flag of an entry
 * lasts while the user switches between the shapes.
 */
public class CropAspects {
    public static final ArrayList<CropAspect> rectAspects = new ArrayList<>();
    public static final ArrayList<CropAspect> ovalAspects = new ArrayList<>();

    public static ArrayList<CropAspect> getAspects(boolean rect) {
        ArrayList<CropAspect> list = rect ? rectAspects : ovalAspects;
        if (list.isEmpty()) {
            list.add(new CropAspect(rect ? R.drawable.crop_aspect_free : R.drawable.crop_aspect_oval, 0f));
            list.add(new CropAspect(R.drawable.crop_aspect_1_1, 1f));
            list.add(new CropAspect(R.drawable.crop_aspect_3_4, 3f / 4f));
            list.add(new CropAspect(R.drawable.crop_aspect_4_3, 4f / 3f));
            list.add(new CropAspect(R.drawable.crop_aspect_9_16, 9f / 16f));
            list.add(new CropAspect(R.drawable.crop_aspect_16_9, 16f / 9f));
            list.get(0).selected = true;
        }
        return list;
    }
}
