/* Plain stand-in for the app's native engine (libandroid.so), not a rebuild of it: recordings. A recording keeps the
 * GPS fixes its Engine is handed; its runs and lifts, the live figures, the kept days and the leaderboard's values are
 * computed from those fixes by the rules below. Without sensor data there is no Ski:IQ, no turns and no tips.
 * The sample day (Activity.demo) is a recording of the sample fixes in content.txt, kept under an account no user has;
 * its runs and figures come from the same rules, its Ski:IQ, skill analysis and tips are content.c's sample content.
 * A recording the sample day is replayed into (simulated skiing) keeps the sample's Ski:IQ, for its runs and its day. */
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#include "standin.h"

typedef struct {
    int account;
    char *id;          /* session id */
    double start, end; /* epoch seconds; end is 0 while recording */
    fix *fixes;
    int nfixes;
    int sample; /* a fix at one of the sample day's points came in: the sample day is replayed into it */
} recording;

/* All of this is guarded by `state_lock`; an account's recordings stay in the order they started. */
static recording *recs;
static int nrecs;

enum { SAMPLE_ACCOUNT = -1 };

static recording *find_rec(const char *id)
{
    for (int i = 0; id && i < nrecs; i++)
        if (!strcmp(recs[i].id, id))
            return &recs[i];
    return NULL;
}

void drop_recordings(int account)
{
    int k = 0;
    for (int i = 0; i < nrecs; i++) {
        if (recs[i].account == account) {
            free(recs[i].id);
            free(recs[i].fixes);
        } else {
            recs[k++] = recs[i];
        }
    }
    nrecs = k;
}

static double rec_end(const recording *r)
{
    return r->end ? r->end : now_seconds();
}

/* The sample day's recording, added on first use; NULL when content.txt has no sample. */
static recording *sample_rec(void)
{
    recording *r = find_rec("sample");
    fix *fixes;
    int n = r ? 0 : sample_fixes(&fixes);
    if (n) {
        recs = realloc(recs, sizeof(recording) * (size_t)(nrecs + 1));
        r = &recs[nrecs++];
        *r = (recording){ SAMPLE_ACCOUNT, dup_str("sample"), fixes[0].t, fixes[n - 1].t, fixes, n };
    }
    return r;
}

/* ---------- runs and lifts ---------- */

/* The rule: a run is a stretch of fixes going down, a lift a stretch going up. The way turns once the altitude has
 * come back TURN_M from the lowest (or highest) fix of the stretch, which ends it and starts the next; a start or an
 * end that moves less than TURN_M is part of neither. */
#define TURN_M 10.0

typedef struct {
    int up, first, last; /* fixes[first..last] */
} stretch;

/* Fills out (room for nfixes) and returns how many. */
static int stretches(const recording *r, stretch *out)
{
    const fix *f = r->fixes;
    int n = 0, dir = 0, first = 0, lo = 0, hi = 0;
    for (int i = 1; i < r->nfixes; i++) {
        if (f[i].alt < f[lo].alt)
            lo = i;
        if (f[i].alt > f[hi].alt)
            hi = i;
        if (dir <= 0 && f[i].alt >= f[lo].alt + TURN_M) {
            if (dir < 0)
                out[n++] = (stretch){ 0, first, lo };
            dir = 1;
            first = lo;
            hi = i;
        } else if (dir >= 0 && f[i].alt <= f[hi].alt - TURN_M) {
            if (dir > 0)
                out[n++] = (stretch){ 1, first, hi };
            dir = -1;
            first = hi;
            lo = i;
        }
    }
    if (dir)
        out[n++] = (stretch){ dir > 0, first, dir > 0 ? hi : lo };
    return n;
}

typedef struct {
    double start, end, distance, descent, ascent, max_speed;
} figures;

/* Distance is great-circle between fixes; a fix's speed is the one it reports, else the distance from the fix before
 * over the time between them. */
