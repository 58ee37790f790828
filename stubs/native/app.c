/* Plain stand-in for the app's native engine (libandroid.so), not a rebuild of it: it calls no server and
 * keeps in memory what the app hands it (accounts, boot room, tracker pairings; recordings in record.c). */
#include <ctype.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>
#include <time.h>

#include "standin.h"

typedef struct {
    int id;
    char *uuid, *email, *password, *first, *last, *preferred, *photo;
    unsigned char *bootroom, *lbfilter;
    size_t nbootroom, nlbfilter;
    int visible;
    char **favourites;
    int nfavourites;
} account;

/* All of this is guarded by `state_lock`. */
static account *accounts;
static int naccounts;
static int active;          /* id of the logged-in account, 0 = none */
static int next_id = 1;     /* never reset, so stale handles never reach a new account */
static char *user_dir;
static char *tracker_id[2];
static char *panic_text, *panic_dd;

#define LOG_LINES 500
static char *log_ring[LOG_LINES];
static int log_next, log_count;
static pthread_mutex_t log_lock = PTHREAD_MUTEX_INITIALIZER;

/* ---------- accounts ---------- */

static account *find_account(int id)
{
    for (int i = 0; i < naccounts; i++)
        if (accounts[i].id == id)
            return &accounts[i];
    return NULL;
}

int on_board(int id)
{
    const account *a = find_account(id);
    return a && a->visible;
}

static account *account_of(jlong h, int kind)
{
    obj *o = h_get(h, kind);
    return o ? find_account(o->account) : NULL;
}

static char *trimmed(const char *s)
{
    while (isspace((unsigned char)*s))
        s++;
    char *t = dup_str(s);
    size_t n = strlen(t);
    while (n && isspace((unsigned char)t[n - 1]))
        t[--n] = 0;
    return t;
}

static account *find_email(const char *email)
{
    for (int i = 0; i < naccounts; i++)
        if (!strcasecmp(accounts[i].email, email))
            return &accounts[i];
    return NULL;
}

static void free_account(account *a)
{
    free(a->uuid);
    free(a->email);
    free(a->password);
    free(a->first);
    free(a->last);
    free(a->preferred);
    free(a->photo);
    free(a->bootroom);
    free(a->lbfilter);
    for (int i = 0; i < a->nfavourites; i++)
        free(a->favourites[i]);
    free(a->favourites);
}

static void remove_account(int id)
{
    for (int i = 0; i < naccounts; i++) {
        if (accounts[i].id == id) {
            drop_recordings(id);
            free_account(&accounts[i]);
            memmove(&accounts[i], &accounts[i + 1], sizeof(account) * (size_t)(naccounts - i - 1));
            naccounts--;
            break;
        }
    }
    if (active == id)
        active = 0;
}

static void reset_state(void)
{
    while (naccounts)
        remove_account(accounts[0].id);
    active = 0;
    for (int i = 0; i < 2; i++) {
        free(tracker_id[i]);
        tracker_id[i] = NULL;
    }
}

void make_uuid(char out[37])
{
    unsigned char r[16];
    FILE *f = fopen("/dev/urandom", "rb");
    if (!f || fread(r, 1, 16, f) != 16) {
        for (int i = 0; i < 16; i++)
            r[i] = (unsigned char)rand();
    }
    if (f)
        fclose(f);
    r[6] = (r[6] & 0x0f) | 0x40;
    r[8] = (r[8] & 0x3f) | 0x80;
    snprintf(out, 37, "%02x%02x%02x%02x-%02x%02x-%02x%02x-%02x%02x-%02x%02x%02x%02x%02x%02x",
             r[0], r[1], r[2], r[3], r[4], r[5], r[6], r[7], r[8], r[9], r[10], r[11], r[12], r[13], r[14], r[15]);
}

/* net.User{1 uuid, 2 first_name, 3 last_name, 4 email, 5 photo, 7 visible} */
static void put_net_user(buf *b, int field, const account *a)
{
    buf u = { 0 };
    pb_str(&u, 1, a->uuid);
    pb_str(&u, 2, a->first);
    pb_str(&u, 3, a->last);
    pb_str(&u, 4, a->email);
    pb_str(&u, 5, a->photo);
    if (a->visible)
        pb_varint(&u, 7, 1);
    pb_msg(b, field, &u);
    b_free(&u);
}

/* db.User{1 id, 2 first_name, 3 last_name, 4 preferred_name, 5 photo_url, 6 email, 9 visible_on_leaderboard} */
static void put_db_user(buf *b, const account *a)
{
    pb_str(b, 1, a->uuid);
    pb_str(b, 2, a->first);
    pb_str(b, 3, a->last);
    pb_str(b, 4, a->preferred);
    pb_str(b, 5, a->photo);
    pb_str(b, 6, a->email);
    if (a->visible)
        pb_varint(b, 9, 1);
}

/* ---------- App ---------- */

