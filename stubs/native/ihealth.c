/*
 * Stand-in for libihealth, the H1 monitor's native parser (its vendor's code can't be had). It
 * implements the native methods com.ellelor declares, with a frame format of its own:
 *
 *   frame = 0xAA kind len body[len] sum     sum = (kind + len + every body byte) & 0xFF
 *   body  = triples (key, hi, lo): key a byte, value the signed 16-bit number hi*256+lo
 *
 * From the monitor (bytes written to the parser; bytes before 0xAA and frames with a wrong sum
 * are dropped):
 *   kind 0..13  an event (IH1Device.EventType...): each triple sets the value `key`
 *               (IH1Device.ValueType...) read back by getIntValue, then onEvent(kind) is raised.
 *               E.g. temperature 36.8: AA 02 03 01 01 70 77.
 *   kind 0x40   wave samples: key 1 or 2 an ECG lead (onECGData), 3 respiration (onRESPData),
 *               4 SpO2 pleth (onSPO2Data).
 * To the monitor, through onCommand: kind 0x80 + command (below), its arguments as triples keyed
 * 1, 2, 3. Opening the link sends CMD_OPEN; closing it clears the values (no leads: not OK).
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

enum { VALUES = 25, LEAD_STATUS = 12, EVENTS = 13, WAVE = 0x40, CMD = 0x80 };
enum {
    CMD_OPEN = 1, CMD_NIBP_START, CMD_NIBP_STOP, CMD_NIBP_RESET, CMD_NIBP_ALIGN, CMD_NIBP_STATUS,
    CMD_NIBP_RESULT, CMD_NIBP_SERIES, CMD_NIBP_CYCLE, CMD_NIBP_TYPE, CMD_SELF_CHECK, CMD_RECORD_START,
    CMD_RECORD_STOP, CMD_ARR_LEARN, CMD_ECG_GAIN, CMD_ECG_PATIENT, CMD_ECG_LEAD_TYPE, CMD_ECG_LEAD_MODE,
    CMD_ECG_FILTER, CMD_ECG_PACE, CMD_ASPHYXIA, CMD_RESP_LIMIT, CMD_SPO2, CMD_SENSOR
};

typedef struct {
    int values[VALUES];
    unsigned char buf[4 + 255];
    int n;
} H1;

static H1 *h1(JNIEnv *env, jobject self) {
    jclass c = (*env)->FindClass(env, "com/ellelor/IClass");
    return (H1 *) (intptr_t) (*env)->GetLongField(env, self, (*env)->GetFieldID(env, c, "ptr", "J"));
}

/* Calls self's void method, if its class has one by that name (IH1Analyser has no onEvent) and no
 * earlier call threw: the exception then reaches the caller of write(). */
static void call(JNIEnv *env, jobject self, const char *name, const char *sig, jvalue *args) {
    if ((*env)->ExceptionCheck(env)) return;
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), name, sig);
    if (m == NULL) {
        (*env)->ExceptionClear(env);
        return;
    }
    (*env)->CallVoidMethodA(env, self, m, args);
}

/* Sends command cmd with argc arguments to the monitor through onCommand. */
static void command(JNIEnv *env, jobject self, int cmd, int argc, const int *argv) {
    unsigned char f[4 + 9];
    int len = 3 * argc, sum = CMD + cmd + len;
    f[0] = 0xAA; f[1] = (unsigned char) (CMD + cmd); f[2] = (unsigned char) len;
    for (int i = 0; i < argc; i++) {
        f[3 + 3 * i] = (unsigned char) (i + 1);
        f[4 + 3 * i] = (unsigned char) (argv[i] >> 8);
        f[5 + 3 * i] = (unsigned char) argv[i];
    }
    for (int i = 3; i < 3 + len; i++) sum += f[i];
    f[3 + len] = (unsigned char) sum;
    jbyteArray bytes = (*env)->NewByteArray(env, 4 + len);
    (*env)->SetByteArrayRegion(env, bytes, 0, 4 + len, (jbyte *) f);
    jvalue arg = {.l = bytes};
    call(env, self, "onCommand", "([B)V", &arg);
    (*env)->DeleteLocalRef(env, bytes);
}

