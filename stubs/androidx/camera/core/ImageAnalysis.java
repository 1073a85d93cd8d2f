// Stand-in for CameraX's androidx.camera.core.ImageAnalysis (CameraX is not served): while bound,
// a daemon thread hands the analyzer the current frame (FrameSource's file, as YUV_420_888) about
// five times a second, the next only after the previous one was closed (keep-only-latest).
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;
    public static final int OUTPUT_IMAGE_FORMAT_YUV_420_888 = 1;

    private Executor executor;
    private Analyzer analyzer;
    private Thread feeder;

    ImageAnalysis() {
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        feed();
    }

    public synchronized void clearAnalyzer() {
        this.analyzer = null;
        feed();
    }

    @Override
    public synchronized void onBind(Camera camera) {
        super.onBind(camera);
        feed();
    }

    private void feed() {
        if (feeder != null) feeder.interrupt();
        feeder = null;
        if (camera == null || analyzer == null) return;
        final Executor ex = executor;
        final Analyzer an = analyzer;
        feeder = new Thread(() -> {
            FrameSource.Frame last = null;
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
                if (last != null && !last.closed) continue;
                Bitmap b = frame();
                if (b == null) continue;
                final FrameSource.Frame f = (FrameSource.Frame) FrameSource.yuv(b);
                last = f;
                ex.execute(() -> an.analyze(f));
            }
        }, "ImageAnalysis frames");
        feeder.setDaemon(true);
        feeder.start();
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        /**
         * Each setter ignores its argument, so frames always come keep-only-latest as YUV_420_888,
         * whereas CameraX honours the strategy, format, aspect ratio and rotation.
         */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public Builder setOutputImageFormat(int format) {
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
