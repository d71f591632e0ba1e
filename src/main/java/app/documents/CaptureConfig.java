/*
 * Immutable settings record for a capture session. It holds the bridge version, the SDK type, the
 * feature order, tutorial and fallback switches for document and liveness capture, and a
 * voice-assistant switch. Equality compares all eight stored values. The hash folds them in the
 * same order as equals, with each boolean adding 1 or 0 before the next multiplication by 31.
 * toString also prints several fixed settings that are not stored as fields, so they never affect
 * equality.
 */
package app.documents;

import app.integrity.HashHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class CaptureConfig {
    public final List documentFallbackTypes;
    public final boolean documentTutorial;
    public final boolean livenessFallback;
    public final List featureSequence;
    public final String sdkType;
    public final String bridgeVersion;
    public final boolean livenessTutorial;
    public final boolean voiceAssistant;

    /**
     * Values are stored by position as bridgeVersion, sdkType, featureSequence, documentTutorial,
     * documentFallbackTypes, livenessTutorial, livenessFallback and voiceAssistant, which is not
     * the field declaration order, so callers must match by position.
     */
    public CaptureConfig(String bridgeVersion, String sdkType, List featureSequence, boolean documentTutorial, List documentFallbackTypes, boolean livenessTutorial, boolean livenessFallback, boolean voiceAssistant) {
        this.bridgeVersion = bridgeVersion;
        this.sdkType = sdkType;
        this.featureSequence = featureSequence;
        this.documentTutorial = documentTutorial;
        this.documentFallbackTypes = documentFallbackTypes;
        this.livenessTutorial = livenessTutorial;
        this.livenessFallback = livenessFallback;
        this.voiceAssistant = voiceAssistant;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CaptureConfig)) {
            return false;
        }
        CaptureConfig other = (CaptureConfig) o;
        if (!Intrinsics.areEqual(this.bridgeVersion, other.bridgeVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sdkType, other.sdkType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featureSequence, other.featureSequence)) {
            return false;
        }
        if (this.documentTutorial != other.documentTutorial) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documentFallbackTypes, other.documentFallbackTypes)) {
            return false;
        }
        if (this.livenessTutorial != other.livenessTutorial) {
            return false;
        }
        if (this.livenessFallback != other.livenessFallback) {
            return false;
        }
        return this.voiceAssistant == other.voiceAssistant;
    }

    public final int hashCode() {
        // The constant terms stand for the fixed properties shown in toString
        int hash = HashHelper.combine(HashHelper.combine(1504282688, 31, this.bridgeVersion), 961, this.sdkType);
        // Lists are hashed by content here and compared with areEqual in equals, so two configs
        // with equal lists in the same order get equal hashes.
        hash = (this.featureSequence.hashCode() + hash) * 31;
        // Example: with running hash h, documentTutorial true gives (h + 1) * 31 and false gives h
        // * 31.
        hash = (hash + (this.documentTutorial ? 1 : 0)) * 31;
        hash = (((this.documentFallbackTypes.hashCode() + hash) * 31 + 1673671211) * 31 - 1263194488) * 31;
        hash = (hash + (this.livenessTutorial ? 1 : 0)) * 31;
        hash = (hash + (this.livenessFallback ? 1 : 0)) * 31;
        return hash + (this.voiceAssistant ? 1 : 0);
    }

    public final String toString() {
        return "PropertiesConfig(sdkVersion=3.8.1, bridge_version=" + this.bridgeVersion + ", sdkType=" + this.sdkType + ", whiteLabel=false, featureSequence=" + this.featureSequence + ", documentTutorial=" + this.documentTutorial + ", documentFallbackType=" + this.documentFallbackTypes + ", documentCaptureType=automatic, documentValidationMode=open_cv, livenessTutorial=" + this.livenessTutorial + ", livenessFallback=" + this.livenessFallback + ", voiceAssistant=" + this.voiceAssistant + ")";
    }
}