static figures measure(const fix *f, int first, int last)
{
    figures g = { f[first].t, f[last].t, 0, 0, 0, 0 };
    for (int i = first; i <= last; i++) {
        double speed = f[i].speed;
        if (i > first) {
            double d = distance_m(f[i - 1].lat, f[i - 1].lon, f[i].lat, f[i].lon), dt = f[i].t - f[i - 1].t, dz = f[i].alt - f[i - 1].alt;
            g.distance += d;
            if (dz < 0)
                g.descent -= dz;
            else
                g.ascent += dz;
            if (speed < 0)
                speed = dt > 0 ? d / dt : 0;
        }
        if (speed > g.max_speed)
            g.max_speed = speed;
    }
    return g;
}

/* What the runs and lifts of some recordings add up to. */
typedef struct {
    int runs, lifts;
    double skiing_time, skied, descent, max_speed, lift_time, lift_distance, travelled;
} totals;

static void add_up(totals *t, const recording *r)
{
    stretch *s = malloc(sizeof(stretch) * (size_t)(r->nfixes + 1));
    int n = stretches(r, s);
    for (int i = 0; i < n; i++) {
        figures g = measure(r->fixes, s[i].first, s[i].last);
        if (s[i].up) {
            t->lifts++;
            t->lift_time += g.end - g.start;
            t->lift_distance += g.distance;
        } else {
            t->runs++;
            t->skiing_time += g.end - g.start;
            t->skied += g.distance;
            t->descent += g.descent;
            if (g.max_speed > t->max_speed)
                t->max_speed = g.max_speed;
        }
    }
    if (r->nfixes)
        t->travelled += measure(r->fixes, 0, r->nfixes - 1).distance;
    free(s);
}

/* ---------- messages ---------- */

/* data.Metric{1 value, 2 quantity} */
static void put_metric(buf *b, int field, double value, int quantity)
{
    buf m = { 0 };
    pb_double(&m, 1, value);
    pb_varint(&m, 2, (uint64_t)quantity);
    pb_msg(b, field, &m);
    b_free(&m);
}

/* data.NamedMetric{1 name, 3 metric} */
static void put_named(buf *b, int field, const char *name, double value, int quantity)
{
    buf nm = { 0 };
    pb_str(&nm, 1, name);
    put_metric(&nm, 3, value, quantity);
    pb_msg(b, field, &nm);
    b_free(&nm);
}

enum { Q_SPEED = 0, Q_DISTANCE = 1, Q_HEIGHT = 2, Q_TIME_OF_DAY = 11, Q_DURATION = 12 };

/* repeated data.Coordinate{1 latitude, 2 longitude} */
static void put_path(buf *b, int field, const fix *f, int first, int last)
{
    for (int i = first; i <= last; i++) {
        buf c = { 0 };
        pb_double(&c, 1, f[i].lat);
        pb_double(&c, 2, f[i].lon);
        pb_msg(b, field, &c);
        b_free(&c);
    }
}

/* data.Metrics{1 start_time, 2 end_time, 3 duration, 4 max_speed, 5 average_speed, 11 skiing_distance, 12 ascent,
 * 13 descent} */
static void put_metrics(buf *b, int field, figures g)
{
    buf m = { 0 };
    double duration = g.end - g.start;
    pb_double(&m, 1, g.start);
    pb_double(&m, 2, g.end);
    pb_double(&m, 3, duration);
    pb_double(&m, 4, g.max_speed);
    pb_double(&m, 5, duration > 0 ? g.distance / duration : 0);
    pb_double(&m, 11, g.distance);
    pb_double(&m, 12, g.ascent);
    pb_double(&m, 13, g.descent);
    pb_msg(b, field, &m);
    b_free(&m);
}

/* data.Session{2 valid, 3 metrics, 4 lift_duration, 6 distance_on_lift, 7 sections: Section{1 run: Run{4 metrics,
 * 8 path, 9 run_index} | 2 lift: Lift{1 metrics, 2 path, 3 lift_index}}, 9 no_of_runs, 10 no_of_valid_runs,
 * 11 no_of_lifts, 30 engine_version} */
