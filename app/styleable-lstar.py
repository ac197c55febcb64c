#!/usr/bin/env python3
"""Puts android:lStar (API 31) back into the ColorStateListItem styleable of the R classes aapt wrote.

unpack-aars.sh drops the attribute from androidx.core's res, since framework-res.apk (API 29) lacks it,
but androidx.core's classes read R.styleable.ColorStateListItem_android_lStar; the id is the one
android.R.attr.lStar has from API 31 on. Usage: styleable-lstar.py R_SOURCE_DIR
"""
import os, re, sys

LSTAR = 0x01010647

for folder, _, files in os.walk(sys.argv[1]):
    if "R.java" not in files:
        continue
    path = os.path.join(folder, "R.java")
    text = open(path, encoding="utf-8").read()
    array = re.search(r"int\[\] ColorStateListItem = \{([^}]*)\};", text)
    if not array or "ColorStateListItem_android_lStar" in text:
        continue
    ids = [int(v, 16) for v in re.findall(r"0x[0-9a-f]+", array.group(1))]
    at = sum(1 for v in ids if v < LSTAR)
    ids.insert(at, LSTAR)
    text = text[:array.start(1)] + "\n            " + ", ".join("0x%08x" % v for v in ids) + "\n        " + text[array.end(1):]
    text = re.sub(r"(int ColorStateListItem_\w+ = ?)(\d+);",
                  lambda m: m.group(1) + str(int(m.group(2)) + (int(m.group(2)) >= at)) + ";", text)
    text = text.replace("public static final int[] ColorStateListItem =",
                        "public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem =" % at, 1)
    open(path, "w", encoding="utf-8").write(text)
