#!/usr/bin/env bash
# Compiles src/main/res (and the pull-to-refresh library's res/, given as $1) with Debian's aapt into
# target/aapt/resources.ap_, giving each resource the id that the committed R.java holds for it.
# Only the library's own R.java is generated for compiling; the app's R is the committed one.
set -euo pipefail
cd "$(dirname "$0")"
ptr_res=$1
fw=/usr/share/android-framework-res/framework-res.apk
out=target/aapt
rm -rf "$out"
mkdir -p "$out/first" "$out/public/values" "$out/gen" target/generated-sources/r/com/handmark/pulltorefresh/library
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" -S src/main/res -S "$ptr_res" -J "$out/first"

# "type name id" for each resource of an R.java
ids() {
  awk '/static final class/ { t = $5 }
       t != "styleable" && /static final int [A-Za-z0-9_]+ *= *0x/ {
         l = $0; sub(/.*static final int /, "", l); sub(/;.*/, "", l); split(l, a, / *= */); print t, a[1], a[2] }' "$1"
}
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  awk 'NR == FNR { defined[$1 " " $2] = 1; next }
       defined[$1 " " $2] {
         if ($1 == "id") print "    <item type=\"id\" name=\"" $2 "\"/>"
         print "    <public type=\"" $1 "\" name=\"" $2 "\" id=\"" $3 "\"/>" }' \
    <(ids "$out/first/com/garvobex/maimaihui/R.java") <(ids src/main/java/com/garvobex/maimaihui/R.java)
  echo '</resources>'
} > "$out/public/values/public.xml"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" -S src/main/res -S "$ptr_res" \
  -S "$out/public" -F "$out/resources.ap_" --extra-packages com.handmark.pulltorefresh.library -J "$out/gen"
cp "$out/gen/com/handmark/pulltorefresh/library/R.java" target/generated-sources/r/com/handmark/pulltorefresh/library/