static void frame(JNIEnv *env, jobject self, H1 *d, int kind, const unsigned char *body, int len) {
    for (int i = 0; i + 2 < len; i += 3) {
        int key = body[i], value = (short) (body[i + 1] << 8 | body[i + 2]);
        jvalue args[2];
        if (kind <= EVENTS && key < VALUES) {
            d->values[key] = value;
        } else if (kind == WAVE && (key == 1 || key == 2)) {
            args[0].b = (jbyte) key; args[1].s = (jshort) value;
            call(env, self, "onECGData", "(BS)V", args);
        } else if (kind == WAVE && (key == 3 || key == 4)) {
            args[0].b = (jbyte) value;
            call(env, self, key == 3 ? "onRESPData" : "onSPO2Data", "(B)V", args);
        }
    }
    if (kind <= EVENTS) {
        jvalue arg = {.i = kind};
        call(env, self, "onEvent", "(I)V", &arg);
    }
}

static jint parse(JNIEnv *env, jobject self, jbyteArray buf, jint len) {
    H1 *d = h1(env, self);
    if (d == NULL || buf == NULL) return 0;
    if (len > (*env)->GetArrayLength(env, buf)) len = (*env)->GetArrayLength(env, buf);
    jbyte *in = (*env)->GetByteArrayElements(env, buf, NULL);
    for (int i = 0; i < len; i++) {
        if (d->n == 0 && (unsigned char) in[i] != 0xAA) continue;
        d->buf[d->n++] = (unsigned char) in[i];
        while (d->n >= 3 && d->n >= 4 + d->buf[2]) {
            int size = 4 + d->buf[2], sum = 0;
            for (int k = 1; k < size - 1; k++) sum += d->buf[k];
            if ((sum & 0xFF) == d->buf[size - 1]) {
                frame(env, self, d, d->buf[1], d->buf + 3, d->buf[2]);
                d->n -= size;
                memmove(d->buf, d->buf + size, d->n);
            } else {
                d->n--;
                memmove(d->buf, d->buf + 1, d->n);
            }
            while (d->n > 0 && d->buf[0] != 0xAA) memmove(d->buf, d->buf + 1, --d->n);
        }
    }
    (*env)->ReleaseByteArrayElements(env, buf, in, JNI_ABORT);
    return len;
}

static void initialize(JNIEnv *env, jobject self) {
    jclass c = (*env)->FindClass(env, "com/ellelor/IClass");
    H1 *d = calloc(1, sizeof(H1));
    (*env)->SetLongField(env, self, (*env)->GetFieldID(env, c, "ptr", "J"), (jlong) (intptr_t) d);
}

JNIEXPORT void JNICALL Java_com_ellelor_IClass_destroy(JNIEnv *env, jobject self) {
    free(h1(env, self)); /* IClass.free() zeroes the handle afterwards: a second free is a no-op */
}

JNIEXPORT void JNICALL Java_com_ellelor_IH1Analyser_initialize(JNIEnv *env, jobject self) { initialize(env, self); }
JNIEXPORT jint JNICALL Java_com_ellelor_IH1Analyser_write(JNIEnv *env, jobject self, jbyteArray b, jint n) { return parse(env, self, b, n); }
JNIEXPORT void JNICALL Java_com_ellelor_IH1Device_initialize(JNIEnv *env, jobject self) { initialize(env, self); }
JNIEXPORT jint JNICALL Java_com_ellelor_IH1Device_write(JNIEnv *env, jobject self, jbyteArray b, jint n) { return parse(env, self, b, n); }

