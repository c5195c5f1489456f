/*
 * Runs the photo picker page: the constructor wires the views, sets up the Next button, registers
 * with MediaLoader and asks it to load. Each load or data change lands in onLoaded, which
 * refreshes the album list and reselects the current bucket. Taps on the grid add photos to
 * pickedList and taps on the strip remove them; each change goes through onPickedChanged.
 * confirm() turns the picks into uris, closes the page and delivers them, and state 4 in
 * onStateChanged unregisters from the loader.
 */
package photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galreria.media.R;
import com.galreria.photo.picker.PhotoPickedLayout;
import com.galreria.photo.picker.PhotoRecycleView;

import java.util.ArrayList;

import app.util.ToastUtils;
import media.gallery.ImageItem;
import media.gallery.ImageListener;
import media.gallery.LoadCallback;
import media.gallery.MediaLoader;
import page.BasePage;
import page.DialogCallback;
import picking.PhotoPickedListener;

/**
 * The photo picker (main.MessageIds.msgOpenImage): albums from MediaLoader, a photo grid and the
 * strip of picked photos (drag to reorder, tap to remove). Next is enabled while the strip holds
 * minCount..maxCount photos; it hands the picked uris on as the ClickEvent says and closes.
 */
@SuppressLint("ViewConstructor")
public class PhotoWindow extends BasePage implements LoadCallback, ImageListener,
        PhotoRecycleView.PhotoClickListener, PhotoPickedListener, View.OnClickListener {
    public final ClickEvent event;
    public final PhotoRecycleView photoGrid;
    public final PhotoPickedLayout pickedLayout;
    public final TextView albumView;
    public final TextView nextView;
    public final ListView albumList;
    /**
     * Handed to pickedLayout in the constructor; each add or remove is followed by onPickedChanged
     * so the grid, strip and button show it.
     */
    public final ArrayList<ImageItem> pickedList = new ArrayList<>();
    public ArrayList<ImageItem> albums = new ArrayList<>();
    /**
     * Bucket to select after each load; if no album has this id, onLoaded falls back to the first
     * album.
     */
    public String bucketId = "0";

    public PhotoWindow(Context context, DialogCallback callback, ClickEvent event) {
        super(context, callback, true);
        this.event = event;
        View content = LayoutInflater.from(context).inflate(R.layout.photo_window, this, false);
        content.findViewById(R.id.photo_window_back).setOnClickListener(this);
        albumView = content.findViewById(R.id.photo_window_album);
        albumView.setOnClickListener(this);
        nextView = content.findViewById(R.id.photo_window_next);
        nextView.setOnClickListener(this);
        photoGrid = content.findViewById(R.id.photo_window_grid);
        photoGrid.setListener(this);
        albumList = content.findViewById(R.id.photo_window_albums);
        albumList.setAdapter(new AlbumAdapter());
        albumList.setOnItemClickListener((parent, view, position, id) -> selectAlbum(position));
        pickedLayout = content.findViewById(R.id.photo_window_picked);
        pickedLayout.setListener(this);
        pickedLayout.setThumbSize(photoGrid.getThumbSize());
        pickedLayout.setPickedList(pickedList);
        setPageContent(content);
        // Sets the button before any photo is picked: with minCount 1 it shows 0 picks and stays
        // disabled.
        updateNext();

        // Registering as listener routes later data changes to onDataChanged; requestLoad gets
        // this page as its LoadCallback.
        MediaLoader loader = MediaLoader.getInstance();
        loader.addListener(this);
        loader.requestLoad(this);
    }

    @Override
    public void onLoaded() {
        // The adapter reads the albums field, so it is notified only after the field is replaced.
        albums = MediaLoader.getInstance().getAlbums();
        ((BaseAdapter) albumList.getAdapter()).notifyDataSetChanged();
        int index = 0;
        // Keeps the last album whose bucketId matches, so the chosen album stays selected after a
        // reload even if its position moved.
        for (int i = 0; i < albums.size(); i++) {
            if (albums.get(i).bucketId.equals(bucketId)) index = i;
        }
        selectAlbum(index);
    }

    @Override
    public void onDataChanged() {
        onLoaded();
    }

    /**
     * Hides the album list first, so the list closes even when the index is out of range.
     */
    public final void selectAlbum(int index) {
        albumList.setVisibility(GONE);
        // With no albums, index 0 is not below the size, so the grid and title stay as they were.
        if (index >= albums.size()) return;
        ImageItem album = albums.get(index);
        bucketId = album.bucketId;
        albumView.setText(album.displayName);
        photoGrid.setPhotos(MediaLoader.getInstance().getItemsInBucket(bucketId));
    }

    /**
     * Each tap adds the photo once more; at maxCount a single pick is replaced, more are refused.
     */
    @Override
    public void onPhotoClick(ImageItem photo) {
        // With maxCount 1 and one pick, the old pick is removed and the new one added. With
        // maxCount 3 and three picks, a toast shows and nothing changes.
        if (pickedList.size() >= event.maxCount) {
            if (event.maxCount != 1) {
                ToastUtils.showText(getContext().getString(R.string.photo_picker_max, event.maxCount));
                return;
            }
            onPickedPhotoClick(pickedList.get(0), 0);
        }
        photo.setSelected(true);
        // A photo picked twice is acquired twice. onPickedPhotoClick clears its selection only
        // when release leaves it unused.
        photo.acquire();
        pickedList.add(photo);
        onPickedChanged(true);
    }

    @Override
    public void onPickedPhotoClick(ImageItem photo, int index) {
        // An index of -1 is looked up in pickedList; a photo not in it is ignored.
        if (index < 0) index = pickedList.indexOf(photo);
        if (index < 0) return;
        pickedList.remove(index);
        photo.release();
        if (photo.isUnused()) photo.setSelected(false);
        onPickedChanged(false);
    }

    public final void onPickedChanged(boolean added) {
        photoGrid.refresh();
        pickedLayout.refresh(added);
        updateNext();
    }

    public final void updateNext() {
        int count = pickedList.size();
        // For minCount 2 and maxCount 30, Next is enabled for 2 to 30 picks.
        nextView.setEnabled(count >= event.minCount && count <= event.maxCount);
        nextView.setText(getContext().getString(R.string.photo_picker_next, count, event.maxCount));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.photo_window_back) {
            close();
        } else if (id == R.id.photo_window_album) {
            albumList.setVisibility(albumList.getVisibility() == VISIBLE ? GONE : VISIBLE);
        } else if (id == R.id.photo_window_next) {
            confirm();
        }
    }

    /**
     * Hands the picked uris to the request's callback, else posts its action code with them
     * (inside params when it carries params), and closes the picker.
     */
    public final void confirm() {
        int count = pickedList.size();
        // Repeats the range that updateNext puts on the button.
        if (count < event.minCount || count > event.maxCount) {
            ToastUtils.showText(getContext().getString(R.string.photo_picker_min, event.minCount));
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // Keeps the strip order, so reordering by drag decides the order of the uris.
        for (ImageItem item : pickedList) uris.add(item.uri);
        close();
        if (event.callback != null) {
            event.callback.onResult(uris);
            return;
        }
        Message msg = Message.obtain();
        msg.what = event.action;
        msg.obj = uris;
        if (event.params != null) {
            // Replaces any uris already held in params, so a reused params carries only this pick.
            event.params.uris.clear();
            event.params.uris.addAll(uris);
            msg.obj = event.params;
        }
        sendMessage(msg);
    }

    @Override
    public void onStateChanged(int state) {
        super.onStateChanged(state);
        // Clears the loader selection and stops its callbacks reaching this page.
        if (state == 4) {
            MediaLoader.getInstance().removeListener(this);
            MediaLoader.getInstance().clearSelection();
        }
    }

    public class AlbumAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView row; any other view gets a freshly inflated row.
            TextView view = convertView instanceof TextView ? (TextView) convertView
                    : (TextView) LayoutInflater.from(getContext()).inflate(R.layout.photo_window_album_item, parent, false);
            ImageItem album = albums.get(position);
            view.setText(getContext().getString(R.string.photo_picker_album, album.displayName, album.imageCount));
            return view;
        }
    }
}
