package cropper;

/** The image under the crop box has a new aspect ratio (a new bitmap or a rotation). */
public interface CropStateListener {
    void onAspectRatioChanged(float aspectRatio);
}
