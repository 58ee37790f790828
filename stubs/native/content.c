/* Plain stand-in for the app's native engine (libandroid.so), not a rebuild of it: the content the screens list
 * (fitting guide, Ski tab modes, training packs, metric and skill-analysis info, ability levels, the sample day,
 * countries, resorts and pistes), read from content.txt when the library loads. The build copies that file next to
 * the library. */
#define _GNU_SOURCE
#include <ctype.h>
#include <dlfcn.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <time.h>

#include "standin.h"

/* One line of content.txt: f[0] is its type. Read once, then only read. */
typedef struct {
    int n;
    char **f;
} rec;

static rec *recs;
static int nrecs;

static const char *F(const rec *r, int i)
{
    return i < r->n ? r->f[i] : "";
}

static int is(const rec *r, const char *type)
{
    return !strcmp(r->f[0], type);
}

/* The record of `type` whose field `i` is `value`, or NULL. */
static const rec *find_rec(const char *type, int i, const char *value)
{
    for (int k = 0; k < nrecs; k++)
        if (is(&recs[k], type) && !strcmp(F(&recs[k], i), value))
            return &recs[k];
    return NULL;
}

__attribute__((constructor)) static void load_content(void)
{
    Dl_info info;
    if (!dladdr((void *)load_content, &info) || !info.dli_fname)
        return;
    char path[4096];
    const char *slash = strrchr(info.dli_fname, '/');
    snprintf(path, sizeof path, "%.*s/content.txt", slash ? (int)(slash - info.dli_fname) : 1,
             slash ? info.dli_fname : ".");
    FILE *in = fopen(path, "r");
    if (!in) {
        fprintf(stderr, "engine stand-in: no content at %s, the screens list nothing\n", path);
        return;
    }
    char *line = NULL;
    size_t cap = 0;
    ssize_t len;
    while ((len = getline(&line, &cap, in)) >= 0) {
        while (len && (line[len - 1] == '\n' || line[len - 1] == '\r'))
            line[--len] = 0;
        if (!len || line[0] == '#')
            continue;
        rec r = { 0, NULL };
        for (char *s = line, *bar;; s = bar + 1) {
            bar = strchr(s, '|');
            r.f = realloc(r.f, sizeof(char *) * (size_t)(r.n + 1));
            r.f[r.n++] = bar ? strndup(s, (size_t)(bar - s)) : strdup(s);
            if (!bar)
                break;
        }
        recs = realloc(recs, sizeof(rec) * (size_t)(nrecs + 1));
        recs[nrecs++] = r;
    }
    free(line);
    fclose(in);
}

/* ---------- writing ---------- */

/* Ends the message built in m: as field `field` of b, or bare (field 0, a whole reply); frees m. */
static void end(buf *b, int field, buf *m)
{
    if (field)
        pb_msg(b, field, m);
    else
        b_put(b, m->p, m->n);
    b_free(m);
}

/* data.Asset{1 name, 2 extension} from "name.extension"; nothing when the file is empty. */
static void put_asset(buf *b, int field, const char *file)
{
    const char *dot = strrchr(file, '.');
    if (!*file || !dot)
        return;
    buf a = { 0 };
    pb_bytes(&a, 1, file, (size_t)(dot - file));
    pb_str(&a, 2, dot + 1);
    end(b, field, &a);
}

/* data.Metric{1 value, 2 quantity} */
static void put_metric(buf *b, int field, double value, int quantity)
{
    buf m = { 0 };
    pb_double(&m, 1, value);
    pb_varint(&m, 2, (uint64_t)quantity);
    end(b, field, &m);
}

/* A Kind{1 kind, 2 level} message of drills, challenges and monitors (level 0: none). */
static void put_kind(buf *b, int field, int kind, int level)
{
    buf k = { 0 };
    pb_varint(&k, 1, (uint64_t)kind);
    if (level)
        pb_varint(&k, 2, (uint64_t)level);
    end(b, field, &k);
}

/* data.TipFlowKind{2 challenge | 3 drill | 4 monitor}, one for each "kind=N" of spec. */
static const char *const flow_names[] = { "challenge", "drill", "monitor" };

static void put_flows(buf *b, int field, const char *spec)
{
    char name[16];
    int kind, used;
    while (sscanf(spec, " %15[a-z]=%d%n", name, &kind, &used) == 2) {
        for (int i = 0; i < 3; i++) {
            if (!strcmp(name, flow_names[i])) {
                buf k = { 0 };
                pb_varint(&k, i + 2, (uint64_t)kind);
                end(b, field, &k);
            }
        }
        spec += used;
    }
}

static jbyteArray none(JNIEnv *env)
{
    return j_bytes(env, "\0", 1);
}

/* ---------- fitting guide ---------- */

/* ui.FittingGuideSteps{1 steps: FittingGuideStep{1 title, 2 description, 3 video}} */
JNIEXPORT jbyteArray JNICALL J(App, _1fitting_1guide_1steps)(JNIEnv *env, jclass c)
{
    buf b = { 0 };
    for (int i = 0; i < nrecs; i++) {
        if (is(&recs[i], "step")) {
            buf s = { 0 };
            pb_str(&s, 1, F(&recs[i], 1));
            pb_str(&s, 2, F(&recs[i], 2));
            put_asset(&s, 3, F(&recs[i], 3));
            pb_msg(&b, 1, &s);
            b_free(&s);
        }
    }
    return j_buf(env, &b);
}

JNIEXPORT jbyteArray JNICALL J(App, _1hardware_1setup_1video)(JNIEnv *env, jclass c)
{
    buf b = { 0 };
    const rec *r = find_rec("video", 1, "hardware");
    if (r)
        put_asset(&b, 0, F(r, 2));
    return j_buf(env, &b);
}

