/* Plain stand-in for the app's native engine (libandroid.so), not a rebuild of it: the tracker calls (TrackerManager)
 * and the firmware the engine holds. It speaks the plain packet form of the tracker stand-in on the host's Bluetooth
 * (stubs/host/com/talmetro/carv/tracker/Tracker.kt); all numbers little-endian, times in tracker milliseconds (u32):
 *   data notifications, byte 0 the Packet field they become:
 *     1 auth        challenge bytes; the response is each byte XOR AUTH_KEY
 *     2 statuses    u32 time, then (u8 source, u8 code) pairs (ble.Source, ble.Code)
 *     3 carv        u32 time, f32 quaternion w x y z, f32 acceleration x y z, then u16 raw forces
 *     5 insert      u32 side, size, layout, version, serial (also what infoPacket makes for SET_INSERT_INFORMATION)
 *     6 tare, 7 ad  i16 offsets
 *   config writes: u8 ble.Command, then its argument; timestamp reads: u32 time;
 *   device information reads: battery u8 (80 is full), the others UTF-8 text, firmware "application:bootloader".
 * Rules: the clock is synced after SYNC_EXCHANGES timestamp reads, the offset taken from the read with the shortest round
 * trip; forces: offset = raw - zero point, scaled = offset / 64, display = scaled within 0..100 (percent);
 * insert layout n is a grid of n sensors, two wide, SENSOR_PITCH apart. */
#include <stdlib.h>
#include <string.h>

#include "standin.h"

#define AUTH_KEY 0xA5
#define SYNC_EXCHANGES 5
#define SENSOR_PITCH 20.0
#define SENSOR_SIZE 16.0
#define FIRMWARE_APP "1.0.0"
#define FIRMWARE_BOOTLOADER 1

enum { P_AUTH = 1, P_STATUSES = 2, P_CARV = 3, P_INSERT = 5, P_TARE = 6, P_AD = 7 };

/* Per side, whichever wrapper asks (the app makes a new TrackerManager per call). */
static struct {
    int exchanges;
    double best_trip, offset; /* shortest round trip so far; phone time - tracker time at it */
    int zero_point;           /* raw force at no pressure, 0 when cleared */
    uint32_t insert[5];       /* side, size, layout, version, serial of the last insert reported */
    int has_insert;
} trk[2];

static uint32_t u32_at(const unsigned char *p) { return p[0] | p[1] << 8 | p[2] << 16 | (uint32_t)p[3] << 24; }

static float f32_at(const unsigned char *p)
{
    uint32_t u = u32_at(p);
    float f;
    memcpy(&f, &u, 4);
    return f;
}

static void put_u32(buf *b, uint32_t v)
{
    unsigned char le[4] = { v, v >> 8, v >> 16, v >> 24 };
    b_put(b, le, 4);
}

/* A packed repeated int32 (negative values as ten-byte varints, as protobuf has them). */
static void pb_ints(buf *b, int field, const int *v, size_t n)
{
    buf sub = { 0 };
    for (size_t i = 0; i < n; i++) {
        uint64_t u = (uint64_t)(int64_t)v[i];
        while (u >= 0x80) {
            b_byte(&sub, (unsigned char)(u | 0x80));
            u >>= 7;
        }
        b_byte(&sub, (unsigned char)u);
    }
    pb_msg(b, field, &sub);
    b_free(&sub);
}

static int side_of(jlong self)
{
    obj *o = h_get(self, K_TRACKER);
    return o ? o->side : -1;
}

static double phone_time(int s, uint32_t tracker_ms, double received_at)
{
    return trk[s].exchanges ? tracker_ms / 1000.0 + trk[s].offset : received_at;
}

/* data.Mapping{4 sensors{1 x, 2 y, 3 size}, 5 minX, 6 maxX, 7 minY, 8 maxY} of the last insert; empty without one. */
static jbyteArray mapping(JNIEnv *env, jlong self)
{
    buf b = { 0 };
    pthread_mutex_lock(&state_lock);
    int s = side_of(self);
    int n = s >= 0 && trk[s].has_insert ? (int)trk[s].insert[2] : 0;
    pthread_mutex_unlock(&state_lock);
    for (int i = 0; i < n; i++) {
        buf sensor = { 0 };
        pb_double(&sensor, 1, i % 2 * SENSOR_PITCH);
        pb_double(&sensor, 2, i / 2 * SENSOR_PITCH);
        pb_double(&sensor, 3, SENSOR_SIZE);
        pb_msg(&b, 4, &sensor);
        b_free(&sensor);
    }
    if (n) {
        pb_double(&b, 6, (n > 1) * SENSOR_PITCH + SENSOR_SIZE);
        pb_double(&b, 8, (n - 1) / 2 * SENSOR_PITCH + SENSOR_SIZE);
    }
    return j_buf(env, &b);
}

/* ble.PacketInfo{1 Packet{1 auth | 2 Statuses{1 Status{1 time, 2 source, 3 code}} | 3 event.Carv | 5 InsertInfo |
 * 6 tare, 7 ad Offsets{1 all}}}; an empty PacketInfo for what is not a packet. */
