#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unpacks the AARs into target/classes, rewrites the
# support-library AARs to AndroidX with Jetifier, makes R and the resources apk with Debian's aapt,
# and writes Robolectric's test config.
set -eu
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar-files
work=$target/aar-unpacked
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

# SmartRefreshLayout's AARs are still built against android.support.*
jcp=$(ls "$target"/jetifier/*.jar | tr '\n' ':')
for f in "$aars"/refresh-*.aar; do
  out=$target/aar-jetified/$(basename "$f")
  if [ ! -f "$out" ]; then
    mkdir -p "$target/aar-jetified"
    java -cp "$jcp" "$base/tools/Jetify.java" "$f" "$out" 2>/dev/null
  fi
  cp -p "$out" "$f"
done

res_args=()
packages=()
for f in "$aars"/*.aar; do
  name=$(basename "$f" .aar)
  dir=$work/$name
  if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$f" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x "META-INF/MANIFEST.MF" >/dev/null
    done
    touch "$dir"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=cn.calromex.qyunbill
EOF