/* ---------- Ski tab modes ---------- */

/* data.Drill{1 kind, 2 name, 3 summary, 4 detail, 5 video, 6 image, 7 skills} of `level` (a "level" record) of `drill`. */
static void put_drill(buf *b, int field, const rec *drill, const rec *level)
{
    buf d = { 0 };
    put_kind(&d, 1, atoi(F(drill, 1)), atoi(F(level, 1)));
    pb_str(&d, 2, F(drill, 2));
    pb_str(&d, 3, F(level, 3));
    pb_str(&d, 4, F(level, 4));
    put_asset(&d, 5, F(drill, 5));
    put_asset(&d, 6, F(drill, 6));
    pb_str(&d, 7, F(drill, 4));
    end(b, field, &d);
}

/* ui.DrillInfo{1 drill, 3 locked, 4 scoring} */
static void put_drill_info(buf *b, int field, const rec *drill, const rec *level)
{
    buf d = { 0 };
    put_drill(&d, 1, drill, level);
    pb_varint(&d, 3, (uint64_t)atoi(F(level, 2)));
    pb_str(&d, 4, F(level, 5));
    end(b, field, &d);
}

/* ui.Drills{1 name, 2 summary, 3 video, 4 image, 5 skills, 6 grades: its levels, which follow it} */
static void put_drills(buf *b, int field, int at)
{
    const rec *drill = &recs[at];
    buf d = { 0 };
    pb_str(&d, 1, F(drill, 2));
    pb_str(&d, 2, F(drill, 3));
    put_asset(&d, 3, F(drill, 5));
    put_asset(&d, 4, F(drill, 6));
    pb_str(&d, 5, F(drill, 4));
    for (int i = at + 1; i < nrecs && is(&recs[i], "level"); i++)
        put_drill_info(&d, 6, drill, &recs[i]);
    end(b, field, &d);
}

/* ui.ChallengeInfo{1 challenge: data.Challenge{1 kind, 2 name, 3 summary, 4 video, 5 image}, 3 locked, 4 requirement} */
static void put_challenge_info(buf *b, int field, const rec *r)
{
    buf ci = { 0 }, ch = { 0 };
    put_kind(&ch, 1, atoi(F(r, 1)), 0);
    pb_str(&ch, 2, F(r, 2));
    pb_str(&ch, 3, F(r, 3));
    put_asset(&ch, 4, F(r, 4));
    put_asset(&ch, 5, F(r, 5));
    pb_msg(&ci, 1, &ch);
    pb_varint(&ci, 3, (uint64_t)atoi(F(r, 6)));
    pb_str(&ci, 4, F(r, 7));
    b_free(&ch);
    end(b, field, &ci);
}

/* data.Monitor{1 kind, 2 name, 3 summary, 4 detail} */
static void put_monitor(buf *b, int field, const rec *r)
{
    buf m = { 0 };
    put_kind(&m, 1, atoi(F(r, 1)), 0);
    pb_str(&m, 2, F(r, 2));
    pb_str(&m, 3, F(r, 3));
    pb_str(&m, 4, F(r, 4));
    end(b, field, &m);
}

/* A list message {1 all} of the records of `type`, each written by put. */
static jbyteArray list_of(JNIEnv *env, const char *type, void (*put)(buf *, int, const rec *))
{
    buf b = { 0 };
    for (int i = 0; i < nrecs; i++)
        if (is(&recs[i], type))
            put(&b, 1, &recs[i]);
    return j_buf(env, &b);
}

/* ui.DrillList{1 all: Drills} */
JNIEXPORT jbyteArray JNICALL J(User, _1drills)(JNIEnv *env, jclass c, jlong self)
{
    buf b = { 0 };
    for (int i = 0; i < nrecs; i++)
        if (is(&recs[i], "drill"))
            put_drills(&b, 1, i);
    return j_buf(env, &b);
}

/* The ui.DrillInfo of the level that the given data.Drill's kind{1 kind, 2 level} names. */
JNIEXPORT jbyteArray JNICALL J(User, _1drill_1info)(JNIEnv *env, jclass c, jlong self, jbyteArray drill)
{
    size_t n;
    unsigned char *p = j_in(env, drill, &n);
    span kind = { NULL, 0 };
    uint64_t k = 0, level = 0;
    pb_find_bytes((span){ p, n }, 1, &kind);
    pb_find_varint(kind, 1, &k);
    pb_find_varint(kind, 2, &level);
    free(p);
    buf b = { 0 };
    for (int i = 0; i < nrecs && !b.n; i++) {
        if (!is(&recs[i], "drill") || atoi(F(&recs[i], 1)) != (int)k)
            continue;
        for (int j = i + 1; j < nrecs && is(&recs[j], "level") && !b.n; j++)
            if (atoi(F(&recs[j], 1)) == (int)level)
                put_drill_info(&b, 0, &recs[i], &recs[j]);
    }
    return j_buf(env, &b);
}

/* ui.ChallengeList{1 all: ChallengeInfo} */
JNIEXPORT jbyteArray JNICALL J(User, _1challenges)(JNIEnv *env, jclass c, jlong self)
{
    return list_of(env, "challenge", put_challenge_info);
}

/* The ui.ChallengeInfo of the given data.Challenge's kind. */
JNIEXPORT jbyteArray JNICALL J(User, _1challenge_1info)(JNIEnv *env, jclass c, jlong self, jbyteArray challenge)
{
    size_t n;
    unsigned char *p = j_in(env, challenge, &n);
    span kind = { NULL, 0 };
    uint64_t k = 0;
    pb_find_bytes((span){ p, n }, 1, &kind);
    pb_find_varint(kind, 1, &k);
    free(p);
    char key[24];
    snprintf(key, sizeof key, "%d", (int)k);
    const rec *r = find_rec("challenge", 1, key);
    buf b = { 0 };
    if (r)
        put_challenge_info(&b, 0, r);
    return j_buf(env, &b);
}

