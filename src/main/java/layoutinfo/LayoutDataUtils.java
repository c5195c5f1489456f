package layoutinfo;

import android.util.SparseArray;

import layoutmodel.LayoutData;
import layoutmodel.LayoutPiece;
import layoutmodel.LayoutPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;

/**
 * Built-in collage templates per photo count, made from grids: each template is a list of rows
 * (or columns) holding the given numbers of cells. Two photos also get a slanted split.
 */
public class LayoutDataUtils {
    // most cells in one row, most rows, and most row splits tried per count
    public static final int MAX_CELLS = 4, MAX_ROWS = 4, MAX_SPLITS = 4;
    public static final SparseArray<ArrayList<LayoutData>> cache = new SparseArray<>();

    /**
     * The template list for count photos, built once; the first one is picked.
     */
    public static synchronized ArrayList<LayoutData> getLayouts(int count) {
        ArrayList<LayoutData> layouts = cache.get(count);
        if (layouts == null) {
            layouts = createLayouts(Math.max(1, count));
            layouts.get(0).selected = true;
            cache.put(count, layouts);
        }
        return layouts;
    }

    public static LayoutData getLayout(int count) {
        return getLayouts(count).get(0);
    }

    public static synchronized void clear() {
        cache.clear();
    }

    public static ArrayList<LayoutData> createLayouts(int count) {
        ArrayList<int[]> splits = new ArrayList<>();
        collectSplits(count, new int[0], splits);
        // the most even splits first, then the ones with fewer rows
        splits.sort(Comparator.comparingInt((int[] s) -> spread(s)).thenComparingInt(s -> s.length));
        ArrayList<LayoutData> layouts = new ArrayList<>();
        HashSet<String> keys = new HashSet<>();
        for (int i = 0; i < splits.size() && i < MAX_SPLITS; i++) {
            int[] split = splits.get(i);
            // as columns side by side, then as rows one above another
            for (boolean columns : new boolean[]{true, false}) {
                LayoutData grid = createGrid(split, columns);
                // single-cell lines give the same grid either way round: keep it once
                StringBuilder key = new StringBuilder();
                for (LayoutPiece piece : grid.pieces) key.append(piece.bounds.toShortString());
                if (keys.add(key.toString())) layouts.add(grid);
            }
        }
        if (count == 2) {
            layouts.add(createSlant());
        }
        return layouts;
    }

    public static void collectSplits(int left, int[] prefix, ArrayList<int[]> out) {
        if (left == 0) {
            out.add(prefix);
            return;
        }
        if (prefix.length >= MAX_ROWS) return;
        for (int n = 1; n <= Math.min(MAX_CELLS, left); n++) {
            int[] next = Arrays.copyOf(prefix, prefix.length + 1);
            next[prefix.length] = n;
            collectSplits(left - n, next, out);
        }
    }

    public static int spread(int[] split) {
        int min = Integer.MAX_VALUE, max = 0;
        for (int n : split) {
            min = Math.min(min, n);
            max = Math.max(max, n);
        }
        return max - min;
    }

    /**
     * split[i] cells in line i. With columns, line i is a column split into split[i] cells from
     * top to bottom; otherwise a row split from left to right.
     */
    public static LayoutData createGrid(int[] split, boolean columns) {
        LayoutData data = new LayoutData();
        float line = 1f / split.length;
        for (int i = 0; i < split.length; i++) {
            float cell = 1f / split[i];
            for (int j = 0; j < split[i]; j++) {
                if (columns) {
                    data.pieces.add(createPiece(i * line, j * cell, line, cell));
                } else {
                    data.pieces.add(createPiece(j * cell, i * line, cell, line));
                }
            }
        }
        return data;
    }

    public static LayoutPiece createPiece(float left, float top, float width, float height) {
        LayoutPiece piece = new LayoutPiece();
        piece.bounds.set(left, top, left + width, top + height);
        addPoints(piece, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0);
        return piece;
    }

    // two cells split by a slanted line from 60% at the top to 40% at the bottom
    public static LayoutData createSlant() {
        LayoutData data = new LayoutData();
        LayoutPiece left = new LayoutPiece();
        left.bounds.set(0, 0, 0.6f, 1);
        addPoints(left, 0, 0, 1, 0, 2 / 3f, 1, 0, 1, 0, 0);
        data.pieces.add(left);
        LayoutPiece right = new LayoutPiece();
        right.bounds.set(0.4f, 0, 1, 1);
        addPoints(right, 1 / 3f, 0, 1, 0, 1, 1, 0, 1, 1 / 3f, 0);
        data.pieces.add(right);
        return data;
    }

    // Outlines end where they start (the first point repeated last): a cell's curved path rounds
    // the corners between listed edges, and closes with the corner at the first point.
    public static void addPoints(LayoutPiece piece, float... xy) {
        for (int i = 0; i + 1 < xy.length; i += 2) {
            LayoutPoint point = new LayoutPoint();
            point.x = xy[i];
            point.y = xy[i + 1];
            piece.points.add(point);
        }
    }
}
