// Stand-in for ML Kit face's generated telemetry encoder configuration (obfuscated name), alias of common.EncoderRegistry; b = init, g = instance, a = configure.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import common.EncoderRegistry;

public class g4_2 extends EncoderRegistry {
    public static g4_2 g;

    public static synchronized void b() {
        if (g == null) {
            g = new g4_2();
        }
    }

    public final void a(G_2 set) {
        configure(set);
    }
}
