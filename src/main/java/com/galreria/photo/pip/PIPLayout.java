/*
 * Stacks three layers that are found by id after inflation: a PIPView background, a MaskLayout of
 * mask views, and a DoodleView that draws over the photo. Most editing calls, such as stickers,
 * text, flip, rotate, move and lock, are routed to the DoodleView when it is picked and otherwise
 * to the MaskLayout. pickDoodle and resetDoodle switch between these modes and fade the layers
 * that are not active. dispatchTouchEvent sends touches to the picked doodle directly while they
 * fall inside its bounds. Bitmaps track the first photo set (originalBitmap) separately from the
 * latest one (editedBitmap).
 */
package com.galreria.photo.pip;

import app.core.common.DoodleContracts;
import app.core.image.ImageCallback;
import app.core.image.ImageLoader;
import app.core.image.ImageRequest;
import app.core.photo.Direction;
import app.core.photo.doodle.ColorWrapper;
import app.core.photo.doodle.PenFactory;
import app.core.photo.doodle.PenType;
import app.core.photo.doodle.ShapeType;
import app.core.editor.doodle.StickerLayer;
import app.core.editor.doodle.TextureLayer;
import base.kit.photo.pip.BackgroundInfo;
import base.kit.photo.pip.BackgroundInfoProvider;
import app.core.photo.doodle.DoodleListener;
import app.core.editor.tool.brush.BrushConfig;
import app.core.editor.tool.emoji.EmojiItem;
import app.core.editor.tool.filter.FilterInfo;
import app.core.editor.tool.filter.FilterMatrices;
import app.core.editor.tool.text.TextInfo;
import resource.ResourceUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galreria.photo.doodle.DoodleView;
import com.galreria.umeng.R;

/**
 * pip layout
 */
public class PIPLayout extends FrameLayout implements DoodleContracts.ChangeListener{

	/**
	 * view for pip background, fades out when a doodle is picked
	 */
	public PIPView pipView;

	/**
	 * mask layer
	 */
	public MaskLayout maskLayout;

	public DoodleView doodleView;

	/**
	 * current bitmap
	 */
	public Bitmap originalBitmap;
	/**
	 * Latest bitmap given to setBackground or updateBackground, preferred over originalBitmap by
	 * getBackgroundBitmap.
	 */
	public Bitmap editedBitmap;
	public BackgroundInfo currentInfo;
	public DoodleListener listener;
	/**
	 * Doodle view chosen by pickDoodle, which is either the main doodleView or one inside
	 * maskLayout. Null after resetDoodle.
	 */
	public DoodleView activeDoodle;
	public FilterInfo filterInfo;

	/**
	 * true if doodle task is enabled
	 */
	public boolean doodleTouched, doodling = false;
	/**
	 * Coordinates of the last event in this layout's own space. hitRect is reused on every event
	 * so none are allocated while touching.
	 */
	public int touchX, touchY;
	public Rect hitRect = new Rect();

