/* Plain stand-in for the app's native engine (libandroid.so), not a rebuild of it: calls that compute nothing here.
 * Bare messages come back empty (the default message), FLAG replies {0} (none) or {1} (default payload). */
#include <stdio.h>
#include <stdlib.h>

#include "standin.h"

#define SIG(type, cls, name, ...) JNIEXPORT type JNICALL J(cls, name)(JNIEnv *env, jclass c, ##__VA_ARGS__)
#define EMPTY(cls, name, ...) SIG(jbyteArray, cls, name, ##__VA_ARGS__) { return j_bytes(env, NULL, 0); }
#define NONE(cls, name, ...) SIG(jbyteArray, cls, name, ##__VA_ARGS__) { return j_bytes(env, "\0", 1); }
#define DONE(cls, name, ...) SIG(jbyteArray, cls, name, ##__VA_ARGS__) { return j_bytes(env, "\1", 1); }
#define NOTHING(cls, name, ...) SIG(void, cls, name, ##__VA_ARGS__) { }
#define ZERO(type, cls, name, ...) SIG(type, cls, name, ##__VA_ARGS__) { return 0; }
#define HANDLE(kind, cls, name, ...) SIG(jlong, cls, name, ##__VA_ARGS__) { return h_new(kind, 0); }
#define ECHO(cls, name, ...) SIG(jbyteArray, cls, name, ##__VA_ARGS__, jbyteArray in) { return echo(env, in); }
#define DESTROY(cls) SIG(void, cls, destroy, jlong self) { h_drop(self); }

static jbyteArray echo(JNIEnv *env, jbyteArray in)
{
    size_t n;
    unsigned char *p = j_in(env, in, &n);
    jbyteArray r = j_bytes(env, p, n);
    free(p);
    return r;
}

/* Nothing is uploaded from here. */
JNIEXPORT jbyteArray JNICALL J(App, _1upload_1app_1files)(JNIEnv *env, jclass c, jlong self, jbyteArray path)
{
    return j_status(env, CODE_UNAVAILABLE, "Uploading app files is not available", -1);
}

/* Activity */
DESTROY(Activity)