static void put_session(buf *b, const recording *r)
{
    totals t = { 0 };
    add_up(&t, r);
    figures whole = { r->start, rec_end(r), t.skied, t.descent, 0, t.max_speed };
    if (t.runs)
        pb_varint(b, 2, 1);
    put_metrics(b, 3, whole);
    pb_double(b, 4, t.lift_time);
    pb_double(b, 6, t.lift_distance);
    stretch *s = malloc(sizeof(stretch) * (size_t)(r->nfixes + 1));
    int n = stretches(r, s), runs = 0, lifts = 0;
    for (int i = 0; i < n; i++) {
        buf one = { 0 }, section = { 0 };
        put_metrics(&one, s[i].up ? 1 : 4, measure(r->fixes, s[i].first, s[i].last));
        put_path(&one, s[i].up ? 2 : 8, r->fixes, s[i].first, s[i].last);
        pb_varint(&one, s[i].up ? 3 : 9, (uint64_t)(s[i].up ? lifts++ : runs++));
        pb_msg(&section, s[i].up ? 2 : 1, &one);
        pb_msg(b, 7, &section);
        b_free(&one);
        b_free(&section);
    }
    free(s);
    pb_varint(b, 9, (uint64_t)t.runs);
    pb_varint(b, 10, (uint64_t)t.runs);
    pb_varint(b, 11, (uint64_t)t.lifts);
    pb_str(b, 30, "stand-in");
}

/* ui.Path{2 path} */
static void put_ui_path(buf *b, int field, const fix *f, int first, int last)
{
    buf p = { 0 };
    put_path(&p, 2, f, first, last);
    pb_msg(b, field, &p);
    b_free(&p);
}

/* ui.Run{1 index, 3 descent, 4 distance, 5 max_speed, 8 path, 9 metrics, 11 session_id, 14 index_in_session,
 * 15 start_time, 16 end_time}; no Ski:IQ, Berp or tip without sensor data. */
static void put_ui_run(buf *b, const recording *r, stretch s, int index, int in_session)
{
    figures g = measure(r->fixes, s.first, s.last);
    double duration = g.end - g.start;
    pb_varint(b, 1, (uint64_t)index);
    put_named(b, 3, "Descent", g.descent, Q_HEIGHT);
    put_named(b, 4, "Distance", g.distance, Q_DISTANCE);
    put_named(b, 5, "Max speed", g.max_speed, Q_SPEED);
    put_ui_path(b, 8, r->fixes, s.first, s.last);
    put_named(b, 9, "Duration", duration, Q_DURATION);
    put_named(b, 9, "Distance", g.distance, Q_DISTANCE);
    put_named(b, 9, "Descent", g.descent, Q_HEIGHT);
    put_named(b, 9, "Max speed", g.max_speed, Q_SPEED);
    put_named(b, 9, "Average speed", duration > 0 ? g.distance / duration : 0, Q_SPEED);
    pb_str(b, 11, r->id);
    pb_varint(b, 14, (uint64_t)in_session);
    put_named(b, 15, "Start", g.start, Q_TIME_OF_DAY);
    put_named(b, 16, "End", g.end, Q_TIME_OF_DAY);
}

/* ui.Lift{1 index, 2 duration, 5 metrics, 6 path, 9 start_time, 10 end_time} */
static void put_ui_lift(buf *b, const recording *r, stretch s, int index)
{
    figures g = measure(r->fixes, s.first, s.last);
    pb_varint(b, 1, (uint64_t)index);
    put_named(b, 2, "Duration", g.end - g.start, Q_DURATION);
    put_named(b, 5, "Distance", g.distance, Q_DISTANCE);
    put_named(b, 5, "Ascent", g.ascent, Q_HEIGHT);
    put_path(b, 6, r->fixes, s.first, s.last);
    put_named(b, 9, "Start", g.start, Q_TIME_OF_DAY);
    put_named(b, 10, "End", g.end, Q_TIME_OF_DAY);
}

/* ---------- days: an account's recordings by the local date they started ---------- */

static int date_key(double t)
{
    time_t s = (time_t)t;
    struct tm tm;
    localtime_r(&s, &tm);
    return (tm.tm_year + 1900) * 10000 + (tm.tm_mon + 1) * 100 + tm.tm_mday;
}

static int cmp_key(const void *x, const void *y)
{
    return *(const int *)y - *(const int *)x; /* newest first */
}

