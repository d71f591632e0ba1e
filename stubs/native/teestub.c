/* Stand-in for the TEE client's native library: it gives the native methods of com.talnobex.* a body.
 * MemRef constructors store their buffer in MemRef.buffer; the agent calls do nothing on this machine. */
#include <jni.h>

static void set_buffer(JNIEnv *env, jobject self, jbyteArray array) {
    jclass cls = (*env)->FindClass(env, "memory/MemRef");
    jfieldID field = (*env)->GetFieldID(env, cls, "buffer", "[B");
    (*env)->SetObjectField(env, self, field, array);
}

#define CLASS_INIT(name) JNIEXPORT void JNICALL name##__1_1scpClassInit(JNIEnv *env, jclass cls) {}
CLASS_INIT(Java_com_talnobex_tsdk_MemRefInput)
CLASS_INIT(Java_com_talnobex_tsdk_MemRefOutput)
CLASS_INIT(Java_com_talnobex_tsdk_TeeException)
CLASS_INIT(Java_com_talnobex_components_thpagent_agent_TEEMode)
CLASS_INIT(Java_com_talnobex_components_thpagent_agent_THPAgent)

JNIEXPORT void JNICALL Java_com_talnobex_tsdk_MemRefInput_init_000241(JNIEnv *env, jobject self, jbyteArray data) {
    set_buffer(env, self, data);
}
JNIEXPORT void JNICALL Java_com_talnobex_tsdk_MemRefOutput_init_000241(JNIEnv *env, jobject self, jbyteArray data) {
    set_buffer(env, self, data);
}
JNIEXPORT void JNICALL Java_com_talnobex_tsdk_MemRefOutput_init_000242(JNIEnv *env, jobject self, jint size) {
    set_buffer(env, self, (*env)->NewByteArray(env, size));
}
JNIEXPORT void JNICALL Java_com_talnobex_tsdk_TeeException_init_000240(JNIEnv *env, jobject self, jstring message) {}

JNIEXPORT jobject JNICALL Java_com_talnobex_components_thpagent_agent_TEEMode_fromInt(JNIEnv *env, jclass cls, jint value) {
    return NULL; /* TEEMode has no constants */
}
JNIEXPORT void JNICALL Java_com_talnobex_components_thpagent_agent_THPAgent_init_000240(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL Java_com_talnobex_components_thpagent_agent_THPAgent_init_000241(JNIEnv *env, jobject self, jobject context) {}
JNIEXPORT void JNICALL Java_com_talnobex_components_thpagent_agent_THPAgent_installOrUpdateTA(JNIEnv *env, jobject self,
        jstring ta, jobject listener, jobject mode, jboolean signed_by_server) {}
JNIEXPORT jobject JNICALL Java_com_talnobex_components_thpagent_agent_THPAgent_setServerBaseUrl(JNIEnv *env, jobject self, jstring url) {
    return self;
}
JNIEXPORT jobject JNICALL Java_com_talnobex_components_thpagent_agent_THPAgent_setServerCA(JNIEnv *env, jobject self, jstring ca) {
    return self;
}