/* ui.MonitorList{1 all: data.Monitor} */
JNIEXPORT jbyteArray JNICALL J(User, _1monitors)(JNIEnv *env, jclass c, jlong self)
{
    return list_of(env, "monitor", put_monitor);
}

JNIEXPORT jbyteArray JNICALL J(User, _1test_1monitors)(JNIEnv *env, jclass c, jlong self)
{
    return list_of(env, "testmonitor", put_monitor);
}

/* data.TestDrill{1 name, 2 summary} */
static void put_test(buf *b, int field, const rec *r)
{
    buf t = { 0 };
    pb_str(&t, 1, F(r, 1));
    pb_str(&t, 2, F(r, 2));
    end(b, field, &t);
}

/* ui.TestDrillList{1 all: data.TestDrill} */
JNIEXPORT jbyteArray JNICALL J(User, _1test_1drills)(JNIEnv *env, jclass c, jlong self)
{
    return list_of(env, "test", put_test);
}

/* data.TipFlowKind{2 challenge | 3 drill | 4 monitor} → ui.TipFlow{1 ChallengeInfo | 2 Drills | 3 data.Monitor} of
 * that kind, [N]: none when no such mode is listed. */
JNIEXPORT jbyteArray JNICALL J(User, _1get_1flow)(JNIEnv *env, jclass c, jlong self, jbyteArray flow_kind)
{
    size_t n;
    unsigned char *p = j_in(env, flow_kind, &n);
    uint64_t k;
    int which = -1;
    for (int i = 0; i < 3; i++)
        if (pb_find_varint((span){ p, n }, i + 2, &k))
            which = i;
    free(p);
    buf b = { 0 };
    for (int i = 0; which >= 0 && i < nrecs && !b.n; i++) {
        if (!is(&recs[i], flow_names[which]) || atoi(F(&recs[i], 1)) != (int)k)
            continue;
        if (which == 0)
            put_challenge_info(&b, 1, &recs[i]);
        else if (which == 1)
            put_drills(&b, 2, i);
        else
            put_monitor(&b, 3, &recs[i]);
    }
    return b.n ? j_flag(env, &b, 1) : none(env);
}

/* ---------- training tab ---------- */

/* ui.TrainingPack.Entry{1 entry_type (1 lesson, 2 drill), 2 header, 3 title, 4 description, 5 video, 6 thumbnail,
 * 7 duration} */
static void put_entry(buf *b, int field, const rec *r)
{
    buf e = { 0 };
    pb_varint(&e, 1, is(r, "lesson") ? 1 : 2);
    pb_str(&e, 2, F(r, 1));
    pb_str(&e, 3, F(r, 2));
    pb_str(&e, 4, F(r, 3));
    put_asset(&e, 5, F(r, 4));
    put_asset(&e, 6, F(r, 5));
    pb_double(&e, 7, atof(F(r, 6)));
    end(b, field, &e);
}

/* ui.TrainingEntries{1 entries: TrainingEntry{1 title, 2 subtitle, 3 background_image, 6 training_pack: TrainingPack{
 * 1 details{1 name, 2 description, 3 trailer, 4 target_user}, 2 header_image, 3 instructor{1 name}, 4 entries,
 * 5 associated_flows}}}; a pack's entries are the lesson and task records that follow it. */
JNIEXPORT jbyteArray JNICALL J(App, _1training_1tab_1content)(JNIEnv *env, jclass c)
{
    buf b = { 0 };
    for (int i = 0; i < nrecs; i++) {
        if (!is(&recs[i], "pack"))
            continue;
        const rec *r = &recs[i];
        buf entry = { 0 }, pack = { 0 }, details = { 0 }, instructor = { 0 };
        pb_str(&details, 1, F(r, 1));
        pb_str(&details, 2, F(r, 4));
        put_asset(&details, 3, F(r, 5));
        pb_str(&details, 4, F(r, 6));
        pb_msg(&pack, 1, &details);
        put_asset(&pack, 2, F(r, 3));
        pb_str(&instructor, 1, F(r, 7));
        pb_msg(&pack, 3, &instructor);
        for (int j = i + 1; j < nrecs && (is(&recs[j], "lesson") || is(&recs[j], "task")); j++)
            put_entry(&pack, 4, &recs[j]);
        put_flows(&pack, 5, F(r, 8));
        pb_str(&entry, 1, F(r, 1));
        pb_str(&entry, 2, F(r, 2));
        put_asset(&entry, 3, F(r, 3));
        pb_msg(&entry, 6, &pack);
        pb_msg(&b, 1, &entry);
        b_free(&entry);
        b_free(&pack);
        b_free(&details);
        b_free(&instructor);
    }
    return j_buf(env, &b);
}

/* ---------- metrics, ability levels, skill analysis ---------- */

static const rec *metric_rec(jint metric)
{
    char key[24];
    snprintf(key, sizeof key, "%d", (int)metric);
    return find_rec("metric", 1, key);
}

/* data.MetricInfo{1 name, 5 video, 6 photo, 7 associated_flows, 8 long_desc, 9 short_why, 10 lower, 11 upper} */
static void put_metric_info(buf *b, int field, const rec *r)
{
    buf m = { 0 };
    pb_str(&m, 1, F(r, 4));
    put_asset(&m, 5, F(r, 10));
    put_asset(&m, 6, F(r, 9));
    put_flows(&m, 7, F(r, 14));
    pb_str(&m, 8, F(r, 6));
    pb_str(&m, 9, F(r, 5));
    pb_str(&m, 10, F(r, 7));
    pb_str(&m, 11, F(r, 8));
    end(b, field, &m);
}

