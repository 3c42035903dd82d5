#!/bin/bash
# Runs in Maven's generate-sources phase (see pom.xml): unpacks the AARs that Maven copied,
# puts their classes on the class path, makes R with Debian's aapt (plus the resource APK that
# Robolectric reads), and builds the secrets_key stand-in library.
# Usage: prepare.sh <project dir> <target dir> <java home>
set -euo pipefail
base=$1; target=$2; jhome=$3
aars=$target/aars; x=$target/aar
mkdir -p "$x" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/native"

unpack() { # <aar> <classes dir>
  local d=$x/$(basename "$1" .aar)
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$1")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    # exit 1 is a warning only (Bugly's classes.jar is empty; its classes are in libs/)
    [ -f "$j" ] && { unzip -qqo "$j" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -le 1 ]; }
  done
  return 0
}
for a in "$aars"/main/*.aar; do unpack "$a" "$target/classes"; done
for a in "$aars"/test/*.aar; do unpack "$a" "$target/test-classes"; done
# The app's own facade (stubs/android) replaces the AAR's LiveEventBus, whose get(key) is generic only.
rm -f "$target/classes/com/jeremyliao/liveeventbus/LiveEventBus.class"

res_args=(); pkgs=(); assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
for a in "$aars"/main/*.aar; do
  d=$x/$(basename "$a" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
pkgs+=(com.github.telvirix.floatmenu)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package com.rentavel.hunterwallet --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/hunterwallet-res.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/hunterwallet-res.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.rentavel.hunterwallet
PROPS

gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" \
  "$base/stubs/secrets_key/secrets_key.c" -o "$target/native/libsecrets_key.so"

# The stand-in server's own TLS certificate, and a trust store holding it for the app's runs;
# made again when the names it must hold change (the hosts file's names, and loopback).
tls=$target/tls
sans="IP:127.0.0.1,DNS:localhost,DNS:cdn.example,DNS:country-data.example,DNS:app.example,DNS:captcha.example,DNS:hunter-bankcard.s3.amazonaws.com,DNS:kyc-photos.s3.ap-east-1.amazonaws.com"
if [ ! -f "$tls/trust.p12" ] || [ "$(cat "$tls/names" 2>/dev/null)" != "$sans" ]; then
  rm -rf "$tls"; mkdir -p "$tls"
  "$jhome/bin/keytool" -genkeypair -keystore "$tls/server.p12" -storetype PKCS12 -storepass changeit \
    -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=127.0.0.1" \
    -ext "SAN=$sans" >/dev/null 2>&1
  echo "$sans" > "$tls/names"
  "$jhome/bin/keytool" -exportcert -keystore "$tls/server.p12" -storepass changeit -alias standin -file "$tls/standin.cer" >/dev/null 2>&1
  "$jhome/bin/keytool" -importcert -noprompt -keystore "$tls/trust.p12" -storetype PKCS12 -storepass changeit \
    -alias standin -file "$tls/standin.cer" >/dev/null 2>&1
fi