JNIEXPORT jint JNICALL Java_com_ellelor_IH1Device_getIntValue(JNIEnv *env, jobject self, jint type) {
    H1 *d = h1(env, self);
    return d != NULL && type >= 0 && type < VALUES ? d->values[type] : 0;
}

/* The value as 4 bytes, high byte first. */
JNIEXPORT jbyteArray JNICALL Java_com_ellelor_IH1Device_getBytesValue(JNIEnv *env, jobject self, jint type) {
    int v = Java_com_ellelor_IH1Device_getIntValue(env, self, type);
    jbyte b[4] = {(jbyte) (v >> 24), (jbyte) (v >> 16), (jbyte) (v >> 8), (jbyte) v};
    jbyteArray out = (*env)->NewByteArray(env, 4);
    (*env)->SetByteArrayRegion(env, out, 0, 4, b);
    return out;
}

JNIEXPORT void JNICALL Java_com_ellelor_IH1Device_OnOpen(JNIEnv *env, jobject self) { command(env, self, CMD_OPEN, 0, NULL); }

JNIEXPORT void JNICALL Java_com_ellelor_IH1Device_OnClose(JNIEnv *env, jobject self) {
    H1 *d = h1(env, self);
    if (d != NULL) memset(d, 0, sizeof(H1));
}

#define CMD0(name, cmd) \
    JNIEXPORT void JNICALL Java_com_ellelor_IH1Device_##name(JNIEnv *env, jobject self) { command(env, self, cmd, 0, NULL); }
#define CMD1(name, cmd) \
    JNIEXPORT void JNICALL Java_com_ellelor_IH1Device_##name(JNIEnv *env, jobject self, jint a) { int v[] = {a}; command(env, self, cmd, 1, v); }
#define CMD2(name, cmd) \
    JNIEXPORT void JNICALL Java_com_ellelor_IH1Device_##name(JNIEnv *env, jobject self, jint a, jint b) { int v[] = {a, b}; command(env, self, cmd, 2, v); }

CMD0(startNIBPMeasure, CMD_NIBP_START)
CMD0(stopNIBPMeasure, CMD_NIBP_STOP)
CMD0(resetNIBP, CMD_NIBP_RESET)
CMD0(alineNIBP, CMD_NIBP_ALIGN)
CMD0(queryNIBPStatus, CMD_NIBP_STATUS)
CMD0(queryNIBPResult, CMD_NIBP_RESULT)
CMD0(setNIBPSeriesMeasure, CMD_NIBP_SERIES)
CMD0(startSelfCheck, CMD_SELF_CHECK)
CMD0(startRecord, CMD_RECORD_START)
CMD0(stopRecord, CMD_RECORD_STOP)
CMD0(startECGARRSelfLearning, CMD_ARR_LEARN)
CMD1(setNIBPCycle, CMD_NIBP_CYCLE)
CMD2(setNIBPType, CMD_NIBP_TYPE)
CMD2(setECGGain, CMD_ECG_GAIN)
CMD1(setECGPatientMode, CMD_ECG_PATIENT)
CMD2(setECGLeadType, CMD_ECG_LEAD_TYPE)
CMD1(setECGLeadMode, CMD_ECG_LEAD_MODE)
CMD1(setECGFilterType, CMD_ECG_FILTER)
CMD1(setAsphyxiaAlertTime, CMD_ASPHYXIA)
CMD1(setSPO2, CMD_SPO2)
CMD1(setSensorType, CMD_SENSOR)

JNIEXPORT void JNICALL Java_com_ellelor_IH1Device_setECGPace(JNIEnv *env, jobject self, jboolean on) {
    int v[] = {on ? 1 : 0};
    command(env, self, CMD_ECG_PACE, 1, v);
}

JNIEXPORT void JNICALL Java_com_ellelor_IH1Device_setRespireLimit(JNIEnv *env, jobject self, jint type, jint min, jint max) {
    int v[] = {type, min, max};
    command(env, self, CMD_RESP_LIMIT, 3, v);
}
