#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project directory, after
# maven-dependency-plugin has written the resolved AAR files, colon-separated, to target/aars.txt.
#  1. unpacks each AAR to target/aar/NAME/ and its classes (classes.jar, libs/*.jar) into
#     target/classes, which is on the class path of javac, kotlinc and the tests;
#  2. runs aapt (v1): R.java for the manifest's package, the extra packages given as $1 and every
#     AAR's package, all with the same ids, and the resource APK target/resources.ap_ (with
#     src/main/assets);
#  3. tells Robolectric where the manifest and that APK are (com/android/tools/test_config.properties).
set -euo pipefail
extra_packages=${1:-}
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then
  echo "android-resources.sh: needs: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
unpack() {  # unpack ZIP DIR
  # unzip's status 1 is a warning only (an AAR such as Razorpay's checkout ships an empty classes.jar)
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2" || [ $? -eq 1 ]; else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi
}

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
app_package=$(manifest_package src/main/AndroidManifest.xml)
res=(-S src/main/res)
packages=$extra_packages
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  d=$T/aar/$(basename "$aar" .aar)
  unpack "$aar" "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unpack "$jar" "$T/classes"; fi
  done
  # The old support library's compat classes come for hellocharts' ViewCompat and ScrollerCompat
  # calls only; its resources are androidx core's under the same names and would clash in aapt.
  case $(basename "$d") in support-compat-*) continue ;; esac
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  packages+=:$(manifest_package "$d/AndroidManifest.xml")
done
# AARs are built with aapt2; three of its spellings are rewritten for aapt v1: <id name="x"/>
# (lifecycle 2.3, savedstate 1.1), a format on a framework attr in a declare-styleable
# (constraintlayout 2.1) and "@id/x" before the "@+id/x" that defines it (material 1.4 layouts)
find "$T/aar" -path '*/res/*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g' {} +
packages=$(tr ':' '\n' <<<"$packages" | grep -v -x -e '' -e "$app_package" | sort -u | paste -sd:)

assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I $FRAMEWORK \
  --extra-packages "$packages" -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$app_package
EOF
