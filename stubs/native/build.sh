#!/bin/sh
# Builds the stand-in for the native gomobile ONVIF library (onvif_stub.c) as <outdir>/libgojni.so.
# Usage: stubs/native/build.sh <outdir>. JAVA_HOME, when unset, is found from javac on PATH.
set -e
out="${1:?usage: build.sh <outdir>}"
if [ -z "$JAVA_HOME" ]; then
    JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
mkdir -p "$out"
gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$out/libgojni.so" "$(dirname "$0")/onvif_stub.c"