JNIEXPORT jbyteArray JNICALL J(App, _1get_1metric)(JNIEnv *env, jclass c, jint metric)
{
    buf b = { 0 };
    const rec *r = metric_rec(metric);
    if (r)
        put_metric_info(&b, 0, r);
    return j_buf(env, &b);
}

/* data.Skill */
JNIEXPORT jint JNICALL J(App, _1get_1metric_1skill_1group)(JNIEnv *env, jclass c, jint metric)
{
    const rec *r = metric_rec(metric);
    return r ? atoi(F(r, 2)) : 0;
}

/* data.MetricProgressInfo{1 metric, 2 thresholds: {1 level, 2 target}, 3 min, 4 max} */
JNIEXPORT jbyteArray JNICALL J(ProgressInfo, _1metric)(JNIEnv *env, jclass c, jint metric)
{
    buf b = { 0 };
    const rec *r = metric_rec(metric);
    if (r) {
        int quantity = atoi(F(r, 3)), level, used;
        double target;
        pb_varint(&b, 1, (uint64_t)metric);
        for (const char *s = F(r, 13); sscanf(s, " %d=%lf%n", &level, &target, &used) == 2; s += used) {
            buf t = { 0 };
            pb_varint(&t, 1, (uint64_t)level);
            put_metric(&t, 2, target, quantity);
            pb_msg(&b, 2, &t);
            b_free(&t);
        }
        put_metric(&b, 3, atof(F(r, 11)), quantity);
        put_metric(&b, 4, atof(F(r, 12)), quantity);
    }
    return j_buf(env, &b);
}

/* data.AbilityLevelsInfo{1 all: AbilityLevelInfo{1 level, 2 human, 5 low, 6 high}}, Ski:IQ as whole numbers */
JNIEXPORT jbyteArray JNICALL J(ProgressInfo, _1ability_1levels)(JNIEnv *env, jclass c)
{
    buf b = { 0 };
    for (int i = 0; i < nrecs; i++) {
        const rec *r = &recs[i];
        if (!is(r, "ability"))
            continue;
        buf a = { 0 };
        pb_varint(&a, 1, (uint64_t)atoi(F(r, 1)));
        pb_str(&a, 2, F(r, 2));
        if (*F(r, 3))
            put_metric(&a, 5, atof(F(r, 3)), 7);
        if (*F(r, 4))
            put_metric(&a, 6, atof(F(r, 4)), 7);
        pb_msg(&b, 1, &a);
        b_free(&a);
    }
    return j_buf(env, &b);
}

/* ui.BerpInfo{1 iq: SkiIq{1 what, 2 mean, 3 how, 4 change: Block{1 header, 2 body}}, 2..5 balance, edging, rotary,
 * pressure: AreaInfo{1 skill, 2 summary, 4 image}, 6 advanced_rotary{1 skill, 2 summary, 4 image, 5 subheader,
 * 6 explanation}} */
JNIEXPORT jbyteArray JNICALL J(App, _1berp)(JNIEnv *env, jclass c)
{
    static const char *const parts[] = { "what", "mean", "how", "change" };
    buf b = { 0 }, iq = { 0 };
    for (int i = 0; i < nrecs; i++) {
        const rec *r = &recs[i];
        buf m = { 0 };
        if (is(r, "iq")) {
            for (int k = 0; k < 4; k++) {
                if (!strcmp(F(r, 1), parts[k])) {
                    pb_str(&m, 1, F(r, 2));
                    pb_str(&m, 2, F(r, 3));
                    pb_msg(&iq, k + 1, &m);
                }
            }
        } else if (is(r, "area") || is(r, "rotary")) {
            int rotary = is(r, "rotary"), skill = rotary ? 2 : atoi(F(r, 1));
            pb_varint(&m, 1, (uint64_t)skill);
            pb_str(&m, 2, F(r, 2 - rotary));
            put_asset(&m, 4, F(r, 3 - rotary));
            if (rotary) {
                pb_str(&m, 5, F(r, 3));
                pb_str(&m, 6, F(r, 4));
            }
            pb_msg(&b, rotary ? 6 : skill + 2, &m);
        }
        b_free(&m);
    }
    if (iq.n)
        pb_msg(&b, 1, &iq);
    b_free(&iq);
    return j_buf(env, &b);
}

/* ---------- the sample day: its fixes, and the sample Ski:IQ, skill-analysis scores and tips of its runs ---------- */

static const rec *sample_day(void)
{
    return find_rec("sample", 0, "sample");
}

/* The "samplerun" record of run `run` (from 0), or NULL. */
static const rec *sample_run(int run)
{
    for (int k = 0; k < nrecs; k++)
        if (is(&recs[k], "samplerun") && run-- == 0)
            return &recs[k];
    return NULL;
}

int sample_fixes(fix **out)
{
    const rec *r = sample_day();
    struct tm tm = { 0 };
    double t, lat, lon, alt;
    int n = 0, used;
    *out = NULL;
    if (!r || !strptime(F(r, 1), "%Y-%m-%d %H:%M", &tm))
        return 0;
    tm.tm_isdst = -1;
    double start = (double)mktime(&tm);
    for (const char *s = F(r, 4); sscanf(s, " %lf,%lf,%lf,%lf%n", &t, &lat, &lon, &alt, &used) == 4; s += used) {
        *out = realloc(*out, sizeof(fix) * (size_t)(n + 1));
        (*out)[n++] = (fix){ start + t, lat, lon, alt, -1 };
    }
    return n;
}

int put_sample_iq(buf *b, int field, int run)
{
    const rec *r = run < 0 ? sample_day() : sample_run(run);
    if (!r)
        return 0;
    buf iq = { 0 };
    pb_double(&iq, 1, atof(F(r, run < 0 ? 2 : 1)));
    end(b, field, &iq);
    return 1;
}