/* The account's days, newest first; keys has room for nrecs. */
static int day_keys(int account, int *keys)
{
    int n = 0;
    for (int i = 0; i < nrecs; i++) {
        if (recs[i].account != account)
            continue;
        int k = date_key(recs[i].start), j;
        for (j = 0; j < n && keys[j] != k; j++)
            ;
        if (j == n)
            keys[n++] = k;
    }
    qsort(keys, (size_t)n, sizeof(int), cmp_key);
    return n;
}

int days_count(int account)
{
    int *keys = malloc(sizeof(int) * (size_t)(nrecs + 1)), n = day_keys(account, keys);
    free(keys);
    return n;
}

/* The key of the account's day at row, 0 when none. */
static int day_at_row(int account, jlong row)
{
    int *keys = malloc(sizeof(int) * (size_t)(nrecs + 1)), n = day_keys(account, keys);
    int k = row >= 0 && row < n ? keys[row] : 0;
    free(keys);
    return k;
}

static int has_day(int account, int key)
{
    for (int i = 0; i < nrecs; i++)
        if (recs[i].account == account && date_key(recs[i].start) == key)
            return 1;
    return 0;
}

static const char *const wday_names[] = { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };
static const char *const month_names[] = { "Jan", "Feb", "Mar", "Apr", "May", "Jun",
                                           "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };

/* ui.Activity{1 day: DateComponents{1 year, 2 month, 3 day}, 2 date, 3 place, 4 no_of_runs, 5 duration, 6 distance,
 * 7 descent, 8 max_speed, 9 paths, 10 iq (the sample's)}: the day's figures are those of its runs, its duration that of
 * its recordings, its place the resort nearest its first fix. */
static void put_activity(buf *b, int account, int key)
{
    int y = key / 10000, m = key / 100 % 100, d = key % 100, sample = account == SAMPLE_ACCOUNT;
    buf dc = { 0 }, paths = { 0 };
    pb_varint(&dc, 1, (uint64_t)y);
    pb_varint(&dc, 2, (uint64_t)m);
    pb_varint(&dc, 3, (uint64_t)d);
    pb_msg(b, 1, &dc);
    b_free(&dc);
    struct tm tm = { 0 };
    tm.tm_year = y - 1900;
    tm.tm_mon = m - 1;
    tm.tm_mday = d;
    tm.tm_hour = 12;
    tm.tm_isdst = -1;
    mktime(&tm);
    char date[32];
    snprintf(date, sizeof date, "%s %d %s %d", wday_names[tm.tm_wday], d, month_names[m - 1], y);
    pb_str(b, 2, date);
    totals t = { 0 };
    double seconds = 0;
    const char *place = NULL;
    for (int i = 0; i < nrecs; i++) {
        const recording *r = &recs[i];
        if (r->account != account || date_key(r->start) != key)
            continue;
        sample |= r->sample;
        if (!place && r->nfixes)
            place = world_nearest("resort", r->fixes[0].lat, r->fixes[0].lon, 2);
        add_up(&t, r);
        seconds += rec_end(r) - r->start;
        stretch *s = malloc(sizeof(stretch) * (size_t)(r->nfixes + 1));
        int n = stretches(r, s);
        for (int j = 0; j < n; j++)
            if (!s[j].up)
                put_ui_path(&paths, 9, r->fixes, s[j].first, s[j].last);
        free(s);
    }
    pb_str(b, 3, place);
    pb_varint(b, 4, (uint64_t)t.runs);
    put_named(b, 5, "Duration", seconds, Q_DURATION);
    put_named(b, 6, "Distance", t.skied, Q_DISTANCE);
    put_named(b, 7, "Descent", t.descent, Q_HEIGHT);
    put_named(b, 8, "Max speed", t.max_speed, Q_SPEED);
    b_put(b, paths.p, paths.n);
    b_free(&paths);
    if (sample)
        put_sample_iq(b, 10, -1);
}

/* ui.Day{1 activity, 6 iqs (the sample's), 7 sections: ui.Section{1 run | 2 lift}, 8 no_of_runs}. Runs and lifts are
 * numbered from 1 through the day. With `want` set, only that run is written, bare, and 1 is returned when it was
 * found. */
static int put_day(buf *b, int account, int key, const recording *want, int want_index)
{
    buf a = { 0 };
    int runs = 0, lifts = 0, found = 0, sample = account == SAMPLE_ACCOUNT;
    if (!want) {
        put_activity(&a, account, key);
        pb_msg(b, 1, &a);
        b_free(&a);
    }
    for (int i = 0; i < nrecs && !found; i++) {
        const recording *r = &recs[i];
        if (r->account != account || date_key(r->start) != key)
            continue;
        sample |= r->sample;
        stretch *s = malloc(sizeof(stretch) * (size_t)(r->nfixes + 1));
        int n = stretches(r, s), in_session = 0;
        for (int j = 0; j < n && !found; j++) {
            buf one = { 0 }, section = { 0 };
            if (s[j].up) {
                put_ui_lift(&one, r, s[j], ++lifts);
            } else {
                found = want == r && want_index == in_session;
                if (account == SAMPLE_ACCOUNT)
                    put_sample_run(&one, in_session);
                else if (r->sample)
                    put_sample_iq(&one, 2, in_session);
                put_ui_run(&one, r, s[j], ++runs, in_session++);
            }
            if (found)
                b_put(b, one.p, one.n);
            if (!want) {
                pb_msg(&section, s[j].up ? 2 : 1, &one);
                pb_msg(b, 7, &section);
            }
            b_free(&one);
            b_free(&section);
        }
        free(s);
    }
    if (!want)
        pb_varint(b, 8, (uint64_t)runs);
    for (int k = 0; !want && sample && put_sample_iq(b, 6, k); k++)
        ;
    return found;
}

/* ---------- Record ---------- */

JNIEXPORT jlong JNICALL J(Record, _1start)(JNIEnv *env, jclass c, jlong self)
{
    char id[37];
    make_uuid(id);
    jlong engine = h_new(K_ENGINE, 0);
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_RECORD), *e = h_get(engine, K_ENGINE);
    if (o && !o->running) {
        o->running = 1;
        o->start = now_seconds();
        free(o->text2);
        o->text2 = dup_str(id);
        recs = realloc(recs, sizeof(recording) * (size_t)(nrecs + 1));
        recs[nrecs++] = (recording){ o->account, dup_str(id), o->start, 0, NULL, 0 };
    }
    if (o && e) {
        e->account = o->account;
        e->text2 = dup_str(o->text2);
    }
    pthread_mutex_unlock(&state_lock);
    return engine;
}

