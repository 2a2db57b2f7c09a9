/*
 * Stands in for the POS keyboard's native library PosKbd (libPosKbd.so),
 * for machines that have no POS keyboard. It plays one from a text file:
 *
 *   system property poskbd.device   the file; no property or no file: no keyboard
 *   system property poskbd.subtype  the keyboard's subtype, 1 to 5 (1 when unset)
 *
 * The two proxy loops follow the file as it grows, from its end on:
 *   K 1c f0 1c     scancodes, to the sniffer's processScancodes
 *   M 25 42 31 32  magnetic-stripe data, to the PS2 proxy's processMsrData
 *   S 11 01 00 12  a status report, to the PS2 proxy's processKbdStatus
 *   D              the keyboard is unplugged: PS2KeyboardImp.stop()
 * Any other line is skipped. Each command the keyboard receives is appended
 * to the file as a line that starts with "> ".
 */
#include <jni.h>
#include <fcntl.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

#define LINE_MAX_LENGTH 4096

/* the lock LEDs, as last set */
static jboolean capsLock, numLock, scrollLock;

/* Copies a system property into buf; returns 0 when it is unset. */
static int property(JNIEnv *env, const char *name, char *buf, size_t size)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
        "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get,
        (*env)->NewStringUTF(env, name));
    if (value == NULL)
        return 0;
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    snprintf(buf, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return 1;
}

static int subtype(JNIEnv *env)
{
    char buf[16];
    return property(env, "poskbd.subtype", buf, sizeof buf) ? atoi(buf) : 1;
}

/* Appends "> " and the line to the device file. */
static void writeLine(JNIEnv *env, const char *line)
{
    char path[LINE_MAX_LENGTH], out[LINE_MAX_LENGTH + 3];
    if (!property(env, "poskbd.device", path, sizeof path))
        return;
    int fd = open(path, O_WRONLY | O_APPEND);
    if (fd < 0)
        return;
    int length = snprintf(out, sizeof out, "> %s\n", line);
    if (write(fd, out, length) < 0)
        perror("PosKbd");
    close(fd);
}

/* A Java callback that threw leaves its exception on the console. */
static void clearException(JNIEnv *env)
{
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

static const char *boolean(jboolean value)
{
    return value ? "true" : "false";
}

static jobject field(JNIEnv *env, jobject obj, const char *name, const char *sig)
{
    return (*env)->GetObjectField(env, obj,
        (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), name, sig));
}

static jboolean booleanField(JNIEnv *env, jobject obj, const char *name)
{
    return (*env)->GetBooleanField(env, obj,
        (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), name, "Z"));
}

static jint intCall(JNIEnv *env, jobject obj, const char *name)
{
    return (*env)->CallIntMethod(env, obj,
        (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, "()I"));
}

static jboolean booleanCall(JNIEnv *env, jobject obj, const char *name)
{
    return (*env)->CallBooleanMethod(env, obj,
        (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, "()Z"));
}

static void voidCall(JNIEnv *env, jobject obj, const char *name)
{
    (*env)->CallVoidMethod(env, obj,
        (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, "()V"));
    clearException(env);
}

/* Appends the hex bytes of a byte[] field to line. */
static void appendBytes(JNIEnv *env, jobject cmd, const char *name, char *line, size_t size)
{
    jbyteArray array = (jbyteArray) field(env, cmd, name, "[B");
    if (array == NULL)
        return;
    jsize length = (*env)->GetArrayLength(env, array);
    jbyte *bytes = (*env)->GetByteArrayElements(env, array, NULL);
    for (jsize i = 0; i < length && strlen(line) + 4 < size; i++)
        sprintf(line + strlen(line), " %02x", bytes[i] & 0xff);
    (*env)->ReleaseByteArrayElements(env, array, bytes, JNI_ABORT);
}

/* Writes the command's line, then marks it completed with no error. */
static void complete(JNIEnv *env, jobject cmd, const char *line)
{
    writeLine(env, line);
    jclass base = (*env)->FindClass(env, "com/ibm/poskbd/bus/ps2/PosKbd$DefaultPS2PS2Command");
    (*env)->CallVoidMethod(env, cmd,
        (*env)->GetMethodID(env, base, "setCompleted", "(Z)V"), JNI_TRUE);
    (*env)->CallVoidMethod(env, cmd,
        (*env)->GetMethodID(env, base, "setErrorCode", "(I)V"), 0);
}

