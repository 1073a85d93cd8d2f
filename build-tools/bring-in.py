#!/usr/bin/env python3
"""Bring files into the build and keep out what does not compile.

Usage (from a clone's root):  python3 build-tools/bring-in.py [PREFIX ...]
  PREFIX: paths under src/main/java (files or folders) to take off build-tools/out-of-build.txt first.
Then it runs `mvn -B -o compile` in a loop: every file of target/src-in that has a compile error
goes (back) on the list with its first error, until the build is green. Errors in stubs/, the
generated R or tests are printed and the loop stops.
"""
import re, subprocess, sys, os
lst = 'build-tools/out-of-build.txt'
def load():
    d = {}
    for l in open(lst):
        l = l.rstrip('\n')
        if not l.strip() or l.startswith('#'): continue
        f, _, r = l.partition(' | ')
        d[f.strip()] = r
    return d
def save(d):
    with open(lst, 'w') as o:
        for f in sorted(d): o.write(f + ' | ' + d[f] + '\n')
d = load()
for p in sys.argv[1:]:
    p = p.rstrip('/')
    for f in list(d):
        if f == p or f.startswith(p + '/'): del d[f]
save(d)
for it in range(60):
    subprocess.run(['rm', '-rf', 'target/classes'])  # no stale classes of files now out
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    out = r.stdout
    errs = {}
    for m in re.finditer(r'^\[ERROR\] (?:file://)?\S*?/target/src-in/(\S+?\.(?:kt|java)):\[?[\d,:]+\]? ?(.*)$', out, re.M):
        errs.setdefault(m.group(1), m.group(2).strip())
    d = load()
    new = {f: v for f, v in errs.items() if f not in d}
    print('pass', it, 'rc', r.returncode, 'files newly out:', len(new), flush=True)
    for f, v in sorted(new.items()): print('  out:', f, '|', v[:150])
    if r.returncode == 0: break
    if not new:
        print('\n'.join(l for l in out.splitlines() if l.startswith('[ERROR]'))[:6000]); sys.exit(1)
    for f, v in new.items(): d[f] = 'does not compile yet: ' + v[:160]
    save(d)
print('in the build:', sum(1 for _ in open(lst)) and None or '', end='')
total = int(subprocess.run('find src/main/java -type f | wc -l', shell=True, capture_output=True, text=True).stdout)
print(f'{total - len(load())} of {total} files of src/main/java in the build')
