/* Plain stand-in for the app's native engine (libandroid.so), not a rebuild of it: shared declarations. */
#ifndef STANDIN_H
#define STANDIN_H

#include <jni.h>
#include <stddef.h>
#include <stdint.h>
#include <pthread.h>

/* Only the JNI entry points (JNIEXPORT) leave the library. */
#pragma GCC visibility push(hidden)

#define J(cls, name) Java_com_talmetro_carv_rust_##cls##_##name

/* Growable byte buffer used to build protobuf replies. */
typedef struct {
    unsigned char *p;
    size_t n, cap;
} buf;

/* Read-only view of bytes (a request or a nested message). */
typedef struct {
    const unsigned char *p;
    size_t n;
} span;

void b_put(buf *b, const void *p, size_t n);
void b_byte(buf *b, unsigned char c);
void b_free(buf *b);

/* Protobuf writing: tag = field << 3 | wire type. */
void pb_varint(buf *b, int field, uint64_t v);
void pb_double(buf *b, int field, double v);
void pb_float(buf *b, int field, float v);
void pb_bytes(buf *b, int field, const void *p, size_t n);
void pb_str(buf *b, int field, const char *s);   /* skipped when NULL or empty */
void pb_msg(buf *b, int field, const buf *sub);  /* always written, even when empty */

/* Protobuf reading: the last occurrence of a field wins. Return 1 when found. */
int pb_find_varint(span m, int field, uint64_t *v);
int pb_find_double(span m, int field, double *v);
int pb_find_float(span m, int field, float *v);
int pb_find_bytes(span m, int field, span *out);
char *pb_find_str(span m, int field);            /* malloc'd, "" when absent */

/* JNI helpers. Every byte array returned to Kotlin goes through these, so none is NULL. */
jbyteArray j_bytes(JNIEnv *env, const void *p, size_t n);
jbyteArray j_buf(JNIEnv *env, buf *b);           /* frees b */
jbyteArray j_flag(JNIEnv *env, buf *b, int flag); /* appends the flag byte, frees b */
jbyteArray j_text(JNIEnv *env, const char *s);
jbyteArray j_status(JNIEnv *env, int code, const char *message, int flag);
unsigned char *j_in(JNIEnv *env, jbyteArray a, size_t *n); /* malloc'd copy */
char *j_str(JNIEnv *env, jbyteArray a);          /* malloc'd UTF-8 with NUL */
char *dup_str(const char *s);

/* Status codes (net.Code). 14 is the plain error; 16 logs out and 99 asks for an update. */
enum { CODE_PERMISSION_DENIED = 7, CODE_UNAVAILABLE = 14, CODE_UNAUTHENTICATED = 16 };

/* Handles: (generation << 32) | (slot + 1), so each is distinct, non-zero and never reused. */
enum kind {
    K_APP = 1, K_USER, K_ACTIVITY, K_VIDEO_ACTIVITY, K_LEADERBOARD_MANAGER, K_LEADERBOARD,
    K_RECORD, K_VIDEO_SESSION, K_SYNC, K_SKI_IQ_PROGRESS, K_METRIC_PROGRESS, K_ENGINE,
    K_FORMATTER, K_TRACKER, K_LOGGER, K_FIRMWARE_MANAGER, K_FIRMWARE, K_PANIC, K_INTERPOLATOR,
    K_STREAM_SIMULATOR, K_SENDER, K_COUNTRY_MANAGER, K_RESORT_MANAGER, K_PISTE_MANAGER, K_BENCHMARK
};

typedef struct {
    int kind;
    int used;
    uint32_t gen;
    int account;          /* owning account id (user-side objects) */
    int side;             /* tracker side, formatter unit system */
    int running;          /* record started and not stopped */
    int reachable;        /* sync: a network is there and the settings allow it */
    double start;         /* record start, epoch seconds */
    char *text;           /* notes */
    char *text2;          /* session id */
    unsigned char *bytes; /* stored message (mapping, config) */
    size_t nbytes;
} obj;

extern pthread_mutex_t state_lock;

jlong h_new(int kind, int account);   /* takes the state_lock itself */
void h_drop(jlong h);                 /* takes the state_lock itself; safe to repeat */
obj *h_get(jlong h, int kind);        /* call with the state_lock held; NULL when stale */
jbyteArray h_text(JNIEnv *env, jlong self, int kind);                  /* its notes, "" when none */
void h_set_text(JNIEnv *env, jlong self, int kind, jbyteArray text);   /* sets its notes */

double now_seconds(void);
void make_uuid(char out[37]);

/* A GPS fix of a recording. */
typedef struct {
    double t, lat, lon, alt;
    double speed; /* as reported; < 0 when the fix reports none */
} fix;

/* Whether the account shows on the leaderboard (app.c). Call with the state_lock held. */
int on_board(int id);

/* Recordings (record.c), kept per account. Call these with the state_lock held. */
int days_count(int account);
void drop_recordings(int account);
/* The account's value of LeaderboardReq `req`'s metric over its recordings since `since` (epoch seconds), with its
 * quantity and, in `run`, the net.Run of its best run. 0 when it has none to show. */
int leaderboard_value(int account, span req, double since, double *value, int *quantity, buf *run);
double distance_m(double lat1, double lon1, double lat2, double lon2); /* great-circle distance (content.c) */
/* Field `field` (1 id or code, 2 name) of the country, resort or piste (`type`) nearest (lat, lon); NULL when none. */
const char *world_nearest(const char *type, double lat, double lon, int field);
/* The sample day's fixes (content.c), malloc'd in *out, times in epoch seconds; returns how many (0: none). */
int sample_fixes(fix **out);
/* data.SkiIq{1 value} as field `field`: of the sample day's run `run` (from 0), or of the day (run -1). 0 when none. */
int put_sample_iq(buf *b, int field, int run);
/* The sample content of the sample day's run `run` (from 0): ui.Run{2 iq, 7 berp, 10 tip}. */
void put_sample_run(buf *b, int run);

#endif
