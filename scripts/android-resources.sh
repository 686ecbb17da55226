#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies that Maven copied to
# target/aars, puts their classes on the class path (target/classes, or target/test-classes for
# test-only AARs) and runs aapt over the app's and the libraries' resources, which writes the R
# classes and the resource apk that Robolectric reads (src/test/resources/com/android/tools).
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
packages=melderel
resdirs=()
for aar in $T/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  out=$T/classes
  [ -f "$T/aars/main/$name.aar" ] || out=$T/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [ "$out" = "$T/classes" ] || continue
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case ":$packages:" in *":$package:"*) ;; *) packages="$packages:$package" ;; esac
  # androidx copies repeat the support 28 attrs in an incompatible format: their res/ stays out
  if [[ $name != androidx.* ]] && [ -d "$dir/res" ]; then resdirs+=(-S "$dir/res"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${resdirs[@]}" -A src/main/assets -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$packages"