JNIEXPORT void JNICALL J(Record, _1stop)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_RECORD);
    if (o && o->running) {
        o->running = 0;
        recording *r = find_rec(o->text2);
        if (r)
            r->end = now_seconds();
    }
    pthread_mutex_unlock(&state_lock);
}

/* ---------- Engine: keeps the fixes of its recording ---------- */

static void add_fix(jlong self, fix f)
{
    pthread_mutex_lock(&state_lock);
    const recording *sample = sample_rec(); /* first: adding it moves the recordings */
    obj *o = h_get(self, K_ENGINE);
    recording *r = o ? find_rec(o->text2) : NULL;
    if (r && !r->end) {
        r->fixes = realloc(r->fixes, sizeof(fix) * (size_t)(r->nfixes + 1));
        r->fixes[r->nfixes++] = f;
        for (int i = 0; sample && i < sample->nfixes; i++)
            r->sample |= f.lat == sample->fixes[i].lat && f.lon == sample->fixes[i].lon && f.alt == sample->fixes[i].alt;
    }
    pthread_mutex_unlock(&state_lock);
}

/* event.Gps{1 time, 2 latitude, 3 longitude, 4 altitude, 5 speed} */
static fix read_gps(span g)
{
    fix f = { 0 };
    float speed = 0;
    pb_find_double(g, 1, &f.t);
    pb_find_double(g, 2, &f.lat);
    pb_find_double(g, 3, &f.lon);
    pb_find_double(g, 4, &f.alt);
    pb_find_float(g, 5, &speed);
    f.speed = speed;
    return f;
}

