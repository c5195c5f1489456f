package com.galreria.photo.crop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import com.galreria.media.R;

import app.crop.CropParams;
import cropper.CropAspect;
import cropper.CropCallback;
import page.BasePage;
import page.DialogCallback;

/**
 * The crop page: the photo under a crop box, the rectangle/oval switch with its aspect list, and
 * a rotate button. Confirm hands the cropped bitmap to the request's callback and closes.
 */
@SuppressLint("ViewConstructor")
public class CropWindow extends BasePage implements View.OnClickListener,
        CropAspectLayout.CropAspectListener, CropCallback {

    public final CropImageLayout cropLayout;
    public final CropAspectLayout aspectLayout;
    public CropParams params;
    public int rotateDegrees;

    public CropWindow(Context context, DialogCallback callback) {
        super(context, callback, true);
        setEnableSwipeGesture(false);
        View root = LayoutInflater.from(context).inflate(R.layout.photo_crop_window, this, false);
        setPageContent(root);
        cropLayout = root.findViewById(R.id.crop_image_layout);
        cropLayout.setCropCallback(this);
        aspectLayout = root.findViewById(R.id.crop_aspect_layout);
        aspectLayout.setListener(this);
        root.findViewById(R.id.crop_cancel).setOnClickListener(this);
        root.findViewById(R.id.crop_confirm).setOnClickListener(this);
        root.findViewById(R.id.crop_rotate).setOnClickListener(this);
    }

    public void setupWindow(CropParams params) {
        this.params = params;
        cropLayout.setImageBitmap(params.bitmap);
        aspectLayout.setCropShape(CropShape.RECTANGLE);
    }

    @Override
    public void onShapeSelected(CropShape shape) {
        cropLayout.setCropShape(shape);
    }

    @Override
    public void onAspectSelected(CropAspect aspect) {
        // The photo is fitted again, then the new box is laid over it. A ratio of 0 is the free
        // box, which starts at the photo's own aspect.
        cropLayout.fitImage();
        if (aspect.ratio > 0) {
            cropLayout.setAspectRatio(aspect.ratio);
            cropLayout.setFixedAspectRatio(true);
        } else {
            cropLayout.fitAspectToImage();
            cropLayout.setFixedAspectRatio(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.crop_confirm) {
            cropLayout.saveCrop();
        } else if (id == R.id.crop_cancel) {
            close();
        } else if (id == R.id.crop_rotate) {
            rotateDegrees = (rotateDegrees + 90) % 360;
            cropLayout.setRotateDegrees(rotateDegrees);
            // The turned photo has a new aspect; the chosen box is laid over it again.
            onAspectSelected(aspectLayout.selectedAspect);
        }
    }

    @Override
    public void onCropResult(Bitmap bitmap) {
        if (params.callback != null) {
            params.callback.onCropResult(bitmap);
        }
        close();
    }
}