/* Makes the directory and its missing parents. */
static void make_dirs(const char *path)
{
    char *d = dup_str(path);
    for (char *s = d + 1; *s; s++) {
        if (*s == '/') {
            *s = 0;
            mkdir(d, 0700);
            *s = '/';
        }
    }
    mkdir(d, 0700);
    free(d);
}

/* AppConfig{1 assets_dir, 2 database_dir, 3 user_dir}: the engine keeps its files there, so it makes them. */
JNIEXPORT jlong JNICALL J(App, _1new)(JNIEnv *env, jclass c, jbyteArray config)
{
    size_t n;
    unsigned char *p = j_in(env, config, &n);
    for (int f = 1; f <= 3; f++) {
        char *d = pb_find_str((span){ p, n }, f);
        if (*d)
            make_dirs(d);
        free(d);
    }
    char *dir = pb_find_str((span){ p, n }, 3 /* user_dir */);
    free(p);
    pthread_mutex_lock(&state_lock);
    /* A new user dir is a new app data area (e.g. a fresh test): start from nothing there. */
    if (!user_dir || strcmp(user_dir, dir)) {
        reset_state();
        free(user_dir);
        user_dir = dir;
    } else {
        free(dir);
    }
    pthread_mutex_unlock(&state_lock);
    return h_new(K_APP, 0);
}

JNIEXPORT jboolean JNICALL J(App, _1has_1user)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    int has = active != 0;
    pthread_mutex_unlock(&state_lock);
    return has ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jlong JNICALL J(App, _1active_1user)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    int id = active;
    pthread_mutex_unlock(&state_lock);
    return id ? h_new(K_USER, id) : 0;
}

JNIEXPORT jbyteArray JNICALL J(App, _1login)(JNIEnv *env, jclass c, jlong self, jbyteArray request)
{
    size_t n;
    unsigned char *p = j_in(env, request, &n);
    char *raw = pb_find_str((span){ p, n }, 1 /* email */);
    char *password = pb_find_str((span){ p, n }, 2);
    char *email = trimmed(raw);
    free(p);
    free(raw);
    buf b = { 0 };
    pthread_mutex_lock(&state_lock);
    account *a = find_email(email);
    int ok = a && !strcmp(a->password, password);
    if (ok) {
        active = a->id;
        put_net_user(&b, 1, a); /* UserLoginRes{1 user} */
    }
    pthread_mutex_unlock(&state_lock);
    free(email);
    free(password);
    if (!ok) /* UNAUTHENTICATED: the login screen shows its "valid email and password" error */
        return j_status(env, CODE_UNAUTHENTICATED, "Incorrect email or password", 0);
    return j_flag(env, &b, 1);
}

JNIEXPORT jbyteArray JNICALL J(App, _1register)(JNIEnv *env, jclass c, jlong self, jbyteArray request)
{
    size_t n;
    unsigned char *p = j_in(env, request, &n);
    span req = { p, n };
    char *uuid = pb_find_str(req, 1), *raw = pb_find_str(req, 2), *first = pb_find_str(req, 3);
    char *last = pb_find_str(req, 4), *password = pb_find_str(req, 5);
    char *email = trimmed(raw);
    free(p);
    free(raw);
    buf b = { 0 }, err = { 0 };
    pthread_mutex_lock(&state_lock);
    /* UserValidationErr{3 email, 4 password, 5 first_name, 6 last_name} */
    const char *at = strchr(email, '@');
    if (!at || at == email || !strchr(at + 1, '.'))
        pb_str(&err, 3, "Please enter a valid email address");
    else if (find_email(email))
        pb_str(&err, 3, "An account with this email already exists");
    if (!*password)
        pb_str(&err, 4, "Please enter a password");
    if (!*first)
        pb_str(&err, 5, "Please enter your first name");
    if (!*last)
        pb_str(&err, 6, "Please enter your last name");
    if (err.n) {
        pb_msg(&b, 2, &err); /* UserCreateRes{2 err} */
    } else {
        accounts = realloc(accounts, sizeof(account) * (size_t)(naccounts + 1));
        account *a = &accounts[naccounts++];
        memset(a, 0, sizeof *a);
        a->id = next_id++;
        if (!*uuid) {
            char u[37];
            make_uuid(u);
            free(uuid);
            uuid = dup_str(u);
        }
        a->uuid = uuid;
        a->email = email;
        a->password = password;
        a->first = first;
        a->last = last;
        a->preferred = dup_str("");
        a->visible = 1;
        active = a->id;
        put_net_user(&b, 1, a); /* UserCreateRes{1 user} */
        uuid = email = password = first = last = NULL;
    }
    pthread_mutex_unlock(&state_lock);
    b_free(&err);
    free(uuid);
    free(email);
    free(password);
    free(first);
    free(last);
    return j_flag(env, &b, 1);
}

JNIEXPORT jbyteArray JNICALL J(App, _1facebook)(JNIEnv *env, jclass c, jlong self, jbyteArray request)
{
    return j_status(env, CODE_UNAVAILABLE, "Facebook sign-in is not available", 0);
}

