/* Plain stand-in for the app's native engine (libandroid.so), not a rebuild of it: protobuf bytes, JNI arrays, handles. */
#include <stdlib.h>
#include <string.h>
#include <time.h>

#include "standin.h"

pthread_mutex_t state_lock = PTHREAD_MUTEX_INITIALIZER;

void b_put(buf *b, const void *p, size_t n)
{
    if (b->n + n > b->cap) {
        size_t cap = b->cap ? b->cap : 64;
        while (cap < b->n + n)
            cap *= 2;
        b->p = realloc(b->p, cap);
        b->cap = cap;
    }
    if (n)
        memcpy(b->p + b->n, p, n);
    b->n += n;
}

void b_byte(buf *b, unsigned char c)
{
    b_put(b, &c, 1);
}

void b_free(buf *b)
{
    free(b->p);
    b->p = NULL;
    b->n = b->cap = 0;
}

static void raw_varint(buf *b, uint64_t v)
{
    while (v >= 0x80) {
        b_byte(b, (unsigned char)(v | 0x80));
        v >>= 7;
    }
    b_byte(b, (unsigned char)v);
}

void pb_varint(buf *b, int field, uint64_t v)
{
    raw_varint(b, (uint64_t)field << 3);
    raw_varint(b, v);
}

void pb_double(buf *b, int field, double v)
{
    unsigned char le[8];
    uint64_t u;
    memcpy(&u, &v, 8);
    for (int i = 0; i < 8; i++)
        le[i] = (unsigned char)(u >> (8 * i));
    raw_varint(b, (uint64_t)field << 3 | 1);
    b_put(b, le, 8);
}

void pb_float(buf *b, int field, float v)
{
    unsigned char le[4];
    uint32_t u;
    memcpy(&u, &v, 4);
    for (int i = 0; i < 4; i++)
        le[i] = (unsigned char)(u >> (8 * i));
    raw_varint(b, (uint64_t)field << 3 | 5);
    b_put(b, le, 4);
}

void pb_bytes(buf *b, int field, const void *p, size_t n)
{
    raw_varint(b, (uint64_t)field << 3 | 2);
    raw_varint(b, n);
    b_put(b, p, n);
}

void pb_str(buf *b, int field, const char *s)
{
    if (s && *s)
        pb_bytes(b, field, s, strlen(s));
}

void pb_msg(buf *b, int field, const buf *sub)
{
    pb_bytes(b, field, sub->p, sub->n);
}

static int read_varint(span *s, uint64_t *v)
{
    uint64_t r = 0;
    for (int shift = 0; shift < 64 && s->n; shift += 7) {
        unsigned char c = *s->p++;
        s->n--;
        r |= (uint64_t)(c & 0x7f) << shift;
        if (!(c & 0x80)) {
            *v = r;
            return 1;
        }
    }
    return 0;
}

/* Walks the fields of m; keeps the last occurrence of `field`. */
static int find(span m, int field, int *wt, uint64_t *v, span *ld)
{
    int found = 0;
    while (m.n) {
        uint64_t tag, x = 0;
        span d = { NULL, 0 };
        if (!read_varint(&m, &tag))
            break;
        int w = (int)(tag & 7);
        if (w == 0) {
            if (!read_varint(&m, &x))
                break;
        } else if (w == 1 || w == 5) {
            size_t k = w == 1 ? 8 : 4;
            if (m.n < k)
                break;
            for (size_t i = 0; i < k; i++)
                x |= (uint64_t)m.p[i] << (8 * i);
            m.p += k;
            m.n -= k;
        } else if (w == 2) {
            if (!read_varint(&m, &x) || x > m.n)
                break;
            d.p = m.p;
            d.n = (size_t)x;
            m.p += x;
            m.n -= x;
        } else {
            break;
        }
        if ((int)(tag >> 3) == field) {
            *wt = w;
            *v = x;
            *ld = d;
            found = 1;
        }
    }
    return found;
}

int pb_find_varint(span m, int field, uint64_t *v)
{
    int wt;
    uint64_t x;
    span d;
    if (!find(m, field, &wt, &x, &d) || wt != 0)
        return 0;
    *v = x;
    return 1;
}

int pb_find_double(span m, int field, double *v)
{
    int wt;
    uint64_t x;
    span d;
    if (!find(m, field, &wt, &x, &d) || wt != 1)
        return 0;
    memcpy(v, &x, 8);
    return 1;
}

int pb_find_float(span m, int field, float *v)
{
    int wt;
    uint64_t x;
    span d;
    if (!find(m, field, &wt, &x, &d) || wt != 5)
        return 0;
    uint32_t u = (uint32_t)x;
    memcpy(v, &u, 4);
    return 1;
}

