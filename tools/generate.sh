#!/bin/bash
# Copies the sources that the build takes (src/main/java and stubs/, less the README's left-out list) to
# target/sources, then makes the R classes (app + every library package with resources) and the
# resource package that Robolectric loads.
set -euo pipefail
FRAMEWORK=$1; cd "$(dirname "$0")/.."
OUT=target; rm -rf $OUT/sources; mkdir -p $OUT/sources $OUT/generated-sources/r
sed -n '/^<!--LEFT-OUT-->/,/^<!--\/LEFT-OUT-->/s/^- `\([^`]*\)`.*/\1/p' README.md > $OUT/excluded.lst
cp -a src/main/java/. $OUT/sources/
(cd $OUT/sources && xargs -r rm -f < ../excluded.lst)
[ -d stubs ] && cp -a stubs/. $OUT/sources/
args=(); pkgs=()
for d in aar-res/*/*; do
  [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --custom-package app \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I "$FRAMEWORK" -J $OUT/generated-sources/r --extra-packages "$extra" \
  -F $OUT/resources.ap_
