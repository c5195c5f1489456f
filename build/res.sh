#!/bin/sh
# Unpacks the AARs, links the app's and every AAR's resources with Debian's aapt, and writes
# the R sources (for the app package and each package the code takes R from) and target/resources.ap_.
set -e
T=target
cd $T/aar
for f in *.aar; do d=${f%.aar}; [ -d $d ] || { mkdir -p $d; (cd $d && jar xf ../$f); }; done
find . -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
# material's time-picker and clock layouts need constraintlayout, which is not in the build
rm -f material-*/res/layout*/material_time* material-*/res/layout*/material_clock* material-*/res/layout*/material_radial* material-*/res/layout*/material_textinput_timepicker*
cd ../..
S=""; P=""; for d in $T/aar/*/; do [ -d "$d/res" ] && S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"; done
APP=com.galreria.umeng:com.galreria.framework:com.galreria.filter:com.galreria.colors:com.galreria.sticker:com.galreria.input:com.galreria.doodle:com.galreria.media:com.galreria.photocut:com.galreria.src.abroad:com.galreria.src.inland:lib.base.common:app.core.base:editor:beauty:app.photo.edit
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package $A -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages $APP$P