JNIEXPORT jbyteArray JNICALL J(App, _1apple)(JNIEnv *env, jclass c, jlong self, jbyteArray request)
{
    return j_status(env, CODE_UNAVAILABLE, "Apple sign-in is not available", 0);
}

JNIEXPORT void JNICALL J(App, _1purge)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    reset_state();
    pthread_mutex_unlock(&state_lock);
}

JNIEXPORT jlong JNICALL J(App, _1tracker)(JNIEnv *env, jclass c, jlong self, jint side)
{
    jlong h = h_new(K_TRACKER, 0);
    pthread_mutex_lock(&state_lock);
    h_get(h, K_TRACKER)->side = side ? 1 : 0;
    pthread_mutex_unlock(&state_lock);
    return h;
}

JNIEXPORT jlong JNICALL J(App, _1logger)(JNIEnv *env, jclass c, jlong self)
{
    return h_new(K_LOGGER, 0);
}

JNIEXPORT jlong JNICALL J(App, _1firmware)(JNIEnv *env, jclass c, jlong self)
{
    return h_new(K_FIRMWARE_MANAGER, 0);
}

JNIEXPORT jlong JNICALL J(App, _1panic)(JNIEnv *env, jclass c, jlong self)
{
    return h_new(K_PANIC, 0);
}

JNIEXPORT void JNICALL J(App, _1force_1panic)(JNIEnv *env, jclass c)
{
    pthread_mutex_lock(&state_lock);
    free(panic_text);
    panic_text = dup_str("panicked: forced panic");
    pthread_mutex_unlock(&state_lock);
    jclass ex = (*env)->FindClass(env, "java/lang/RuntimeException");
    if (ex)
        (*env)->ThrowNew(env, ex, "forced panic");
}

/* ---------- User ---------- */

/* The db.User of the account that owns self. */
static jbyteArray db_user(JNIEnv *env, jlong self, int kind)
{
    buf b = { 0 };
    pthread_mutex_lock(&state_lock);
    account *a = account_of(self, kind);
    if (a)
        put_db_user(&b, a);
    pthread_mutex_unlock(&state_lock);
    return j_buf(env, &b);
}

JNIEXPORT jbyteArray JNICALL J(User, _1get)(JNIEnv *env, jclass c, jlong self) { return db_user(env, self, K_USER); }
JNIEXPORT jbyteArray JNICALL J(Record, _1user_1info)(JNIEnv *env, jclass c, jlong self) { return db_user(env, self, K_RECORD); }

/* ui.Profile{1 user: ui.User{1 email, 2 first_name, 3 last_name, 4 photo_url}} */
JNIEXPORT jbyteArray JNICALL J(User, _1profile)(JNIEnv *env, jclass c, jlong self)
{
    buf b = { 0 }, u = { 0 };
    pthread_mutex_lock(&state_lock);
    account *a = account_of(self, K_USER);
    if (a) {
        pb_str(&u, 1, a->email);
        pb_str(&u, 2, a->first);
        pb_str(&u, 3, a->last);
        pb_str(&u, 4, a->photo);
        pb_msg(&b, 1, &u);
    }
    pthread_mutex_unlock(&state_lock);
    b_free(&u);
    return j_buf(env, &b);
}

JNIEXPORT void JNICALL J(User, _1logout)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_USER);
    if (o && o->account == active)
        active = 0;
    pthread_mutex_unlock(&state_lock);
}

JNIEXPORT jbyteArray JNICALL J(User, _1delete)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    account *a = account_of(self, K_USER);
    if (a)
        remove_account(a->id);
    pthread_mutex_unlock(&state_lock);
    if (!a)
        return j_status(env, CODE_UNAVAILABLE, "No user is logged in", 0);
    return j_bytes(env, "\1", 1); /* default UserDeleteRes */
}

JNIEXPORT void JNICALL J(User, _1purge)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    account *a = account_of(self, K_USER);
    if (a) {
        drop_recordings(a->id);
        free(a->bootroom);
        a->bootroom = NULL;
        a->nbootroom = 0;
    }
    pthread_mutex_unlock(&state_lock);
}

/* UserEditReq{1 first_name, 2 last_name, 3 email, 4 password, 5 photo}: non-empty fields replace the stored ones;
 * a photo is kept as a file in the user dir, and the user's photo is then that file's URL. */
