#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes, res for aapt),
# then runs Debian's aapt: R for the app package and the packages that name it, and the binary
# resource package that Robolectric loads (test_config.properties points at it).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKGS=onemap.guojiao.com.gjonemap:tools.peldavio.com.gjui:tools.guojiao.com.gjui:tools.guojiao.com.gjtools:com.garbelix.wheelview
mkdir -p "$T/classes" "$T/aar-unpacked" "$T/generated-sources/r" "$T/test-config/com/android/tools"
res_args=()
lib_pkgs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-unpacked/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$T/classes"; fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && lib_pkgs+=("$pkg")
  fi
done
extra=$APP_PKGS
for p in "${lib_pkgs[@]}"; do extra="$extra:$p"; done
stamp="$T/resources.ap_"
if [ ! -f "$stamp" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml build/resources.sh -newer "$stamp" | head -1)" ]; then
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
    -F "$stamp"
fi
root=$(pwd)
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$stamp
android_custom_package=onemap.peldavio.com.gjonemap
PROPS
