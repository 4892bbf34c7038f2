#!/usr/bin/env bash
# Unpacks the AARs' classes into the build dir's classes, and builds R (for the app, each library and
# com.android.cloud.basemodel, which the code also imports R from) and the resource package with aapt.
set -e
t=${1:-target}
mkdir -p $t/classes $t/generated-sources/r
for a in $t/aar-files/*.aar; do n=$(basename "$a" .aar); mkdir -p $t/aars/$n; unzip -qo "$a" "classes.jar" "res/*" AndroidManifest.xml -d $t/aars/$n 2>/dev/null || true; [ -f $t/aars/$n/classes.jar ] && unzip -qo $t/aars/$n/classes.jar -d $t/classes -x "META-INF/*"; done
# aapt reads these two aapt2 forms differently: <id/> items, and formats on android: attrs
find $t/aars -path '*/res/values*' -name '*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} +
res=(); pk=()
for d in $t/aars/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
pk+=(com.android.cloud.basemodel)
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/resources.ap_
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(realpath $t/resources.ap_)
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.android.yq.cloudtf
P
