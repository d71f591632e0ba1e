// Stand-in for com.google.mlkit.vision.face.FaceDetectorOptions (ML Kit, closed).
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_ALL = 2;

    // A face narrower than this share of the frame is not reported.
    final float minFaceSize = 0.1f;
    final int classificationMode;

    private FaceDetectorOptions(Builder builder) {
        this.classificationMode = builder.classificationMode;
    }

    public static class Builder {
        private int classificationMode = CLASSIFICATION_MODE_NONE;

        // The stand-in has one speed, and produces no landmarks or tracking ids: nothing reads them.
        public Builder setPerformanceMode(int mode) {
            return this;
        }

        public Builder setLandmarkMode(int mode) {
            return this;
        }

        public Builder setClassificationMode(int mode) {
            classificationMode = mode;
            return this;
        }

        public Builder enableTracking() {
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
