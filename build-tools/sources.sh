#!/usr/bin/env bash
# Copies src/main/java into target/src-in, less each file named in build-tools/out-of-build.txt
# (one path under src/main/java a line, then " | " and the reason it is still out), so that kotlinc and javac both honour it.
set -euo pipefail
base="$1"; out="$2"
rm -rf "$out/src-in"; mkdir -p "$out"
cp -r "$base/src/main/java" "$out/src-in"
list="$base/build-tools/out-of-build.txt"
if [ -f "$list" ]; then
  sed -e 's/ *|.*$//' -e '/^#/d' -e '/^ *$/d' "$list" | while IFS= read -r f; do rm -f "$out/src-in/$f"; done
fi
