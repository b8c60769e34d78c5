#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies left in target/aar
# (and target/test-aar), puts their classes on the compile (and test) classpath, and runs
# Debian's aapt over the app's resources and every AAR's: R for the app and each library
# package in target/generated-sources/r, and the resource table target/app.ap_ that
# Robolectric loads through test_config.properties.
set -euo pipefail
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r" "$t/assets"
mkdir -p "$t/assets" "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/tmp"
res=(-S src/main/res)
pkgs=()
unpack() { # $1 aar, $2 folder for its classes
  local d="$t/aar-x/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; fi
  done
  if [ "$2" = "$t/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    rm -rf "$d/res/values-v31" # API 31 attributes that aapt v1 and API 29's framework lack
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  # the AARs' assets go into the package as an APK carries them (threetenabp's time-zone data)
  if [ "$2" = "$t/classes" ] && [ -d "$d/assets" ]; then cp -r "$d/assets/." "$t/assets/"; fi
  return 0
}
for a in "$t"/aar/*.aar; do unpack "$a" "$t/classes"; done
cp -r src/main/assets/. "$t/assets/" # the app's own assets (the login screen's terms page)
for a in "$t"/test-aar/*.aar; do # the test scope's own AARs, such as androidx.test:monitor
  [ -f "$t/aar/$(basename "$a")" ] || unpack "$a" "$t/test-classes"
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A "$t/assets" --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/app.ap_"
top=$(pwd)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$top/$t/app.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.zenronix.loyaltyapp.app
PROPS
