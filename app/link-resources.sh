#!/usr/bin/env bash
# Links src/main/res with every unpacked AAR's res/ through Debian's aapt into target/resources.ap_
# (read by Robolectric), and writes the R classes: aapt's R.java for the app's package and each
# library's package (each library's classes need theirs); com.torbezo.mars.dowhat2020.R and com.briraria.briraria_mobile_sdk.R are
# first-commit files, and values/public.xml (made by gen-public.py) with renumber-types.py gives their
# resources those ids.
# It also copies the folders named in app/sources.txt (or the list given; src/main/java/X is named X,
# a stand-in folder stubs/java/Y as such) into target/src-selected, the build's source root.
set -euo pipefail
root=$1; target=$2; aars=$3; sources=$4
main="$root/src/main"
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/src-selected"; mkdir -p "$target/src-selected"
grep -vE '^\s*(#|$)' "$sources" | while read -r part; do
  case "$part" in
    stubs/java*) from="$root/$part"; rel="${part#stubs/java}" ;;
    *) from="$main/java/$part"; rel="$part" ;;
  esac
  if [ -d "$from" ]; then
    mkdir -p "$target/src-selected/$rel"; cp -al "$from/." "$target/src-selected/$rel/"
  else
    mkdir -p "$target/src-selected/$(dirname "$rel")"; cp -al "$from" "$target/src-selected/$rel"
  fi
done

lib_res=(); packages=(com.belnovex.android)
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && lib_res+=(-S "$dir/res")
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  [ -n "$pkg" ] && packages+=("$pkg")
done
gen="$target/generated-res"
rm -rf "$gen"; mkdir -p "$gen/values"
python3 "$root/app/gen-public.py" "$main/java" "$gen/values/public.xml" "$main/res" $(printf '%s\n' "${lib_res[@]}" | grep -v '^-S$')

rdir="$target/generated-sources/r"
rm -rf "$rdir"; mkdir -p "$rdir"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vxE 'co\.kr\.miredex\.HanhwaResort|com\.torbezo\.mars\.dowhat2020|com\.briraria\.briraria_mobile_sdk' | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" -S "$main/res" -S "$gen" "${lib_res[@]}" \
  -A "$main/assets" -I "$framework" -J "$rdir" -F "$target/resources.ap_" \
  --extra-packages "$extra"
python3 "$root/app/renumber-types.py" "$main/java/com/torbezo/mars/dowhat2020/R.java" "$target/resources.ap_" "$rdir"
python3 "$root/app/styleable-lstar.py" "$rdir"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$main/assets
android_custom_package=co.kr.miredex.HanhwaResort
PROPS
