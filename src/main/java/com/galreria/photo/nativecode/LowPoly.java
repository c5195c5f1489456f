/*
 * Turns a photo into a low-poly image. poly downsizes the bitmap, takes feature points from the
 * native lowpoly library, mixes a random sample of them with random and corner points,
 * triangulates them, and fills each triangle with the colour at its centroid. triangulate is an
 * incremental Delaunay sweep: points enter in increasing x, and triangles whose circumcircle holds
 * the new point are removed. dedup cancels the edges those triangles shared, and the remaining
 * hole edges are joined to the point.
 */
package com.galreria.photo.nativecode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LowPoly {

    /**
     * A triangle given by three indices into the point list, with its circumcircle centre at (x,
     * y). r is the squared radius, as circumcircle computes it, and is compared against squared
     * distances.
     */
    public static class Circumcircle {
        public int i;
        public int j;
        public int k;

        public float x;
        public float y;
        public float r;

        public Circumcircle(int i, int j, int k, float x, float y, float r) {
            this.i = i;
            this.j = j;
            this.k = k;
            this.x = x;
            this.y = y;
            this.r = r;
        }
    }

    public static final String TAG = "LowPoly";
    public static final float EPSILON = 0.000000953674316f;

    static {
        try {
            System.loadLibrary("lowpoly");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static native ArrayList<Point> sobel(Bitmap bitmap);

    public static native ArrayList<Point> lowPoly(Bitmap bitmap);

    // 计算通过三个点的圆
    public static Circumcircle circumcircle(List<Point> points, int i, int j, int k) {
        // Intersects the perpendicular bisectors of segments i-j and j-k to find the centre.
        // Example: for (0,0), (2,0) and (0,2), y1 equals y2, so xc is 1 and the other bisector
        // gives yc = 1 - (-1)(1 - 1) = 1. r is then (2-1) squared plus (0-1) squared, which is 2.
        int x1 = points.get(i).x;
        int y1 = points.get(i).y;
        int x2 = points.get(j).x;
        int y2 = points.get(j).y;
        int x3 = points.get(k).x;
        int y3 = points.get(k).y;

        float xc = 0;
        float yc = 0;

        int d1 = Math.abs(y1 - y2);
        int d2 = Math.abs(y2 - y3);
        // A horizontal segment has a vertical bisector whose slope would divide by zero, so its
        // midpoint x is used directly and y comes from the other bisector.
        if (d1 <= 0) {
            xc = (x1 + x2) / 2f;
            yc = (y3 + y2) / 2f - (float) (x3 - x2) / (y3 - y2) * (xc - (x3 + x2) / 2f);
        } else if (d2 <= 0) {
            xc = (x3 + x2) / 2f;
            yc = (y1 + y2) / 2f - (float) (x2 - x1) / (y2 - y1) * (xc - (x1 + x2) / 2f);
        } else {
            float k1 = -(float) (x2 - x1) / (y2 - y1);
            float k2 = -(float) (x3 - x2) / (y3 - y2);
            // 得到直角坐标系中的两点，得两点的中点
            float m1 = (x1 + x2) / 2f;
            float m2 = (x2 + x3) / 2f;
            float n1 = (y1 + y2) / 2f;
            float n2 = (y2 + y3) / 2f;
            // 计算交点的坐标
            xc = (k1 * m1 - k2 * m2 + n2 - n1) / (k1 - k2);
            if (d1 > d2) {
                yc = k1 * (xc - m1) + n1;
            } else {
                yc = k2 * (xc - m2) + n2;
            }
        }
        float dx = x2 - xc;
        float dy = y2 - yc;
        float r = dx * dx + dy * dy;
        return new Circumcircle(i, j, k, xc, yc, r);
    }

    /**
     * Caps the shorter side at 720 and scales the other side by the same ratio, truncating.
     * Example: 1440x2880 has ratio 2 and becomes 720x1440; 2000x1000 has ratio 0.5 and becomes
     * 1440x720; 600x800 is returned unchanged.
     */
    public static int[] correctLimitSize(int width, int height) {
        final int maxWidth = 720;
        final int maxHeight = 720;
        int[] wh = new int[]{width, height};
        float ratio = height * 1.0f / width;
        if (ratio >= 1) {
            if (width > maxWidth) {
                wh[0] = maxWidth;
                wh[1] = (int) (wh[0] * ratio);
            }
        } else {
            if (height > maxHeight) {
                wh[1] = maxHeight;
                wh[0] = (int) (wh[1] / ratio);
            }
        }
        return wh;
    }

    public static Bitmap createLowBitmap(Bitmap bitmap) {
        int[] wh = correctLimitSize(bitmap.getWidth(), bitmap.getHeight());
        int width = wh[0];
        int height = wh[1];
        Rect dstRect = new Rect(0, 0, wh[0], wh[1]);
        Bitmap lowBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(lowBitmap);
        canvas.drawBitmap(bitmap, null, dstRect, null);
        return lowBitmap;
    }

    // 清除重复
    public static void dedup(ArrayList<Integer> edges) {
        // Walks edge pairs from the end. When an earlier pair holds the same two indices in either
        // order, both pairs are removed, so edges shared by two removed triangles vanish. Example:
        // [0,1, 1,2, 2,0, 1,0] matches (1,0) with (0,1) and leaves [1,2, 2,0].
        int i = edges.size();

        while (i > 0) {
            // Removals can shrink the list below i, so i is pulled back to fit before the next
            // pair is read.
            while (i > edges.size()) {
                --i;
            }

            if (i <= 0) break;

            --i;
            int b = edges.get(i);
            --i;
            int a = edges.get(i);

            int j = i;
            while (j > 0) {
                --j;
                int n = edges.get(j);
                --j;
                int m = edges.get(j);

                if ((a == m && b == n) || (a == n && b == m)) {
                    if (i + 1 < edges.size()) {
                        // The later pair is removed first, higher index before lower, so the
                        // smaller index j still points at the earlier pair for the second removal.
                        edges.remove(i + 1);
                    }
                    edges.remove(i);
                    if (j + 1 < edges.size()) {
                        edges.remove(j + 1);
                    }
                    edges.remove(j);
                    break;
                }
            }
        }
    }

    public static Bitmap poly(Bitmap bitmap, int divider) {
        if (bitmap == null) return null;
        Bitmap lowBitmap = createLowBitmap(bitmap);
        int width = lowBitmap.getWidth();
        int height = lowBitmap.getHeight();

        long start = SystemClock.uptimeMillis();
        ArrayList<Point> points = lowPoly(lowBitmap);
        long sobelEnd = SystemClock.uptimeMillis();
        String sobelCost = "sobel cost = " + (sobelEnd - start);
        long particleStart = SystemClock.uptimeMillis();
        ArrayList<Point> particles = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            particles.add(new Point((int) (Math.random() * width), (int) (Math.random() * height)));
        }
        if (points != null && !points.isEmpty()) {
            // divider sets the share of native points used: with 5000 points and divider 10, 500
            // are picked at random without repeats, since each pick is removed from points.
            // divider must be non-zero whenever points come back non-empty.
            int count = points.size() / divider;
            for (int i = 0; i < count; i++) {
                int index = (int) (Math.random() * points.size());
                particles.add(points.get(index));
                points.remove(index);
            }
        }
        particles.add(new Point(0, 0));
        particles.add(new Point(0, height));
        particles.add(new Point(width, 0));
        particles.add(new Point(width, height));
        long particleEnd = SystemClock.uptimeMillis();
        String particleCost = "create particles cost = " + (particleEnd - particleStart);

        long triangleStart = SystemClock.uptimeMillis();
        // triangulate appends three super-triangle points to particles, but every index it returns
        // is below the original count, so the lookups below reach only the original points.
        List<Integer> triangles = triangulate(particles);
        long triangleEnd = SystemClock.uptimeMillis();

        String triangleCost = "triangles cost = " + (triangleEnd - triangleStart);
        long bitmapStart = SystemClock.uptimeMillis();
        Bitmap retBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(retBitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(false);
        paint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        int i = 0;
        while (i < triangles.size()) {
            float x1 = particles.get(triangles.get(i)).x;
            float x2 = particles.get(triangles.get(i + 1)).x;
            float x3 = particles.get(triangles.get(i + 2)).x;

            float y1 = particles.get(triangles.get(i)).y;
            float y2 = particles.get(triangles.get(i + 1)).y;
            float y3 = particles.get(triangles.get(i + 2)).y;

// 绘制三角形
            path.reset();
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x3, y3);
            path.close();

// 求三角形中心点的原图颜色
            float xc = (x1 + x2 + x3) / 3.0f;
            float yc = (y1 + y2 + y3) / 3.0f;
            // The centroid is truncated to a pixel of the downsized bitmap, and that single colour
            // fills the whole triangle. Anti-aliasing is off, so shared edges are not blended.
            int color = lowBitmap.getPixel((int) xc, (int) yc);
            paint.setColor(color);

// 画
            canvas.drawPath(path, paint);
            i += 3;
        }
        long bitmapEnd = SystemClock.uptimeMillis();
        String bitmapCost = "create bitmap cost = " + (bitmapEnd - bitmapStart);
        String totalCost = "total cost = " + (bitmapEnd - start);
        return retBitmap;
    }

    /**
     * Builds a triangle around the bounding box of the points, with vertices 20 times the larger
     * box side away from its centre. Example: a 720x1440 box centred at (360,720) gives
     * (-28440,-720), (360,29520) and (29160,-720).
     */
    public static ArrayList<Point> superTriangle(final List<Point> points) {
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        for (int i = points.size() - 1; i >= 0; i--) {
            Point p = points.get(i);
            if (p.x < minX) minX = p.x;
            if (p.x > maxX) maxX = p.x;
            if (p.y < minY) minY = p.y;
            if (p.y > maxY) maxY = p.y;
        }

        float dx = maxX - minX;
        float dy = maxY - minY;
        float dmax = Math.max(dx, dy);
        float xc = minX + dx * 0.5f;
        float yc = minY + dy * 0.5f;

        ArrayList<Point> edge = new ArrayList<>(3);
        final float delta = 20.0f;
        edge.add(new Point((int) (xc - delta * dmax), (int) (yc - dmax)));
        edge.add(new Point((int) xc, (int) (yc + delta * dmax)));
        edge.add(new Point((int) (xc + delta * dmax), (int) (yc - dmax)));

        return edge;
    }

    // 三角剖分
    public static List<Integer> triangulate(final List<Point> points) {
        // Returns a flat list of index triples into points, one triple per triangle. Fewer than
        // three points give an empty list.
        final int pointsCount = points.size();
        if (pointsCount < 3) return new ArrayList<Integer>();

        // 按横坐标排序
        ArrayList<Integer> sortedPoints = new ArrayList<>(pointsCount);
        for (int i = 0; i < pointsCount; i++) {
            sortedPoints.add(i);
        }
        // The comparator orders indices by decreasing x, and the main loop walks the list from its
        // end, so points are inserted in increasing x. The completion test below relies on that
        // order.
        Collections.sort(sortedPoints, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return points.get(o2).x - points.get(o1).x;
            }
        });

        // 超级三角形的三个顶点
        List<Point> edge = superTriangle(points);
        // The caller's list gains the three super-triangle vertices at indices pointsCount to
        // pointsCount + 2, and they stay there after the method returns.
        points.addAll(edge);

        // 经过三个顶点的圆
        ArrayList<Circumcircle> trianglesTemp = new ArrayList<>();
        trianglesTemp.add(circumcircle(points, pointsCount, pointsCount + 1, pointsCount + 2));

        ArrayList<Circumcircle> trianglesComplete = new ArrayList<>();
        ArrayList<Integer> edges = new ArrayList<>();

        for (int i = sortedPoints.size() - 1; i >= 0; i--) {
            int p = sortedPoints.get(i);
            // 遍历上次剖分的三角形
            for (int j = trianglesTemp.size() - 1; j >= 0; j--) {
                Circumcircle triangles = trianglesTemp.get(j);
                Point point = points.get(p);
                float dx = point.x - triangles.x;
                // If the point lies right of the circle by more than its radius, every later
                // point, whose x is at least as large, is outside too. The triangle is then final
                // and moves to trianglesComplete.
                if (dx > 0 && dx * dx > triangles.r) {
                    trianglesComplete.add(triangles);
                    trianglesTemp.remove(j);
                    continue;
                }
                float dy = point.y - triangles.y;
                // A squared distance beyond r by more than EPSILON keeps the triangle. A point
                // inside the circle, or on it within that tolerance, removes the triangle and
                // queues its three edges.
                if (dx * dx + dy * dy - triangles.r > EPSILON) {
                    continue;
                }
                edges.add(triangles.i);
                edges.add(triangles.j);
                edges.add(triangles.j);
                edges.add(triangles.k);
                edges.add(triangles.k);
                edges.add(triangles.i);
                trianglesTemp.remove(j);
            }

            dedup(edges);
            // 将三角形加入到三角形中心表中
            for (int j = edges.size(); j > 0; ) {
                int b = edges.get(--j);
                int a = edges.get(--j);
                trianglesTemp.add(circumcircle(points, a, b, p));
            }
            edges.clear();
        }

        for (int i = trianglesTemp.size() - 1; i >= 0; i--) {
            trianglesComplete.add(trianglesTemp.get(i));
        }
        trianglesTemp.clear();

        ArrayList<Integer> result = new ArrayList<>();
        for (int i = trianglesComplete.size() - 1; i >= 0; i--) {
            Circumcircle triangles = trianglesComplete.get(i);
            // Triangles touching a super-triangle vertex are dropped, leaving only those built
            // from the caller's original points.
            if (triangles.i < pointsCount
                    && triangles.j < pointsCount
                    && triangles.k < pointsCount) {
                result.add(triangles.i);
                result.add(triangles.j);
                result.add(triangles.k);
            }
        }
        return result;
    }
}
