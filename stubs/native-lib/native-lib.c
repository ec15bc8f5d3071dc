/*
 * Stand-in for the app's native library "native-lib" (libnative-lib.so), which hands out service keys.
 * It hands out no real key: every function asks stubs.nativelib.NativeLibKeys.get("<function name>")
 * (stubs/sdk) and returns its answer, which comes from a setting (system property or properties file).
 * Build (Linux, any JDK): see build.sh beside this file; tests put its folder on java.library.path.
 */
#include <jni.h>

static jstring key(JNIEnv *env, const char *name) {
    /* FindClass inside a native method uses the class loader of the class that declares it, so the
       stand-in class is found on the app's own class path (Robolectric's sandbox loader included). */
    jclass keys = (*env)->FindClass(env, "stubs/nativelib/NativeLibKeys");
    if (keys == NULL) return NULL; /* NoClassDefFoundError is pending and reaches the caller */
    jmethodID get = (*env)->GetStaticMethodID(env, keys, "get", "(Ljava/lang/String;)Ljava/lang/String;");
    if (get == NULL) return NULL;
    jstring jname = (*env)->NewStringUTF(env, name);
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, keys, get, jname);
    (*env)->DeleteLocalRef(env, jname);
    (*env)->DeleteLocalRef(env, keys);
    return value;
}

/* Every function takes (Context) and is an instance method, or a top-level Kotlin function (static). */
#define KEY_FUNCTION(cls, fn) \
    JNIEXPORT jstring JNICALL Java_##cls##_##fn(JNIEnv *env, jobject self, jobject context) { \
        return key(env, #fn); \
    }

KEY_FUNCTION(com_prinolix_ed_MainActivity, getAppCenterKey)
KEY_FUNCTION(com_prinolix_ed_database_di_DatabaseProviderKt, getDatabaseKey)
KEY_FUNCTION(com_prinolix_ed_network_utils_retrofit_JWTUtilsKtKt, getSilentKey)
KEY_FUNCTION(com_prinolix_ed_network_utils_retrofit_HmacHeaderInterceptor, stringFromJNI)
KEY_FUNCTION(com_prinolix_ed_network_utils_retrofit_AuthenticatorKtKt, getPublicKey)
KEY_FUNCTION(com_prinolix_ed_network_utils_retrofit_AuthenticatorKtKt, getPrivateKey)
KEY_FUNCTION(com_prinolix_ed_domain_usecases_appsFlyer_InitAppsFlyerImpl, getAppsFlyerKey)
KEY_FUNCTION(com_prinolix_ed_domain_internal_notification_OneSignalNotificationService, getOneSignalKey)
KEY_FUNCTION(com_prinolix_ed_domain_internal_ads_UnityAdsService, getAppId)
KEY_FUNCTION(com_prinolix_ed_internal_service_microsoft_MicrosoftSpeechServiceImpl, getMicrosoftKey)
