#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks each AAR that target/aars holds, puts its classes into
# target/classes and makes the app's R (with the R of each library that has resources) and the
# resource package target/resources.ap_ with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
res=(-S src/main/res)
packages=()
for aar in target/aars/*.aar; do
  dir=target/aars/$(basename "$aar" .aar)
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
