#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes), links the app's
# resources with theirs through Debian's aapt into target/app.ap_ and target/generated-sources/r,
# and writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=(-S src/main/res)
PKGS=com.bravodex.radarflow2
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$T/classes"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$T/classes"; done
    # Debian's aapt reads <item type="id" .../> but not aapt2's <id .../>.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
  case "$name" in
    # The old support library's resources clash with androidx's: only its R classes are made.
    support-*|appcompat-v7-*|animated-vector-drawable-*|recyclerview-v7-*) continue ;;
  esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES+=(-S "$dir/res"); fi
done
# Assets go into the .ap_ through jar, not aapt (aapt refuses the template's Chinese file name):
# Robolectric opens them from the .ap_ and finds a non-ASCII name only when it is flagged UTF-8.
# The few support-library resources that its classes use and androidx's lack, from its own AAR.
SUP="$T/aar/appcompat-v7-27.0.2/res"
if [ -d "$SUP" ] && [ ! -f "$T/support-res/values/support.xml" ]; then
  rm -rf "$T/support-res"; mkdir -p "$T/support-res/layout" "$T/support-res/values"
  for f in "$SUP"/drawable-*dpi-v4/abc_text_select_handle_*_mtrl_*.png; do
    d="$T/support-res/$(basename "$(dirname "$f")")"; mkdir -p "$d"; cp "$f" "$d/"
  done
  cp "$SUP/layout/tooltip.xml" "$T/support-res/layout/"
  { echo '<resources>'; grep -h 'name="abc_input_method_navigation_guard"' "$SUP/values/values.xml"; echo '</resources>'; } \
    > "$T/support-res/values/support.xml"
fi
[ -d "$T/support-res" ] && RES+=(-S "$T/support-res")
# Skipped when nothing changed; the sources are replaced only where they differ.
STAMP="$T/app.ap_"
if [ ! -f "$STAMP" ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build/aapt.sh "$T/aar" -newer "$STAMP" -print -quit)" ]; then
  NEW="$T/r.$$"; rm -rf "$NEW"; mkdir -p "$NEW"
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
    -I "$FRAMEWORK" -J "$NEW" -F "$T/app.ap_.$$" \
    --extra-packages "$PKGS"
  [ -d src/main/assets ] && jar uf "$T/app.ap_.$$" -C src/main assets
  (cd "$NEW" && find . -name R.java) | while read -r f; do
    cmp -s "$NEW/$f" "$T/generated-sources/r/$f" || { mkdir -p "$(dirname "$T/generated-sources/r/$f")"; cp "$NEW/$f" "$T/generated-sources/r/$f"; }
  done
  mv -f "$T/app.ap_.$$" "$T/app.ap_"; rm -rf "$NEW"
fi
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.bravodex.radarflow
PROPS
