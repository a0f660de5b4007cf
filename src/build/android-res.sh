#!/usr/bin/env bash
# Runs from Maven (exec-maven-plugin, generate-sources) in the project dir, after
# maven-dependency-plugin copied the resolved AARs to target/aar/{compile,test}/.
#  1. unpacks each AAR: classes.jar + libs/*.jar -> target/classes (test AARs: target/test-classes),
#     res/ + AndroidManifest.xml + R.txt -> target/aar-x/<name>/
#  2. aapt (v1, Debian) compiles src/main/res + all AAR res/ into one table against framework-res (API 29)
#     plus a 1-attr stub "android" package that adds android:lStar (API 31, used by androidx.core),
#     writing R.java for the app package, APP_EXTRA_PACKAGES and every AAR package with a non-empty R.txt
#  3. writes com/android/tools/test_config.properties, which Robolectric reads to find manifest + resource APK
set -euo pipefail
APP_EXTRA_PACKAGES="cn.com.elrotor.composebase com.evnedor.wxhn.newslist cn.com.elrotor.mobile.xhnnews cn.com.elrotor.mobile.common cn.com.elrotor.mobile.xhnsearch cn.com.elrotor.mobile.zhengwu cn.com.elrotor.loginutil com.elrotor.xhn.social_sdk_library"
FW=/usr/share/android-framework-res/framework-res.apk
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r" "$T/android"
mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/android" "$T/classes" "$T/test-classes/com/android/tools"

res=(-S src/main/res) pkgs=($APP_EXTRA_PACKAGES)
for aar in "$T"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")") d="$T/aar-x/$(basename "$aar" .aar)"
  unzip -qqo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || [ $? = 11 ]  # 11: some pattern matched nothing
  out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qqo "$jar" -d "$out"; done
  case "$d" in */com.android.support.*|*/android.arch.*) continue;; esac  # old support library: classes only (its res clash with androidx)
  if [ -d "$d/res" ]; then
    # aapt v1 predates the <id name=".."/> shorthand that newer AARs use
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done

# android:lStar (0x01010647, API 31) is missing from the API 29 framework-res; androidx.core >= 1.7 declares it in
# <declare-styleable name="ColorStateListItem"> and reads R.styleable.ColorStateListItem_android_lStar on SDK >= 31.
stub="$T/android/lstar-stub"; mkdir -p "$stub/res/values"
echo '<manifest package="android"/>' > "$stub/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$stub/res/values/public.xml"
aapt package -f -x -M "$stub/AndroidManifest.xml" -S "$stub/res" -F "$stub.apk"

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" -I "$stub.apk" "${res[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$T/android/resources.ap_" 2>&1 | { grep -v -E 'ResTable_typeSpec entry count|beyond type entryCount|is larger than entry count|Package not found for resource #01010647' || true; }
[ -f "$T/android/resources.ap_" ]

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
PROPS