/* data.PerformanceMetric{1 lower, 2 upper, 4 display, 6 name, 9 value, 14 metric}: the metric's score in the list
 * "metric=score ...", named as its metric record; nothing when the list has none. */
static void put_performance(buf *b, int field, const rec *metric, const char *scores)
{
    int kind, used;
    double score;
    for (const char *s = scores; sscanf(s, " %d=%lf%n", &kind, &score, &used) == 2; s += used) {
        if (kind != atoi(F(metric, 1)))
            continue;
        buf m = { 0 };
        char display[16];
        snprintf(display, sizeof display, "%.0f", score);
        pb_str(&m, 1, F(metric, 7));
        pb_str(&m, 2, F(metric, 8));
        pb_str(&m, 4, display);
        pb_str(&m, 6, F(metric, 4));
        pb_double(&m, 9, score);
        pb_varint(&m, 14, (uint64_t)kind);
        end(b, field, &m);
        return;
    }
}

/* ui.Run{2 iq, 7 berp: Berp{1 balance, 2 edging, 3 rotary, 4 pressure: {1 score: Score{1 value, 2 limits{1 good,
 * 2 great, 3 max}}, 2 skill, 3 metrics: the skill's metrics}, 5..8 turn sides: TurnDirLegSide{1 force, 2 roll}},
 * 10 tip: data.FreeskiLiveCard{1 iq, 2 tip, 3 tip_info{2 metric_type, 3 metric_info}, 4 metric, 5 tip_id,
 * 6 run_index_in_session, 7 tip_flow}} */
void put_sample_run(buf *b, int run)
{
    const rec *r = sample_run(run), *day = sample_day();
    if (!r || !day)
        return;
    double limits[3] = { 0 }, score;
    int skill, used;
    sscanf(F(day, 3), "%lf,%lf,%lf", &limits[0], &limits[1], &limits[2]);
    put_sample_iq(b, 2, run);
    buf berp = { 0 };
    for (const char *s = F(r, 2); sscanf(s, " %d=%lf%n", &skill, &score, &used) == 2; s += used) {
        buf area = { 0 }, value = { 0 }, bounds = { 0 };
        for (int i = 0; i < 3; i++)
            pb_double(&bounds, i + 1, limits[i]);
        pb_double(&value, 1, score);
        pb_msg(&value, 2, &bounds);
        pb_msg(&area, 1, &value);
        pb_varint(&area, 2, (uint64_t)skill);
        for (int k = 0; k < nrecs; k++)
            if (is(&recs[k], "metric") && atoi(F(&recs[k], 2)) == skill)
                put_performance(&area, 3, &recs[k], F(r, 3));
        pb_msg(&berp, skill + 1, &area);
        b_free(&area);
        b_free(&value);
        b_free(&bounds);
    }
    for (int k = 0; k < nrecs; k++) {
        if (!is(&recs[k], "sampleturn"))
            continue;
        buf side = { 0 };
        double v;
        for (int field = 1; field <= 2; field++)
            for (const char *s = F(&recs[k], 4 - field); sscanf(s, " %lf%n", &v, &used) == 1; s += used)
                pb_double(&side, field, v);
        pb_msg(&berp, atoi(F(&recs[k], 1)), &side);
        b_free(&side);
    }
    end(b, 7, &berp);

    buf tip = { 0 }, info = { 0 };
    const rec *metric = metric_rec(atoi(F(r, 4)));
    char id[24];
    snprintf(id, sizeof id, "sample-%d", run);
    pb_double(&tip, 1, atof(F(r, 1)));
    pb_str(&tip, 2, F(r, 5));
    pb_varint(&info, 2, (uint64_t)atoi(F(r, 4)));
    if (metric) {
        put_metric_info(&info, 3, metric);
        put_performance(&tip, 4, metric, F(r, 3));
    }
    end(&tip, 3, &info);
    pb_str(&tip, 5, id);
    pb_varint(&tip, 6, (uint64_t)run);
    put_flows(&tip, 7, F(r, 6));
    end(b, 10, &tip);
}

/* ---------- world: countries, resorts, pistes ---------- */

/* Great-circle distance in metres (haversine, mean Earth radius). */
double distance_m(double lat1, double lon1, double lat2, double lon2)
{
    const double rad = M_PI / 180;
    double a = pow(sin((lat2 - lat1) * rad / 2), 2) + cos(lat1 * rad) * cos(lat2 * rad) * pow(sin((lon2 - lon1) * rad / 2), 2);
    return 2 * 6371008.8 * asin(sqrt(a));
}

/* geo.Coordinate{1 x: longitude, 2 y: latitude} */
static void put_coordinate(buf *b, int field, double lat, double lon)
{
    buf co = { 0 };
    pb_double(&co, 1, lon);
    pb_double(&co, 2, lat);
    end(b, field, &co);
}

/* Ids of the records of `type` whose field `i` is `value`, each as field `field`. */
static void put_ids(buf *b, int field, const char *type, int i, const char *value)
{
    for (int k = 0; k < nrecs; k++)
        if (is(&recs[k], type) && !strcmp(F(&recs[k], i), value))
            pb_str(b, field, F(&recs[k], 1));
}

/* data.Country{1 code, 2 name, 3 resort_ids} */
static void put_country(buf *b, int field, const rec *r)
{
    buf m = { 0 };
    pb_str(&m, 1, F(r, 1));
    pb_str(&m, 2, F(r, 2));
    put_ids(&m, 3, "resort", 3, F(r, 1));
    end(b, field, &m);
}