JNIEXPORT jbyteArray JNICALL J(User, _1edit)(JNIEnv *env, jclass c, jlong self, jbyteArray request)
{
    size_t n;
    unsigned char *p = j_in(env, request, &n);
    span req = { p, n }, photo = { NULL, 0 };
    char *f[4];
    for (int i = 0; i < 4; i++)
        f[i] = pb_find_str(req, i + 1);
    pb_find_bytes(req, 5, &photo);
    buf b = { 0 };
    pthread_mutex_lock(&state_lock);
    account *a = account_of(self, K_USER);
    if (a && photo.n && user_dir) {
        char path[4096];
        snprintf(path, sizeof path, "%s/photo-%s.jpg", user_dir, a->uuid);
        FILE *out = fopen(path, "wb");
        if (out && fwrite(photo.p, 1, photo.n, out) == photo.n) {
            char url[4200];
            snprintf(url, sizeof url, "file://%s", path);
            free(a->photo);
            a->photo = dup_str(url);
        }
        if (out)
            fclose(out);
    }
    free(p);
    if (a) {
        char **dst[4] = { &a->first, &a->last, &a->email, &a->password };
        for (int i = 0; i < 4; i++) {
            if (*f[i] && !(i == 2 && (!strchr(f[i], '@') || find_email(f[i])))) {
                free(*dst[i]);
                *dst[i] = f[i];
                f[i] = NULL;
            }
        }
        put_net_user(&b, 1, a); /* UserEditRes{1 user} */
    }
    pthread_mutex_unlock(&state_lock);
    for (int i = 0; i < 4; i++)
        free(f[i]);
    if (!a)
        return j_status(env, CODE_UNAVAILABLE, "No user is logged in", 0);
    return j_flag(env, &b, 1);
}

JNIEXPORT void JNICALL J(User, _1set_1preferred_1name)(JNIEnv *env, jclass c, jlong self, jbyteArray name)
{
    char *s = j_str(env, name);
    pthread_mutex_lock(&state_lock);
    account *a = account_of(self, K_USER);
    if (a) {
        free(a->preferred);
        a->preferred = s;
        s = NULL;
    }
    pthread_mutex_unlock(&state_lock);
    free(s);
}

JNIEXPORT void JNICALL J(User, _1save_1boot_1room)(JNIEnv *env, jclass c, jlong self, jbyteArray boot_room)
{
    size_t n;
    unsigned char *p = j_in(env, boot_room, &n);
    pthread_mutex_lock(&state_lock);
    account *a = account_of(self, K_USER);
    if (a) {
        free(a->bootroom);
        a->bootroom = p;
        a->nbootroom = n;
        p = NULL;
    }
    pthread_mutex_unlock(&state_lock);
    free(p);
}

JNIEXPORT jbyteArray JNICALL J(User, _1boot_1room)(JNIEnv *env, jclass c, jlong self)
{
    buf b = { 0 };
    pthread_mutex_lock(&state_lock);
    account *a = account_of(self, K_USER);
    if (a)
        b_put(&b, a->bootroom, a->nbootroom);
    pthread_mutex_unlock(&state_lock);
    return j_buf(env, &b);
}

JNIEXPORT jbyteArray JNICALL J(User, _1toggle_1leaderboard)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    account *a = account_of(self, K_USER);
    if (a)
        a->visible = !a->visible;
    pthread_mutex_unlock(&state_lock);
    if (!a)
        return j_status(env, CODE_UNAVAILABLE, "No user is logged in", -1);
    return j_bytes(env, NULL, 0); /* Status OK */
}

/* Membership stays in force: no code is accepted. The stand-in knows no codes, so each one is answered as not found,
 * which the sheet shows at the code field: RedeemMembershipCodeRes{1 status = CODE_NOT_FOUND, 2 error_message}. */
JNIEXPORT jbyteArray JNICALL J(User, _1redeem_1membership_1code)(JNIEnv *env, jclass c, jlong self, jbyteArray code)
{
    buf b = { 0 };
    pb_varint(&b, 1, 2);
    pb_str(&b, 2, "This membership code can't be redeemed");
    return j_flag(env, &b, 1);
}

JNIEXPORT jbyteArray JNICALL J(User, _1redeem_1membership_1inserts)(JNIEnv *env, jclass c, jlong self, jbyteArray inserts)
{
    return j_status(env, CODE_PERMISSION_DENIED, "These inserts cannot be redeemed for a membership", 0);
}

JNIEXPORT jbyteArray JNICALL J(User, _1request_1refer_1a_1friend)(JNIEnv *env, jclass c, jlong self, jint environment)
{
    return j_status(env, CODE_UNAVAILABLE, "Referral links are not available", 0);
}

/* A new handle of `kind` for the account that owns self. */
static jlong child(jlong self, int self_kind, int kind)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, self_kind);
    int id = o ? o->account : 0;
    pthread_mutex_unlock(&state_lock);
    return h_new(kind, id);
}

#define USER_HANDLE(name, kind) \
    JNIEXPORT jlong JNICALL J(User, name)(JNIEnv *env, jclass c, jlong self) { return child(self, K_USER, kind); }

USER_HANDLE(_1activity, K_ACTIVITY)
USER_HANDLE(_1video_1activity, K_VIDEO_ACTIVITY)
USER_HANDLE(_1leaderboard, K_LEADERBOARD_MANAGER)
USER_HANDLE(_1record, K_RECORD)
USER_HANDLE(_1record_1video, K_VIDEO_SESSION)
USER_HANDLE(_1sync, K_SYNC)
USER_HANDLE(_1ski_1iq_1progress, K_SKI_IQ_PROGRESS)

