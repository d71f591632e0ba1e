// Stand-in for com.google.mlkit.vision.face.Face (ML Kit, closed): one detected face in upright image coordinates.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;
    private final Float smilingProbability;

    Face(Rect boundingBox, Float smilingProbability) {
        this.boundingBox = boundingBox;
        this.smilingProbability = smilingProbability;
    }

    public Rect getBoundingBox() {
        return new Rect(boundingBox);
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

    @Override
    public String toString() {
        return "Face{boundingBox=" + boundingBox + ", smilingProbability=" + smilingProbability + "}";
    }
}
