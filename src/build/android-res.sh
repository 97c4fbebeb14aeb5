#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. links the compiled sources: src/main/java less the files listed in pending.txt -> target/src-main
#  2. unzips each library AAR (copied by maven-dependency-plugin to target/aar-files) and its classes into target/classes
#  3. fixes the AARs' resources for Debian's aapt v1 (src/build/aar-res-fix.py)
#  4. runs aapt: R.java for the app and every library package, and target/resources.ap_ for Robolectric
set -euo pipefail
base=$1; target=$2
cd "$base"
fw=/usr/share/android-framework-res/framework-res.apk

# 1. sources
python3 src/build/sync-sources.py "$base" "$target/src-main"

# 2. AARs
mkdir -p "$target/aar-files" "$target/classes"
sig=$( (cd "$target/aar-files" && ls -l --time-style=+ *.aar 2>/dev/null | awk '{print $5, $NF}') | md5sum | cut -d' ' -f1)
if [ "$(cat "$target/aar.sig" 2>/dev/null)" != "$sig" ] || [ ! -f "$target/aar-classes.list" ]; then
  echo "android-res: unpacking $(ls "$target/aar-files" | wc -l) AARs"
  rm -rf "$target/aar" "$target/aar-ids" "$target/classes" "$target/res.sig" "$target/maven-status"
  mkdir -p "$target/aar" "$target/classes"
  for f in "$target"/aar-files/*.aar; do
    d="$target/aar/$(basename "$f" .aar)"
    mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$target/classes"
    if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$target/classes"; done; fi
    true
  done
  rm -rf "$target/classes/META-INF/"*.SF "$target/classes/META-INF/"*.RSA "$target/classes/META-INF/"*.DSA
  (cd "$target/classes" && find . -type f | sort) > "$target/aar-classes.list"
  python3 src/build/aar-res-fix.py "$target/aar" "$target/aar-ids" "$fw"
  echo "$sig" > "$target/aar.sig"
fi

# 3./4. aapt, skipped when neither the AARs nor the app's resources changed
rsig=$( (echo "$sig"; find src/main/res src/main/AndroidManifest.xml src/main/assets -type f -printf '%P %s %T@\n' 2>/dev/null | sort; true) | md5sum | cut -d' ' -f1)
if [ "$(cat "$target/res.sig" 2>/dev/null)" = "$rsig" ] && [ -f "$target/resources.ap_" ]; then exit 0; fi
args=(); pkgs="com.stripe.android:com.privovik.entities:com.google.firebase"
for d in "$target"/aar/*/; do
  if [ -d "$d/res" ]; then
    args+=(-S "$d/res")
    p=$(python3 -c 'import re,sys; print(re.search(r"package=\"([^\"]+)\"", open(sys.argv[1]).read()).group(1))' "$d/AndroidManifest.xml")
    case ":$pkgs:" in *":$p:"*) ;; *) pkgs="$pkgs:$p";; esac
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -S "$target/aar-ids/res" "${assets[@]}" \
  -I "$fw" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$pkgs"
echo "$rsig" > "$target/res.sig"
