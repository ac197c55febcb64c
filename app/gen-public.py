#!/usr/bin/env python3
"""Writes values/public.xml for aapt: every resource that the given R.java files name
(com/torbezo/mars/dowhat2020/R.java, com/briraria/briraria_mobile_sdk/R.java) and that
res/ or a library's res/ defines keeps the numeric id those files give it.
aapt 1 must give attr the first type id (0x01), while those files number anim 0x01, animator 0x02
and attr 0x04: these three are pinned at their given entry indices under attr 0x01, anim 0x02 and
animator 0x03, and renumber-types.py moves them to their given type ids after linking."""
import os, re, sys

java, out, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]

LINKED_TYPE_IDS = {"attr": 0x01, "anim": 0x02, "animator": 0x03}
ids = {}
for rfile in ("com/torbezo/mars/dowhat2020/R.java", "com/briraria/briraria_mobile_sdk/R.java"):
    kind = None
    for line in open(os.path.join(java, rfile), encoding="utf-8"):
        m = re.search(r"class (\w+) \{", line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r"static final int (\w+) = (\d+|0x[0-9a-fA-F]+);", line)
        if m and kind != "styleable":
            value = int(m.group(2), 0)
            if kind in LINKED_TYPE_IDS:
                value = (value & 0xff00ffff) | (LINKED_TYPE_IDS[kind] << 16)
            ids[(kind, m.group(1))] = value

VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
              "attr": "attr", "integer": "integer", "bool": "bool", "array": "array",
              "string-array": "array", "integer-array": "array", "plurals": "plurals", "drawable": "drawable"}
defined = set()
for number, res in enumerate(res_dirs):
    if not os.path.isdir(res):
        continue
    for sub in os.listdir(res):
        kind = sub.split("-")[0]
        folder = os.path.join(res, sub)
        for f in os.listdir(folder):
            path = os.path.join(folder, f)
            if kind != "values":
                defined.add((kind, f.split(".")[0]))
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8", errors="replace").read()
            if number == 0:  # the app's own res/: a library's @+id is not always linked
                for m in re.finditer(r'@\+id/([\w.]+)', text):
                    defined.add(("id", m.group(1)))
            if kind == "values":
                for m in re.finditer(r'<([\w-]+)\s[^>]*?name="([\w.:]+)"', text):
                    tag, name = m.group(1), m.group(2)
                    if tag == "item":
                        t = re.search(r'type="(\w+)"', m.group(0))
                        if t:
                            defined.add((t.group(1), name))
                    elif tag in VALUE_TAGS and not name.startswith("android:"):
                        defined.add((VALUE_TAGS[tag], name.replace(".", "_")))

lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
    if (kind, name) in defined:
        if kind == "id":  # aapt 1 checks public ids before it reads a layout's @+id
            lines.append('  <item type="id" name="%s"/>' % name)
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, value))
lines.append("</resources>")
os.makedirs(os.path.dirname(out), exist_ok=True)
open(out, "w", encoding="utf-8").write("\n".join(lines) + "\n")
