// Stand-in for ML Kit face's telemetry event details (obfuscated name), alias of common.LogDetails.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import logconfig.LogFlags;

public class I3_2 extends common.LogDetails {
    public I3_2(LogFlags flags) {
        super(flags);
    }
}