JNIEXPORT jbyteArray JNICALL J(TrackerManager, _1new_1packet)(JNIEnv *env, jclass c, jlong self, jbyteArray data, jdouble receivedAt)
{
    size_t n;
    unsigned char *p = j_in(env, data, &n);
    buf packet = { 0 }, sub = { 0 }, info = { 0 };
    pthread_mutex_lock(&state_lock);
    int s = side_of(self);
    int kind = s >= 0 && n ? p[0] : 0;
    if (kind == P_AUTH) {
        for (size_t i = 1; i < n; i++)
            b_byte(&sub, p[i] ^ AUTH_KEY);
        pb_bytes(&packet, 1, sub.p, sub.n);
    } else if (kind == P_STATUSES && n >= 5) {
        double t = phone_time(s, u32_at(p + 1), receivedAt);
        for (size_t i = 5; i + 1 < n; i += 2) {
            buf status = { 0 };
            pb_double(&status, 1, t);
            pb_varint(&status, 2, p[i]);
            pb_varint(&status, 3, p[i + 1]);
            pb_msg(&sub, 1, &status);
            b_free(&status);
        }
        pb_msg(&packet, 2, &sub);
    } else if (kind == P_CARV && n >= 33) {
        size_t forces = (n - 33) / 2;
        int *raw = malloc(4 * forces + 1), *offset = malloc(4 * forces + 1);
        int *scaled = malloc(4 * forces + 1), *display = malloc(4 * forces + 1);
        buf q = { 0 }, a = { 0 };
        for (size_t i = 0; i < forces; i++) {
            raw[i] = p[33 + 2 * i] | p[34 + 2 * i] << 8;
            offset[i] = raw[i] - trk[s].zero_point;
            scaled[i] = offset[i] / 64;
            display[i] = scaled[i] < 0 ? 0 : scaled[i] > 100 ? 100 : scaled[i];
        }
        for (int i = 0; i < 4; i++)
            pb_float(&q, i + 1, f32_at(p + 5 + 4 * i));
        for (int i = 0; i < 3; i++)
            pb_float(&a, i + 1, f32_at(p + 21 + 4 * i));
        pb_double(&sub, 1, phone_time(s, u32_at(p + 1), receivedAt));
        pb_msg(&sub, 2, &q);
        pb_msg(&sub, 3, &a);
        pb_ints(&sub, 4, raw, forces);
        pb_ints(&sub, 5, offset, forces);
        pb_ints(&sub, 6, scaled, forces);
        pb_ints(&sub, 7, display, forces);
        pb_msg(&packet, 3, &sub);
        b_free(&q);
        b_free(&a);
        free(raw);
        free(offset);
        free(scaled);
        free(display);
    } else if (kind == P_INSERT && n >= 21) {
        static const int field[5] = { 1, 2, 3, 5, 4 }; /* InsertInfo: 1 side, 2 size, 3 layout, 4 serial, 5 version */
        for (int i = 0; i < 5; i++) {
            trk[s].insert[i] = u32_at(p + 1 + 4 * i);
            pb_varint(&sub, field[i], trk[s].insert[i]);
        }
        trk[s].has_insert = 1;
        pb_msg(&packet, 5, &sub);
    } else if ((kind == P_TARE || kind == P_AD) && n >= 1) {
        size_t count = (n - 1) / 2;
        int *v = malloc(4 * count + 1);
        for (size_t i = 0; i < count; i++)
            v[i] = (int16_t)(p[1 + 2 * i] | p[2 + 2 * i] << 8);
        pb_ints(&sub, 1, v, count);
        pb_msg(&packet, kind, &sub);
        free(v);
    }
    pthread_mutex_unlock(&state_lock);
    if (packet.n)
        pb_msg(&info, 1, &packet);
    b_free(&packet);
    b_free(&sub);
    free(p);
    return j_buf(env, &info);
}

/* data.SyncTimestamp{1 phone_request, 2 phone_response, 3 tracker} */
JNIEXPORT jbyteArray JNICALL J(TrackerManager, _1insert_1timestamp_1bytes)(JNIEnv *env, jclass c, jlong self, jdouble phoneRequest, jdouble phoneResponse, jbyteArray tracker)
{
    size_t n;
    unsigned char *p = j_in(env, tracker, &n);
    double t = n >= 4 ? u32_at(p) / 1000.0 : 0;
    free(p);
    pthread_mutex_lock(&state_lock);
    int s = side_of(self);
    if (s >= 0 && n >= 4) {
        if (!trk[s].exchanges || phoneResponse - phoneRequest < trk[s].best_trip) {
            trk[s].best_trip = phoneResponse - phoneRequest;
            trk[s].offset = (phoneRequest + phoneResponse) / 2 - t;
        }
        trk[s].exchanges++;
    }
    pthread_mutex_unlock(&state_lock);
    buf b = { 0 };
    pb_double(&b, 1, phoneRequest);
    pb_double(&b, 2, phoneResponse);
    pb_double(&b, 3, t);
    return j_buf(env, &b);
}