JNIEXPORT jlong JNICALL J(User, _1metric_1progress)(JNIEnv *env, jclass c, jlong self, jint kind)
{
    return child(self, K_USER, K_METRIC_PROGRESS);
}

/* ---------- Record ---------- */

JNIEXPORT void JNICALL J(Record, _1set_1notes)(JNIEnv *env, jclass c, jlong self, jbyteArray notes) { h_set_text(env, self, K_RECORD, notes); }
JNIEXPORT jbyteArray JNICALL J(Record, _1notes)(JNIEnv *env, jclass c, jlong self) { return h_text(env, self, K_RECORD); }

JNIEXPORT jbyteArray JNICALL J(Record, _1session_1id)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_RECORD);
    char *s = dup_str(o ? o->text2 : NULL);
    pthread_mutex_unlock(&state_lock);
    jbyteArray r = j_text(env, s);
    free(s);
    return r;
}

/* ---------- Sync ---------- */

JNIEXPORT void JNICALL J(Sync, _1set_1reachable)(JNIEnv *env, jclass c, jlong self, jboolean possible, jboolean allowed)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_SYNC);
    if (o)
        o->reachable = possible && allowed;
    pthread_mutex_unlock(&state_lock);
}

JNIEXPORT jbyteArray JNICALL J(Sync, _1once)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_SYNC);
    int ok = o && o->account && o->account == active;
    account *a = ok ? find_account(o->account) : NULL;
    /* Without a network the settings allow, the recorded days wait for one; with it there is still no server,
     * so nothing is sent and the cycle is done. */
    int waiting = ok && !o->reachable && a ? days_count(a->id) : 0;
    pthread_mutex_unlock(&state_lock);
    if (!ok)
        return j_status(env, CODE_UNAVAILABLE, "No user is logged in", 0);
    /* The app loops straight back after a success, so wait a little. */
    struct timespec ts = { 1, 0 };
    nanosleep(&ts, NULL);
    buf b = { 0 }, status = { 0 };
    if (waiting) {
        pb_varint(&status, 1, (uint64_t)waiting);
        pb_msg(&b, 1, &status); /* SyncStatus{1 needs{1 count}} */
    } else {
        pb_msg(&b, 4, &status); /* SyncStatus{4 done{}} */
    }
    b_free(&status);
    return j_flag(env, &b, 1);
}

/* ---------- LeaderboardManager / Leaderboard ---------- */

/* A Leaderboard keeps its period (side) and the manager's filter as it is now (bytes), a search term (text) and
 * whether it shows favourites only (running). */
JNIEXPORT jlong JNICALL J(LeaderboardManager, _1with_1period)(JNIEnv *env, jclass c, jlong self, jint period)
{
    jlong h = child(self, K_LEADERBOARD_MANAGER, K_LEADERBOARD);
    pthread_mutex_lock(&state_lock);
    account *a = account_of(self, K_LEADERBOARD_MANAGER);
    obj *o = h_get(h, K_LEADERBOARD);
    if (o) {
        o->side = period;
        if (a && a->nlbfilter) {
            o->bytes = malloc(a->nlbfilter);
            memcpy(o->bytes, a->lbfilter, a->nlbfilter);
            o->nbytes = a->nlbfilter;
        }
    }
    pthread_mutex_unlock(&state_lock);
    return h;
}

JNIEXPORT void JNICALL J(LeaderboardManager, _1set_1filter)(JNIEnv *env, jclass c, jlong self, jbyteArray filter)
{
    size_t n;
    unsigned char *p = j_in(env, filter, &n);
    pthread_mutex_lock(&state_lock);
    account *a = account_of(self, K_LEADERBOARD_MANAGER);
    if (a) {
        free(a->lbfilter);
        a->lbfilter = p;
        a->nlbfilter = n;
        p = NULL;
    }
    pthread_mutex_unlock(&state_lock);
    free(p);
}

JNIEXPORT jbyteArray JNICALL J(LeaderboardManager, _1filter)(JNIEnv *env, jclass c, jlong self)
{
    buf b = { 0 };
    pthread_mutex_lock(&state_lock);
    account *a = account_of(self, K_LEADERBOARD_MANAGER);
    if (a)
        b_put(&b, a->lbfilter, a->nlbfilter);
    pthread_mutex_unlock(&state_lock);
    return j_buf(env, &b);
}

JNIEXPORT void JNICALL J(LeaderboardManager, _1clear_1filter)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    account *a = account_of(self, K_LEADERBOARD_MANAGER);
    if (a) {
        free(a->lbfilter);
        a->lbfilter = NULL;
        a->nlbfilter = 0;
    }
    pthread_mutex_unlock(&state_lock);
}

