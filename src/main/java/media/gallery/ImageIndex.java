/*
 * Keeps an in-memory index of media-store images, both as one flat list in query order and grouped
 * by bucket id in first-seen order, and builds from it the album and bucket lists a picker shows.
 * The methods that touch both collections do so inside the shared lock, so one call never sees the
 * list and the map out of step. Items under 512 bytes stay stored but are left out of every list
 * handed back. Bucket id "0" stands for a synthetic album holding all items.
 */
package media.gallery;

import android.content.Context;

import com.galreria.media.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import resource.ResourceUtils;

/**
 * Image Data index helper.
 */
public class ImageIndex {

    /**
     * Monitor that the methods below hold while reading or changing items and bucketMap.
     */
    public final Object lock = new Object();
    // key: bucket id
    public final LinkedHashMap<String, ArrayList<ImageItem>> bucketMap = new LinkedHashMap<>();
    public final ArrayList<ImageItem> items = new ArrayList<>();

    public ImageIndex(Context context) {
    }

    /**
     * Appends to the flat list and files each item under its bucketId, creating the bucket list
     * the first time that id appears. Null or empty input returns before taking the lock. Adding
     * the same items twice stores them twice.
     */
    public void addItems(ArrayList<ImageItem> list) {
        if (list == null || list.isEmpty()) return;
        synchronized (lock) {
            items.addAll(list);

            for (ImageItem item : list) {
                ArrayList<ImageItem> bucketItems = bucketMap.get(item.bucketId);
                if (bucketItems == null) {
                    bucketItems = new ArrayList<>();
                    bucketMap.put(item.bucketId, bucketItems);
                }
                bucketItems.add(item);
            }
        }
    }

    public void clear() {
        synchronized (lock) {
            bucketMap.clear();
            items.clear();
        }
    }

    /**
     * Builds a fresh list. It starts with a root album, bucket id "0", covering all items. Then it
     * adds one album per bucket, in the map's insertion order. Each album is a copy of the
     * bucket's first item of at least 512 bytes, with imageCount set to how many such items the
     * bucket holds. A bucket whose items are all under 512 bytes yields no album.
     */
    public ArrayList<ImageItem> getAlbums() {
        synchronized (lock) {
            Collection<ArrayList<ImageItem>> groups = bucketMap.values();
            ArrayList<ImageItem> albums = new ArrayList<>();
            // add Root dir
            ImageItem rootAlbum = new ImageItem();
            rootAlbum.bucketId = "0";
            // Counts every stored item, including those under 512 bytes that the per-bucket counts
            // skip.
            rootAlbum.imageCount = items.size();
            if (items.size() > 0) {
                final ImageItem first = items.get(0);
                rootAlbum.uri = first.uri;
                rootAlbum.path = first.path;
            }
            rootAlbum.displayName = ResourceUtils.getString(R.string.photo_picker_all);
            albums.add(rootAlbum);

            for (ArrayList<ImageItem> group : groups) {
                if (group == null || group.isEmpty()) {
                    continue;
                }
                int count = 0;
                ImageItem map = null;

                for (ImageItem item : group) {
                    if (item.size < 512) continue;
                    if (map == null) map = item;
                    count++;
                }

                if (map == null) continue;
                ImageItem album = new ImageItem(map);
                album.imageCount = count;

                // Compares the item's displayName, which MediaLoader fills with the bucket's
                // display name. The root album always sits at index 0 here, so a Camera album
                // lands right after it.
                if ("Camera".equalsIgnoreCase(map.displayName)) {
                    // always add to the second position
                    if (albums.size() > 0) {
                        albums.add(1, album);
                    } else {
                        albums.add(album);
                    }
                } else {
                    albums.add(album);
                }
            }
            return albums;
        }
    }

    /**
     * Copies every stored item of at least 512 bytes, in stored order; the early return only skips
     * the loop for an empty index.
     */
    public ArrayList<ImageItem> getAllItems() {
        synchronized (lock) {
            ArrayList<ImageItem> list = new ArrayList<>();
            if (items.isEmpty()) {
                return list;
            }
            for (ImageItem item : items) {
                if (item.size < 512) continue;
                list.add(item);
            }
            return list;
        }
    }

    /**
     * Bucket "0" is the root album from getAlbums, served from the whole list; an unknown bucket
     * id gives an empty list, not null.
     */
    public ArrayList<ImageItem> getItemsInBucket(String bucketId) {
        if ("0".equals(bucketId)) {
            return getAllItems();
        }

        synchronized (lock) {
            ArrayList<ImageItem> list = new ArrayList<>();
            ArrayList<ImageItem> bucketItems = bucketMap.get(bucketId);
            if (bucketItems != null && !bucketItems.isEmpty()) {
                for (ImageItem item : bucketItems) {
                    if (item.size < 512) continue;
                    list.add(item);
                }
            }
            return list;
        }
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    /**
     * Unselects every stored item, which through ImageItem.setSelected also zeroes each refCount.
     */
    public void clearSelection() {
        synchronized (lock) {
            for (ImageItem item : items) {
                item.setSelected(false);
            }
        }
    }
}
