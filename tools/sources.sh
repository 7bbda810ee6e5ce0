#!/usr/bin/env bash
# Gathers the sources that are built: src/main/java less the files listed in tools/excluded.txt, copied to
# target/src-main (the pom's source directory). Args: <project basedir> <build dir> [built|try]
# "try" (mvn ... -Dsources.mode=try) is a diagnostic build of every file except those that stay out for good
# (their reason contains "stays out" or "older copy"), to list the errors left across all areas.
set -euo pipefail
BASE="$1"; OUT="$2"; MODE="${3:-built}"
DST="$OUT/src-main"
mkdir -p "$OUT"
# classes compiled from an earlier source set must not satisfy this one
for d in "$BASE"/src/main/java/*/; do
  d=$(basename "$d"); [ "$d" = com ] && d=com/belraren
  rm -rf "$OUT/classes/$d"
done
cd "$BASE/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | LC_ALL=C sort > "$OUT/sources-all.txt"
if [ "$MODE" = try ]; then
  grep -E 'stays out|older copy' "$BASE/tools/excluded.txt" | sed -e 's/#.*//' | awk 'NF {print $1}' | LC_ALL=C sort -u > "$OUT/sources-excluded.txt"
else
  sed -e 's/#.*//' "$BASE/tools/excluded.txt" | awk 'NF {print $1}' | LC_ALL=C sort -u > "$OUT/sources-excluded.txt"
fi
missing=$(LC_ALL=C comm -13 "$OUT/sources-all.txt" "$OUT/sources-excluded.txt")
if [ -n "$missing" ]; then echo "tools/excluded.txt names files that do not exist:" >&2; echo "$missing" >&2; exit 1; fi
LC_ALL=C comm -23 "$OUT/sources-all.txt" "$OUT/sources-excluded.txt" > "$OUT/sources-built.txt"
rm -rf "$DST"; mkdir -p "$DST"
tar -cf - -T "$OUT/sources-built.txt" | tar -xf - -C "$DST"
echo "sources ($MODE): $(wc -l < "$OUT/sources-built.txt") built, $(wc -l < "$OUT/sources-excluded.txt") excluded"
