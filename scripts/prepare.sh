#!/usr/bin/env bash
# Run by the build (generate-sources): stages the sources that build so far, unpacks the AARs onto
# the class path and runs Debian's aapt on src/main/res with the AARs' resources, writing the R
# classes, target/resources.ap_ and Robolectric's test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target

# 1. sources: every file of src/main/java but those in scripts/excluded.txt (a path or a folder/)
rm -rf "$t/staged-src"; mkdir -p "$t/staged-src"
excl=$(grep -vE '^\s*(#|$)' "$root/scripts/excluded.txt" || true)
(cd "$root/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') |
while IFS= read -r f; do
  skip=
  while IFS= read -r e; do
    case "$e" in */) [[ "$f" == "$e"* ]] && skip=1;; *) [ "$f" = "$e" ] && skip=1;; esac
  done <<<"$excl"
  [ -n "$skip" ] && continue
  mkdir -p "$t/staged-src/$(dirname "$f")"
  ln -s "$root/src/main/java/$f" "$t/staged-src/$f"
done

# 2. AARs: classes onto the class path, res/ folders and packages collected
unpack() { # dir-of-aars classes-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d=$t/aar-unpacked/$n
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
      # Debian's aapt is older than these AARs: <id name="x"/> in values becomes <item type="id" .../>,
      # and a layout's @id/x that comes before its @+id/x becomes @+id/x
      if [ -d "$d/res" ]; then
        { grep -rlE '<id name=' "$d/res" || true; } | xargs -r sed -i -E 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g'
        find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's|"@id/|"@+id/|g'
      fi
    fi
    mkdir -p "$2"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done; true
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_args+=(-S "$d/res")
      pkgs+=("$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
}
res_args=(); pkgs=()
unpack "$t/aar" "$t/classes"
unpack "$t/aar-test" "$t/test-classes"

# 3. resources: R classes (the code imports its R as tv.talnetra.b2c.auth.R) and the resource package
mkdir -p "$t/generated-sources/r"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package tv.talnetra.b2c.auth --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

# 4. Robolectric finds the resources through this file
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=tv.talnetra.b2c.auth
P