	public PIPLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PIPLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Hardware and software layers are turned off, so the view draws straight to its parent.
		setLayerType(LAYER_TYPE_NONE, null);
	}

	@Override
	public boolean consumesChange() {
		return false;
	}

	public void addSticker(EmojiItem item){
		if(isDoodleActive()){
			Bitmap bitmap = ResourceUtils.getBitmap(item.resId);
			StickerLayer layer = new StickerLayer(doodleView);
			layer.setImage(bitmap, item.rotation);
			doodleView.addItem(layer);
		}else{
			maskLayout.addSticker(item);
		}
	}

	public void addTextureLayer(TextInfo item){
		if(isDoodleActive()){
			TextureLayer layer = new TextureLayer(doodleView);
			layer.setMaskItem(item);
			doodleView.addItem(layer);
		}else{
			maskLayout.addText(item);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The float position is cut to whole pixels before the hit test.
		touchX = (int) ev.getX();
		touchY = (int) ev.getY();
		if(activeDoodle != null && activeDoodle.isPicked()){
			// touches inside the picked doodle view go to it
			activeDoodle.getHitRect(hitRect);
			if(hitRect.contains(touchX, touchY)){
				doodleTouched = true;
				// offset touch event before dispatching
				ev.offsetLocation(getScrollX() - activeDoodle.getLeft(), getScrollY() - activeDoodle.getTop());
				return activeDoodle.dispatchTouchEvent(ev);
			}
			// The first event after leaving the doodle ends its gesture with a cancel, unless that
			// event starts a new gesture.
			if(doodleTouched){
				doodleTouched = false;
				int action = ev.getActionMasked();
				if(action != MotionEvent.ACTION_DOWN){
					// cancel the gesture that left the doodle view
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					activeDoodle.dispatchTouchEvent(cancel);
					cancel.recycle();
				}
			}
			// While doodling, touches outside the picked doodle are consumed here and never reach
			// the other layers.
			if(doodling){
				return true;
			}
		}

		// Any event not handled above clears the flag, so a later exit does not send a stale
		// cancel.
		doodleTouched = false;
		return super.dispatchTouchEvent(ev);
	}

	public void commitAll(){
		doodleView.deselectAll();
		maskLayout.resetMasks();
	}

	/**
	 * reset doodle state
	 */
	public void resetDoodle(){
		activeDoodle = null;
		doodleView.setPicked(false);
		doodleView.fadeTo(1f);
		maskLayout.clearPicked();
		pipView.fadeTo(1f);
	}

	public Bitmap getBackgroundBitmap(){
		return editedBitmap == null ? originalBitmap : editedBitmap;
	}

	public Bitmap getBitmap(){
		return originalBitmap;
	}

	public FilterInfo getFilterInfo(){
		return isDoodleActive() ? filterInfo : maskLayout.getFilterInfo();
	}

	public Bitmap getPickedBitmap(){
		Bitmap bitmap = maskLayout.getPickedBitmap();
		if(bitmap == null && doodleView.isPicked()){
			bitmap = editedBitmap;
		}
		return bitmap == null ? originalBitmap : bitmap;
	}

	public boolean hasBitmap(){
		return originalBitmap != null;
	}

	public boolean isDoodleActive(){
		return doodleView.isPicked();
	}

	public boolean hasPickedMask(){
		return maskLayout.getPickedView() != null;
	}

	public void setFlip(boolean h){
		if(doodleView.isPicked()){
			doodleView.setFlipBitmap(h);
		}else{
			maskLayout.flipPicked(h);
		}
	}

	public void rotate(){
		if(doodleView.isPicked()){
			doodleView.rotateClockwise();
		}else{
			maskLayout.resetPicked();
		}
	}

	public void moveByDirection(Direction direction){
		if(doodleView.isPicked()){
			doodleView.moveByDirection(direction);
		}else{
			maskLayout.setPickedTransform(direction);
		}
	}

	public void setLocked(boolean locked){
		if(doodleView.isPicked()){
			doodleView.zoom(locked);
		}else{
			maskLayout.setPickedEnabled(locked);
		}
	}

	/**
	 * Picks are cleared and pending edits are committed first, so selection marks are not drawn.
	 * RGB_565 keeps no alpha. Any Throwable, such as IllegalArgumentException for a zero-sized
	 * view or OutOfMemoryError, gives null.
	 */
	public Bitmap createSnapshot(){
		resetDoodle();
		commitAll();
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			draw(canvas);
		}catch (Throwable e){
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		// setup layers
		doodleView = (DoodleView) findViewById(R.id.pip_doodle_layer);
		doodleView.setListener(listener);
		// The dark default bitmap is given to both layers until a photo is set.
		Bitmap bitmap = ResourceUtils.getBitmap(R.drawable.bg_default_dark);
		doodleView.setBitmap(bitmap);

		pipView = (PIPView) findViewById(R.id.pip_view_layer);
		maskLayout = (MaskLayout) findViewById(R.id.pip_mask_layer);
		maskLayout.setListener(listener);
		maskLayout.setBitmap(bitmap);

		loadBackground(BackgroundInfoProvider.getDefault());
		// Cleared after loading the default, so a later loadBackground with that same info is not
		// skipped by the identity check.
		currentInfo = null;
	}

	public void setBackground(Bitmap originBitmap) {
		// Only the first bitmap set becomes originalBitmap. Later calls replace only editedBitmap
		// and the doodle image.
		if(this.originalBitmap == null){
			this.originalBitmap = originBitmap;
		}
		editedBitmap = originBitmap;
		doodleView.setBitmap(editedBitmap);
	}

	public void setDoodleBitmap(Bitmap bitmap) {
		doodleView.setBitmap(bitmap);
	}

	public final void applyPen(BrushConfig config){
		// Type 3 selects mosaic and type 4 selects eraser. The eraser sets no color, so it keeps
		// the previous pen color. Every other type is a brush whose shape and color come from
		// config. Size is applied in all cases.
		if(config.type == 3){
			doodleView.setPen(PenType.MOSAIC);
			doodleView.setShape(ShapeType.CURVE);
			doodleView.setColor(doodleView.getMosaicColor());
		}else if(config.type == 4){
			doodleView.setPen(PenType.ERASER);
			doodleView.setShape(ShapeType.CURVE);
		}else{
			doodleView.setPen(PenType.BRUSH);
			doodleView.setShape(PenFactory.createShape(config));
			doodleView.setColor(new ColorWrapper(config.color));
		}
		doodleView.setSize(config.size);
	}

	public void applyBrush(BrushConfig config){
		applyPen(config);
		maskLayout.applyPenSettings(config);
	}
	/**
	 * set doodle listener
	 */
	public void setListener(DoodleListener listener) {
		this.listener = listener;
		doodleView.setListener(listener);
		maskLayout.setListener(listener);
	}

	public void setDoodling(boolean doodling){
		this.doodling = doodling;
		doodleView.setDoodling(doodling);
		maskLayout.setAllDoodling(doodling);
	}

	public void setFilter(FilterInfo info) {
		// A picked mask takes the filter alone. Otherwise the filter goes to the doodle, and when
		// no doodle is picked it goes to every mask as well. A null matrix from FilterMatrices
		// clears the doodle's color filter.
		if (maskLayout.setPickedFilter(info)) {
			return;
		}
		float[] matrix = FilterMatrices.getColorMatrix(info.type);
		ColorMatrixColorFilter filter = null;
		if (matrix != null) {
			ColorMatrix cm = new ColorMatrix();
			cm.set(matrix);
			filter = new ColorMatrixColorFilter(cm);
		}
		if(isDoodleActive()){
			filterInfo = info;
			doodleView.setColorFilter(filter);
		}else{
			filterInfo = info;
			doodleView.setColorFilter(filter);
			maskLayout.setFilterAll(info);
		}
	}

	/**
	 * set mask view background
	 */
	public void setMaskBackground(Bitmap originBitmap) {
		if(this.originalBitmap == null){
			this.originalBitmap = originBitmap;
		}
		maskLayout.setBitmap(originBitmap);
	}

	public void loadBackground(BackgroundInfo info) {
		// Compared by reference, so an equal but different object still reloads.
		if(info == currentInfo){
			return;
		}
		currentInfo = info;
		ImageRequest<Bitmap> request = ImageLoader.request(info.source);
		request.setCache(true);
		ImageLoader.load(request, new ImageCallback<Bitmap>() {
			@Override
			public void onLoaded(Bitmap data) {
				// A failed load leaves the current background and masks unchanged. The callback
				// reads info.mask from the captured argument, not from currentInfo.
				if(data == null){
					return;
				}
				pipView.setImageBitmap(data);
				maskLayout.loadMasks(data, info.mask);
			}
		});
	}

	public void updateBackground(Bitmap bitmap){
		if(bitmap == null){
			return;
		}
		// Unlike setBackground, this replaces originalBitmap too, and both bitmaps then point to
		// the same object.
		originalBitmap = bitmap;
		editedBitmap = originalBitmap;
		doodleView.setBitmap(bitmap);
		maskLayout.setBitmap(bitmap);
	}

	public void pickDoodle(final DoodleView doodleView) {
		activeDoodle = doodleView;
		activeDoodle.setPicked(true);
		// Picking the main doodle dims the background to 0.1 and clears any mask pick. Picking a
		// doodle from the mask layer instead unpicks and dims the main doodle and lets maskLayout
		// select that view.
		if(doodleView == this.doodleView){
			this.doodleView.fadeTo(1f);
			pipView.fadeTo(0.1f);
			maskLayout.clearPicked();
			maskLayout.scaleAll(0.1f);
		}else{
			pipView.fadeTo(0.1f);
			this.doodleView.setPicked(false);
			this.doodleView.fadeTo(0.1f);
			maskLayout.pickView(doodleView);
		}
	}

}
