/*
 * Stand-in for the app's missing native library "secrets_key" (behind
 * resources/SecretKeys.java). It holds no real key and decodes nothing: each native
 * method returns the value of the same name from this machine's settings file, whose
 * path is in the environment variable SECRETS_KEY_SETTINGS (lines "name=value";
 * "name.env_xxx=value" wins for a call with that environment).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static jstring lookup(JNIEnv *env, const char *name, jstring jenv) {
    const char *path = getenv("SECRETS_KEY_SETTINGS");
    const char *envName = jenv ? (*env)->GetStringUTFChars(env, jenv, NULL) : NULL;
    char key[256], line[8192], plain[8192] = "", specific[8192] = "";
    int found = 0, foundSpecific = 0;
    FILE *f = path ? fopen(path, "r") : NULL;
    snprintf(key, sizeof key, "%s.%s", name, envName ? envName : "");
    while (f && fgets(line, sizeof line, f)) {
        char *eq = strchr(line, '=');
        if (line[0] == '#' || !eq) continue;
        *eq = '\0';
        eq[1 + strcspn(eq + 1, "\r\n")] = '\0';
        if (strcmp(line, name) == 0) { strcpy(plain, eq + 1); found = 1; }
        else if (envName && strcmp(line, key) == 0) { strcpy(specific, eq + 1); foundSpecific = 1; }
    }
    if (f) fclose(f);
    if (envName) (*env)->ReleaseStringUTFChars(env, jenv, envName);
    if (!found && !foundSpecific) {
        fprintf(stderr, "secrets_key stand-in: no setting %s in %s\n", name, path ? path : "(SECRETS_KEY_SETTINGS unset)");
        return NULL;
    }
    return (*env)->NewStringUTF(env, foundSpecific ? specific : plain);
}

#define BY_ENV(n) JNIEXPORT jstring JNICALL Java_com_rentavel_hunterwallet_resources_SecretKeys_##n(JNIEnv *e, jclass c, jstring v) { return lookup(e, #n, v); }
#define PLAIN(n) JNIEXPORT jstring JNICALL Java_com_rentavel_hunterwallet_resources_SecretKeys_##n(JNIEnv *e, jclass c) { return lookup(e, #n, NULL); }

PLAIN(getTestKey)
PLAIN(getWsApiHeaderXAppId)
BY_ENV(getPrivateChainRpcUrl)
BY_ENV(getPrivateChainRpcAuth)
BY_ENV(getPrivateChainExploreUrl)
BY_ENV(getPicoexUrl)
BY_ENV(getWsApiUrl)
BY_ENV(getATMFunctionUrl)
BY_ENV(getSecretKey)
BY_ENV(getSecretId)
BY_ENV(getPrivateChainName)
BY_ENV(getLoginPSWKey)
BY_ENV(getPaymentPSWKey)
