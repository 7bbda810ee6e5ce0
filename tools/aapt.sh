#!/usr/bin/env bash
# Resource step for the Maven build (exec-maven-plugin, phase generate-sources). Debian's aapt2 (Android 10).
# 1) unzip every AAR from target/aar-files into target/aar/<file name>/
# 2) explode classes.jar and libs/*.jar of each into target/classes (the compile + test class path)
# 3) aapt2 compile each res dir, aapt2 link: R.java for com.belraren + one R per AAR package, target/app.ap_
# Args: <project basedir> <build dir>
set -euo pipefail
BASE="$1"; OUT="$2"
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
CLASSES="$OUT/classes"; FLAT="$OUT/aapt2"
mkdir -p "$OUT/aar" "$CLASSES" "$FLAT"
for f in "$OUT"/aar-files/*.aar; do
  d="$OUT/aar/$(basename "$f" .aar)"
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qq -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$CLASSES"; fi
    done
    touch "$d/.done"
  fi
done
# keep META-INF/*.kotlin_module (kotlinc needs them for top-level functions); drop what must not be on a class path
find "$CLASSES" -name module-info.class -delete; rm -f "$CLASSES/META-INF/MANIFEST.MF"
# library res, sorted (reproducible order). Old support-library AARs are left out of the resources: their attrs
# clash with androidx's; their code only needs R classes with the same names, which the androidx resources provide.
LIBS=(); PKGS=(); STALE=()
while IFS= read -r man; do
  d=$(dirname "$man"); name=$(basename "$d")
  pkg=$(grep -o 'package="[^"]*"' "$man" | head -1 | sed 's/package="\(.*\)"/\1/')
  [ -n "$pkg" ] && PKGS+=("$pkg")
  case "$name" in com.android.support.*|android.arch.*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    LIBS+=(-R "$FLAT/$name.flata")
    if [ ! -f "$FLAT/$name.flata" ] || [ "$d/.done" -nt "$FLAT/$name.flata" ]; then STALE+=("$name"); fi
  fi
done < <(find "$OUT/aar" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml | sort)
# compile library res once (cached in target/aapt2), in parallel
if [ ${#STALE[@]} -gt 0 ]; then
  printf '%s\n' "${STALE[@]}" | xargs -P "$(nproc)" -I{} aapt2 compile --legacy --dir "$OUT/aar/{}/res" -o "$FLAT/{}.flata"
fi
rm -f "$FLAT/app.flata"
aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.flata"
# the app's R also goes to every package the built code imports R from (com.belraren.medclass.R, com.mobile.auth.R ...)
CODE_PKGS=$(grep -rhoE '(^import +|[^A-Za-z0-9_.])([a-z][a-z0-9_]*\.)+R(\.[a-z]+)*[;. ]' "$OUT/src-main" "$BASE/stubs/src" 2>/dev/null \
  | grep -oE '([a-z][a-z0-9_]*\.)+R' | sed 's/\.R$//' | grep -vE '^(android|java|javax|kotlin)$' || true)
# files that use R bare, without importing it, need R in their own package
SAME_PKGS=$(grep -rlE '(^|[^A-Za-z0-9_.])R\.[a-z]+\.' "$OUT/src-main" 2>/dev/null | xargs -r grep -LE '^import +([a-z][a-z0-9_]*\.)+R;? *$' \
  | xargs -r grep -hm1 -E '^package ' | sed -E 's/^package +([a-zA-Z0-9_.]+).*/\1/' || true)
EXTRA=$( { printf '%s\n' "${PKGS[@]}"; printf '%s\n' $CODE_PKGS $SAME_PKGS; } | grep -v "^$" | sort -u | grep -vx com.belraren | paste -sd: -)
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
# data files the code opens with getAssets() (src/main/assets) go into the .ap_
ASSETS=(); if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets"); fi
# overlays: libraries first, the app last (a later -R overrides an earlier one)
aapt2 link -o "$OUT/app.ap_" -I "$FRAMEWORK" \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${LIBS[@]}" -R "$FLAT/app.flata" "${ASSETS[@]}" \
  --java "$OUT/generated-sources/r" --extra-packages "$EXTRA" \
  --emit-ids "$OUT/aapt2-ids.txt"
echo "aapt2: $(( ${#LIBS[@]} / 2 )) AAR res sets, $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) R packages -> $OUT/app.ap_"