/* Analytics */
DESTROY(Analytics)
JNIEXPORT jbyteArray JNICALL J(Analytics, _1screen_1name)(JNIEnv *env, jclass c, jint screen)
{
    char name[32];
    snprintf(name, sizeof name, "screen_%d", (int)screen);
    return j_text(env, name);
}
EMPTY(Analytics, _1tap_1start_1recording, jbyteArray mode, jbyteArray mode_name)
EMPTY(Analytics, _1tap_1view_1day)
EMPTY(Analytics, _1tap_1change_1modes)
EMPTY(Analytics, _1toggle_1on_1audio_1coach)
EMPTY(Analytics, _1toggle_1off_1audio_1coach)
EMPTY(Analytics, _1play_1video, jbyteArray video)
EMPTY(Analytics, _1stream_1video, jbyteArray asset, jdouble play_wait, jdouble play_percentage, jboolean wifi)
EMPTY(Analytics, _1stream_1video_1failure, jbyteArray asset, jdouble wait, jboolean wifi)
EMPTY(Analytics, _1view_1related_1drill, jbyteArray flow_name)
EMPTY(Analytics, _1fix_1piste, jbyteArray piste_id)
EMPTY(Analytics, _1fix_1lift, jbyteArray lift_id)
EMPTY(Analytics, _1dismiss_1update_1announcement)
EMPTY(Analytics, _1update_1now_1update_1announcement)
EMPTY(Analytics, _1update_1now_1update_1dialog)
EMPTY(Analytics, _1update_1now_1update_1banner)
EMPTY(Analytics, _1share_1day)
EMPTY(Analytics, _1thumbs_1up_1for_1target_1explanation_1of_1skill, jint skill)
EMPTY(Analytics, _1thumbs_1up_1for_1target_1explanation_1of_1skill_1and_1metric_1type, jint skill, jint metric_type)
EMPTY(Analytics, _1thumbs_1down_1for_1target_1explanation_1of_1skill, jint skill)
EMPTY(Analytics, _1thumbs_1down_1for_1target_1explanation_1of_1skill_1and_1metric_1type, jint skill, jint metric_type)
EMPTY(Analytics, _1metric_1progress_1data_1point_1tapped)
EMPTY(Analytics, _1navigate_1to_1day_1from_1progress_1chart)
EMPTY(Analytics, _1voice_1control_1used, jint voice_control)
EMPTY(Analytics, _1tap_1achievement, jbyteArray acheivement)
EMPTY(Analytics, _1tap_1recent_1activity)
EMPTY(Analytics, _1tap_1see_1more_1activities)
EMPTY(Analytics, _1tap_1profile_1summary)
EMPTY(Analytics, _1tap_1show_1me_1how, jint metric_type, jint index)
EMPTY(Analytics, _1membership_1activation_1modal_1close)
EMPTY(Analytics, _1membership_1activation_1modal_1activate)
EMPTY(Analytics, _1membership_1activation_1modal_1get_1started)
EMPTY(Analytics, _1membership_1activation_1modal_1code_1field_1focus)
EMPTY(Analytics, _1fitting_1guide_1screen_1video_1tap)
EMPTY(Analytics, _1add_1voice_1control_1button_1tap, jint voice_control)
EMPTY(Analytics, _1interact_1with_1map)
EMPTY(Analytics, _1tap_1map_1turn_1marker)
EMPTY(Analytics, _1tap_1refer_1a_1friend)
EMPTY(Analytics, _1tap_1end_1of_1day_1notification)
EMPTY(Analytics, _1dismiss_1end_1of_1session_1modal)
EMPTY(Analytics, _1tap_1metric_1end_1of_1session_1modal, jint metric_type)
EMPTY(Analytics, _1training_1pack_1thumbs_1up, jbyteArray training_pack)
EMPTY(Analytics, _1training_1pack_1thumbs_1down, jbyteArray training_pack)
EMPTY(Analytics, _1training_1pack_1screenview, jbyteArray training_pack, jdouble duration)
EMPTY(Analytics, _1training_1pack_1lesson_1tab, jbyteArray training_pack)
EMPTY(Analytics, _1training_1pack_1details_1tab, jbyteArray training_pack)
EMPTY(Analytics, _1training_1pack_1start, jbyteArray training_pack)
EMPTY(Analytics, _1training_1pack_1watch_1trailer, jbyteArray training_pack)
EMPTY(Analytics, _1banner_1tap, jbyteArray banner)
EMPTY(Analytics, _1ble_1timestamp_1sync, jbyteArray timestamp_sync)

/* App */
EMPTY(App, _1git_1info)
ZERO(jint, App, _1tz_1check)
NOTHING(App, _1upload_1panics, jbyteArray database_dir)
DESTROY(App)
NOTHING(App, _1enable_1deadlock_1detector)
NOTHING(App, _1configure_1rust_1logging, jlong self, jbyteArray filter)
NOTHING(App, _1configure_1tracker_1logging, jlong self, jint level)
NOTHING(App, _1did_1start, jlong self)
NONE(App, _1get_1session, jlong self, jbyteArray id)
NONE(App, _1get_1videosession_1day, jlong self, jbyteArray id)
EMPTY(App, _1hang_1intentionally)
EMPTY(App, _1links)
NOTHING(App, _1local_1reprocess, jbyteArray source_path, jbyteArray save_path)
NONE(App, _1move_1dir, jbyteArray from, jbyteArray to)
NOTHING(App, _1set_1panic_1hook)
EMPTY(App, _1software_1setup_1video)
NOTHING(App, _1test_1logging)
DONE(App, _1version_1check, jlong self)

