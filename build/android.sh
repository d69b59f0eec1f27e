#!/usr/bin/env bash
# Lays out the sources in the build, unpacks the AARs (jetifying the support-library ones),
# runs Debian's aapt for R and the resource APK (with the assets) that Robolectric loads.
# Usage: android.sh <base dir> <target dir>; env OUT_OF_BUILD (globs under src/main/java, comma or space separated),
# EXTRA_R_PACKAGES, JETIFIER_CP.
set -euo pipefail
base=$1; target=$2
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "aapt or framework-res.apk missing: apt-get install -y aapt android-framework-res" >&2; exit 1
fi

# 1. sources: src/main/java less the files out of the build, plus stubs/java
rm -rf "$target/src"; mkdir -p "$target/src"
read -r -a globs <<< "$(echo "${OUT_OF_BUILD:-}" | tr ',\n' '  ')"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | while read -r f; do
  for g in "${globs[@]}"; do [[ "$f" == $g ]] && continue 2; done
  mkdir -p "$target/src/$(dirname "$f")"; cp "$base/src/main/java/$f" "$target/src/$f"
done
[ -d "$base/stubs/java" ] && cp -r "$base/stubs/java/." "$target/src/"

# 2. AARs: unpack, jetify the support-library ones, classes into target/classes
mkdir -p "$target/aar" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir="$target/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  src=$aar
  case "$name" in # the old support-library AARs
    com.github.omadahealth.*|com.timehop.*|com.github.amlcurran.*)
      java -cp "$JETIFIER_CP" "$base/build/Jetify.java" "$aar" "$dir.jetified.aar"; src="$dir.jetified.aar";;
  esac
  unzip -q -o "$src" -d "$dir"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
  done
  touch "$dir/.done"
done

# 3. aapt: R for the app and every library package, and the resource APK
res_args=(); pkgs="$EXTRA_R_PACKAGES"
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs $p"
done
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" -A "$base/src/main/assets" -S "$base/src/main/res" "${res_args[@]}" \
  --custom-package vn.com.quadeno.vcloudcam --extra-packages "$(echo $pkgs | tr ' ' '\n' | sort -u | paste -sd:)" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$target/generated-test-resources/aapt/com/android/tools"
cat > "$target/generated-test-resources/aapt/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=vn.com.quadeno.vcloudcam
PROPS

# 4. the JNI stand-in for the native ONVIF library (loaded by go.Seq from java.library.path)
bash "$base/stubs/native/build.sh" "$target/native"
