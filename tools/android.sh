#!/usr/bin/env bash
# Puts the Android libraries (AARs) on Maven's class paths and links the resources with aapt.
#   main: unpacks target/aar/*.aar, merges their classes into target/classes, makes R for the app
#         and each library under target/generated-sources/r and the resource package
#         target/resources.ap_ that Robolectric reads.
#   test: merges the test AARs' classes (target/test-aar) into target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

merge() { # merge <aar dir> <classes dir>
  mkdir -p "$2"
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$2" && jar xf "$jar")
  done
  rm -rf "$2/META-INF"
}

unpack() { # unpack <aar> -> its folder
  local dir="${1%.aar}"
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$1")
  echo "$dir"
}

if [ "$1" = test ]; then
  for aar in "$T"/test-aar/*.aar; do merge "$(unpack "$aar")" "$T/test-classes"; done
  exit 0
fi

res_args=() packages=()
for aar in "$T"/aar/*.aar; do
  dir=$(unpack "$aar")
  merge "$dir" "$T/classes"
  [ -d "$dir/res" ] || continue
  # aapt v1 rejects three forms used in these AARs' resources.
  find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # The checked-in androidx/cardview/R.java stays as it is.
  if [ -s "$dir/R.txt" ] && [ "$pkg" != androidx.cardview ]; then packages+=("$pkg"); fi
done

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