/* Hands the hex bytes after a line's letter to proxy.method(byte[], int). */
static void handBytes(JNIEnv *env, jobject proxy, const char *method, const char *text)
{
    jbyte bytes[LINE_MAX_LENGTH];
    int count = 0;
    char *end;
    for (;;) {
        long value = strtol(text, &end, 16);
        if (end == text)
            break;
        bytes[count++] = (jbyte) value;
        text = end;
    }
    jbyteArray array = (*env)->NewByteArray(env, count);
    (*env)->SetByteArrayRegion(env, array, 0, count, bytes);
    (*env)->CallVoidMethod(env, proxy,
        (*env)->GetMethodID(env, (*env)->GetObjectClass(env, proxy), method, "([BI)V"),
        array, count);
    clearException(env);
}

/*
 * One turn of a proxy loop. sniffer: the enable state, then a K or D line;
 * else the command waiting, then an M or S line. At the file's end, sleeps.
 */
static void turn(JNIEnv *env, jobject proxy, int sniffer, FILE *file,
    char *line, size_t *length, jboolean *enable)
{
    if (sniffer) {
        jboolean now = booleanCall(env, proxy, "isEnable");
        if (now != *enable) {
            *enable = now;
            writeLine(env, now ? "enable true" : "enable false");
        }
    } else {
        voidCall(env, proxy, "runPS2Command");
    }

    int c = 0;
    while (*length < LINE_MAX_LENGTH - 1 && (c = fgetc(file)) != EOF && c != '\n')
        line[(*length)++] = (char) c;
    if (c == EOF) {
        struct timespec pause = { 0, 10 * 1000 * 1000 };
        clearerr(file);
        nanosleep(&pause, NULL);
        return;
    }
    line[*length] = '\0';
    *length = 0;

    if (sniffer && line[0] == 'K')
        handBytes(env, proxy, "processScancodes", line + 1);
    else if (sniffer && line[0] == 'D')
        voidCall(env, field(env, proxy, "ps2KeyboardImp",
            "Lcom/ibm/poskbd/bus/ps2/PS2KeyboardImp;"), "stop");
    else if (!sniffer && line[0] == 'M')
        handBytes(env, proxy, "processMsrData", line + 1);
    else if (!sniffer && line[0] == 'S')
        handBytes(env, proxy, "processKbdStatus", line + 1);
}

/* Follows the device file on the proxy's thread until the thread stops running. */
static void follow(JNIEnv *env, jobject proxy, int sniffer)
{
    jclass threadClass = (*env)->FindClass(env, "java/lang/Thread");
    jobject thread = (*env)->CallStaticObjectMethod(env, threadClass,
        (*env)->GetStaticMethodID(env, threadClass, "currentThread", "()Ljava/lang/Thread;"));
    jclass proxyThread = (*env)->GetObjectClass(env, thread);
    jmethodID notifyStarted = (*env)->GetMethodID(env, proxyThread, "notifyStarted", "(Z)V");
    jmethodID isRunning = (*env)->GetMethodID(env, proxyThread, "isRunning", "()Z");
    char path[LINE_MAX_LENGTH], line[LINE_MAX_LENGTH];
    size_t length = 0;
    FILE *file = NULL;

    if (property(env, "poskbd.device", path, sizeof path))
        file = fopen(path, "r");
    if (file == NULL) {
        (*env)->CallVoidMethod(env, thread, notifyStarted, JNI_FALSE);
        return;
    }
    fseek(file, 0, SEEK_END);
    /* the enable state as the keyboard starts, before anyone can change it */
    jboolean enable = sniffer ? booleanCall(env, proxy, "isEnable") : JNI_FALSE;
    (*env)->CallVoidMethod(env, thread,
        (*env)->GetMethodID(env, proxyThread, "setFileDescriptor", "(I)V"), fileno(file));
    (*env)->CallVoidMethod(env, thread, notifyStarted, JNI_TRUE);

    while ((*env)->CallBooleanMethod(env, thread, isRunning)) {
        /* each turn frees the local references it made */
        (*env)->PushLocalFrame(env, 16);
        turn(env, proxy, sniffer, file, line, &length, &enable);
        (*env)->PopLocalFrame(env, NULL);
    }
    fclose(file);
}

