#!/usr/bin/env bash
# Links the app's resources with every AAR's (Debian's aapt, v1), writes the R classes into
# target/generated-sources/r, puts the AARs' classes on the class path (target/classes) and writes the
# test_config.properties through which Robolectric finds the manifest and the linked resources.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
res=$target/aar-res
mkdir -p "$target/classes" "$res" "$target/generated-sources/r" "$aars"

for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d "$aars/$name" ] || unzip -qo "$aar" -d "$aars/$name"
done

# AAR classes (and the jars some AARs carry) join the app's classes.
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  stamp=$target/classes/.aar-$name
  [ -e "$stamp" ] && continue
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions (e.g. core-ktx's View.isVisible) through its
    # META-INF/*.kotlin_module file. [uilibs]
    [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
  done
  touch "$stamp"
done

# AAR resources, with the two textual fixes aapt v1 needs.
args=()
packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] || continue
  if [ ! -d "$res/$name" ]; then
    cp -r "$dir/res" "$res/$name"
    find "$res/$name" -name '*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
      -e 's/"@id\//"@+id\//g' -e 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' {} +
  fi
  args+=(-S "$res/$name")
done

# Every R package that the code names gets the same ids.
while read -r p; do packages+=("$p"); done < <(
  grep -rhoE '(^import +|[^A-Za-z0-9_.])([a-z][A-Za-z0-9_]*\.)+R(\.|;|$)' "$target/src-main" 2>/dev/null \
    | sed -E 's/^import +//; s/^[^a-z]//; s/\.R(\.|;)?$//' | sort -u)
# ...and so does the package of each file that names a bare R (its own package's R). [uilibs]
while read -r f; do
  p=$(sed -n -E 's/^package +([A-Za-z0-9_.]+).*/\1/p' "$f" | head -1)
  [ -n "$p" ] && packages+=("$p")
done < <(grep -rlE '(^|[^A-Za-z0-9_.])R\.[a-z]+\.' "$target/src-main" 2>/dev/null | grep -E '\.(kt|java)$')
# android.R is the framework's; an R written for package android would hide it. [core]
extra=$(printf '%s\n' "${packages[@]}" | grep -v -e '^com\.selronia\.android\.employee$' -e '^android$' | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I "$framework" -F "$target/resources.apk" -J "$target/generated-sources/r" \
  --extra-packages "$extra" >"$target/aapt.log" 2>&1 || { cat "$target/aapt.log"; exit 1; }

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.selronia.android.employee
PROPS
