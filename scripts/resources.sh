#!/usr/bin/env bash
# Build step run by Maven (generate-sources), after the AARs are copied into target/aar and the
# support-library ones into target/jetifier: rewrites those to AndroidX, unpacks them all, puts each AAR's classes on the class path (target/classes), runs Debian's aapt once over the
# app's and every AAR's resources (R for the app and every library package, one set of ids),
# writes Robolectric's test config and builds the native part (src/main/cpp) with gcc.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
aars=$out/aar
for file in "$out"/jetifier/*.aar; do
  name=$(basename "$file")
  [ -f "$aars/$name" ] || java -cp "$out/jetifier/tools/*" scripts/Jetify.java "$file" "$aars/$name"
done
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools" "$out/native"

packages=() res=()
for file in "$aars"/*.aar; do
  dir=${file%.aar}
  [ -d "$dir" ] || (mkdir -p "$dir" && cd "$dir" && jar xf "$OLDPWD/$file")
  [ -f "$dir/classes.jar" ] && (cd "$out/classes" && jar xf "../../$dir/classes.jar")
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && (cd "$out/classes" && jar xf "../../$lib"); done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
rm -rf "$out/classes/META-INF"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=pk.valletia.gov.motorwayhumsafar
PROPS

java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$out/native/libnative-lib.so" src/main/cpp/native-lib.c