JNIEXPORT void JNICALL Java_com_ibm_poskbd_bus_ps2_PosKbd_nativeSniffer(JNIEnv *env, jclass cls, jobject proxy)
{
    follow(env, proxy, 1);
}

JNIEXPORT void JNICALL Java_com_ibm_poskbd_bus_ps2_PosKbd_nativePS2(JNIEnv *env, jclass cls, jobject proxy)
{
    follow(env, proxy, 0);
}

static jfieldID ledField(JNIEnv *env, jobject leds, const char *name)
{
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, leds), name, "Z");
}

JNIEXPORT void JNICALL Java_com_ibm_poskbd_bus_ps2_PosKbd_nativeGetLeds(JNIEnv *env, jclass cls, jobject leds)
{
    (*env)->SetBooleanField(env, leds, ledField(env, leds, "capsLock"), capsLock);
    (*env)->SetBooleanField(env, leds, ledField(env, leds, "numLock"), numLock);
    (*env)->SetBooleanField(env, leds, ledField(env, leds, "scrollLock"), scrollLock);
}

JNIEXPORT void JNICALL Java_com_ibm_poskbd_bus_ps2_PosKbd_nativeSetLeds(JNIEnv *env, jclass cls, jobject leds)
{
    char line[LINE_MAX_LENGTH];
    capsLock = booleanField(env, leds, "capsLock");
    numLock = booleanField(env, leds, "numLock");
    scrollLock = booleanField(env, leds, "scrollLock");
    snprintf(line, sizeof line, "leds caps=%s num=%s scroll=%s",
        boolean(capsLock), boolean(numLock), boolean(scrollLock));
    writeLine(env, line);
}

JNIEXPORT void JNICALL Java_com_ibm_poskbd_bus_ps2_PosKbd_nativeSetEnabled(JNIEnv *env, jclass cls, jobject cmd)
{
    char line[LINE_MAX_LENGTH];
    snprintf(line, sizeof line, "enabled flag=%s", boolean(booleanField(env, cmd, "enabled")));
    complete(env, cmd, line);
}

JNIEXPORT void JNICALL Java_com_ibm_poskbd_bus_ps2_PosKbd_nativeSetClick(JNIEnv *env, jclass cls, jobject cmd)
{
    char line[LINE_MAX_LENGTH];
    jobject click = field(env, cmd, "click", "Lcom/ibm/poskbd/ClickCmd;");
    snprintf(line, sizeof line, "click setting=%d", (int) intCall(env, click, "getClickSetting"));
    complete(env, cmd, line);
}

JNIEXPORT void JNICALL Java_com_ibm_poskbd_bus_ps2_PosKbd_nativeSetTypematic(JNIEnv *env, jclass cls, jobject cmd)
{
    char line[LINE_MAX_LENGTH];
    snprintf(line, sizeof line, "typematic flag=%s", boolean(booleanField(env, cmd, "typematic")));
    complete(env, cmd, line);
}

JNIEXPORT void JNICALL Java_com_ibm_poskbd_bus_ps2_PosKbd_nativeCodeUpdate(JNIEnv *env, jclass cls, jobject cmd)
{
    char line[LINE_MAX_LENGTH] = "codeupdate";
    appendBytes(env, cmd, "codeUpdate", line, sizeof line);
    complete(env, cmd, line);
}

JNIEXPORT void JNICALL Java_com_ibm_poskbd_bus_ps2_PosKbd_nativeSetDoublekeys(JNIEnv *env, jclass cls, jobject cmd)
{
    char line[LINE_MAX_LENGTH] = "doublekeys";
    appendBytes(env, cmd, "doubleKeys", line, sizeof line);
    complete(env, cmd, line);
}

