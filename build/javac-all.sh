#!/usr/bin/env bash
# Compiles the whole tree (src/main/java, stubs/ and the generated R) with the build's class path,
# whatever the pom excludes, and writes javac's errors to a file (default target/javac-all.txt);
# prints the error count. Run `mvn -B generate-sources` once first.
# Usage: bash build/javac-all.sh [errors-file]
set -u
cd "$(dirname "$0")/.."
report=${1:-target/javac-all.txt}
[ -f target/classpath.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >/dev/null
out=$(mktemp -d)
find src/main/java stubs/src/main/java target/generated-sources/r -name '*.java' 2>/dev/null > "$out/files"
javac -nowarn -proc:none -implicit:none -Xmaxerrs 100000 -encoding UTF-8 --release 17 -d "$out/classes" \
  -cp "target/libs:$(cat target/classpath.txt)" @"$out/files" > "$report" 2>&1
rm -rf "$out"
grep -c 'error:' "$report"
