/*
 * Stand-in for the native gomobile ONVIF library (libgojni.so, built from Go) behind
 * onvif/Onvif.java, and for the ONVIF cameras it talks to. The Go source and its library are not
 * available, so this small JNI library answers the native methods of onvif.Onvif that the app
 * calls, with JSON in the shapes the app parses ({"Error": "...", "Data": ...}, see
 * data/entity/OnvifResponse, OnvifDeviceInfo, OnvifMediaInfo, StreamInfo).
 *
 * The stand-in cameras:
 * - discoveryDeviceByIp(ip) finds one camera at that IP, xaddr http://<ip>/onvif/device_service.
 * - Every camera accepts one account: user CAMERA_USER with password CAMERA_PASSWORD (below).
 *   Other credentials fail with ERR_AUTH; an xaddr without a host fails with ERR_UNREACHABLE
 *   (the two texts utils/http/ErrorMessage.getOnvifErrorMessage tells apart).
 * - Serial, hardware id, MAC and uuid are derived from the camera host, so they are stable.
 * - Each camera has a main (1920x1080) and a sub (640x360) H264 profile, streamed at
 *   rtsp://<host>:554/stream/main and /stream/sub; snapshots at http://<host>/onvif/snapshot.
 * - PTZ calls check the credentials and report the move.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define CAMERA_USER "admin"
#define CAMERA_PASSWORD "admin123"

#define ERR_AUTH "res.error.getprofiles"
#define ERR_UNREACHABLE "res.error.getcapabilities"

/* A growing string buffer for the JSON answers. */
typedef struct { char *s; size_t len, cap; } buf;

static void put(buf *b, const char *fmt, ...) {
    va_list ap;
    va_start(ap, fmt);
    int n = vsnprintf(NULL, 0, fmt, ap);
    va_end(ap);
    if (b->len + n + 1 > b->cap) {
        b->cap = (b->len + n + 1) * 2;
        b->s = realloc(b->s, b->cap);
    }
    va_start(ap, fmt);
    vsnprintf(b->s + b->len, n + 1, fmt, ap);
    va_end(ap);
    b->len += n;
}

/* Appends s as a JSON string literal. */
static void put_str(buf *b, const char *s) {
    put(b, "\"");
    for (; *s; s++) {
        unsigned char c = (unsigned char) *s;
        if (c == '"' || c == '\\') put(b, "\\%c", c);
        else if (c < 0x20) put(b, "\\u%04x", c);
        else put(b, "%c", c);
    }
    put(b, "\"");
}

/* Appends a number in JSON form, with a '.' whatever the process locale says. */
static void put_num(buf *b, double d) {
    char n[64];
    snprintf(n, sizeof n, "%g", d);
    for (char *c = n; *c; c++) if (*c == ',') *c = '.';
    put(b, "%s", n);
}

/* Hands the buffer to Java as a String and frees it. */
static jstring done(JNIEnv *env, buf *b) {
    jstring r = (*env)->NewStringUTF(env, b->s);
    free(b->s);
    return r;
}

static jstring error_answer(JNIEnv *env, const char *error) {
    buf b = {0};
    put(&b, "{\"Error\":");
    put_str(&b, error);
    put(&b, ",\"Data\":null}");
    return done(env, &b);
}

/* A Java string as a malloc'd C string; null becomes "". */
static char *cstr(JNIEnv *env, jstring js) {
    if (js == NULL) return strdup("");
    const char *u = (*env)->GetStringUTFChars(env, js, NULL);
    char *s = strdup(u);
    (*env)->ReleaseStringUTFChars(env, js, u);
    return s;
}

/* The host of an xaddr such as http://user@host:80/onvif/device_service, or "" when it has none. */
static char *xaddr_host(const char *xaddr) {
    const char *p = strstr(xaddr, "://");
    p = p ? p + 3 : xaddr;
    size_t n = strcspn(p, "/?#");
    const char *at = memchr(p, '@', n);
    if (at) { n -= at + 1 - p; p = at + 1; }
    const char *end = memchr(p, *p == '[' ? ']' : ':', n);
    if (end) n = end - p + (*p == '[');
    char *h = malloc(n + 1);
    memcpy(h, p, n);
    h[n] = 0;
    return h;
}

/* FNV-1a hash of the host: the seed of the camera's serial, MAC and uuid. */
static unsigned int host_hash(const char *host) {
    unsigned int h = 2166136261u;
    for (; *host; host++) h = (h ^ (unsigned char) *host) * 16777619u;
    return h;
}

static int authorized(const char *user, const char *password) {
    return strcmp(user, CAMERA_USER) == 0 && strcmp(password, CAMERA_PASSWORD) == 0;
}

JNIEXPORT void JNICALL Java_onvif_Onvif__1init(JNIEnv *env, jclass cls) {
    /* The Go package needs no setup here. */
}

JNIEXPORT jstring JNICALL Java_onvif_Onvif_discoveryDeviceByIp(JNIEnv *env, jclass cls, jstring jip, jlong timeout) {
    char *ip = cstr(env, jip);
    if (*ip == 0) {
        free(ip);
        return error_answer(env, ERR_UNREACHABLE);
    }
    unsigned int h = host_hash(ip);
    buf b = {0};
    put(&b, "{\"Error\":\"\",\"Data\":[{\"ID\":\"urn:uuid:%08x-0000-4000-8000-%012x\",\"Name\":", h, h);
    char name[300];
    snprintf(name, sizeof name, "IPCamera %.255s", ip);
    put_str(&b, name);
    put(&b, ",\"XAddr\":");
    char xaddr[300];
    snprintf(xaddr, sizeof xaddr, "http://%.255s/onvif/device_service", ip);
    put_str(&b, xaddr);
    put(&b, ",\"User\":\"\",\"Password\":\"\"}]}");
    free(ip);
    return done(env, &b);
}

