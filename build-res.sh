#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   bash build-res.sh <project basedir> <project build dir>
# Expects maven-dependency-plugin to have copied
#   the AAR files to <build>/aars/*.aar (compile scope) and <build>/test-aars/*.aar (test scope),
#   the Jetifier jars to <build>/jetifier/.
# Does:
#   0. jetifies AARs still built against android.support (e.g. SmartRefreshLayout 2.1.0);
#   1. puts every AAR's classes.jar (+ libs/*.jar) on the class path by unzipping it into
#      target/classes (compile AARs) or target/test-classes (test AARs, e.g. androidx.test:monitor);
#   2. runs aapt once over app res + all AAR res -> R.java for the app and for every library
#      package with resources, plus the compiled resources apk target/resources.ap_;
#   3. writes com/android/tools/test_config.properties (read by Robolectric) into target/test-classes.
set -euo pipefail
shopt -s nullglob

BASE=$(cd "$1" && pwd)
T=$(mkdir -p "$2" && cd "$2" && pwd)
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$T/generated-sources/r
APK=$T/resources.ap_

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "build-res.sh: needs Debian's aapt + framework-res: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }
app_pkg=$(manifest_package "$MANIFEST")

# ---- 0. jetify AARs that reference android.support (only when the output is stale) ----
mkdir -p "$T/aars-jetified"
jet=()
for a in "$T"/aars/*.aar; do
  out=$T/aars-jetified/$(basename "$a")
  [ "$out" -nt "$a" ] && continue
  tmp=$(mktemp); unzip -p "$a" classes.jar > "$tmp" 2>/dev/null || true
  # (grep -c, not grep -q: an early exit would SIGPIPE unzip and fail the pipe under pipefail)
  n=$( { [ -s "$tmp" ] && unzip -p "$tmp" '*.class' 2>/dev/null; unzip -p "$a" 'res/*' 2>/dev/null; } \
       | grep -ac 'android[/.]support[/.]' || true)
  [ "${n:-0}" -gt 0 ] && jet+=("$a" "$out")
  rm -f "$tmp"
done
if [ ${#jet[@]} -gt 0 ]; then
  echo "build-res.sh: jetifying $(( ${#jet[@]} / 2 )) AAR(s)"
  java -cp "$T/jetifier/*" "$BASE/tools/Jetify.java" "${jet[@]}"
fi

# ---- 1. unpack AARs (cached per AAR file) and put classes on the class path ----
unpack() { # <aar file> -> prints unpacked dir
  local a=$1 d=$T/aar-unpacked/$(basename "$1" .aar)
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    # aapt1 does not understand aapt2's short <id name="x"/> form used by newer AARs
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
  echo "$d"
}
put_on_classpath() { # <unpacked aar dir> <dest dir>
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  return 0
}

mkdir -p "$T/classes" "$T/test-classes/com/android/tools"
rm -rf "$GEN"; mkdir -p "$GEN"
res_args=(-S "$BASE/src/main/res")   # first -S wins: app resources override libraries
pkgs=()
for a in "$T"/aars/*.aar; do
  j=$T/aars-jetified/$(basename "$a"); [ -f "$j" ] && [ "$j" -nt "$a" ] && a=$j
  d=$(unpack "$a")
  put_on_classpath "$d" "$T/classes"
  has_res=no
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    res_args+=(-S "$d/res"); has_res=yes
  fi
  # every library with resources needs its own R class (its classes reference <pkg>.R.*)
  if [ $has_res = yes ] || [ -s "$d/R.txt" ]; then
    p=$(manifest_package "$d/AndroidManifest.xml")
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  fi
done
for a in "$T"/test-aars/*.aar; do
  put_on_classpath "$(unpack "$a")" "$T/test-classes"
done

# ---- 2. aapt: R.java for app + libraries, compiled resources apk ----
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
extra_args=(); [ -n "$extra" ] && extra_args=(--extra-packages "$extra")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" \
  "${extra_args[@]}" \
  -F "$APK"

# ---- 3. Robolectric build-system API config ----
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$app_pkg
PROPS
echo "build-res.sh: R for $app_pkg + $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library packages from $(( ${#res_args[@]} / 2 )) res dirs -> $APK"
