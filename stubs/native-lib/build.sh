#!/bin/sh
# Builds the native-lib stand-in for the machine it runs on: stubs/native-lib/target/libnative-lib.so.
# Usage: stubs/native-lib/build.sh   (needs gcc and a JDK; JAVA_HOME is found from javac when unset)
set -e
here=$(cd "$(dirname "$0")" && pwd)
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$here/target"
gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$here/target/libnative-lib.so" "$here/native-lib.c"
echo "$here/target/libnative-lib.so"
