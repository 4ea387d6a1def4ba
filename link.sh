#!/bin/bash
# Unzips the AARs and their classes; aapt links the resources.
set -e
cd target
mkdir -p r
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes || true
  [ -d $d/res ] || continue
  sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|' $d/res/values/values.xml 2>/dev/null || true
  S="$S -S $d/res"
  P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J r -F resources.ap_
