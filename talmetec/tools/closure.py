#!/usr/bin/env python3
"""Which files of ../src/main/java/com/talmetec can't be in this module's build yet, from their imports: a file stays
out when it imports a name that is defined nowhere (facts/missing-own-classes.txt, unnamed.*), a library package not in
tools/allowed.txt, or a file that stays out; tools/forced.txt lists files kept out for reasons found by the compilers.
    python3 tools/closure.py > /tmp/x     # the files that stay out (excluded.txt is this list under its header)
    python3 tools/closure.py why          # each with its first reasons
    python3 tools/closure.py blockers F.. # the files with reasons of their own that keep these files (rel. paths) out
"""
import collections, os, re, sys
from pathlib import Path
MODULE = Path(__file__).resolve().parent.parent
JAVA = MODULE.parent / 'src/main/java'
OWN = MODULE / 'src/main/java'  # the module's own sources: synced through the same list (a binding waits beside its views)
EXTRA = [MODULE / 'stubs', MODULE.parent / 'stubs/io/intercom', MODULE.parent / 'stubs/io/embrace',
         MODULE.parent / 'stubs/com/appboy/push', MODULE.parent / 'stubs/com/appboy/Appboy.java']
ALLOWED = tuple(l.strip() for l in open(MODULE / 'tools/allowed.txt') if l.strip())
forced = set(l.strip() for l in open(MODULE / 'tools/forced.txt') if l.strip())
files = {}
defs = {}  # fqname -> file
def scan(root, rel_prefix=''):
    for p in ([root] if root.is_file() else root.rglob('*')):
        if p.suffix not in ('.java', '.kt') or not p.is_file(): continue
        t = p.read_text('utf-8', 'replace')
        pkg = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
        pkg = pkg.group(1) if pkg else ''
        yield p, t, pkg
for p, t, pkg in [x for root in (JAVA / 'com/talmetec', OWN) for x in scan(root)]:
    rel = p.relative_to(JAVA if p.is_relative_to(JAVA) else OWN).as_posix()
    files[rel] = (t, pkg)
    names = set(re.findall(r'^(?:[\w ]*\s)?(?:class|interface|object|enum class|enum|@interface|typealias)\s+(\w+)', t, re.M))
    names |= set(re.findall(r'^(?:(?:private|internal|public|inline|suspend|operator|infix|const)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)', t, re.M))
    names.add(p.stem)
    if p.suffix == '.kt': names.add(p.stem + 'Kt')  # the file's class, as Java callers name it
    for n in names: defs[f'{pkg}.{n}'] = rel
extdefs = set()
for root in EXTRA:
    if root.exists():
        for p, t, pkg in scan(root):
            names = set(re.findall(r'^(?:[\w ]*\s)?(?:class|interface|object|enum class|enum|@interface|typealias)\s+(\w+)', t, re.M))
            names |= set(re.findall(r'^(?:(?:private|internal|public|inline|suspend|operator|infix|const)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)', t, re.M))
            names.add(p.stem)
            for n in names: extdefs.add(f'{pkg}.{n}')
def resolve(imp):
    """returns defining rel file, 'ok', or None (missing)"""
    if imp.endswith('.*'): imp = imp[:-2]
    if imp in extdefs: return 'ok'
    if imp.startswith('com.talmetec.talmetec.R') and (imp == 'com.talmetec.talmetec.R' or imp.startswith('com.talmetec.talmetec.R.')): return 'ok'
    parts = imp.split('.')
    for i in range(len(parts), 1, -1):
        q = '.'.join(parts[:i])
        if q in defs: return defs[q]
        if q in extdefs: return 'ok'
    if imp.startswith('com.talmetec') or imp.startswith('unnamed.'):
        return None
    if imp.startswith(ALLOWED): return 'ok'
    return None
missing = set(l.split()[1] for l in open(os.environ.get('MISSING_CLASSES', os.path.join(os.path.dirname(os.path.abspath(__file__)), '../../../shared/facts/missing-own-classes.txt'))) if len(l.split()) > 1)
deps = {}; bad = {}; allreasons = {}
for rel, (t, pkg) in files.items():
    d = set(); reasons = []
    body = re.sub(r'^\s*(import|package)\s.*$', '', t, flags=re.M)
    imported = set(i.rsplit('.', 1)[-1] for i in re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', t, re.M))
    for ident in set(re.findall(r'\b([A-Z]\w*)\b', body)) - imported:
        q = f'{pkg}.{ident}'
        if q in defs and defs[q] != rel: d.add(defs[q])
        elif q in missing and q not in extdefs and q not in defs: reasons.append(q)
    for imp in re.findall(r'^\s*import\s+(?:static\s+)?([\w.*]+)', t, re.M):
        r = resolve(imp)
        if r is None: reasons.append(imp)
        elif r != 'ok' and r != rel: d.add(r)
    deps[rel] = d
    if reasons: bad[rel] = reasons
    allreasons[rel] = reasons
for f in forced:
    bad.setdefault(f, ['forced'])
excluded = set(bad)
changed = True
while changed:
    changed = False
    for rel, d in deps.items():
        if rel not in excluded and d & excluded:
            excluded.add(rel); changed = True
            bad[rel] = ['dep:' + sorted(d & excluded)[0]]
print(len(files), 'files', len(excluded), 'excluded', len(files)-len(excluded), 'in', file=sys.stderr)
if len(sys.argv) > 1 and sys.argv[1] == 'blockers':
    seen, todo = set(), list(sys.argv[2:])
    while todo:
        f = todo.pop()
        if f not in seen: seen.add(f); todo.extend(deps.get(f, ()))
    roots = sorted(f for f in seen if allreasons.get(f) or f in forced)
    print(len(seen), 'files behind them,', len(roots), 'with reasons of their own', file=sys.stderr)
    for rel in roots: print(rel, (allreasons.get(rel) or ['forced'])[:4])
elif len(sys.argv) > 1 and sys.argv[1] == 'why':
    for rel in sorted(excluded): print(rel, bad[rel][:3])
else:
    for rel in sorted(excluded): print(rel)
