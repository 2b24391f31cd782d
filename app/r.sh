#!/usr/bin/env bash
# Before compilation: links the sources of ../src/main/java into $1/linked-sources, leaving out the files named
# in $3 (paths under src/main/java), and runs Debian's aapt on the app's and the libraries' res ($2) to make R for
# the app's seven packages and the libraries, and the resource APK that Robolectric loads (test_config.properties).
set -euo pipefail
out="$1"; aarres="$2"; excluded="${3:-}"
here="$(cd "$(dirname "$0")" && pwd)"; root="$(cd "$here/.." && pwd)"
rm -rf "$out/linked-sources"; mkdir -p "$out/linked-sources"
(cd "$root/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | while read -r f; do
  f="${f#./}"
  case " $excluded " in *" $f "*) continue ;; esac
  mkdir -p "$out/linked-sources/$(dirname "$f")"
  ln -s "$root/src/main/java/$f" "$out/linked-sources/$f"
done
pkgs="com.beltetix.lib_common:com.beltetix.moduleaudit:com.beltetix.modulelifepay:com.beltetix.modulerepair:com.beltetix.moduleuser:com.beltetix.modulevisitor"
resargs=()
for d in "$aarres"/*/; do
  p=$(cat "$d/package")
  case "$p" in androidx.cardview) ;; *) pkgs="$pkgs:$p" ;; esac
  resargs+=(-S "$d/res")
done
mkdir -p "$out/generated-sources/r" "$out/test-config/com/android/tools" "$out/run"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${resargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" -J "$out/generated-sources/r" -F "$out/resources.ap_"
assets=""
[ -d "$root/src/main/assets" ] && assets="android_merged_assets=$root/src/main/assets"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.beltetix.propertymanager
$assets
PROPS
