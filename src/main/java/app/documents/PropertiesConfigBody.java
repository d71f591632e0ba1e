/*
 * Passes the eight capture settings straight to CaptureConfig in the same order and adds no state;
 * the three adjacent booleans still compile if swapped.
 */
package app.documents;

import java.util.List;

/** CaptureConfig as the technical metric's properties carry it. */
public final class PropertiesConfigBody extends CaptureConfig {
    public PropertiesConfigBody(String bridgeVersion, String sdkType, List featureSequence, boolean documentTutorial, List documentFallbackTypes,
            boolean livenessTutorial, boolean livenessFallback, boolean voiceAssistant) {
        super(bridgeVersion, sdkType, featureSequence, documentTutorial, documentFallbackTypes, livenessTutorial, livenessFallback, voiceAssistant);
    }
}