static void put_stream(buf *b, const char *host, int n, const char *path, int width, int height, int bitrate) {
    put(b, "{\"profileToken\":\"Profile_%d\",\"videoEncToken\":\"VideoEncoder_%d\",\"videoCodec\":\"H264\",", n, n);
    put(b, "\"streamUri\":");
    char uri[600];
    snprintf(uri, sizeof uri, "rtsp://%.255s:554/stream/%s", host, path);
    put_str(b, uri);
    put(b, ",\"resolution\":{\"width\":%d,\"height\":%d},\"snapshotUri\":", width, height);
    snprintf(uri, sizeof uri, "http://%.255s/onvif/snapshot?channel=%d", host, n);
    put_str(b, uri);
    put(b, ",\"videoSourceToken\":\"VideoSource_1\",");
    put(b, "\"rateControl\":{\"bitrate\":%d,\"fps\":25,\"encodinginterval\":1}}", bitrate);
}

JNIEXPORT jstring JNICALL Java_onvif_Onvif_getMediaInformation(JNIEnv *env, jclass cls, jstring jxaddr, jstring juser, jstring jpassword) {
    char *xaddr = cstr(env, jxaddr), *user = cstr(env, juser), *password = cstr(env, jpassword);
    char *host = xaddr_host(xaddr);
    jstring r;
    if (*host == 0) {
        r = error_answer(env, ERR_UNREACHABLE);
    } else if (!authorized(user, password)) {
        r = error_answer(env, ERR_AUTH);
    } else {
        unsigned int h = host_hash(host);
        buf b = {0};
        put(&b, "{\"Error\":\"\",\"Data\":{\"name\":");
        char name[300];
        snprintf(name, sizeof name, "IPCamera %.255s", host);
        put_str(&b, name);
        put(&b, ",\"manufacturer\":\"Generic\",\"model\":\"IPC-2MP\",\"serial\":\"SN%08X\",", h);
        put(&b, "\"mac\":\"02:%02x:%02x:%02x:%02x:%02x\",", h >> 24, (h >> 16) & 0xff, (h >> 8) & 0xff, h & 0xff, (h ^ (h >> 8)) & 0xff);
        put(&b, "\"hardwareId\":\"HW%08X\",\"xadd\":", h ^ 0x5a5a5a5au);
        put_str(&b, xaddr);
        put(&b, ",\"user\":");
        put_str(&b, user);
        put(&b, ",\"password\":");
        put_str(&b, password);
        put(&b, ",\"proto\":\"onvif\",\"authorize\":\"digest\",\"streams\":[");
        put_stream(&b, host, 1, "main", 1920, 1080, 4096);
        put(&b, ",");
        put_stream(&b, host, 2, "sub", 640, 360, 512);
        put(&b, "],\"lastError\":\"\"}}");
        r = done(env, &b);
    }
    free(xaddr); free(user); free(password); free(host);
    return r;
}

/* The PTZ calls: the camera checks the credentials and reports the move it makes. */
static jstring ptz(JNIEnv *env, jstring jxaddr, jstring juser, jstring jpassword, const char *move, int with_speed, double pan, double tilt, double zoom) {
    char *xaddr = cstr(env, jxaddr), *user = cstr(env, juser), *password = cstr(env, jpassword);
    char *host = xaddr_host(xaddr);
    jstring r;
    if (*host == 0) {
        r = error_answer(env, ERR_UNREACHABLE);
    } else if (!authorized(user, password)) {
        r = error_answer(env, ERR_AUTH);
    } else {
        buf b = {0};
        put(&b, "{\"Error\":\"\",\"Data\":{\"xaddr\":");
        put_str(&b, xaddr);
        put(&b, ",\"profileToken\":\"Profile_1\",\"move\":\"%s\"", move);
        if (with_speed) {
            put(&b, ",\"pan\":"); put_num(&b, pan);
            put(&b, ",\"tilt\":"); put_num(&b, tilt);
            put(&b, ",\"zoom\":"); put_num(&b, zoom);
        }
        put(&b, "}}");
        r = done(env, &b);
    }
    free(xaddr); free(user); free(password); free(host);
    return r;
}

JNIEXPORT jstring JNICALL Java_onvif_Onvif_ptzStart(JNIEnv *env, jclass cls, jstring jxaddr, jstring juser, jstring jpassword, jdouble pan, jdouble tilt, jdouble zoom) {
    return ptz(env, jxaddr, juser, jpassword, "continuous", 1, pan, tilt, zoom);
}

JNIEXPORT jstring JNICALL Java_onvif_Onvif_ptzStop(JNIEnv *env, jclass cls, jstring jxaddr, jstring juser, jstring jpassword) {
    return ptz(env, jxaddr, juser, jpassword, "stop", 0, 0, 0, 0);
}

JNIEXPORT jstring JNICALL Java_onvif_Onvif_ptzGoToHome(JNIEnv *env, jclass cls, jstring jxaddr, jstring juser, jstring jpassword) {
    return ptz(env, jxaddr, juser, jpassword, "home", 0, 0, 0, 0);
}
