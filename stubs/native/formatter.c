/* Plain stand-in for the app's native engine (libandroid.so), not a rebuild of it: Formatter, value plus unit symbol. */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#include "standin.h"

/* Values arrive in SI base units: m/s, m, radians, seconds, kg, cm; percentages as 0..1. */
enum {
    SPEED, DISTANCE, HEIGHT, ANGLE, GFORCE, MILLISECONDS, PERCENTAGE, DIMLESS_WHOLE, DIMLESS_FLOAT,
    TIME_SHORT, TIME_LONG, TIME_OF_DAY, DURATION, DURATION_NAMES, TEMPERATURE, TIME_AUTO, WEIGHT,
    HUMAN_HEIGHT, UNKNOWN
};

/* Whole units, rounded; kept off libm so the library needs nothing beyond libc. */
static long whole(double v)
{
    return (long)(v < 0 ? 0.5 - v : v + 0.5);
}

static void number(char *out, size_t n, int decimals, double v)
{
    snprintf(out, n, "%.*f", decimals, v + 0.0);
    if (!strcmp(out, "-0") || !strcmp(out, "-0.0"))
        memmove(out, out + 1, strlen(out));
    for (char *p = out; *p; p++) /* whatever the process locale, show a decimal point */
        if (*p == ',')
            *p = '.';
}

static void clock_text(char *out, size_t n, double seconds, int with_hours)
{
    long s = whole(seconds);
    if (with_hours)
        snprintf(out, n, "%ld:%02ld:%02ld", s / 3600, s / 60 % 60, s % 60);
    else
        snprintf(out, n, "%ld:%02ld", s / 60, s % 60);
}

/* data.Metric{1 value, 2 quantity} -> data.FormattedMetric{1 symbol, 2 display_value, 3 display_str} */
static void format(buf *b, int si, double v, int q)
{
    char value[64] = "", str[96];
    const char *symbol = "";
    int space = 1;
    long s = whole(v);

    switch (q) {
    case SPEED:
        number(value, sizeof value, 1, si ? v * 3.6 : v * 2.2369363);
        symbol = si ? "km/h" : "mph";
        break;
    case DISTANCE:
        number(value, sizeof value, 1, si ? v / 1000 : v / 1609.344);
        symbol = si ? "km" : "mi";
        break;
    case HEIGHT:
        number(value, sizeof value, 0, si ? v : v * 3.2808399);
        symbol = si ? "m" : "ft";
        break;
    case ANGLE:
        number(value, sizeof value, 0, v * 180 / 3.14159265358979323846);
        symbol = "°";
        space = 0;
        break;
    case GFORCE:
        number(value, sizeof value, 1, v);
        symbol = "g";
        break;
    case MILLISECONDS:
        number(value, sizeof value, 0, v);
        symbol = "ms";
        break;
    case PERCENTAGE:
        number(value, sizeof value, 0, v * 100);
        symbol = "%";
        space = 0;
        break;
    case DIMLESS_WHOLE:
        number(value, sizeof value, 0, v);
        break;
    case DIMLESS_FLOAT:
        number(value, sizeof value, 1, v);
        break;
    case TIME_SHORT:
        clock_text(value, sizeof value, v, 0);
        break;
    case TIME_LONG:
        clock_text(value, sizeof value, v, 1);
        break;
    case TIME_AUTO:
        clock_text(value, sizeof value, v, s >= 3600);
        break;
    case TIME_OF_DAY: {
        time_t t = (time_t)v;
        struct tm tm;
        localtime_r(&t, &tm);
        if (si)
            snprintf(value, sizeof value, "%02d:%02d", tm.tm_hour, tm.tm_min);
        else
            snprintf(value, sizeof value, "%d:%02d %s", (tm.tm_hour + 11) % 12 + 1, tm.tm_min, tm.tm_hour < 12 ? "am" : "pm");
        break;
    }
    case DURATION:
        if (s >= 3600)
            snprintf(value, sizeof value, "%ldh %02ldm", s / 3600, s / 60 % 60);
        else if (s >= 60)
            snprintf(value, sizeof value, "%ldm %02lds", s / 60, s % 60);
        else
            snprintf(value, sizeof value, "%lds", s);
        break;
    case DURATION_NAMES:
        if (s >= 3600)
            snprintf(value, sizeof value, "%ld hr %ld min", s / 3600, s / 60 % 60);
        else if (s >= 60)
            snprintf(value, sizeof value, "%ld min", s / 60);
        else
            snprintf(value, sizeof value, "%ld sec", s);
        break;
    case TEMPERATURE:
        number(value, sizeof value, 0, si ? v : v * 9 / 5 + 32);
        symbol = si ? "°C" : "°F";
        space = 0;
        break;
    case WEIGHT:
        number(value, sizeof value, 0, si ? v : v * 2.2046226);
        symbol = si ? "kg" : "lb";
        break;
    case HUMAN_HEIGHT:
        if (si) {
            number(value, sizeof value, 0, v);
            symbol = "cm";
        } else {
            long in = whole(v / 2.54);
            snprintf(value, sizeof value, "%ld'%ld\"", in / 12, in % 12);
        }
        break;
    default:
        number(value, sizeof value, 2, v);
        break;
    }
    snprintf(str, sizeof str, "%s%s%s", value, *symbol && space ? " " : "", symbol);
    pb_str(b, 1, symbol);
    pb_str(b, 2, value);
    pb_str(b, 3, str);
}

static void set_si(jlong self, int si)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_FORMATTER);
    if (o)
        o->side = si;
    pthread_mutex_unlock(&state_lock);
}

static jlong formatter(int si)
{
    jlong h = h_new(K_FORMATTER, 0);
    set_si(h, si);
    return h;
}

static int is_si(jlong self)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_FORMATTER);
    int si = o ? o->side : 1;
    pthread_mutex_unlock(&state_lock);
    return si;
}

JNIEXPORT jlong JNICALL J(Formatter, _1si)(JNIEnv *env, jclass c) { return formatter(1); }
JNIEXPORT jlong JNICALL J(Formatter, _1imperial)(JNIEnv *env, jclass c) { return formatter(0); }
JNIEXPORT void JNICALL J(Formatter, _1set_1si)(JNIEnv *env, jclass c, jlong self) { set_si(self, 1); }
JNIEXPORT void JNICALL J(Formatter, _1set_1imperial)(JNIEnv *env, jclass c, jlong self) { set_si(self, 0); }
JNIEXPORT jboolean JNICALL J(Formatter, _1is_1si)(JNIEnv *env, jclass c, jlong self) { return is_si(self) ? JNI_TRUE : JNI_FALSE; }

JNIEXPORT jbyteArray JNICALL J(Formatter, _1format)(JNIEnv *env, jclass c, jlong self, jbyteArray metric)
{
    size_t n;
    unsigned char *p = j_in(env, metric, &n);
    span m = { p, n };
    uint64_t q = 0;
    double v = 0;
    pb_find_double(m, 1, &v);
    pb_find_varint(m, 2, &q);
    free(p);
    buf b = { 0 };
    format(&b, is_si(self), v, (int)q);
    return j_buf(env, &b);
}