int pb_find_bytes(span m, int field, span *out)
{
    int wt;
    uint64_t x;
    span d;
    if (!find(m, field, &wt, &x, &d) || wt != 2)
        return 0;
    *out = d;
    return 1;
}

char *pb_find_str(span m, int field)
{
    span d = { NULL, 0 };
    pb_find_bytes(m, field, &d);
    char *s = malloc(d.n + 1);
    if (d.n)
        memcpy(s, d.p, d.n);
    s[d.n] = 0;
    return s;
}

jbyteArray j_bytes(JNIEnv *env, const void *p, size_t n)
{
    jbyteArray a = (*env)->NewByteArray(env, (jsize)n);
    if (a && n)
        (*env)->SetByteArrayRegion(env, a, 0, (jsize)n, (const jbyte *)p);
    return a;
}

jbyteArray j_buf(JNIEnv *env, buf *b)
{
    jbyteArray a = j_bytes(env, b->p, b->n);
    b_free(b);
    return a;
}

jbyteArray j_flag(JNIEnv *env, buf *b, int flag)
{
    b_byte(b, (unsigned char)flag);
    return j_buf(env, b);
}

jbyteArray j_text(JNIEnv *env, const char *s)
{
    return j_bytes(env, s, s ? strlen(s) : 0);
}

/* net.Status{1 code, 2 message}, with a trailing flag byte unless flag < 0. */
jbyteArray j_status(JNIEnv *env, int code, const char *message, int flag)
{
    buf b = { 0 };
    if (code)
        pb_varint(&b, 1, (uint64_t)code);
    pb_str(&b, 2, message);
    return flag < 0 ? j_buf(env, &b) : j_flag(env, &b, flag);
}

unsigned char *j_in(JNIEnv *env, jbyteArray a, size_t *n)
{
    jsize len = a ? (*env)->GetArrayLength(env, a) : 0;
    unsigned char *p = malloc((size_t)len + 1);
    if (len)
        (*env)->GetByteArrayRegion(env, a, 0, len, (jbyte *)p);
    p[len] = 0;
    *n = (size_t)len;
    return p;
}

char *j_str(JNIEnv *env, jbyteArray a)
{
    size_t n;
    return (char *)j_in(env, a, &n);
}

char *dup_str(const char *s)
{
    return strdup(s ? s : "");
}

double now_seconds(void)
{
    struct timespec ts;
    clock_gettime(CLOCK_REALTIME, &ts);
    return (double)ts.tv_sec + ts.tv_nsec / 1e9;
}

static obj *slots;
static int nslots;

jlong h_new(int kind, int account)
{
    pthread_mutex_lock(&state_lock);
    int i;
    for (i = 0; i < nslots && slots[i].used; i++)
        ;
    if (i == nslots) {
        slots = realloc(slots, sizeof(obj) * (size_t)(nslots + 64));
        memset(slots + nslots, 0, sizeof(obj) * 64);
        nslots += 64;
    }
    uint32_t gen = slots[i].gen + 1;
    memset(&slots[i], 0, sizeof(obj));
    slots[i].gen = gen;
    slots[i].used = 1;
    slots[i].kind = kind;
    slots[i].account = account;
    jlong h = (jlong)((uint64_t)gen << 32 | (uint64_t)(i + 1));
    pthread_mutex_unlock(&state_lock);
    return h;
}

obj *h_get(jlong h, int kind)
{
    uint64_t u = (uint64_t)h;
    int64_t i = (int64_t)(u & 0xffffffffu) - 1;
    if (i < 0 || i >= nslots || !slots[i].used || slots[i].gen != (uint32_t)(u >> 32) || slots[i].kind != kind)
        return NULL;
    return &slots[i];
}

jbyteArray h_text(JNIEnv *env, jlong self, int kind)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, kind);
    char *s = dup_str(o ? o->text : NULL);
    pthread_mutex_unlock(&state_lock);
    jbyteArray r = j_text(env, s);
    free(s);
    return r;
}

void h_set_text(JNIEnv *env, jlong self, int kind, jbyteArray text)
{
    char *s = j_str(env, text);
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, kind);
    if (o) {
        free(o->text);
        o->text = s;
        s = NULL;
    }
    pthread_mutex_unlock(&state_lock);
    free(s);
}

void h_drop(jlong h)
{
    uint64_t u = (uint64_t)h;
    int64_t i = (int64_t)(u & 0xffffffffu) - 1;
    pthread_mutex_lock(&state_lock);
    if (i >= 0 && i < nslots && slots[i].used && slots[i].gen == (uint32_t)(u >> 32)) {
        free(slots[i].text);
        free(slots[i].text2);
        free(slots[i].bytes);
        slots[i].text = slots[i].text2 = NULL;
        slots[i].bytes = NULL;
        slots[i].used = 0;
    }
    pthread_mutex_unlock(&state_lock);
}
