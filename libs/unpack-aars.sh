#!/usr/bin/env bash
# Unpacks each AAR that copy-dependencies left in target/aar-files: its res/ and manifest under
# target/aars/NAME (read by app's aapt), its classes.jar and libs/*.jar into target/classes.
# Debian's aapt 1 needs two changes in the copies: <id name="x"/> becomes <item type="id" name="x"/>,
# a format on an android: attr is dropped, and so is android:lStar (API 31, not in framework-res.apk of API 29;
# app/styleable-lstar.py gives androidx.core its styleable index back).
set -euo pipefail
target=$1
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  [ "$aar" -ot "$dir/.done" ] 2>/dev/null && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' 'module-info.class' || true
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"></id>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
    # aapt 1 wants every @id/x that a library layout names declared; declare those it lacks
    python3 - "$dir/res" <<'PY'
import os, re, sys
res = sys.argv[1]
used, declared = set(), set()
for sub in os.listdir(res):
    for f in os.listdir(os.path.join(res, sub)):
        if f.endswith(".xml"):
            text = open(os.path.join(res, sub, f), encoding="utf-8", errors="replace").read()
            used.update(re.findall(r'@\+?id/(\w+)', text))
            declared.update(re.findall(r'<item[^>]*type="id"[^>]*name="(\w+)"|<item[^>]*name="(\w+)"[^>]*type="id"', text) and
                            [a or b for a, b in re.findall(r'<item[^>]*type="id"[^>]*name="(\w+)"|<item[^>]*name="(\w+)"[^>]*type="id"', text)])
missing = sorted(used - declared)
if missing:
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "aapt-ids.xml"), "w") as out:
        out.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % m for m in missing) + "</resources>\n")
PY
    { grep -rlZ lStar "$dir/res" || true; } | xargs -0 -r sed -i '/android:lStar/d; /<attr name="lStar"/d'
  fi
  touch "$dir/.done"
done
