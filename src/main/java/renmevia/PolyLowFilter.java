/*
 * Turns the shader output into a low-poly image on the CPU. onDraw renders the shader, reads the
 * frame back as RGBA bytes, samples points that favor pixels with a high first channel, adds three
 * enclosing points, triangulates with poly2tri and paints each triangle with the color at its
 * centroid. The result lands in resultBitmap, which captureBitmap returns; it stays null until
 * onDraw has run, and onRelease clears it.
 */
package renmevia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.opengl.GLES20;

import app.filter2.ShaderFilter;
import org.poly2tri.Poly2Tri;
import org.poly2tri.triangulation.TriangulationPoint;
import org.poly2tri.triangulation.delaunay.DelaunayTriangle;
import org.poly2tri.triangulation.point.TPoint;
import org.poly2tri.triangulation.sets.PointSet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PolyLowFilter extends ShaderFilter {
    public Bitmap resultBitmap;
    public PolyLowFilter() {
        setFragmentShader("filter/shader/poly/poly_low.glsl");
    }

    public final List<TriangulationPoint> createPoints(byte[] pixels) {
        int size = width * height;
        // The point budget km is intensity*8000 capped at a fifth of the pixels; for example,
        // 1000x800 at intensity 1 gives km 8000 and kLimit 7600, and intensity 0.05 to 4 gives 400
        // to 32000 before the cap.
        int maxStep = (int) (size * 0.2f);
        int km = (int) (intensity * 8000);
        if (km > maxStep) {
            km = maxStep;
        }
        int kLimit = (int) (km * 0.95f);
        List<TriangulationPoint> points = new ArrayList<>(km);
        // pMap is keyed by pixel index y*width+x and stops the same pixel from being taken twice.
        Map<Integer, TPoint> pMap = new HashMap<>(km);
        int k = 0;
        TPoint point = new TPoint(0.0, 0.0);
        points.add(point);
        pMap.put(0, point);
        ++k;
        point = new TPoint(0.0, height - 1);
        points.add(point);
        int x = (int) (point.getX() + point.getY() * width);
        pMap.put(x, point);
        ++k;
        point = new TPoint(width - 1, 0.0);
        points.add(point);
        x = (int) (point.getX() + point.getY() * width);
        pMap.put(x, point);
        ++k;
        point = new TPoint(width - 1, height - 1);
        points.add(point);
        x = (int) (point.getX() + point.getY() * width);
        pMap.put(x, point);
        ++k;
        // Limits the weighted phase to 100 attempts per wanted point, so an image whose first
        // channel is 0 everywhere, where every pick fails, still moves on.
        int maxLoop = km * 100;
        Random random = new Random();
        // Pick pixels whose first channel passes a random threshold, bounded by maxLoop attempts
        for (int i = 0; k < kLimit; ++i) {
            if (i >= maxLoop) {
                break;
            }
            int index = random.nextInt(size);
            if (pMap.containsKey(index)) {
                continue;
            }
            int p = pixels[index * 4] & 0xFF;
            // A first channel above 100 is always kept; a lower value p is kept with chance p/100,
            // so 50 passes about half the time and 0 never.
            boolean ex = p > 100;
            if (!ex) {
                ex = p > Math.random() * 100;
            }
            if (!ex) {
                continue;
            }
            ++k;
            x = index % width;
            int y = index / width;
            point = new TPoint(x, y);
            points.add(point);
            pMap.put(index, point);
        }
        // Fill up the remaining points with unweighted random pixels
        while (k < km) {
            int index = random.nextInt(size);
            if (pMap.containsKey(index)) {
                continue;
            }
            ++k;
            x = index % width;
            int y = index / width;
            point = new TPoint(x, y);
            points.add(point);
            pMap.put(index, point);
        }
        pMap.clear();
        return points;
    }

    public final Bitmap drawTriangles(List<DelaunayTriangle> tris, byte[] pixels) {
        Bitmap bitmap = null;
        try {
            // Creation failures, including running out of memory, are swallowed and reported as a
            // null result.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (Throwable ignored) {
        }
        if (bitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // Filling and stroking with a 1 pixel antialiased edge makes neighbouring triangles
        // overlap along their shared edges.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1f);
        Path path = new Path();
        // These are the largest valid pixel coordinates. Centroids are clamped to them so the
        // pixel index stays inside the array.
        int wm = width - 1;
        int hm = height - 1;
        for (DelaunayTriangle tri : tris) {
            float x0 = (float) tri.points[0].getX();
            float y0 = (float) tri.points[0].getY();
            float x1 = (float) tri.points[1].getX();
            float y1 = (float) tri.points[1].getY();
            float x2 = (float) tri.points[2].getX();
            float y2 = (float) tri.points[2].getY();
            path.reset();
            path.moveTo(x0, y0);
            path.lineTo(x1, y1);
            path.lineTo(x2, y2);
            path.close();
            // Fill each triangle with the source color at its clamped centroid, read from the
            // RGBA pixels the same way createPoints reads them
            float x = Math.min(wm, Math.max(0f, (x0 + x1 + x2) / 3f));
            float y = Math.min(hm, Math.max(0f, (y0 + y1 + y2) / 3f));
            // Example: a triangle with an enclosing point has centroid (-500, 300) on a 1000-wide
            // image, which clamps to x 0 and reads bytes from (300*1000+0)*4 = 1200000.
            int index = ((int) y * width + (int) x) * 4;
            int color = Color.rgb(pixels[index] & 0xFF, pixels[index + 1] & 0xFF, pixels[index + 2] & 0xFF);
            paint.setColor(color);
            canvas.drawPath(path, paint);
        }
        return bitmap;
    }

    // Three far-away points forming a triangle that encloses the whole image
    public final List<TriangulationPoint> createCornerPoints() {
        int wm = width - 1;
        int hm = height - 1;
        int ws = wm + 0;
        int hs = hm + 0;
        // Example: 1000x800 gives hwV 999 and center (499, 399), so the points are (-19481, -600),
        // (499, 20379) and (20479, -600), far outside the image on every side.
        int hwV = Math.max(ws, hs);
        int centerX = ws / 2 + 0;
        int centerY = hs / 2 + 0;

        List<TriangulationPoint> pts = new ArrayList<>(3);
        int x = centerX - hwV * 20;
        int y = centerY - hwV;
        TPoint p = new TPoint(x, y);

        pts.add(p);

        x = centerX;
        y = centerY + hwV * 20;
        p = new TPoint(x, y);
        pts.add(p);

        x = centerX + hwV * 20;
        y = centerY - hwV;
        p = new TPoint(x, y);
        pts.add(p);

        return pts;
    }

    @Override
    public void onResize(int oldWidth, int oldHeight, boolean sizeChanged) {

    }

    @Override
    public Bitmap captureBitmap() {
        return resultBitmap;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        resultBitmap = null;
    }

    @Override
    public void onDraw() {
        renderer.draw();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Four bytes per pixel, matching the RGBA unsigned-byte read below and the index*4 offsets
        // used by createPoints and drawTriangles.
        ByteBuffer bb = ByteBuffer.allocateDirect(width * height * 4);
        bb.order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, bb);
        byte[] pixels = bb.array();
        renderer.unbind();
        List<TriangulationPoint> pointList = createPoints(pixels);
        // The enclosing points are appended so the triangulation covers the whole image area.
        pointList.addAll(createCornerPoints());
        PointSet input = new PointSet(pointList);
        Poly2Tri.triangulate(input);
        List<DelaunayTriangle> tris = input.getTriangles();
        resultBitmap = drawTriangles(tris, pixels);
    }
}
