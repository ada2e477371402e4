#!/usr/bin/env bash
# Run by Maven (generate-sources). Opens the AARs copied to target/aar, puts their classes on
# the class path (target/classes) and links the app's resources with theirs into target/app.ap_
# with Debian's aapt. Only the libraries' R classes are generated: the app keeps its committed R.
set -euo pipefail
t=target res=(-S src/main/res) pkgs=
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes; fi
  done
  if [ -d "$d/res" ]; then
    # This aapt reads <item type="id" .../>, not <id .../>.
    find "$d/res" -name '*.xml' -exec sed -i 's/<id /<item type="id" /g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  fi
done
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F $t/app.ap_ -J $t/generated-sources/r --extra-packages "${pkgs#:}"
rm $t/generated-sources/r/com/soldelio/imrankhansongs/R.java
echo "android_resource_apk=$PWD/$t/app.ap_" > $t/test-classes/com/android/tools/test_config.properties