/* Favourites are kept by League.User uuid (field 9). */
JNIEXPORT void JNICALL J(LeaderboardManager, _1toggle_1favourite)(JNIEnv *env, jclass c, jlong self, jbyteArray user)
{
    size_t n;
    unsigned char *p = j_in(env, user, &n);
    char *uuid = pb_find_str((span){ p, n }, 9);
    free(p);
    pthread_mutex_lock(&state_lock);
    account *a = account_of(self, K_LEADERBOARD_MANAGER);
    if (a && *uuid) {
        int i;
        for (i = 0; i < a->nfavourites && strcmp(a->favourites[i], uuid); i++)
            ;
        if (i < a->nfavourites) {
            free(a->favourites[i]);
            a->favourites[i] = a->favourites[--a->nfavourites];
        } else {
            a->favourites = realloc(a->favourites, sizeof(char *) * (size_t)(a->nfavourites + 1));
            a->favourites[a->nfavourites++] = uuid;
            uuid = NULL;
        }
    }
    pthread_mutex_unlock(&state_lock);
    free(uuid);
}

JNIEXPORT jint JNICALL J(LeaderboardManager, _1favourites_1count)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    account *a = account_of(self, K_LEADERBOARD_MANAGER);
    jint n = a ? a->nfavourites : 0;
    pthread_mutex_unlock(&state_lock);
    return n;
}

/* Start of a LeaderboardPeriod, epoch seconds: ALL_TIME 0; PAST_DAY, PAST_WEEK, PAST_MONTH and PAST_YEAR the last 1,
 * 7, 30 and 365 days; THIS_MONTH, THIS_WEEK and THIS_SEASON from local midnight of the 1st, of Monday and of the last
 * 1 July. */
static double period_start(int period)
{
    static const int days[] = { 0, 1, 7, 30, 365 };
    time_t now = time(NULL);
    struct tm tm;
    localtime_r(&now, &tm);
    if (period >= 1 && period <= 4)
        return (double)now - 86400.0 * days[period];
    if (period < 5 || period > 7)
        return 0;
    if (period == 5) {
        tm.tm_mday = 1;
    } else if (period == 6) {
        tm.tm_mday -= (tm.tm_wday + 6) % 7;
    } else {
        if (tm.tm_mon < 6)
            tm.tm_year--;
        tm.tm_mon = 6;
        tm.tm_mday = 1;
    }
    tm.tm_hour = tm.tm_min = tm.tm_sec = 0;
    tm.tm_isdst = -1;
    return (double)mktime(&tm);
}

/* LeaderboardReq{9 age: AgeRange{1 lower, 2 upper: Int32Value{1 value}}}: a range narrower than 0-100 keeps the
 * accounts whose boot room (BootRoom{1 skier: SkierInfo{10 year_of_birth}}) gives an age, this year less that year,
 * within it. */
static int in_age(const account *a, span req)
{
    span age, lo = { NULL, 0 }, hi = { NULL, 0 }, skier;
    uint64_t lower = 0, upper = 100, born = 0;
    if (!pb_find_bytes(req, 9, &age))
        return 1;
    pb_find_bytes(age, 1, &lo);
    if (pb_find_bytes(age, 2, &hi))
        upper = 0;
    pb_find_varint(lo, 1, &lower);
    pb_find_varint(hi, 1, &upper);
    if (lower == 0 && upper >= 100)
        return 1;
    if (!pb_find_bytes((span){ a->bootroom, a->nbootroom }, 1, &skier) || !pb_find_varint(skier, 10, &born) || !born)
        return 0;
    time_t now = time(NULL);
    struct tm tm;
    localtime_r(&now, &tm);
    long years = tm.tm_year + 1900 - (long)born;
    return years >= (long)lower && years <= (long)upper;
}

static void full_name(const account *a, char *out, size_t n)
{
    snprintf(out, n, "%s%s%s", a->first, *a->first && *a->last ? " " : "", a->last);
}

/* Case-insensitive: does the name hold the term? */
static int name_matches(const account *a, const char *term)
{
    char name[512];
    full_name(a, name, sizeof name);
    size_t n = strlen(term);
    for (const char *s = name; *s; s++)
        if (!strncasecmp(s, term, n))
            return 1;
    return !n;
}

static int is_favourite(const account *viewer, const char *uuid)
{
    for (int i = 0; viewer && i < viewer->nfavourites; i++)
        if (!strcmp(viewer->favourites[i], uuid))
            return 1;
    return 0;
}

typedef struct {
    account *a;
    double value;
    int quantity, rank;
    buf run;
} entry;

static int cmp_entry(const void *x, const void *y)
{
    const entry *a = x, *b = y;
    if (a->value != b->value)
        return a->value < b->value ? 1 : -1;
    return a->a->id - b->a->id;
}

/* The board a Leaderboard shows, ranked when asked: the accounts that show on the leaderboard and pass its age filter,
 * by their value of its metric over its period, highest first (ranks 1, 2, ...), each with its best run. Unless
 * `all`, names the search term does not match are left out, and non-favourites when it shows favourites only. Call
 * with the state_lock held; free with free_board. */
