#!/bin/sh
# Builds and starts the replacement server (see stubs/README.md). Usage: stubs/server/run.sh [port] [data dir]
set -e
here=$(cd "$(dirname "$0")" && pwd)
MAVEN_OPTS="${MAVEN_OPTS:--Xmx2g}" mvn -o -q -B -f "$here/pom.xml" package \
    org.apache.maven.plugins:maven-dependency-plugin:3.8.1:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java -cp "$here/target/classes:$(cat "$here/target/classpath.txt")" \
    -Dnative-lib.keys="${NATIVE_LIB_KEYS:-$here/../sdk/src/main/resources/native-lib-keys.properties}" \
    stubs.server.ReplacementServer "${1:-8089}" "${2:-$here/data}"
