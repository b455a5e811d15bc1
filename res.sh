#!/usr/bin/env bash
# Android resources without AGP (run by Maven in generate-sources with the compile classpath as $1):
#  aapt compiles src/main/res + the res/ of every AAR on the classpath into target/resources.ap_, writes R.java for the app
#  and for every AAR package, and test_config.properties tells Robolectric (binary resources mode) where the apk is.
set -euo pipefail
cd "$(dirname "$0")"
out=target; rm -rf $out/aar-res $out/generated-sources/r; mkdir -p $out/aar-res $out/generated-sources/r $out/test-classes/com/android/tools
IFS=: read -r -a cp <<< "$1"
fw=/usr/share/android-framework-res/framework-res.apk   # Debian: apt-get install aapt android-framework-res (API 29)
res=(); pkgs=(com.rentetia.core_ui)   # the app's own second R package
for j in "${cp[@]}"; do
  aar=${j%.jar}.aar; [ -f "$aar" ] || continue
  d=$out/aar-res/$(basename "${j%.jar}"); mkdir -p "$d"
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  # aapt (v1) predates the <id name=".."/> shorthand of aapt2-built AARs; Debian's framework-res (API 29) lacks android:lStar (31)
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
  res+=(-S "$d/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $fw -J $out/generated-sources/r --extra-packages "$extra" -F $out/resources.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.rentetia.harmonic
P
