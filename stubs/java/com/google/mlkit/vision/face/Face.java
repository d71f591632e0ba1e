// Stand-in for com.google.mlkit.vision.face.Face (ML Kit, closed): one detected face in upright image coordinates.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class Face {
    private final Rect boundingBox;
    private final Integer trackingId;
    private final Float smilingProbability;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;
    private final List<FaceLandmark> landmarks;

    Face(Rect boundingBox, Integer trackingId, Float smilingProbability, Float leftEyeOpenProbability,
            Float rightEyeOpenProbability, List<FaceLandmark> landmarks) {
        this.boundingBox = boundingBox;
        this.trackingId = trackingId;
        this.smilingProbability = smilingProbability;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.landmarks = landmarks;
    }

    public Rect getBoundingBox() {
        return new Rect(boundingBox);
    }

    public Integer getTrackingId() {
        return trackingId;
    }

    // The stand-in does not estimate head pose: the face is taken as frontal.
    public float getHeadEulerAngleX() {
        return 0f;
    }

    public float getHeadEulerAngleY() {
        return 0f;
    }

    public float getHeadEulerAngleZ() {
        return 0f;
    }

    public Float getSmilingProbability() {
        return smilingProbability;
    }

    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    public FaceLandmark getLandmark(int landmarkType) {
        for (FaceLandmark landmark : landmarks) {
            if (landmark.getLandmarkType() == landmarkType) {
                return landmark;
            }
        }
        return null;
    }

    public List<FaceLandmark> getAllLandmarks() {
        return new ArrayList<>(landmarks);
    }

    @Override
    public String toString() {
        return "Face{boundingBox=" + boundingBox + ", trackingId=" + trackingId + ", smilingProbability="
                + smilingProbability + ", leftEyeOpenProbability=" + leftEyeOpenProbability
                + ", rightEyeOpenProbability=" + rightEyeOpenProbability + "}";
    }
}
