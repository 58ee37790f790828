#!/usr/bin/env bash
# Compiles src/main/res and every AAR's res/ with Debian's aapt (aapt 1) into
#  - <target>/generated-sources/r/**/R.java (the app's package and each library package that has resources)
#  - <target>/res/resources.apk (binary resources and assets for Robolectric)
#  - <target>/generated-test-resources/com/android/tools/test_config.properties (how Robolectric finds them)
# Usage: build-res.sh <basedir> <target dir> <app package>
set -euo pipefail
B=$1; T=$2; APP_PKG=$3; AAR="$T/aar"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
GEN="$T/generated-sources/r"; RES_OUT="$T/res"; CFG="$T/generated-test-resources/com/android/tools"
rm -rf "$GEN"; mkdir -p "$GEN" "$RES_OUT" "$CFG" "$AAR"
PKGS=(); NAV=()
shopt -s nullglob
# aapt 1 knows no res/navigation: graphs are compiled as xml resources (@navigation/x read as @xml/x), and each R
# class gets a class navigation naming the same ids (R.navigation.x == R.xml.x; NavInflater reads any XML resource)
nav_to_xml() {
  local r=$1 f; [ -d "$r/navigation" ] || return 0
  mkdir -p "$r/xml"; for f in "$r"/navigation/*.xml; do mv "$f" "$r/xml/"; done
  rmdir "$r/navigation"; { grep -rl '@navigation/' "$r" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
}
APP_RES="$T/app-res"; rm -rf "$APP_RES"; mkdir -p "$APP_RES"; cp -r "$B/src/main/res/." "$APP_RES/" 2>/dev/null || true; nav_to_xml "$APP_RES"
{ grep -rl '"@id/' "$APP_RES" || true; } | xargs -r sed -i 's#"@id/#"@+id/#g'
S_ARGS=(-S "$APP_RES")
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$AAR/$n"
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ] || [ "$0" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -q -o "$f" -x "classes.jar" "libs/*" "jni/*")
    # aapt 1 with the API 29 framework-res: resources for API 30+ dropped
    rm -rf "$d"/res/*-v3[0-9]
    # aapt2-era XML made digestible for aapt 1:
    #  <id name="x"/> -> <item type="id" name="x"/>; a styleable's <attr format=".." name="android:x"/> -> <attr name="android:x"/>;
    #  android:lStar (API 31, absent from the API 29 framework-res) dropped
    for v in "$d"/res/values*/*.xml; do
      sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
             -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
             -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' \
             -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
             -e '/<attr name="android:lStar"/d' -e '/<item name="android:lStar"/d' -e '/<item name="lStar"/d' "$v"
    done
    for v in "$d"/res/color*/*.xml; do sed -i 's# android:lStar="[^"]*"##g; s# app:lStar="[^"]*"##g' "$v"; done
    #  layouts may name an id before the view that declares it (@id/x): aapt 1 wants @+id/x
    nav_to_xml "$d/res"
    for v in "$d"/res/layout*/*.xml "$d"/res/xml*/*.xml; do sed -i 's#"@id/#"@+id/#g' "$v"; done
    #  uCrop 2.2's layout names the old support library's Toolbar (its classes are jetified in android-libs/pom.xml)
    for v in "$d"/res/layout*/*.xml; do sed -i 's#android\.support\.v7\.widget\.Toolbar#androidx.appcompat.widget.Toolbar#g' "$v"; done
    touch "$d/.done"
  fi
done
for d in "$AAR"/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # the old support library (for MultiSlider's classes) repeats androidx.core's resources: only its classes are used
  case "$d" in */support-compat-*) continue;; esac
  if [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
  [ -d "$d/res" ] && S_ARGS+=(-S "$d/res")
done
for f in "$APP_RES"/xml/*.xml "$AAR"/*/res/xml/*.xml; do if grep -q '<navigation' "$f"; then NAV+=("$(basename "$f" .xml)"); fi; done
# assets (the app's and the libraries', e.g. threetenabp's time-zone data) go into the apk too
ASSETS="$T/assets"; rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for a in "$AAR"/*/assets "$B/src/main/assets"; do if [ -d "$a" ]; then cp -r "$a/." "$ASSETS/"; fi; done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${S_ARGS[@]}" -I "$FW" \
  -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} -A "$ASSETS" \
  -F "$RES_OUT/resources.apk"
# androidx.core 1.7's code reads R.styleable.ColorStateListItem_android_lStar, dropped above for aapt: put the
# attribute (0x01010647, known to the runtime's framework) back into each R class's styleable
for r in $(grep -rl 'int\[\] ColorStateListItem = ' "$GEN"); do
  perl -0pi -e 's/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f,)/$1 0x01010647,/;
    s/ColorStateListItem_alpha = 2;/ColorStateListItem_alpha = 3;/;
    s/ColorStateListItem_lStar = 3;/ColorStateListItem_lStar = 4;\n        public static final int ColorStateListItem_android_lStar = 2;/' "$r"
done
if [ ${#NAV[@]} -gt 0 ]; then
  for r in $(find "$GEN" -name R.java); do
    cls="  public static final class navigation {"
    for n in "${NAV[@]}"; do
      v=$(sed -n "/class xml {/,/^    }/s/.*int $n=\(0x[0-9a-f]*\);/\1/p" "$r")
      [ -n "$v" ] && cls+=" public static final int $n=$v;"
    done
    sed -i '$ d' "$r"; printf '%s }\n}\n' "$cls" >> "$r"
  done
fi
cat > "$CFG/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$RES_OUT/resources.apk
android_custom_package=$APP_PKG
P
echo "R classes: $(find "$GEN" -name R.java | wc -l); apk: $(stat -c %s "$RES_OUT/resources.apk") bytes"