/* Benchmark */
HANDLE(K_BENCHMARK, Benchmark, _1get)
HANDLE(K_BENCHMARK, Benchmark, _1get_1some)
ZERO(jlong, Benchmark, _1get_1none)
NOTHING(Benchmark, _1in_1ref, jlong test)
NOTHING(Benchmark, _1in_1mut, jlong test)
NOTHING(Benchmark, _1empty)
NOTHING(Benchmark, _1in_1i64, jlong num)
ZERO(jlong, Benchmark, _1out_1i64)
JNIEXPORT jlong JNICALL J(Benchmark, _1in_1out_1i64)(JNIEnv *env, jclass c, jlong num) { return num; }
NOTHING(Benchmark, _1in_1string, jbyteArray string)
EMPTY(Benchmark, _1out_1string)
ECHO(Benchmark, _1in_1out_1string)
NOTHING(Benchmark, _1in_1bytes, jbyteArray bytes)
EMPTY(Benchmark, _1out_1bytes)
ECHO(Benchmark, _1in_1out_1bytes)
NOTHING(Benchmark, _1in_1proto, jbyteArray bytes)
EMPTY(Benchmark, _1out_1proto)
DONE(Benchmark, _1out_1proto_1some)
NONE(Benchmark, _1out_1proto_1none)
ECHO(Benchmark, _1in_1out_1proto)
NOTHING(Benchmark, _1self_1empty, jlong self)
NOTHING(Benchmark, _1self_1in_1ref, jlong self, jlong test)
NOTHING(Benchmark, _1self_1in_1mut, jlong self, jlong test)
NOTHING(Benchmark, _1self_1in_1i64, jlong self, jlong num)
ZERO(jlong, Benchmark, _1self_1out_1i64, jlong self)
JNIEXPORT jlong JNICALL J(Benchmark, _1self_1in_1out_1i64)(JNIEnv *env, jclass c, jlong self, jlong num) { return num; }
NOTHING(Benchmark, _1self_1in_1string, jlong self, jbyteArray string)
EMPTY(Benchmark, _1self_1out_1string, jlong self)
ECHO(Benchmark, _1self_1in_1out_1string, jlong self)
NOTHING(Benchmark, _1self_1in_1bytes, jlong self, jbyteArray bytes)
EMPTY(Benchmark, _1self_1out_1bytes, jlong self)
ECHO(Benchmark, _1self_1in_1out_1bytes, jlong self)
NOTHING(Benchmark, _1self_1in_1proto, jlong self, jbyteArray bytes)
EMPTY(Benchmark, _1self_1out_1proto, jlong self)
DONE(Benchmark, _1self_1out_1proto_1some, jlong self)
NONE(Benchmark, _1self_1out_1proto_1none, jlong self)
ECHO(Benchmark, _1self_1in_1out_1proto, jlong self)
DESTROY(Benchmark)

/* Coach */
EMPTY(Coach, _1timestamp_1packet, jdouble time)
ZERO(jdouble, Coach, _1deserialize_1timestamp, jbyteArray data)
EMPTY(Coach, _1file_1size_1packet, jlong size)
ZERO(jlong, Coach, _1deserialize_1file_1size, jbyteArray data)
HANDLE(K_SENDER, Coach, _1trim, jlong engine, jbyteArray data)
EMPTY(Coach, _1deserialize_1user, jbyteArray skier)
DESTROY(Coach)

/* CountryManager */
DESTROY(CountryManager)