JNIEXPORT void JNICALL J(Engine, _1new_1gps)(JNIEnv *env, jclass c, jlong self, jbyteArray gps)
{
    size_t n;
    unsigned char *p = j_in(env, gps, &n);
    add_fix(self, read_gps((span){ p, n }));
    free(p);
}

JNIEXPORT void JNICALL J(Engine, _1new_1gps_1with)(JNIEnv *env, jclass c, jlong self, jdouble time, jdouble latitude,
                                                   jdouble longitude, jdouble altitude, jfloat speed, jfloat course,
                                                   jfloat vertical_accuracy, jfloat horizontal_accuracy)
{
    add_fix(self, (fix){ time, latitude, longitude, altitude, speed });
}

/* stream.Event{3 gps}: the simulator's fixes; other events carry sensor data the stand-in does not use. */
JNIEXPORT void JNICALL J(Engine, _1new_1event)(JNIEnv *env, jclass c, jlong self, jbyteArray event)
{
    size_t n;
    unsigned char *p = j_in(env, event, &n);
    span g;
    if (pb_find_bytes((span){ p, n }, 3, &g))
        add_fix(self, read_gps(g));
    free(p);
}

/* data.Live{1 start_time, 2 duration, 3 skiing_duration, 4 lift_duration, 6 distance_travelled, 7 distance_skied,
 * 8 distance_on_lift, 9 max_speed, 10 average_speed, 11 vertical_drop, 14 no_of_runs}, duration being the time
 * since the start. */
JNIEXPORT jbyteArray JNICALL J(Engine, _1live)(JNIEnv *env, jclass c, jlong self)
{
    buf b = { 0 };
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_ENGINE);
    recording *r = o ? find_rec(o->text2) : NULL;
    if (r) {
        totals t = { 0 };
        add_up(&t, r);
        pb_double(&b, 1, r->start);
        pb_double(&b, 2, rec_end(r) - r->start);
        pb_double(&b, 3, t.skiing_time);
        pb_double(&b, 4, t.lift_time);
        pb_double(&b, 6, t.travelled);
        pb_double(&b, 7, t.skied);
        pb_double(&b, 8, t.lift_distance);
        pb_double(&b, 9, t.max_speed);
        pb_double(&b, 10, t.skiing_time > 0 ? t.skied / t.skiing_time : 0);
        pb_double(&b, 11, t.descent);
        pb_varint(&b, 14, (uint64_t)t.runs);
    }
    pthread_mutex_unlock(&state_lock);
    return j_buf(env, &b);
}

JNIEXPORT jbyteArray JNICALL J(Engine, _1session)(JNIEnv *env, jclass c, jlong self)
{
    buf b = { 0 };
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_ENGINE);
    recording *r = o ? find_rec(o->text2) : NULL;
    if (r)
        put_session(&b, r);
    pthread_mutex_unlock(&state_lock);
    return j_buf(env, &b);
}

/* ---------- StreamSimulator: replays a kept recording's fixes (the sample day's when none has the id asked) from now
 * on, `speed` times as fast (0: at once) */

JNIEXPORT jlong JNICALL J(StreamSimulator, _1for_1uuid)(JNIEnv *env, jclass c, jbyteArray uuid)
{
    char *id = j_str(env, uuid);
    jlong h = h_new(K_STREAM_SIMULATOR, 0);
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(h, K_STREAM_SIMULATOR);
    o->text2 = id;
    o->side = 0;  /* next fix */
    o->start = 0; /* when the replay began */
    pthread_mutex_unlock(&state_lock);
    return h;
}

