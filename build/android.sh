#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied into target/aar, puts their classes on the
# compile classpath (target/classes) and builds R.java for every package whose R the code uses,
# plus the resource package target/resources.ap_, with Debian's aapt.
set -eu
T=target; OUT=$T/classes; RES_ARGS=""
# packages whose R the code uses (all R classes share one set of ids)
PKGS="com.ralrobex.lib_base:com.ralrobex.lib_common:com.ralrobex.user:com.ralrobex.lib_report:com.ralrobex.lib_um"
PKGS="$PKGS:com.ralrobex.beltevio_api:com.beltevio.lib_task:com.beltevio.lib_step:com.beltevio.module_step"
PKGS="$PKGS:com.beltevio.module_wallet:com.beltevio.module_welfare:com.dalsanex.module_luck_draw"
PKGS="$PKGS:com.dalsanex.module_wifi:com.dalsanex.lib_common_ad:com.weltetro.module_turntable"
mkdir -p $OUT $T/generated-sources/r
for aar in $T/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d $OUT -x 'META-INF/*' || [ $? = 11 ]  # 11: the jar has no META-INF
  done
  [ -d "$d/res" ] && RES_ARGS="$RES_ARGS -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $RES_ARGS \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$PKGS"
