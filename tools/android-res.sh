#!/bin/sh
# The Android half of the Maven build: unpacks the AARs onto the class path, links the app's and
# the libraries' resources with Debian's aapt into R classes and a resource APK, and writes the
# config through which Robolectric finds that APK.
set -e
T="$1"
FW=/usr/share/android-framework-res/framework-res.apk
GEN="$T/generated-sources/r"
mkdir -p "$T/aar-x" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
resdirs=""
packages=""
for a in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$a" .aar)"
  if [ ! -f "$d/.done" ]; then
    mkdir -p "$d"
    unzip -q -o "$a" classes.jar 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    [ -d "$d/res" ] && python3 tools/fix-aar-res.py "$d/res"
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then resdirs="$resdirs -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$p" in androidx.cardview|androidx.compose.foundation|"") ;; *) packages="$packages:$p" ;; esac
done
# R classes that the app's own code imports (one per package, all over the same table).
packages="$packages:$(grep -v '^#' tools/r-packages.txt | tr '\n' ':' | sed 's/:*$//')"
packages=$(echo "$packages" | sed 's/^://')
aapt package -f -x -M tools/shim/AndroidManifest.xml -S tools/shim/res -I "$FW" -F "$T/shim.apk"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $resdirs \
  -I "$FW" -I "$T/shim.apk" -J "$GEN" --extra-packages "$packages" -F "$T/resources.apk"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.torlanix
PROPS