/* stream.Event{3 gps: event.Gps{1 time, 2 latitude, 3 longitude, 4 altitude, 5 speed}} with flag 1; {0} at the end */
JNIEXPORT jbyteArray JNICALL J(StreamSimulator, _1pull)(JNIEnv *env, jclass c, jlong self, jdouble speed)
{
    buf b = { 0 }, g = { 0 };
    double at = 0;
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_STREAM_SIMULATOR);
    recording *r = o ? find_rec(o->text2) : NULL;
    if (o && !r)
        r = sample_rec();
    int more = r && o->side < r->nfixes;
    if (more) {
        const fix *f = &r->fixes[o->side++];
        if (!o->start)
            o->start = now_seconds();
        at = o->start + (f->t - r->fixes[0].t) / (speed > 0 ? speed : 1);
        pb_double(&g, 1, at);
        pb_double(&g, 2, f->lat);
        pb_double(&g, 3, f->lon);
        pb_double(&g, 4, f->alt);
        pb_float(&g, 5, (float)f->speed);
        pb_msg(&b, 3, &g);
        b_free(&g);
    }
    pthread_mutex_unlock(&state_lock);
    double wait = at - now_seconds();
    if (more && speed > 0 && wait > 0) {
        struct timespec ts = { (time_t)wait, (long)((wait - (time_t)wait) * 1e9) };
        nanosleep(&ts, NULL);
    }
    return j_flag(env, &b, more);
}

/* ---------- Activity and the user's days ---------- */

/* The sample day, a bare ui.Day (empty when content.txt has none). */
JNIEXPORT jbyteArray JNICALL J(Activity, _1demo)(JNIEnv *env, jclass c, jlong self)
{
    buf b = { 0 };
    pthread_mutex_lock(&state_lock);
    recording *r = sample_rec();
    if (r)
        put_day(&b, SAMPLE_ACCOUNT, date_key(r->start), NULL, 0);
    pthread_mutex_unlock(&state_lock);
    return j_buf(env, &b);
}

JNIEXPORT jlong JNICALL J(Activity, _1rows)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_ACTIVITY);
    jlong n = o ? days_count(o->account) : 0;
    pthread_mutex_unlock(&state_lock);
    return n;
}

JNIEXPORT jbyteArray JNICALL J(Activity, _1item_1for)(JNIEnv *env, jclass c, jlong self, jlong row)
{
    buf b = { 0 };
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_ACTIVITY);
    int key = o ? day_at_row(o->account, row) : 0;
    if (key)
        put_activity(&b, o->account, key);
    pthread_mutex_unlock(&state_lock);
    return j_buf(env, &b);
}

/* ui.Activities{1 repeated Activity}, newest first */
JNIEXPORT jbyteArray JNICALL J(Activity, _1all)(JNIEnv *env, jclass c, jlong self)
{
    buf b = { 0 };
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_ACTIVITY);
    int key;
    for (jlong row = 0; o && (key = day_at_row(o->account, row)); row++) {
        buf one = { 0 };
        put_activity(&one, o->account, key);
        pb_msg(&b, 1, &one);
        b_free(&one);
    }
    pthread_mutex_unlock(&state_lock);
    return j_buf(env, &b);
}

/* DateComponents{1 year, 2 month, 3 day} */
static int read_key(span dc)
{
    uint64_t y = 0, m = 0, d = 0;
    pb_find_varint(dc, 1, &y);
    pb_find_varint(dc, 2, &m);
    pb_find_varint(dc, 3, &d);
    return (int)(y * 10000 + m * 100 + d);
}

static jbyteArray day_reply(JNIEnv *env, int account, int key)
{
    buf b = { 0 };
    int found = account && has_day(account, key);
    if (found)
        put_day(&b, account, key, NULL, 0);
    return j_flag(env, &b, found);
}

JNIEXPORT jbyteArray JNICALL J(Activity, _1get_1day)(JNIEnv *env, jclass c, jlong self, jbyteArray dc)
{
    size_t n;
    unsigned char *p = j_in(env, dc, &n);
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_ACTIVITY);
    jbyteArray r = day_reply(env, o ? o->account : 0, read_key((span){ p, n }));
    pthread_mutex_unlock(&state_lock);
    free(p);
    return r;
}

JNIEXPORT jbyteArray JNICALL J(User, _1get_1today)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_USER);
    jbyteArray r = day_reply(env, o ? o->account : 0, date_key(now_seconds()));
    pthread_mutex_unlock(&state_lock);
    return r;
}