static int board(const obj *o, int all, entry **out)
{
    span req = { o->bytes, o->nbytes };
    double since = period_start(o->side);
    const account *viewer = find_account(o->account);
    entry *e = calloc((size_t)naccounts + 1, sizeof(entry));
    int n = 0, k = 0;
    for (int i = 0; i < naccounts; i++) {
        e[n].a = &accounts[i];
        if (accounts[i].visible && in_age(&accounts[i], req) &&
            leaderboard_value(accounts[i].id, req, since, &e[n].value, &e[n].quantity, &e[n].run))
            n++;
        else
            b_free(&e[n].run);
    }
    qsort(e, (size_t)n, sizeof(entry), cmp_entry);
    for (int i = 0; i < n; i++) {
        e[i].rank = i + 1;
        int shown = name_matches(e[i].a, o->text ? o->text : "") && (!o->running || is_favourite(viewer, e[i].a->uuid));
        if (all || shown)
            e[k++] = e[i];
        else
            b_free(&e[i].run);
    }
    *out = e;
    return k;
}

static void free_board(entry *e, int n)
{
    for (int i = 0; i < n; i++)
        b_free(&e[i].run);
    free(e);
}

/* ui.League.User{1 run: net.Run, 2 name, 3 metric: data.Metric{1 value, 2 quantity}, 5 current_user, 6 photo, 7 rank,
 * 8 kind, 9 uuid, 10 favourite} */
static void put_league_user(buf *b, const obj *o, const entry *e)
{
    const account *viewer = find_account(o->account);
    char name[512];
    uint64_t metric = 0;
    buf m = { 0 };
    pb_find_varint((span){ o->bytes, o->nbytes }, 1, &metric);
    full_name(e->a, name, sizeof name);
    pb_msg(b, 1, &e->run);
    pb_str(b, 2, name);
    pb_double(&m, 1, e->value);
    pb_varint(&m, 2, (uint64_t)e->quantity);
    pb_msg(b, 3, &m);
    b_free(&m);
    if (e->a == viewer)
        pb_varint(b, 5, 1);
    pb_str(b, 6, e->a->photo);
    pb_varint(b, 7, (uint64_t)e->rank);
    if (metric)
        pb_varint(b, 8, metric);
    pb_str(b, 9, e->a->uuid);
    if (is_favourite(viewer, e->a->uuid))
        pb_varint(b, 10, 1);
}

JNIEXPORT jlong JNICALL J(Leaderboard, _1rows)(JNIEnv *env, jclass c, jlong self)
{
    entry *e = NULL;
    int n = 0;
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_LEADERBOARD);
    if (o) {
        n = board(o, 0, &e);
        free_board(e, n);
    }
    pthread_mutex_unlock(&state_lock);
    return n;
}

JNIEXPORT jbyteArray JNICALL J(Leaderboard, _1item_1for)(JNIEnv *env, jclass c, jlong self, jlong row)
{
    buf b = { 0 };
    entry *e = NULL;
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_LEADERBOARD);
    if (o) {
        int n = board(o, 0, &e);
        if (row >= 0 && row < n)
            put_league_user(&b, o, &e[row]);
        free_board(e, n);
    }
    pthread_mutex_unlock(&state_lock);
    return j_buf(env, &b);
}

/* The row of League.User{9 uuid}, -1 when it is not shown. */
JNIEXPORT jlong JNICALL J(Leaderboard, _1row_1for)(JNIEnv *env, jclass c, jlong self, jbyteArray item)
{
    size_t len;
    unsigned char *p = j_in(env, item, &len);
    char *uuid = pb_find_str((span){ p, len }, 9);
    free(p);
    jlong row = -1;
    entry *e = NULL;
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_LEADERBOARD);
    if (o) {
        int n = board(o, 0, &e);
        for (int i = 0; i < n; i++)
            if (!strcmp(e[i].a->uuid, uuid))
                row = i;
        free_board(e, n);
    }
    pthread_mutex_unlock(&state_lock);
    free(uuid);
    return row;
}

/* The user's own entry, with its rank on the whole board; {0} when the user is not on it. */
JNIEXPORT jbyteArray JNICALL J(Leaderboard, _1user)(JNIEnv *env, jclass c, jlong self)
{
    buf b = { 0 };
    entry *e = NULL;
    int found = 0;
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_LEADERBOARD);
    if (o) {
        int n = board(o, 1, &e);
        for (int i = 0; i < n && !found; i++)
            if ((found = e[i].a->id == o->account))
                put_league_user(&b, o, &e[i]);
        free_board(e, n);
    }
    pthread_mutex_unlock(&state_lock);
    return j_flag(env, &b, found);
}

JNIEXPORT void JNICALL J(Leaderboard, _1search)(JNIEnv *env, jclass c, jlong self, jbyteArray term)
{
    h_set_text(env, self, K_LEADERBOARD, term);
}

JNIEXPORT void JNICALL J(Leaderboard, _1clear_1search)(JNIEnv *env, jclass c, jlong self)
{
    h_set_text(env, self, K_LEADERBOARD, NULL);
}

