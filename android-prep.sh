#!/usr/bin/env bash
# android-prep.sh <basedir> <targetdir>   (run by exec-maven-plugin in the initialize phase)
# Needs target/aar-files/*.aar, copied by maven-dependency-plugin (copy-dependencies, includeTypes=aar).
#  0. unzip each AAR's classes.jar, libs/, res/, AndroidManifest.xml, R.txt -> target/aars/<name>/
#  1. every AAR's classes.jar (+ libs/*.jar) -> target/classes   (so javac/kotlinc/surefire see them)
#  2. aapt (v1): R.java for the app + every library package that has resources, and target/resources.ap_
#  3. com/android/tools/test_config.properties on the test classpath -> Robolectric loads resources.ap_ (binary mode)
set -euo pipefail
BASE=$1; T=$2
for tool in aapt unzip; do command -v $tool >/dev/null || { echo "android-prep: '$tool' missing (apt-get install aapt unzip android-framework-res)" >&2; exit 1; }; done
AARS=$T/aars
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=com.misadex
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

for f in "$T"/aar-files/*.aar; do
  d=$AARS/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
    # aapt2-only syntax that aapt v1 rejects: <id name=".."/>, format= on an android: attr in a styleable,
    # and forward @id/ references in layouts (aapt v1 needs @+id/)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
        -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    fi
  fi
done

res_args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$AARS"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  [ -d "$d"res ] && res_args+=(-S "$d"res)
  # a library whose R.txt is non-empty reads its own <package>.R at runtime
  if [ -s "$d"R.txt ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  fi
done
libs=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$APP_PKG" || true)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
if [ "${R_MODE:-subclass}" = extra-packages ]; then
  extra_args=(--extra-packages "$(echo "$libs" | paste -sd: -)")   # aapt writes a full R.java copy per package (~2 MB each)
else
  extra_args=()
fi

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$FRAMEWORK" "${extra_args[@]}" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"

if [ "${R_MODE:-subclass}" != extra-packages ]; then
  # one real R (the app's); each library R just inherits its fields: getstatic androidx/appcompat/R$attr.x
  # resolves through the superclass com.misadex.R$attr, so ids are identical and javac/kapt parse 1 big file, not 30
  app_r=$T/generated-sources/r/${APP_PKG//.//}/R.java
  sed -i 's/^    public static final class \([a-z_]*\) {/    public static class \1 {/' "$app_r"
  types=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$app_r")
  for p in $libs; do
    mkdir -p "$T/generated-sources/r/${p//.//}"
    { echo "package $p;"; echo "public final class R {"
      for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
      echo "}"; } > "$T/generated-sources/r/${p//.//}/R.java"
  done
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
