#!/bin/sh
# Run by Maven in generate-sources. Unpacks the AARs listed by dependency:build-classpath,
# puts their classes.jar classes where javac and surefire see them, runs aapt for the app
# and every library package, and writes Robolectric's test_config.properties.
# usage: aapt.sh <basedir> <target dir> <framework-res.apk> <jar tool>
set -eu
base=$1 target=$2 fw=$3 jar=$4
gen="$target/generated-sources/aapt"
mkdir -p "$target/aars" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
n=0

# unpack <aar> <where its classes go>; leaves the unpacked AAR in $d
unpack() {
  n=$((n + 1)); d="$target/aars/$n-$(basename "$1" .aar)"  # numbered: two AARs are named runtime-1.1.1
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && "$jar" xf "$1")
  if [ -f "$d/classes.jar" ]; then
    (cd "$2" && "$jar" xf "$d/classes.jar" && rm -f META-INF/MANIFEST.MF)
  fi
}

res="-S $base/src/main/res"   # the app's res first: the first -S wins
pkgs=""
for aar in $(tr ':' ' ' < "$target/aars-main.txt"); do   # in Maven's resolution order
  unpack "$aar" "$target/classes"
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res="$res -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then   # the library uses resources: it needs its own R class
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$pkgs:" in *":$pkg:"*) ;; *) pkgs="$pkgs${pkgs:+:}$pkg" ;; esac
  fi
done
main=":$(cat "$target/aars-main.txt"):"
for aar in $(tr ':' ' ' < "$target/aars-test.txt"); do   # test-only AARs: androidx.test monitor etc.
  case "$main" in *":$aar:"*) ;; *) unpack "$aar" "$target/test-classes" ;; esac
done

assets=""; if [ -d "$base/src/main/assets" ]; then assets="-A $base/src/main/assets"; fi

set -x
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" $res $assets \
  -I "$fw" --extra-packages "$pkgs" -J "$gen" -F "$target/resources.ap_"
{ set +x; } 2>/dev/null

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=click.minivideomaker
PROPS
