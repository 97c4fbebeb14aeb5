#!/usr/bin/env python3
"""Copies src/main/java less the files that pending.txt (first-commit files) and pending-new.txt (files written
since that wait for others) list into the compiled source folder (only what changed)."""
import os, shutil, sys

base, out = sys.argv[1], sys.argv[2]
src = os.path.join(base, 'src/main/java')
pending = set()
for name in ('pending.txt', 'pending-new.txt'):
    if os.path.exists(os.path.join(base, name)):
        for line in open(os.path.join(base, name), encoding='utf-8'):
            path = line.split('#', 1)[0].strip()
            if path:
                pending.add(os.path.relpath(path, 'src/main/java'))
wanted = set()
for root, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), src)
        if rel not in pending and name.endswith(('.java', '.kt')):
            wanted.add(rel)
for root, _, files in os.walk(out):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), out)
        if rel not in wanted:
            os.remove(os.path.join(out, rel))
            # javac's incremental record would delete the classes of a removed .java file, even where a .kt file
            # of the same name now makes them: forget it.
            shutil.rmtree(os.path.join(os.path.dirname(out), 'maven-status'), ignore_errors=True)
for rel in wanted:
    s, d = os.path.join(src, rel), os.path.join(out, rel)
    if os.path.exists(d) and os.path.getmtime(d) >= os.path.getmtime(s) and os.path.getsize(d) == os.path.getsize(s):
        continue
    os.makedirs(os.path.dirname(d), exist_ok=True)
    shutil.copy2(s, d)

# The compilers write into target/classes, where the AARs' classes are unpacked too (android-res.sh lists
# them in target/aar-classes.list): classes of an earlier build are removed, so a file that left the build
# can't hide behind its old class.
classes = os.path.join(os.path.dirname(out), 'classes')
listing = os.path.join(os.path.dirname(out), 'aar-classes.list')
if os.path.exists(listing) and os.path.isdir(classes):
    keep = set(l.rstrip('\n')[2:] for l in open(listing, encoding='utf-8'))
    for root, _, files in os.walk(classes):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), classes)
            if rel not in keep:
                os.remove(os.path.join(root, name))
