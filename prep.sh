#!/bin/bash
# Puts the classes of each AAR on the class path and makes R with Debian's aapt,
# for the app and for each library package that has resources.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/x
pkgs=""; res=""
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/x/$n
  rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo $j -d $T/classes; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    pkgs="$pkgs:$p"
    # the support library's resources clash with androidx's: its R comes from the androidx ones
    case $n in *-28.0.0) ;; *) res="$res -S $d/res";; esac
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages ${pkgs#:} -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.alsalia.mcr_kk_driver
EOT