/* Engine (its fixes, live figures and session are in record.c) */
/* data.EngineConfig{1 version} */
JNIEXPORT jbyteArray JNICALL J(Engine, _1version)(JNIEnv *env, jclass c)
{
    buf b = { 0 };
    pb_str(&b, 1, "stand-in");
    return j_buf(env, &b);
}
HANDLE(K_ENGINE, Engine, _1new)
HANDLE(K_ENGINE, Engine, _1new_1live)
HANDLE(K_ENGINE, Engine, _1new_1live_1unbuffered)
NOTHING(Engine, _1add_1heatmap, jlong self)
NOTHING(Engine, _1add_1mocker, jlong self)
NOTHING(Engine, _1add_1tf_1state_1finder, jlong self)
NOTHING(Engine, _1set_1flow, jlong self, jbyteArray flow)
NOTHING(Engine, _1set_1config, jlong self, jbyteArray config)
NOTHING(Engine, _1set_1record, jlong self, jbyteArray path)
NOTHING(Engine, _1set_1start_1time, jlong self, jdouble time)
EMPTY(Engine, _1heatmap, jlong self)
EMPTY(Engine, _1feedback, jlong self)
EMPTY(Engine, _1status, jlong self)
NOTHING(Engine, _1set_1weather, jlong self, jbyteArray weather)
EMPTY(Engine, _1last_1spoken_1tip, jlong self)
NOTHING(Engine, _1new_1coach_1config, jlong self, jbyteArray config)
NOTHING(Engine, _1new_1pressure, jlong self, jbyteArray pressure)
NOTHING(Engine, _1new_1phone_1accelerometer, jlong self, jbyteArray acceleration)
NOTHING(Engine, _1new_1left_1headphone_1accelerometer, jlong self, jbyteArray acceleration)
NOTHING(Engine, _1new_1right_1headphone_1accelerometer, jlong self, jbyteArray acceleration)
NOTHING(Engine, _1new_1phone_1orientation, jlong self, jbyteArray orientation)
NOTHING(Engine, _1new_1left_1headphone_1orientation, jlong self, jbyteArray orientation)
NOTHING(Engine, _1new_1right_1headphone_1orientation, jlong self, jbyteArray orientation)
NOTHING(Engine, _1new_1left_1carv, jlong self, jbyteArray carv)
NOTHING(Engine, _1new_1right_1carv, jlong self, jbyteArray carv)
NOTHING(Engine, _1new_1raw_1left_1carv, jlong self, jbyteArray carv)
NOTHING(Engine, _1new_1raw_1right_1carv, jlong self, jbyteArray carv)
NOTHING(Engine, _1new_1battery, jlong self, jbyteArray battery)
NOTHING(Engine, _1new_1left_1temperature, jlong self, jbyteArray temperature)
NOTHING(Engine, _1new_1right_1temperature, jlong self, jbyteArray temperature)
NOTHING(Engine, _1new_1left_1rssi, jlong self, jbyteArray rssi)
NOTHING(Engine, _1new_1right_1rssi, jlong self, jbyteArray rssi)
NOTHING(Engine, _1did_1finish_1speaking, jlong self, jdouble time)
NOTHING(Engine, _1did_1press_1play, jlong self, jdouble time)
NOTHING(Engine, _1did_1press_1next, jlong self, jdouble time)
NOTHING(Engine, _1did_1press_1previous, jlong self, jdouble time)
NOTHING(Engine, _1did_1stop, jlong self)
NOTHING(Engine, _1new_1debug_1event, jlong self, jbyteArray debug)
NOTHING(Engine, _1new_1record, jlong self, jbyteArray log)
NOTHING(Engine, _1new_1turn, jlong self, jbyteArray turn)
NOTHING(Engine, _1new_1step, jlong self, jbyteArray step)
NOTHING(Engine, _1new_1hop, jlong self, jbyteArray hop)
NOTHING(Engine, _1start_1skiing, jlong self, jdouble time)
NOTHING(Engine, _1stop_1skiing, jlong self, jdouble time)
NOTHING(Engine, _1new_1pressure_1with, jlong self, jdouble time, jdouble altitude, jdouble pressure)
NOTHING(Engine, _1new_1phone_1accelerometer_1with, jlong self, jdouble time, jfloat x, jfloat y, jfloat z)
NOTHING(Engine, _1new_1left_1headphone_1accelerometer_1with, jlong self, jdouble time, jfloat x, jfloat y, jfloat z)
NOTHING(Engine, _1new_1right_1headphone_1accelerometer_1with, jlong self, jdouble time, jfloat x, jfloat y, jfloat z)
NOTHING(Engine, _1new_1phone_1orientation_1with, jlong self, jdouble time, jfloat w, jfloat x, jfloat y, jfloat z)
NOTHING(Engine, _1new_1left_1headphone_1orientation_1with, jlong self, jdouble time, jfloat w, jfloat x, jfloat y, jfloat z)
NOTHING(Engine, _1new_1right_1headphone_1orientation_1with, jlong self, jdouble time, jfloat w, jfloat x, jfloat y, jfloat z)
NOTHING(Engine, _1new_1battery_1with, jlong self, jdouble time, jfloat battery)
NOTHING(Engine, _1new_1left_1rssi_1with, jlong self, jdouble time, jlong value)
NOTHING(Engine, _1new_1right_1rssi_1with, jlong self, jdouble time, jlong value)
DESTROY(Engine)

/* Firmware */
DESTROY(Firmware)
EMPTY(Firmware, _1path, jlong self)
EMPTY(Firmware, _1bytes, jlong self)

/* FirmwareManager */
DESTROY(FirmwareManager)
HANDLE(K_FIRMWARE, FirmwareManager, _1latest)
DONE(FirmwareManager, _1all, jlong self)
DONE(FirmwareManager, _1get, jlong self, jbyteArray firmware)

/* Formatter */
DESTROY(Formatter)

/* Health */
DESTROY(Health)
DONE(Health, _1run_1check, jbyteArray target)

