#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# copied the AARs to target/aar (main) and target/test-aar (test-only):
#  1. unzips each AAR next to itself, and its classes.jar (+ libs/*.jar) into
#     target/classes (main) or target/test-classes (test): javac and surefire
#     both have those directories on their class path;
#  2. runs Debian's aapt on src/main/res + every AAR's res/, writing
#     target/generated-sources/r/**/R.java for the app package and for every
#     AAR package that has resources (their code reads its own R class), and
#     target/resources.ap_ (resources.arsc + compiled XML + binary manifest);
#  3. writes target/test-classes/com/android/tools/test_config.properties,
#     which Robolectric reads to find the manifest and the .ap_.
set -euo pipefail
cd "$(dirname "$0")"
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "aapt.sh: needs Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }

unz() { # $1 = zip file (absolute), $2 = destination dir
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

explode() { # $1 = dir holding copied .aar files, $2 = class output dir
  [ -d "$1" ] || return 0
  mkdir -p "$2/.aar-stamps"
  find "$1" -name '*.aar' | sort | while IFS= read -r aar; do
    dir="${aar%.aar}"
    stamp="$2/.aar-stamps/$(echo "${dir#"$1"/}" | tr / _)"
    if [ -d "$dir" ] && [ "$stamp" -nt "$aar" ]; then continue; fi
    rm -rf "$dir"; mkdir -p "$dir"
    unz "$aar" "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unz "$j" "$2"; fi
    done
    touch "$stamp"
  done
}
explode "$T/aar" "$T/classes"
explode "$T/test-aar" "$T/test-classes"

res=(-S src/main/res)          # first -S wins: app resources override library ones
pkgs=()
while IFS= read -r manifest; do
  dir=$(dirname "$manifest")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then # library with resources => its classes use its own R
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)")
  fi
done < <(find "$T/aar" -mindepth 2 -name AndroidManifest.xml | sort)
pkgs+=(com.loper7.base)       # the project's base module reads its own R
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$T/r.new"
mkdir -p "$T/r.new" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  "${res[@]}" \
  --extra-packages "$extra" \
  -J "$T/r.new" \
  -F "$T/resources.ap_"
# Manifest.java is the project's own copy in src/main/java
rm -f "$T/r.new/com/obtabex/healthtongliang/Manifest.java"
# replace R.java only when it changed, so an unchanged build is not recompiled
if diff -rq "$T/r.new" "$T/generated-sources/r" >/dev/null 2>&1; then
  rm -rf "$T/r.new"
else
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources"; mv "$T/r.new" "$T/generated-sources/r"
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.obtabex.healthtongliang
PROPS
