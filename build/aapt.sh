#!/usr/bin/env bash
# Called by pom.xml before compiling. Unpacks the AARs that Maven copied into target/aar and
# target/aar-test, puts their classes.jar into target/classes and target/test-classes (Maven puts
# no AAR on a class path), then links src/main/res with the AARs' res through Debian's aapt:
# R.java for the app and for each library package whose code reads R, and the resource package
# that Robolectric loads, named in com/android/tools/test_config.properties.
set -euo pipefail
target=$(realpath "$1")
main=$(realpath "$(dirname "$0")/../src/main")
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "aapt.sh: $framework is missing (apt-get install aapt android-framework-res)" >&2; exit 1; }

res=()
packages=()
unpack() {
    for aar in "$1"/*.aar; do
        dir=${aar%.aar}
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        [ -f "$dir/classes.jar" ] && (cd "$2" && jar xf "$dir/classes.jar" && rm -rf META-INF)
        [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
        fi
    done
}
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
unpack "$target/aar" "$target/classes"
[ -d "$target/aar-test" ] && unpack "$target/aar-test" "$target/test-classes"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${res[@]}" \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.alrovel.matrixes
PROPS