/* data.Resort{1 id, 2 name, 3 country_code, 4 geometry{2 point{1 coordinate}}, 5 piste_ids} */
static void put_resort(buf *b, int field, const rec *r)
{
    buf m = { 0 }, geometry = { 0 }, point = { 0 };
    pb_str(&m, 1, F(r, 1));
    pb_str(&m, 2, F(r, 2));
    pb_str(&m, 3, F(r, 3));
    put_coordinate(&point, 1, atof(F(r, 4)), atof(F(r, 5)));
    pb_msg(&geometry, 2, &point);
    pb_msg(&m, 4, &geometry);
    put_ids(&m, 5, "piste", 3, F(r, 1));
    end(b, field, &m);
    b_free(&geometry);
    b_free(&point);
}

/* data.Piste{1 id, 2 name, 3 difficulty, 4 geometry{1 line_string{1 coordinates}}, 5 resort_id} */
static void put_piste(buf *b, int field, const rec *r)
{
    buf m = { 0 }, geometry = { 0 }, line = { 0 };
    double lat, lon;
    int used;
    pb_str(&m, 1, F(r, 1));
    pb_str(&m, 2, F(r, 2));
    pb_varint(&m, 3, (uint64_t)atoi(F(r, 4)));
    for (const char *s = F(r, 5); sscanf(s, " %lf,%lf%n", &lat, &lon, &used) == 2; s += used)
        put_coordinate(&line, 1, lat, lon);
    pb_msg(&geometry, 1, &line);
    pb_msg(&m, 4, &geometry);
    pb_str(&m, 5, F(r, 3));
    end(b, field, &m);
    b_free(&geometry);
    b_free(&line);
}

typedef void (*put_fn)(buf *, int, const rec *);

static put_fn put_for(const char *type)
{
    return !strcmp(type, "country") ? put_country : !strcmp(type, "resort") ? put_resort : put_piste;
}

/* Distance from (lat, lon) to a record: a resort's position, a piste's nearest point, a country's nearest resort. */
static double distance_to(const rec *r, double lat, double lon)
{
    double best = INFINITY, plat, plon;
    int used;
    if (is(r, "resort"))
        return distance_m(lat, lon, atof(F(r, 4)), atof(F(r, 5)));
    if (is(r, "piste")) {
        for (const char *s = F(r, 5); sscanf(s, " %lf,%lf%n", &plat, &plon, &used) == 2; s += used)
            best = fmin(best, distance_m(lat, lon, plat, plon));
        return best;
    }
    for (int k = 0; k < nrecs; k++)
        if (is(&recs[k], "resort") && !strcmp(F(&recs[k], 3), F(r, 1)))
            best = fmin(best, distance_to(&recs[k], lat, lon));
    return best;
}

/* Records of `type` (and, for pistes, of `resort` when given), nearest to (lat, lon) first; at most `size`. Returns how
 * many were put in `out` (sized nrecs). */
static int nearest_to(double lat, double lon, const char *type, const char *resort, long size, int *out)
{
    double *d = malloc(sizeof(double) * (size_t)(nrecs + 1));
    int count = 0;
    for (int k = 0; k < nrecs; k++) {
        if (!is(&recs[k], type) || (resort && strcmp(F(&recs[k], 3), resort)))
            continue;
        double dk = distance_to(&recs[k], lat, lon);
        if (isinf(dk))
            continue;
        int at = count++;
        for (; at > 0 && d[at - 1] > dk; at--) {
            d[at] = d[at - 1];
            out[at] = out[at - 1];
        }
        d[at] = dk;
        out[at] = k;
    }
    free(d);
    return size >= 0 && count > size ? (int)size : count;
}

/* The same, nearest to geo.Point{1 coordinate{1 x, 2 y}}. */
static int nearest(JNIEnv *env, jbyteArray point, const char *type, const char *resort, long size, int *out)
{
    size_t n;
    unsigned char *p = j_in(env, point, &n);
    span co = { NULL, 0 };
    double lat = 0, lon = 0;
    pb_find_bytes((span){ p, n }, 1, &co);
    pb_find_double(co, 1, &lon);
    pb_find_double(co, 2, &lat);
    free(p);
    return nearest_to(lat, lon, type, resort, size, out);
}

const char *world_nearest(const char *type, double lat, double lon, int field)
{
    int *order = malloc(sizeof(int) * (size_t)(nrecs + 1));
    const char *found = nearest_to(lat, lon, type, NULL, 1, order) ? F(&recs[order[0]], field) : NULL;
    free(order);
    return found;
}

/* A list message {1 all} of the nearest records. */
static jbyteArray nearest_list(JNIEnv *env, jbyteArray point, const char *type, const char *resort, jlong size)
{
    int *order = malloc(sizeof(int) * (size_t)(nrecs + 1));
    int count = nearest(env, point, type, resort, (long)size, order);
    buf b = { 0 };
    for (int i = 0; i < count; i++)
        put_for(type)(&b, 1, &recs[order[i]]);
    free(order);
    return j_buf(env, &b);
}

/* The nearest record, [N]. */
static jbyteArray nearest_one(JNIEnv *env, jbyteArray point, const char *type)
{
    int *order = malloc(sizeof(int) * (size_t)(nrecs + 1));
    int count = nearest(env, point, type, NULL, 1, order);
    buf b = { 0 };
    if (count)
        put_for(type)(&b, 0, &recs[order[0]]);
    free(order);
    return count ? j_flag(env, &b, 1) : none(env);
}

JNIEXPORT jbyteArray JNICALL J(World, _1get_1nearest_1resorts)(JNIEnv *env, jclass c, jbyteArray point, jlong size)
{
    return nearest_list(env, point, "resort", NULL, size);
}

JNIEXPORT jbyteArray JNICALL J(World, _1get_1nearest_1countries)(JNIEnv *env, jclass c, jbyteArray point, jlong size)
{
    return nearest_list(env, point, "country", NULL, size);
}

