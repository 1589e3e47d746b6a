#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to $TARGET_DIR/aar, puts their classes on the
# class path (into $TARGET_DIR/classes, which javac and surefire both see) and runs Debian's aapt once to
# produce
#   $TARGET_DIR/generated-sources/aapt/**/R.java  (app package, every AAR package whose code uses its R,
#                                                  and $EXTRA_PACKAGES)
#   $TARGET_DIR/resources.ap_                     (binary resources + manifest + assets, read by Robolectric)
# Called by exec-maven-plugin in the generate-sources phase (see pom.xml). Needs: aapt, unzip.
set -euo pipefail
shopt -s nullglob

: "${TARGET_DIR:?}" "${MANIFEST:?}" "${RES_DIR:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
EXTRA_PACKAGES=${EXTRA_PACKAGES:-}
ASSETS_DIR=${ASSETS_DIR:-}

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-resources.sh: '$tool' not found (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-resources.sh: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

AAR_DIR=$TARGET_DIR/aar
EXPLODED=$TARGET_DIR/aar-exploded
CLASSES=$TARGET_DIR/classes
GEN=$TARGET_DIR/generated-sources/aapt
APK=$TARGET_DIR/resources.ap_

# Up to date? (same AARs, manifest, res/ and script as last time, outputs present) -> keep the outputs, so
# that javac's incremental check does not see fresh R.java files and recompile everything.
STAMP=$TARGET_DIR/android-resources.stamp
stamp=$( { for f in "$AAR_DIR"/*.aar; do echo "${f##*/} $(stat -c %s "$f")"; done
           find "$RES_DIR" "$MANIFEST" "$0" $( [ -d "$ASSETS_DIR" ] && echo "$ASSETS_DIR" ) -type f -printf '%p %s %T@\n' | sort
           echo "$EXTRA_PACKAGES $FRAMEWORK_RES"; } | sha1sum | cut -d' ' -f1 )
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$stamp" ] && [ -f "$APK" ] && [ -d "$GEN" ] && [ -f "$CLASSES/.aar-classes" ]; then
  rm -rf "$AAR_DIR"
  echo "android-resources.sh: up to date"
  exit 0
fi
rm -f "$STAMP"

rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED" "$CLASSES" "$GEN"

res_args=()
packages=()
for aar in "$AAR_DIR"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$EXPLODED/$name
  unzip -q -o "$aar" -d "$dir"
  # Java classes of the AAR (and any jars it bundles under libs/) -> target/classes
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$CLASSES"; fi
  done
  # Resources: only non-empty res/ dirs
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # R class: only for libraries whose bytecode references <package>.R
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ] && [ -f "$dir/classes.jar" ] && [ "$(unzip -p "$dir/classes.jar" | grep -acF "${pkg//.//}/R\$" || true)" -gt 0 ]; then
    packages+=("$pkg")
  fi
done

rm -f "$CLASSES/META-INF/MANIFEST.MF"
touch "$CLASSES/.aar-classes"

IFS=: read -r -a extra <<<"$EXTRA_PACKAGES"
packages+=("${extra[@]}")
extra_arg=$(IFS=:; echo "${packages[*]}")
asset_args=()
if [ -n "$ASSETS_DIR" ] && [ -d "$ASSETS_DIR" ]; then asset_args=(-A "$ASSETS_DIR"); fi

# The app's res/ comes first (it wins over the libraries); the libraries are overlays.
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$RES_DIR" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra_arg" \
  -J "$GEN" \
  -F "$APK"

echo "$stamp" > "$STAMP"

# target/aar is refilled by maven-dependency-plugin on every build: drop it so that an AAR removed or
# bumped in the POM leaves no stale copy behind.
rm -rf "$AAR_DIR"

echo "android-resources.sh: R for $APP_PACKAGE + ${#packages[@]} packages, $(( ${#res_args[@]} / 2 )) library res dirs -> $APK"
