#!/usr/bin/env bash
# Check mode: compiles every source file, the pending ones too, without failing, and writes the errors grouped by
# file to target/check/errors.txt (one "== path (N errors)" header a file), with a count a file in target/check/files.txt.
# Kotlin: kotlinc over src/main/java + stubs (profile "check"); Java: javac over every .java file against the last
# build's classes (a Java file that needs a Kotlin class that does not compile yet shows that as an error).
# usage: bash src/build/check.sh [path prefix to show, e.g. src/main/java/app/booking]
set -uo pipefail
cd "$(dirname "$0")/../.."
out=target/check; rm -rf "$out"; mkdir -p "$out"
# The Kotlin check goes first: its build step prunes target/classes, which the normal build then refills for javac.
mvn -B -o -Pcheck -Dmaven.main.skip compile > "$out/kotlin.log" 2>&1
mvn -q -B -o -DskipTests compile dependency:build-classpath \
    -Dmdep.outputFile=target/cp.txt > "$out/prepare.log" 2>&1 || { cat "$out/prepare.log"; exit 1; }
find src/main/java stubs target/generated-sources/r -name '*.java' 2>/dev/null > "$out/java-files.txt"
javac -d "$out/java-classes" -cp "$(cat target/cp.txt):target/classes" -proc:none -nowarn -encoding UTF-8 \
    --release 17 -Xmaxerrs 100000 -Xlint:none @"$out/java-files.txt" > "$out/java.log" 2>&1
python3 - "$out" "$(pwd)" "${1:-}" <<'PY'
import collections, os, re, sys
out, top, prefix = sys.argv[1], sys.argv[2], sys.argv[3]
errs = collections.OrderedDict()
def add(path, line):
    path = os.path.relpath(path, top)
    errs.setdefault(path, []).append(line)
for line in open(os.path.join(out, 'kotlin.log'), errors='replace'):
    m = re.match(r'\[ERROR\] (/\S+?\.(?:kt|java)):? ?[\[(](\d+), ?(\d+)[\])] (.*)', line.rstrip())
    if m and not re.search(r'does not implement abstract .*(writeToParcel|describeContents)', m.group(4)):
        add(m.group(1), '%s:%s %s' % (m.group(2), m.group(3), m.group(4)))
lines = open(os.path.join(out, 'java.log'), errors='replace').read().splitlines()
for i, line in enumerate(lines):
    m = re.match(r'(\S+\.java):(\d+): error: (.*)', line)
    if m:
        extra = ''
        if i + 3 < len(lines) and lines[i + 3].strip().startswith('symbol:'):
            extra = ' [' + lines[i + 3].strip() + ']'
        add(m.group(1), '%s %s%s' % (m.group(2), m.group(3), extra))
with open(os.path.join(out, 'errors.txt'), 'w') as f, open(os.path.join(out, 'files.txt'), 'w') as g:
    for path, es in sorted(errs.items()):
        f.write('== %s (%d errors)\n' % (path, len(es)))
        for e in es:
            f.write('   ' + e + '\n')
        g.write('%d\t%s\n' % (len(es), path))
shown = [p for p in errs if p.startswith(prefix)]
print('check: %d files with errors (%d under "%s"); see %s/errors.txt' % (len(errs), len(shown), prefix, out))
PY