JNIEXPORT void JNICALL J(TrackerManager, _1reset_1timestamps)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    int s = side_of(self);
    if (s >= 0)
        trk[s].exchanges = 0;
    pthread_mutex_unlock(&state_lock);
}

JNIEXPORT jboolean JNICALL J(TrackerManager, _1is_1synced)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    int s = side_of(self);
    int synced = s >= 0 && trk[s].exchanges >= SYNC_EXCHANGES;
    pthread_mutex_unlock(&state_lock);
    return synced ? JNI_TRUE : JNI_FALSE;
}

static void set_zero_point(jlong self, int offset)
{
    pthread_mutex_lock(&state_lock);
    int s = side_of(self);
    if (s >= 0)
        trk[s].zero_point = offset;
    pthread_mutex_unlock(&state_lock);
}

JNIEXPORT void JNICALL J(TrackerManager, _1set_1zero_1point_1offset)(JNIEnv *env, jclass c, jlong self, jint offset)
{
    set_zero_point(self, offset);
}

JNIEXPORT void JNICALL J(TrackerManager, _1clear_1zero_1point_1offset)(JNIEnv *env, jclass c, jlong self)
{
    set_zero_point(self, 0);
}

JNIEXPORT jbyteArray JNICALL J(TrackerManager, _1display_1mapping)(JNIEnv *env, jclass c, jlong self)
{
    return mapping(env, self);
}

JNIEXPORT jbyteArray JNICALL J(TrackerManager, _1engine_1mapping)(JNIEnv *env, jclass c, jlong self)
{
    return mapping(env, self);
}

/* Device information as the tracker sent it. */
JNIEXPORT jshort JNICALL J(TrackerManager, _1battery_1level)(JNIEnv *env, jclass c, jbyteArray data)
{
    size_t n;
    unsigned char *p = j_in(env, data, &n);
    jshort level = n ? p[0] : 0;
    free(p);
    return level;
}

JNIEXPORT jlong JNICALL J(TrackerManager, _1serial_1number)(JNIEnv *env, jclass c, jbyteArray data)
{
    char *s = j_str(env, data);
    jlong serial = strtoll(s, NULL, 10);
    free(s);
    return serial;
}

static jbyteArray text(JNIEnv *env, jbyteArray data)
{
    char *s = j_str(env, data);
    jbyteArray r = j_text(env, s);
    free(s);
    return r;
}

JNIEXPORT jbyteArray JNICALL J(TrackerManager, _1hardware_1revision)(JNIEnv *env, jclass c, jbyteArray data)
{
    return text(env, data);
}

JNIEXPORT jbyteArray JNICALL J(TrackerManager, _1manufacturer_1name)(JNIEnv *env, jclass c, jbyteArray data)
{
    return text(env, data);
}

/* ble.FirmwareVersion{1 application, 2 bootloader} from "application:bootloader" */
JNIEXPORT jbyteArray JNICALL J(TrackerManager, _1firmware_1revision)(JNIEnv *env, jclass c, jbyteArray data)
{
    char *s = j_str(env, data), *colon = strchr(s, ':');
    buf b = { 0 };
    if (colon)
        *colon = 0;
    pb_str(&b, 1, s);
    pb_str(&b, 2, colon ? colon + 1 : NULL);
    free(s);
    return j_buf(env, &b);
}

/* Packets for the app to write, in the packet form above. */
JNIEXPORT jbyteArray JNICALL J(TrackerManager, _1info_1packet)(JNIEnv *env, jclass c, jint side, jlong size, jlong layout, jlong version, jlong serial)
{
    buf b = { 0 };
    put_u32(&b, side);
    put_u32(&b, size);
    put_u32(&b, layout);
    put_u32(&b, version);
    put_u32(&b, serial);
    return j_buf(env, &b);
}

JNIEXPORT jbyteArray JNICALL J(TrackerManager, _1serial_1packet)(JNIEnv *env, jclass c, jlong serial)
{
    buf b = { 0 };
    put_u32(&b, serial);
    return j_buf(env, &b);
}

JNIEXPORT jbyteArray JNICALL J(TrackerManager, _1version_1packet)(JNIEnv *env, jclass c, jlong version)
{
    buf b = { 0 };
    put_u32(&b, version);
    return j_buf(env, &b);
}

static unsigned char channel(jint v) { return v < 0 ? 0 : v > 255 ? 255 : v; }

/* u8 red, green, blue (within 0..255), clear */
JNIEXPORT jbyteArray JNICALL J(TrackerManager, _1colour_1packet)(JNIEnv *env, jclass c, jint red, jint green, jint blue, jboolean clear)
{
    unsigned char p[4] = { channel(red), channel(green), channel(blue), clear ? 1 : 0 };
    return j_bytes(env, p, 4);
}

/* data.Firmware{1 app, 2 bootloader}: the latest firmware, which the tracker stand-in runs unless told otherwise. */
JNIEXPORT jbyteArray JNICALL J(Firmware, _1info)(JNIEnv *env, jclass c, jlong self)
{
    buf b = { 0 };
    pb_str(&b, 1, FIRMWARE_APP);
    pb_varint(&b, 2, FIRMWARE_BOOTLOADER);
    return j_buf(env, &b);
}