JNIEXPORT jbyteArray JNICALL J(World, _1get_1nearest_1pistes)(JNIEnv *env, jclass c, jbyteArray point, jlong size)
{
    return nearest_list(env, point, "piste", NULL, size);
}

/* Only the pistes of the given data.Resort{1 id}. */
JNIEXPORT jbyteArray JNICALL J(World, _1get_1nearest_1pistes_1in_1resort)(JNIEnv *env, jclass c, jbyteArray point,
                                                                          jbyteArray resort, jlong size)
{
    size_t n;
    unsigned char *p = j_in(env, resort, &n);
    char *id = pb_find_str((span){ p, n }, 1);
    free(p);
    jbyteArray r = nearest_list(env, point, "piste", id, size);
    free(id);
    return r;
}

JNIEXPORT jbyteArray JNICALL J(World, _1get_1nearest_1resort)(JNIEnv *env, jclass c, jbyteArray point)
{
    return nearest_one(env, point, "resort");
}

JNIEXPORT jbyteArray JNICALL J(World, _1get_1nearest_1country)(JNIEnv *env, jclass c, jbyteArray point)
{
    return nearest_one(env, point, "country");
}

JNIEXPORT jbyteArray JNICALL J(World, _1get_1nearest_1piste)(JNIEnv *env, jclass c, jbyteArray point)
{
    return nearest_one(env, point, "piste");
}

/* Records of `type` by how many records of `child` name them in field 3, most first; at most `size`. */
static jbyteArray by_count(JNIEnv *env, const char *type, const char *child, jlong size)
{
    int *order = malloc(sizeof(int) * (size_t)(nrecs + 1)), *counts = calloc((size_t)nrecs + 1, sizeof(int));
    int count = 0;
    for (int k = 0; k < nrecs; k++) {
        if (!is(&recs[k], type))
            continue;
        for (int j = 0; j < nrecs; j++)
            if (is(&recs[j], child) && !strcmp(F(&recs[j], 3), F(&recs[k], 1)))
                counts[k]++;
        int at = count++;
        for (; at > 0 && counts[order[at - 1]] < counts[k]; at--)
            order[at] = order[at - 1];
        order[at] = k;
    }
    buf b = { 0 };
    for (int i = 0; i < count && (size < 0 || i < size); i++)
        put_for(type)(&b, 1, &recs[order[i]]);
    free(order);
    free(counts);
    return j_buf(env, &b);
}

/* data.ResortList{1 all} */
JNIEXPORT jbyteArray JNICALL J(World, _1get_1resorts_1by_1pistes_1count)(JNIEnv *env, jclass c, jlong size)
{
    return by_count(env, "resort", "piste", size);
}

/* data.CountryList{1 all} */
JNIEXPORT jbyteArray JNICALL J(World, _1get_1countries_1by_1resorts_1count)(JNIEnv *env, jclass c, jlong size)
{
    return by_count(env, "country", "resort", size);
}

/* ---------- Country/Resort/PisteManager: a list filtered by name, in sections by first letter ---------- */

static const char *manager_type(int kind)
{
    return kind == K_COUNTRY_MANAGER ? "country" : kind == K_RESORT_MANAGER ? "resort" : "piste";
}

/* A manager over the records of its kind; `scope` (a country code for resorts, a resort id for pistes) narrows it. */
static jlong new_manager(int kind, const char *scope)
{
    jlong h = h_new(kind, 0);
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(h, kind);
    o->text2 = scope ? dup_str(scope) : NULL;
    pthread_mutex_unlock(&state_lock);
    return h;
}

JNIEXPORT jlong JNICALL J(LeaderboardManager, _1countries)(JNIEnv *env, jclass c)
{
    return new_manager(K_COUNTRY_MANAGER, NULL);
}

JNIEXPORT jlong JNICALL J(LeaderboardManager, _1all_1resorts)(JNIEnv *env, jclass c)
{
    return new_manager(K_RESORT_MANAGER, NULL);
}

/* A manager of `kind` scoped to field 1 of `in` (data.Country{1 code} or data.Resort{1 id}). */
static jlong scoped_manager(JNIEnv *env, jbyteArray in, int kind)
{
    size_t n;
    unsigned char *p = j_in(env, in, &n);
    char *scope = pb_find_str((span){ p, n }, 1);
    free(p);
    jlong h = new_manager(kind, scope);
    free(scope);
    return h;
}

JNIEXPORT jlong JNICALL J(LeaderboardManager, _1resorts)(JNIEnv *env, jclass c, jbyteArray country)
{
    return scoped_manager(env, country, K_RESORT_MANAGER);
}

JNIEXPORT jlong JNICALL J(LeaderboardManager, _1pistes)(JNIEnv *env, jclass c, jbyteArray resort)
{
    return scoped_manager(env, resort, K_PISTE_MANAGER);
}

static int by_name(const void *x, const void *y)
{
    return strcasecmp(F(&recs[*(const int *)x], 2), F(&recs[*(const int *)y], 2));
}

/* The manager's records, by name, with their section (0, 1, ... by first letter) in `section`; returns the count. */
static int listing(jlong self, int kind, int *out, int *section)
{
    int count = 0;
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, kind);
    const char *type = manager_type(kind);
    for (int k = 0; o && k < nrecs; k++) {
        const rec *r = &recs[k];
        if (is(r, type) && (!o->text2 || !strcmp(F(r, 3), o->text2)) && (!o->text || strcasestr(F(r, 2), o->text)))
            out[count++] = k;
    }
    pthread_mutex_unlock(&state_lock);
    qsort(out, (size_t)count, sizeof(int), by_name);
    for (int i = 0; i < count; i++)
        section[i] = i && toupper((unsigned char)*F(&recs[out[i]], 2)) != toupper((unsigned char)*F(&recs[out[i - 1]], 2))
                         ? section[i - 1] + 1 : i ? section[i - 1] : 0;
    return count;
}

