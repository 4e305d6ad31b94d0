#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after maven-dependency-plugin has
# copied every AAR to target/aar/main/<groupId>.<artifactId>.aar (runtime AARs)
# and target/aar/test/ (the androidx.test AARs Robolectric brings).
#  0. unzips each AAR next to itself;
#  1. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes
#     (test AARs: target/test-classes) so javac and surefire see them;
#  2. runs Debian's aapt 1 over the app's res + every AAR's res, generating
#     R.java for the app package and for every library package, and the
#     resource package target/android/resources.ap_;
#  3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$1
TARGET=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# 0. unpack each copied AAR file to a folder of the same name
for a in "$TARGET"/aar/main/*.aar "$TARGET"/aar/test/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    # aapt2-only syntax that aapt 1 rejects:
    #  <id name="x"/>                      -> <item type="id" name="x"/>
    #  <attr format=".." name="android:x"/> (re-declaring a framework attr's format) -> drop format
    if [ -d "$d/res" ]; then
      #  res/*-v30 and newer folders may use framework resources newer than API 29 -> drop them
      find "$d/res" -mindepth 1 -maxdepth 1 -type d | { grep -E -- '-v(3[0-9]|[4-9][0-9])$' || true; } | xargs -r rm -rf
      find "$d/res" -path "$d/res/values*/*.xml" -print0 | xargs -0 -r perl -0pi -e '
        s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{<attr\s+format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;
        s{<attr\s+(name="android:[^"]+")\s+format="[^"]*"}{<attr $1}g;
        s{<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
      #  "@id/x" used before the "@+id/x" that defines it (aapt 1 resolves ids in file order) -> "@+id/x"
      find "$d/res" -name '*.xml' ! -path "$d/res/values*" -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
    fi
  fi
done

# 1. classes
mkdir -p "$TARGET/classes" "$TARGET/test-classes"
unzip_jars() { # $1 = unpacked AAR dir, $2 = destination
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
for d in "$TARGET"/aar/main/*/; do unzip_jars "$d" "$TARGET/classes"; done
if [ -d "$TARGET/aar/test" ]; then
  for d in "$TARGET"/aar/test/*/; do unzip_jars "$d" "$TARGET/test-classes"; done
fi

# 2. resources. App res first: with several -S, aapt gives the leftmost precedence.
RES_ARGS=(-S "$APP_RES")
PKGS=()
for d in "$TARGET"/aar/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
PKGS+=(me.drakeet.materialdialog)  # DialogUtil uses an unqualified R
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

OUT=$TARGET/android
GEN=$TARGET/generated-sources/r
rm -rf "$GEN" && mkdir -p "$GEN" "$OUT"
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"

# 3. Robolectric config (read from the test class path)
CFG=$TARGET/test-classes/com/android/tools
mkdir -p "$CFG" "$OUT/assets"
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS"/. "$OUT/assets/"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
EOF
echo "android-res: $(( ${#RES_ARGS[@]} / 2 )) res dirs, ${#PKGS[@]} library packages -> $OUT/resources.ap_"
