/*
 * The app's native part, loaded by MotorwayHumsafarApplication as "native-lib". Each getter
 * returns a setting taken from the environment (see README, Settings); an unset one is "".
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value ? value : "");
}

#define GETTER(method, name) \
    JNIEXPORT jstring JNICALL \
    Java_pk_valletia_gov_motorwayhumsafar_base_MotorwayHumsafarApplication_##method(JNIEnv *env, jclass cls) { \
        return setting(env, name); \
    }

GETTER(apikey, "HUMSAFAR_API_KEY")
GETTER(apiurl, "HUMSAFAR_API_URL")
GETTER(baseurl, "HUMSAFAR_BASE_URL")
GETTER(humsafar, "HUMSAFAR_HUMSAFAR")
GETTER(streamlink, "HUMSAFAR_STREAM_LINK")
GETTER(crypto1, "HUMSAFAR_CRYPTO1")
GETTER(crypto2, "HUMSAFAR_CRYPTO2")
