#!/usr/bin/env bash
# Gathers the sources that are built: src/main/java less the files named in tools/excluded.txt,
# copied to target/src-main (the pom's source directory). Args: <project basedir> <build dir>
set -euo pipefail
BASE="$1"; OUT="$2"
DST="$OUT/src-main"
mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | LC_ALL=C sort > "$OUT/sources-all.txt"
sed -e 's/#.*//' "$BASE/tools/excluded.txt" | awk 'NF {print $1}' | LC_ALL=C sort -u > "$OUT/sources-excluded.txt"
missing=$(LC_ALL=C comm -13 "$OUT/sources-all.txt" "$OUT/sources-excluded.txt")
if [ -n "$missing" ]; then echo "tools/excluded.txt names files that do not exist:" >&2; echo "$missing" >&2; exit 1; fi
LC_ALL=C comm -23 "$OUT/sources-all.txt" "$OUT/sources-excluded.txt" > "$OUT/sources-built.txt"
rm -rf "$DST"; mkdir -p "$DST"
tar -cf - -T "$OUT/sources-built.txt" | tar -xf - -C "$DST"
echo "sources: $(wc -l < "$OUT/sources-built.txt") built, $(wc -l < "$OUT/sources-excluded.txt") excluded"
