// Stand-in for ML Kit face's telemetry envelope (obfuscated name), alias of common.LogEnvelope.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import facelog.FaceLogRecord;

public class Y2_2 extends common.LogEnvelope {
    public Y2_2(FaceLogRecord record) {
        super(record);
    }
}