JNIEXPORT jlong JNICALL J(Activity, _1row_1for)(JNIEnv *env, jclass c, jlong self, jbyteArray item)
{
    size_t n;
    unsigned char *p = j_in(env, item, &n);
    span dc = { NULL, 0 };
    pb_find_bytes((span){ p, n }, 1, &dc);
    int key = read_key(dc);
    free(p);
    jlong row = -1;
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_ACTIVITY);
    int *keys = malloc(sizeof(int) * (size_t)(nrecs + 1)), nkeys = o ? day_keys(o->account, keys) : 0;
    for (int i = 0; i < nkeys; i++)
        if (keys[i] == key)
            row = i;
    free(keys);
    pthread_mutex_unlock(&state_lock);
    return row;
}

/* GetRunReq{1 run: net.Run{1 session_uuid, 2 run_index}} -> ui.Run, for the user's own runs and those of skiers who
 * show on the leaderboard */
JNIEXPORT jbyteArray JNICALL J(User, _1get_1run)(JNIEnv *env, jclass c, jlong self, jbyteArray request)
{
    size_t n;
    unsigned char *p = j_in(env, request, &n);
    span run = { NULL, 0 };
    pb_find_bytes((span){ p, n }, 1, &run);
    char *id = pb_find_str(run, 1);
    uint64_t index = 0;
    pb_find_varint(run, 2, &index);
    free(p);
    buf b = { 0 };
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_USER);
    recording *r = find_rec(id);
    int allowed = o && r && (r->account == o->account || on_board(r->account));
    int found = allowed && put_day(&b, r->account, date_key(r->start), r, (int)index);
    pthread_mutex_unlock(&state_lock);
    free(id);
    if (!found)
        return j_status(env, CODE_UNAVAILABLE, r && !allowed ? "Runs of hidden skiers are not available" : "No such run", 0);
    return j_flag(env, &b, 1);
}

/* ---------- the leaderboard's values ---------- */

/* LeaderboardMetric: TIME_SKIING 1, DISTANCE_SKIED 3 and VERTICAL_SKIED 4 add up the runs' time, distance and descent,
 * MAX_SPEED 5 takes the fastest; the best run is the one that gives the most. Ski:IQ, turns and g-force need sensor
 * data, so nobody has them here. A location (10 country{1 code}, 11 resort{1 id}, 12 piste{1 id}) keeps the recordings
 * whose first fix is nearest that place. */
int leaderboard_value(int account, span req, double since, double *value, int *quantity, buf *run)
{
    uint64_t metric = 0;
    pb_find_varint(req, 1, &metric);
    static const int quantities[] = { -1, Q_DURATION, -1, Q_DISTANCE, Q_HEIGHT, Q_SPEED };
    if (metric > 5 || quantities[metric] < 0)
        return 0;
    *quantity = quantities[metric];
    *value = 0;
    double best = -1;
    int runs = 0, place = 12;
    static const char *const places[] = { "country", "resort", "piste" };
    span where = { NULL, 0 };
    while (place >= 10 && !pb_find_bytes(req, place, &where))
        place--;
    char *chosen = place >= 10 ? pb_find_str(where, 1) : NULL;
    for (int i = 0; i < nrecs; i++) {
        const recording *r = &recs[i];
        if (r->account != account || r->start < since)
            continue;
        const char *near = chosen && r->nfixes ? world_nearest(places[place - 10], r->fixes[0].lat, r->fixes[0].lon, 1)
                                               : NULL;
        if (chosen && (!near || strcmp(near, chosen)))
            continue;
        stretch *s = malloc(sizeof(stretch) * (size_t)(r->nfixes + 1));
        int n = stretches(r, s), in_session = 0;
        for (int j = 0; j < n; j++) {
            if (s[j].up)
                continue;
            figures g = measure(r->fixes, s[j].first, s[j].last);
            double v = metric == 1 ? g.end - g.start : metric == 3 ? g.distance : metric == 4 ? g.descent : g.max_speed;
            if (metric == 5)
                *value = v > *value ? v : *value;
            else
                *value += v;
            if (v > best) {
                best = v;
                run->n = 0;
                pb_str(run, 1, r->id);
                pb_varint(run, 2, (uint64_t)in_session);
            }
            runs++;
            in_session++;
        }
        free(s);
    }
    free(chosen);
    return runs > 0;
}
