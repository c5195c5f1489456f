package app.image.request;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * 采样策略
 */
public enum SampleStrategy {
    AT_LEAST,
    AT_MOST,
    FIT_CENTER,
    CENTER_INSIDE,
    CENTER_OUTSIDE,
    NONE,
    CLOSE_TO,
    ADJUST_LONG,




    ;


    public static int calculate(int outWidth, int outHeight, int wantedWidth, int wantedHeight) {
        return SampleStrategy.computeSampleSize(outWidth, outHeight, wantedWidth, wantedHeight);
    }

    /**
     * The size is the ceiling of the square root of source area over requested area, rounded up to
     * a power of two up to 8 and to a multiple of 8 above it. A 4000 by 3000 source for 1280 by
     * 1920 gives sqrt(4.88), ceiling 3, rounded to 4; an initial 10 becomes 16. A requested area
     * of exactly -1 gives 1.
     */
    public static int computeSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        int initialSize;
        int roundedSize;
        final double wantedArea = dstWidth * dstHeight;
        if (wantedArea == -1) {
            initialSize = 1;
        } else {
            initialSize = (int) Math.ceil(Math.sqrt(srcWidth * srcHeight / wantedArea));
        }

        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    public static class DefaultSampleStrategy extends DownsampleStrategy {
        @Override
        public DownsampleStrategy.SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // QUALITY asks Glide to round toward the larger decoded image when the factor is not
            // exact.
            return DownsampleStrategy.SampleSizeRounding.QUALITY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // The scale is the reciprocal of the sample size, so the 4000 by 3000 example decodes
            // at 0.25, giving 1000 by 750.
            return 1f / SampleStrategy.calculate(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
        }
    }

    public static class AdjustLongStrategy extends DownsampleStrategy {
        /**
         * Pixel bounds for the short and long side of a subsampled long image.
         */
        public int minSide = 720;
        public int maxSide = 6480;

        @Override
        public DownsampleStrategy.SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return DownsampleStrategy.SampleSizeRounding.QUALITY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            float ratio = sourceWidth * 1.0f / sourceHeight;
            boolean adjust = false;
            // Only images at least 2.6 times longer than wide, either way round, are adjusted, and
            // only when the sample size is above 1.
            if (ratio >= 2.6f || ratio <= 1.0f / 2.6f) { // 宽高比过大或过小视为长图
                adjust = true;
            }

            int sizeIndex = SampleStrategy.calculate(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
            float scaleFactor = 1f / sizeIndex;
            // A 1000 by 10000 image requested at 1280 by 1920 samples by 4 to 250 by 2500; the
            // width is below 720, so the height target becomes 7200, which exceeds 6480, and the
            // AT_MOST factor for 648 by 6480 is returned. The maxSide check runs last and so
            // overrides the minSide factor.
            if (adjust && sizeIndex > 1) { // 进行缩放比例调整
                int outWidth =  sourceWidth / sizeIndex;
                int outHeight = sourceHeight / sizeIndex;
                if (ratio > 1) {
                    // 短边小于 minSide 时放大
                    if (outHeight < this.minSide) {
                        outWidth = (int) (this.minSide * ratio);
                        scaleFactor = DownsampleStrategy.AT_LEAST.getScaleFactor(sourceWidth, sourceHeight, outWidth, this.minSide);
                    }
                    // 长边超过 maxSide 时限制
                    if (outWidth > this.maxSide) {
                        scaleFactor = DownsampleStrategy.AT_MOST.getScaleFactor(sourceWidth, sourceHeight, this.maxSide, (int)(this.maxSide / ratio));
                    }
                } else {
                    if (outWidth < this.minSide) {
                        outHeight = (int) (this.minSide / ratio);
                        scaleFactor = DownsampleStrategy.AT_LEAST.getScaleFactor(sourceWidth, sourceHeight, this.minSide, outHeight);
                    }
                    if (outHeight > this.maxSide) {
                        scaleFactor = DownsampleStrategy.AT_MOST.getScaleFactor(sourceWidth, sourceHeight, (int) (this.maxSide * ratio), this.maxSide);
                    }
                }
            }
            return scaleFactor;
        }

    }
}
