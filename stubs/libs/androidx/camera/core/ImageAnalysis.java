/*
 * Stand-in for CameraX (androidx.camera:camera-core, camera-camera2, camera-lifecycle, camera-view),
 * which no registry here serves. The camera is a device: here it keeps the use cases it is given
 * and delivers no frame.
 */
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

/** The analysis use case: it keeps its settings and analyzer; no frame reaches the analyzer. */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    /** Told of each frame the camera delivers. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private final Size targetResolution;
    private final int backpressureStrategy;
    private Analyzer analyzer;
    private Executor executor;

    private ImageAnalysis(Builder builder) {
        targetResolution = builder.targetResolution;
        backpressureStrategy = builder.backpressureStrategy;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        executor = null;
        analyzer = null;
    }

    public int getBackpressureStrategy() {
        return backpressureStrategy;
    }

    public Size getTargetResolution() {
        return targetResolution;
    }

    public static final class Builder {
        private Size targetResolution;
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            backpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(this);
        }
    }
}
