#!/usr/bin/env bash
# Unzips the AARs and jars that maven-dependency-plugin copied to $1/libs:
#   classes (classes.jar, libs/*.jar, plain jars) -> $1/classes
#   res of each AAR -> $1/aar-res/NAME/res, its manifest package -> $1/aar-res/NAME/package
# aapt 1 can't read three aapt2-only spellings; they are rewritten here (see BUILD.md).
set -euo pipefail
out="$1"; libs="$out/libs"
mkdir -p "$out/classes" "$out/aar-res"
# the support-library-era ones are there for classes only
classes_only='^(support-|runtime-1|common-1|arouter-api)'
for f in "$libs"/*; do
  name=$(basename "$f"); name="${name%.*}"
  case "$f" in
    *.jar) unzip -qo "$f" -x 'META-INF/*' -d "$out/classes" ;;
    *.aar)
      tmp="$out/aar-tmp/$name"; rm -rf "$tmp"; mkdir -p "$tmp"
      unzip -qo "$f" -d "$tmp"
      [ -f "$tmp/classes.jar" ] && unzip -qo "$tmp/classes.jar" -x 'META-INF/*' -d "$out/classes"
      for j in "$tmp"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$out/classes"; done
      if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ] && ! [[ "$name" =~ $classes_only ]]; then
        dest="$out/aar-res/$name"; rm -rf "$dest"; mkdir -p "$dest"
        cp -r "$tmp/res" "$dest/res"
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 > "$dest/package"
        find "$dest/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        find "$dest/res" -path '*values*' -name '*.xml' -exec perl -pi -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g; s#<attr format="[^"]*"\s+(name="android:)#<attr $1#g' {} +
        find "$dest/res" -path '*layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
      fi ;;
  esac
done
rm -rf "$out/aar-tmp"