JNIEXPORT void JNICALL J(Leaderboard, _1show_1favourites)(JNIEnv *env, jclass c, jlong self, jboolean show)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_LEADERBOARD);
    if (o)
        o->running = show != 0;
    pthread_mutex_unlock(&state_lock);
}

/* The board is ranked when asked, so fetching only marks the time. */
JNIEXPORT jbyteArray JNICALL J(Leaderboard, _1get)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_LEADERBOARD);
    if (o)
        o->start = now_seconds();
    pthread_mutex_unlock(&state_lock);
    return j_bytes(env, NULL, 0); /* Status OK */
}

JNIEXPORT jdouble JNICALL J(Leaderboard, _1last_1updated_1at)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_LEADERBOARD);
    double t = o ? o->start : 0;
    pthread_mutex_unlock(&state_lock);
    return t;
}

/* ---------- TrackerManager (pairings live per side, whichever wrapper asks) ---------- */

JNIEXPORT jbyteArray JNICALL J(TrackerManager, _1id)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_TRACKER);
    char *s = dup_str(o ? tracker_id[o->side] : NULL);
    pthread_mutex_unlock(&state_lock);
    jbyteArray r = j_text(env, s);
    free(s);
    return r;
}

JNIEXPORT void JNICALL J(TrackerManager, _1set_1id)(JNIEnv *env, jclass c, jlong self, jbyteArray id)
{
    char *s = j_str(env, id);
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_TRACKER);
    if (o) {
        free(tracker_id[o->side]);
        tracker_id[o->side] = s;
        s = NULL;
    }
    pthread_mutex_unlock(&state_lock);
    free(s);
}

JNIEXPORT void JNICALL J(TrackerManager, _1clear_1id)(JNIEnv *env, jclass c, jlong self)
{
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_TRACKER);
    if (o) {
        free(tracker_id[o->side]);
        tracker_id[o->side] = NULL;
    }
    pthread_mutex_unlock(&state_lock);
}

/* ---------- Logger: a ring of the last lines, shown by the floating log window ---------- */

static void log_line(jint level, const char *text)
{
    static const char *const names[] = { "VERBOSE", "DEBUG", "INFO", "WARNING", "ERROR" };
    const char *name = level >= 0 && level <= 4 ? names[level] : "LOG";
    size_t n = strlen(name) + strlen(text) + 4;
    char *line = malloc(n);
    snprintf(line, n, "[%s] %s", name, text);
    pthread_mutex_lock(&log_lock);
    free(log_ring[log_next]);
    log_ring[log_next] = line;
    log_next = (log_next + 1) % LOG_LINES;
    if (log_count < LOG_LINES)
        log_count++;
    pthread_mutex_unlock(&log_lock);
}

JNIEXPORT void JNICALL J(Logger, _1log_1text)(JNIEnv *env, jclass c, jlong self, jdouble time, jint level, jbyteArray text)
{
    char *s = j_str(env, text);
    log_line(level, s);
    free(s);
}

JNIEXPORT void JNICALL J(Logger, _1log_1text_1location)(JNIEnv *env, jclass c, jlong self, jdouble time, jint level,
                                                        jbyteArray file, jbyteArray function, jlong line, jbyteArray text)
{
    J(Logger, _1log_1text)(env, c, self, time, level, text);
}

/* ui.Texts{1 repeated string}, oldest first */
JNIEXPORT jbyteArray JNICALL J(Logger, _1buffer)(JNIEnv *env, jclass c, jlong self)
{
    buf b = { 0 };
    pthread_mutex_lock(&log_lock);
    for (int i = 0; i < log_count; i++)
        pb_str(&b, 1, log_ring[(log_next - log_count + i + LOG_LINES) % LOG_LINES]);
    pthread_mutex_unlock(&log_lock);
    return j_buf(env, &b);
}

/* ---------- Panic ---------- */

static jbyteArray panic_get(JNIEnv *env, char **which)
{
    pthread_mutex_lock(&state_lock);
    char *s = dup_str(*which);
    pthread_mutex_unlock(&state_lock);
    jbyteArray r = j_text(env, s);
    free(s);
    return r;
}

static void panic_clear(char **which)
{
    pthread_mutex_lock(&state_lock);
    free(*which);
    *which = NULL;
    pthread_mutex_unlock(&state_lock);
}

JNIEXPORT jbyteArray JNICALL J(Panic, _1get)(JNIEnv *env, jclass c, jlong self) { return panic_get(env, &panic_text); }
JNIEXPORT jbyteArray JNICALL J(Panic, _1get_1dd)(JNIEnv *env, jclass c, jlong self) { return panic_get(env, &panic_dd); }
JNIEXPORT void JNICALL J(Panic, _1clear)(JNIEnv *env, jclass c, jlong self) { panic_clear(&panic_text); }
JNIEXPORT void JNICALL J(Panic, _1clear_1dd)(JNIEnv *env, jclass c, jlong self) { panic_clear(&panic_dd); }