/* Interpolator */
DESTROY(Interpolator)
JNIEXPORT jlong JNICALL J(Interpolator, _1new)(JNIEnv *env, jclass c, jbyteArray mapping)
{
    size_t n;
    unsigned char *p = j_in(env, mapping, &n);
    jlong h = h_new(K_INTERPOLATOR, 0);
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(h, K_INTERPOLATOR);
    o->bytes = p;
    o->nbytes = n;
    pthread_mutex_unlock(&state_lock);
    return h;
}
JNIEXPORT jbyteArray JNICALL J(Interpolator, _1mapping)(JNIEnv *env, jclass c, jlong self)
{
    buf b = { 0 };
    pthread_mutex_lock(&state_lock);
    obj *o = h_get(self, K_INTERPOLATOR);
    if (o)
        b_put(&b, o->bytes, o->nbytes);
    pthread_mutex_unlock(&state_lock);
    return j_buf(env, &b);
}
/* Passes the sample through unchanged. */
JNIEXPORT jbyteArray JNICALL J(Interpolator, _1interpolate)(JNIEnv *env, jclass c, jlong self, jbyteArray carv)
{
    return echo(env, carv);
}
EMPTY(Interpolator, _1center_1of_1pressure, jlong self, jbyteArray carv)

/* Leaderboard */
DESTROY(Leaderboard)
NOTHING(Leaderboard, _1reload_1favourites, jlong self) /* the board is ranked when asked (app.c) */

/* LeaderboardManager */
DESTROY(LeaderboardManager)

/* Logger */
EMPTY(Logger, _1structured_1buffer, jlong self)
NOTHING(Logger, _1log_1ble, jlong self, jdouble time, jint level, jbyteArray ble)
NOTHING(Logger, _1log_1ble_1location, jlong self, jdouble time, jint level, jbyteArray file, jbyteArray function, jlong line, jbyteArray ble)
DESTROY(Logger)

/* MetricProgress */
ZERO(jlong, MetricProgress, _1rows, jlong self)
NONE(MetricProgress, _1item_1for, jlong self, jlong row)
DESTROY(MetricProgress)

/* Panic */
DESTROY(Panic)

/* PisteManager */
DESTROY(PisteManager)

/* ProgressInfo */
DESTROY(ProgressInfo)

/* Record */
DESTROY(Record)
NOTHING(Record, _1update_1flow, jlong self, jlong engine)
NOTHING(Record, _1set_1config, jlong self, jbyteArray config)
NOTHING(Record, _1set_1flow, jlong self, jbyteArray flow)
NOTHING(Record, _1set_1challenge, jlong self, jbyteArray challenge)
NOTHING(Record, _1set_1drill, jlong self, jbyteArray drill)
NOTHING(Record, _1set_1event_1drill, jlong self, jbyteArray drill)
NOTHING(Record, _1set_1monitor, jlong self, jbyteArray monitor)
NOTHING(Record, _1set_1freeski, jlong self)
NOTHING(Record, _1set_1active_1coaching, jlong self, jbyteArray activeCoaching)
NOTHING(Record, _1set_1test_1drill, jlong self, jbyteArray testDrill)

/* ResortManager */
DESTROY(ResortManager)

/* Sender */
EMPTY(Sender, _1get, jlong self, jlong limit)
NOTHING(Sender, _1advance, jlong self, jlong count)
EMPTY(Sender, _1count, jlong self)
DESTROY(Sender)

/* Simulator */
DESTROY(Simulator)
DONE(Simulator, _1process, jbyteArray config)

/* SkiIqProgress */
DESTROY(SkiIqProgress)
ZERO(jlong, SkiIqProgress, _1rows, jlong self)
NONE(SkiIqProgress, _1item_1for, jlong self, jlong row)

/* StreamSimulator */
DESTROY(StreamSimulator)
HANDLE(K_STREAM_SIMULATOR, StreamSimulator, _1with, jbyteArray config)

/* Sync */
JNIEXPORT jboolean JNICALL J(Sync, _1check_1app_1supported)(JNIEnv *env, jclass c, jlong self)
{
    return JNI_TRUE;
}
NOTHING(Sync, _1set_1video, jlong self, jboolean enabled)
EMPTY(Sync, _1set_1legacy_1path, jlong self, jbyteArray path)
DESTROY(Sync)