static jlong sections(jlong self, int kind)
{
    int *out = malloc(sizeof(int) * (size_t)(nrecs + 1)), *section = malloc(sizeof(int) * (size_t)(nrecs + 1));
    int count = listing(self, kind, out, section);
    jlong n = count ? section[count - 1] + 1 : 0;
    free(out);
    free(section);
    return n;
}

static jlong rows(jlong self, int kind, jlong s)
{
    int *out = malloc(sizeof(int) * (size_t)(nrecs + 1)), *section = malloc(sizeof(int) * (size_t)(nrecs + 1));
    int count = listing(self, kind, out, section);
    jlong n = 0;
    for (int i = 0; i < count; i++)
        n += section[i] == s;
    free(out);
    free(section);
    return n;
}

/* The section's first letter, as UTF-8 text. */
static jbyteArray section_for(JNIEnv *env, jlong self, int kind, jlong s)
{
    int *out = malloc(sizeof(int) * (size_t)(nrecs + 1)), *section = malloc(sizeof(int) * (size_t)(nrecs + 1));
    int count = listing(self, kind, out, section);
    char letter[2] = { 0, 0 };
    for (int i = 0; i < count && !letter[0]; i++)
        if (section[i] == s)
            letter[0] = (char)toupper((unsigned char)*F(&recs[out[i]], 2));
    free(out);
    free(section);
    return j_text(env, letter);
}

/* ui.Index{1 section, 2 row} → the item there (empty when there is none). */
static jbyteArray item_for(JNIEnv *env, jlong self, int kind, jbyteArray index)
{
    size_t n;
    unsigned char *p = j_in(env, index, &n);
    uint64_t s = 0, row = 0;
    pb_find_varint((span){ p, n }, 1, &s);
    pb_find_varint((span){ p, n }, 2, &row);
    free(p);
    int *out = malloc(sizeof(int) * (size_t)(nrecs + 1)), *section = malloc(sizeof(int) * (size_t)(nrecs + 1));
    int count = listing(self, kind, out, section);
    buf b = { 0 };
    for (int i = 0; i < count; i++) {
        if (section[i] == (int)s && row-- == 0) {
            put_for(manager_type(kind))(&b, 0, &recs[out[i]]);
            break;
        }
    }
    free(out);
    free(section);
    return j_buf(env, &b);
}

/* The item's (field 1: code or id) ui.Index, [N]. */
static jbyteArray index_for(JNIEnv *env, jlong self, int kind, jbyteArray item)
{
    size_t n;
    unsigned char *p = j_in(env, item, &n);
    char *id = pb_find_str((span){ p, n }, 1);
    free(p);
    int *out = malloc(sizeof(int) * (size_t)(nrecs + 1)), *section = malloc(sizeof(int) * (size_t)(nrecs + 1));
    int count = listing(self, kind, out, section);
    buf b = { 0 };
    for (int i = 0, row = 0; i < count; i++) {
        row = i && section[i] == section[i - 1] ? row + 1 : 0;
        if (!strcmp(F(&recs[out[i]], 1), id)) {
            if (section[i])
                pb_varint(&b, 1, (uint64_t)section[i]);
            if (row)
                pb_varint(&b, 2, (uint64_t)row);
            b_byte(&b, 1);
            break;
        }
    }
    free(id);
    free(out);
    free(section);
    return b.n ? j_buf(env, &b) : none(env);
}

/* Narrows the list to names that hold the text (any case); an empty text lists all. */
static void set_filter(JNIEnv *env, jlong self, int kind, jbyteArray filter)
{
    char *text = filter ? j_str(env, filter) : NULL;
    if (text && !*text) {
        free(text);
        text = NULL;
    }
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, kind);
    if (o) {
        free(o->text);
        o->text = text;
        text = NULL;
    }
    pthread_mutex_unlock(&state_lock);
    free(text);
}

#define MANAGER(cls, kind)                                                                                             \
    JNIEXPORT jlong JNICALL J(cls, _1sections)(JNIEnv *env, jclass c, jlong self) { return sections(self, kind); }  \
    JNIEXPORT jlong JNICALL J(cls, _1rows)(JNIEnv *env, jclass c, jlong self, jlong s) { return rows(self, kind, s); } \
    JNIEXPORT jbyteArray JNICALL J(cls, _1section_1for)(JNIEnv *env, jclass c, jlong self, jlong s)                  \
    {                                                                                                                  \
        return section_for(env, self, kind, s);                                                                       \
    }                                                                                                                  \
    JNIEXPORT jbyteArray JNICALL J(cls, _1item_1for)(JNIEnv *env, jclass c, jlong self, jbyteArray index)            \
    {                                                                                                                  \
        return item_for(env, self, kind, index);                                                                      \
    }                                                                                                                  \
    JNIEXPORT jbyteArray JNICALL J(cls, _1index_1for)(JNIEnv *env, jclass c, jlong self, jbyteArray item)            \
    {                                                                                                                  \
        return index_for(env, self, kind, item);                                                                      \
    }                                                                                                                  \
    JNIEXPORT void JNICALL J(cls, _1filter)(JNIEnv *env, jclass c, jlong self, jbyteArray filter)                    \
    {                                                                                                                  \
        set_filter(env, self, kind, filter);                                                                          \
    }                                                                                                                  \
    JNIEXPORT void JNICALL J(cls, _1clear)(JNIEnv *env, jclass c, jlong self) { set_filter(env, self, kind, NULL); }

MANAGER(CountryManager, K_COUNTRY_MANAGER)
MANAGER(ResortManager, K_RESORT_MANAGER)
MANAGER(PisteManager, K_PISTE_MANAGER)