JNIEXPORT void JNICALL Java_com_ibm_poskbd_bus_ps2_PosKbd_nativeSetTrapKeys(JNIEnv *env, jclass cls, jobject cmd)
{
    char line[LINE_MAX_LENGTH];
    jobject keys = field(env, cmd, "trapKeys", "Lcom/ibm/poskbd/TrapKeys;");
    snprintf(line, sizeof line, "trapkeys keys=0x%04x", (int) intCall(env, keys, "getTrapKeys"));
    complete(env, cmd, line);
}

JNIEXPORT void JNICALL Java_com_ibm_poskbd_bus_ps2_PosKbd_nativeGetDeviceInfo(JNIEnv *env, jclass cls, jobject cmd)
{
    jshort sub = (jshort) subtype(env);
    complete(env, cmd, "devinfo");
    (*env)->CallVoidMethod(env, cmd,
        (*env)->GetMethodID(env, (*env)->GetObjectClass(env, cmd), "setDevInfo", "(SSSBB)V"),
        (jshort) 0x0ab1, sub, (jshort) (sub == 4 ? 0 : 1), (jbyte) 0, (jbyte) 0);
}

JNIEXPORT void JNICALL Java_com_ibm_poskbd_bus_ps2_PosKbd_nativeSetTone(JNIEnv *env, jclass cls, jobject cmd)
{
    char line[LINE_MAX_LENGTH];
    jobject tone = field(env, cmd, "toneCmd", "Lcom/ibm/poskbd/ToneCmd;");
    snprintf(line, sizeof line, "tone on=%s timed=%s duration=%d frequency=%d volume=%d",
        boolean(booleanCall(env, tone, "getOn")), boolean(booleanCall(env, tone, "getTimed")),
        (int) intCall(env, tone, "getDuration"), (int) intCall(env, tone, "getFrequency"),
        (int) intCall(env, tone, "getVolume"));
    complete(env, cmd, line);
}

JNIEXPORT void JNICALL Java_com_ibm_poskbd_bus_ps2_PosKbd_nativeSetPosLeds(JNIEnv *env, jclass cls, jobject cmd)
{
    char line[LINE_MAX_LENGTH] = "posleds leds=";
    jobject leds = field(env, cmd, "ledCmd", "Lcom/ibm/poskbd/LedCmd;");
    jmethodID getLed = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, leds), "getLed", "(I)Z");
    for (int led = 0; led < 8; led++)
        strcat(line, (*env)->CallBooleanMethod(env, leds, getLed, led) ? "1" : "0");
    complete(env, cmd, line);
}

JNIEXPORT void JNICALL Java_com_ibm_poskbd_bus_ps2_PosKbd_nativeGetStatus(JNIEnv *env, jclass cls, jobject cmd)
{
    /* keyboard class 1 and subtype, manufacturer code, 0x00, checksum of the three */
    jbyte status[4] = { (jbyte) (0x10 | (subtype(env) & 0x0f)), 0x01, 0x00, 0 };
    status[3] = (jbyte) (status[0] + status[1] + status[2]);
    complete(env, cmd, "status");
    jbyteArray array = (*env)->NewByteArray(env, 4);
    (*env)->SetByteArrayRegion(env, array, 0, 4, status);
    (*env)->CallVoidMethod(env, cmd,
        (*env)->GetMethodID(env, (*env)->GetObjectClass(env, cmd), "setStatus", "([B)V"), array);
}

JNIEXPORT void JNICALL Java_com_ibm_poskbd_bus_ps2_PosKbd_nativeEnableTracks(JNIEnv *env, jclass cls, jobject cmd)
{
    char line[LINE_MAX_LENGTH];
    jobject tracks = field(env, cmd, "msrTracks", "Lcom/ibm/poskbd/MsrTracks;");
    snprintf(line, sizeof line, "tracks iso1=%s iso2=%s iso3=%s jis2=%s",
        boolean(booleanCall(env, tracks, "getTrackISO1")), boolean(booleanCall(env, tracks, "getTrackISO2")),
        boolean(booleanCall(env, tracks, "getTrackISO3")), boolean(booleanCall(env, tracks, "getTrackJISII")));
    complete(env, cmd, line);
}