/* TrackerManager */
ZERO(jlong, TrackerManager, _1advertisement_1data, jbyteArray data)
NOTHING(TrackerManager, _1send_1carv, jlong self, jboolean sendCarv)
NOTHING(TrackerManager, _1interpolate, jlong self, jboolean interpolate)
DESTROY(TrackerManager)

/* User */
DESTROY(User)
EMPTY(User, _1achievements, jlong self)
EMPTY(User, _1active_1coaching, jlong self)
NOTHING(User, _1did_1prompt_1review, jlong self)
EMPTY(User, _1event, jlong self)
EMPTY(User, _1free, jlong self)
EMPTY(User, _1gesture, jlong self)
DONE(User, _1get_1available_1memberships, jlong self, jbyteArray req)
DONE(User, _1get_1balance_1hero, jlong self, jbyteArray request)
EMPTY(User, _1get_1current_1membership, jlong self)
EMPTY(User, _1get_1focus_1area, jlong self, jint timezone_offset)
NONE(User, _1get_1max_1metric, jlong self, jint kind)
NONE(User, _1get_1max_1ski_1iq, jlong self)
NONE(User, _1get_1metric_1target, jlong self, jint kind, jint timezone_offset)
NONE(User, _1get_1metric_1target_1for_1skill_1level, jlong self, jint kind, jint skill_level)
NONE(User, _1get_1recent_1metric, jlong self, jint kind)
NONE(User, _1get_1recent_1ski_1iq, jlong self, jint timezone_offset)
EMPTY(User, _1get_1settings, jlong self)
EMPTY(User, _1get_1video_1user, jlong self)
NONE(User, _1home_1banner, jlong self)
DONE(User, _1is_1admin, jlong self)
EMPTY(User, _1levels, jlong self)
NOTHING(User, _1process, jlong self, jbyteArray config)
DONE(User, _1purge_1server_1metrics, jlong self)
DONE(User, _1send_1email_1verification, jlong self)
ZERO(jboolean, User, _1should_1prompt_1review, jlong self)
NONE(User, _1should_1rewrite, jlong self, jbyteArray insert)
DONE(User, _1update_1banners, jlong self)
DONE(User, _1update_1membership_1status, jlong self)
DONE(User, _1update_1settings, jlong self)
DONE(User, _1verify_1email, jlong self, jbyteArray code)

/* VideoActivity */
EMPTY(VideoActivity, _1all, jlong self)
DESTROY(VideoActivity)

/* VideoSession */
NOTHING(VideoSession, _1persist, jlong self)
EMPTY(VideoSession, _1get, jlong self)
EMPTY(VideoSession, _1video_1path, jlong self)
ZERO(jboolean, VideoSession, _1is_1synced, jlong self)
NOTHING(VideoSession, _1insert_1timestamp_1bytes, jlong self, jdouble phoneRequest, jdouble phoneResponse, jbyteArray skier)
NOTHING(VideoSession, _1insert_1user, jlong self, jbyteArray skier)
EMPTY(VideoSession, _1insert_1session_1bytes, jlong self, jbyteArray data)
EMPTY(VideoSession, _1trim_1request, jlong self)
JNIEXPORT jbyteArray JNICALL J(VideoSession, _1get_1notes)(JNIEnv *env, jclass c, jlong self) { return h_text(env, self, K_VIDEO_SESSION); }
NOTHING(VideoSession, _1set_1coach_1config, jlong self, jbyteArray config)
JNIEXPORT void JNICALL J(VideoSession, _1set_1notes)(JNIEnv *env, jclass c, jlong self, jbyteArray notes) { h_set_text(env, self, K_VIDEO_SESSION, notes); }
DESTROY(VideoSession)

/* World */
DESTROY(World)
ZERO(jlong, World, _1get_1rkyv_1version)
EMPTY(World, _1get_1resorts)
EMPTY(World, _1get_1countries)
EMPTY(World, _1get_1lifts)
EMPTY(World, _1get_1pistes)
EMPTY(World, _1get_1country, jbyteArray id)
EMPTY(World, _1get_1resort, jbyteArray id)
EMPTY(World, _1get_1piste, jbyteArray id)
EMPTY(World, _1get_1lift, jbyteArray id)
EMPTY(World, _1get_1nearest_1lifts, jbyteArray point, jlong size)
NONE(World, _1get_1nearest_1lift, jbyteArray point)
NONE(World, _1find_1piste, jbyteArray path)
NONE(World, _1find_1lift, jbyteArray path)
