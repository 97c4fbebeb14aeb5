#!/usr/bin/env python3
"""Makes the AARs' res/ folders (written for aapt2) readable by Debian's aapt v1 against framework-res.apk (API 29).

usage: aar-res-fix.py <folder of unpacked AARs> <ids folder to write> <framework-res.apk>
"""
import os, re, subprocess, sys

aar_root, ids_out, fw = sys.argv[1:4]

known = set()  # (type, name) of the framework's resources
dump = subprocess.run(['aapt', 'dump', 'resources', fw], capture_output=True, text=True).stdout
for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+):', dump):
    known.add((m.group(1), m.group(2)))

ANY_FORMAT = 'reference|color|float|dimension|fraction|string|integer|boolean'
ids = set()
ID_REF = re.compile(r'@\+?id/([\w.]+)')
FW_REF = re.compile(r'[@?]android:(?:(\w+)/)?([\w.]+)')


def unknown_refs(text):
    out = []
    for m in FW_REF.finditer(text):
        typ, name = m.group(1) or 'attr', m.group(2)
        if (typ, name) not in known:
            out.append(m)
    return out


def fix_values(text):
    macros = {}
    for m in re.finditer(r'<macro name="([\w.]+)">(.*?)</macro>', text, re.S):
        macros[m.group(1)] = m.group(2).strip()
    text = re.sub(r'\s*<macro name="[\w.]+">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id name="([\w.]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([\w.]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([\w.]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable_attr(m):
        tag = m.group(0)
        name = re.search(r'name="android:([\w]+)"', tag)
        if not name:
            return tag
        if ('attr', name.group(1)) in known:
            return re.sub(r'\s*format="[^"]*"', '', tag)
        return '<attr name="android_%s" format="%s"/>' % (name.group(1), ANY_FORMAT)
    text = re.sub(r'<attr\b[^>]*name="android:\w+"[^>]*/>', styleable_attr, text)

    def style_item(m):
        item = m.group(0)
        name = re.search(r'name="android:(\w+)"', item)
        if name and ('attr', name.group(1)) not in known:
            return ''
        if unknown_refs(m.group(1)):
            return ''
        return item
    text = re.sub(r'<item name="android:\w+"[^>]*>(.*?)</item>', style_item, text, flags=re.S)
    text = re.sub(r'@android:color/system_\w+', '@android:color/darker_gray', text)
    return text, macros


def fix_xml(text):
    def attr(m):
        name = m.group(1)
        return '' if ('attr', name) not in known else m.group(0)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', attr, text)
    text = re.sub(r'@android:color/system_\w+', '@android:color/darker_gray', text)
    return text


all_macros = {}
files = []
for aar in sorted(os.listdir(aar_root)):
    res = os.path.join(aar_root, aar, 'res')
    if not os.path.isdir(res):
        continue
    for folder in sorted(os.listdir(res)):
        for name in sorted(os.listdir(os.path.join(res, folder))):
            if name.endswith('.xml'):
                files.append((folder, os.path.join(res, folder, name)))

for folder, path in files:
    with open(path, encoding='utf-8') as f:
        text = f.read()
    if folder.startswith('values'):
        text, macros = fix_values(text)
        all_macros.update(macros)
    else:
        text = fix_xml(text)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)

for folder, path in files:
    with open(path, encoding='utf-8') as f:
        text = f.read()
    if '@macro/' in text:
        for _ in range(3):
            text = re.sub(r'@macro/([\w.]+)', lambda m: all_macros.get(m.group(1), m.group(0)), text)
    ver = re.search(r'-v(\d+)', folder)
    if ver and int(ver.group(1)) >= 30 and unknown_refs(text):
        os.remove(path)
        continue
    for m in unknown_refs(text):
        if m.group(0).startswith('@android:color/') or m.group(0).startswith('?android:attr/'):
            pass
    ids.update(ID_REF.findall(text))
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)

os.makedirs(os.path.join(ids_out, 'res', 'values'), exist_ok=True)
with open(os.path.join(ids_out, 'res', 'values', 'aar_ids.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for i in sorted(ids):
        f.write('  <item type="id" name="%s"/>\n' % i)
    f.write('</resources>\n')
