#!/usr/bin/env python3
"""Gives the anim, animator and attr resource types the type ids that the given R.java files use.

aapt 1 must number attr as the first type (0x01), while com/torbezo/mars/dowhat2020/R.java numbers
anim 0x01, animator 0x02 and attr 0x04. gen-public.py pins those three types' entries at the given
entry indices under the ids aapt accepts (attr 0x01, anim 0x02, animator 0x03); this script then moves
each of them to its given type id, and the types standing there to the freed ids, in the linked
resource package (resources.arsc and every compiled XML) and in the R.java files aapt wrote.
Usage: renumber-types.py GIVEN_R_JAVA RESOURCE_APK R_SOURCE_DIR
"""
import os, re, struct, sys, zipfile

WANTED_TYPES = ("anim", "animator", "attr")
REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # Res_value reference, attribute, dynamic reference/attribute


def given_type_ids(r_java):
    ids, kind = {}, None
    for line in open(r_java, encoding="utf-8"):
        m = re.search(r"class (\w+) \{", line)
        if m:
            kind = m.group(1)
        m = re.search(r"static final int \w+ = (\d+|0x[0-9a-fA-F]+);", line)
        if m and kind in WANTED_TYPES:
            ids[kind] = (int(m.group(1), 0) >> 16) & 0xff
    return ids


def read_strings(data, pos):
    _, header, _, count, _, flags, start, _ = struct.unpack_from("<HHIIIIII", data, pos)
    offsets = struct.unpack_from("<%dI" % count, data, pos + header)
    names = []
    for offset in offsets:
        at = pos + start + offset
        if flags & 0x100:  # UTF-8: character count, then byte count
            at += 2 if data[at] & 0x80 else 1
            length = data[at]
            if length & 0x80:
                length = ((length & 0x7f) << 8) | data[at + 1]
                at += 1
            names.append(data[at + 1:at + 1 + length].decode("utf-8"))
        else:
            length, = struct.unpack_from("<H", data, at)
            names.append(data[at + 2:at + 2 + 2 * length].decode("utf-16le"))
    return names, header, offsets


def permutation(type_names, given):
    current = {name: i + 1 for i, name in enumerate(type_names)}
    moves = {current[name]: given[name] for name in WANTED_TYPES if name in given and name in current}
    freed = [old for old in moves if old not in moves.values()]
    for target in list(moves.values()):
        if target not in moves and target <= len(type_names):
            moves[target] = freed.pop(0)
    return {old: new for old, new in moves.items() if old != new}


def move_id(value, moves):
    if value >> 24 == 0x7f and (value >> 16) & 0xff in moves:
        return (value & 0xff00ffff) | (moves[(value >> 16) & 0xff] << 16)
    return value


def fix_value(data, at, moves):
    """A Res_value at `at`: size(2) res0(1) dataType(1) data(4)."""
    if data[at + 3] in REFERENCE_TYPES:
        value, = struct.unpack_from("<I", data, at + 4)
        struct.pack_into("<I", data, at + 4, move_id(value, moves))


def fix_table(data, moves):
    package = 12 + struct.unpack_from("<HHI", data, 12)[2]
    _, header, size = struct.unpack_from("<HHI", data, package)
    type_strings, = struct.unpack_from("<I", data, package + 268)
    pool = package + type_strings
    names, pool_header, offsets = read_strings(data, pool)
    reordered = list(offsets)
    for old, new in moves.items():
        reordered[new - 1] = offsets[old - 1]
    struct.pack_into("<%dI" % len(reordered), data, pool + pool_header, *reordered)
    at = package + header
    while at < package + size:
        kind, chunk_header, chunk_size = struct.unpack_from("<HHI", data, at)
        if kind in (0x0201, 0x0202):
            data[at + 8] = moves.get(data[at + 8], data[at + 8])
        if kind == 0x0201:
            count, entries_start = struct.unpack_from("<II", data, at + 12)
            for offset in struct.unpack_from("<%dI" % count, data, at + chunk_header):
                if offset == 0xffffffff:
                    continue
                entry = at + entries_start + offset
                entry_size, flags = struct.unpack_from("<HH", data, entry)
                if flags & 0x0001:  # a bag: parent, count, then (name, value) pairs
                    parent, items = struct.unpack_from("<II", data, entry + 8)
                    struct.pack_into("<I", data, entry + 8, move_id(parent, moves))
                    for i in range(items):
                        item = entry + entry_size + 12 * i
                        struct.pack_into("<I", data, item, move_id(struct.unpack_from("<I", data, item)[0], moves))
                        fix_value(data, item + 4, moves)
                else:
                    fix_value(data, entry + entry_size, moves)
        at += chunk_size


def fix_xml(data, moves):
    at = struct.unpack_from("<HH", data, 0)[1]
    while at < len(data):
        kind, header, size = struct.unpack_from("<HHI", data, at)
        if kind == 0x0180:  # resource map: the attribute ids
            for i in range((size - header) // 4):
                item = at + header + 4 * i
                struct.pack_into("<I", data, item, move_id(struct.unpack_from("<I", data, item)[0], moves))
        elif kind == 0x0102:  # start element and its attributes
            ext = at + header
            start, attr_size, count = struct.unpack_from("<HHH", data, ext + 8)
            for i in range(count):
                fix_value(data, ext + start + attr_size * i + 12, moves)
        elif kind == 0x0104:  # character data
            fix_value(data, at + header + 4, moves)
        at += size


def main():
    given_r, apk, r_sources = sys.argv[1:4]
    with zipfile.ZipFile(apk) as zin:
        items = [(info, zin.read(info.filename)) for info in zin.infolist()]
    table = next(bytearray(body) for info, body in items if info.filename == "resources.arsc")
    package = 12 + struct.unpack_from("<HHI", table, 12)[2]
    names, _, _ = read_strings(table, package + struct.unpack_from("<I", table, package + 268)[0])
    moves = permutation(names, given_type_ids(given_r))
    if not moves:
        return
    fix_table(table, moves)
    with zipfile.ZipFile(apk + ".tmp", "w") as zout:
        for info, body in items:
            if info.filename == "resources.arsc":
                body = bytes(table)
            elif info.filename.endswith(".xml") and body[:2] == b"\x03\x00":
                body = bytearray(body)
                fix_xml(body, moves)
                body = bytes(body)
            zout.writestr(info, body)
    os.replace(apk + ".tmp", apk)
    pattern = re.compile(r"0x7f([0-9a-f]{2})([0-9a-f]{4})")
    for folder, _, files in os.walk(r_sources):
        for name in files:
            if name == "R.java":
                path = os.path.join(folder, name)
                text = open(path, encoding="utf-8").read()
                text = pattern.sub(lambda m: "0x%08x" % move_id(int(m.group(0), 16), moves), text)
                open(path, "w", encoding="utf-8").write(text)


if __name__ == "__main__":
    main()
