#!/usr/bin/env python3
"""Flat closure of Maven deps (Google POM ranges resolved by highest pin). Usage: resolve.py roots.txt out.xml
roots.txt: g:a:v per line (pins win over any other version seen)."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
M2 = os.path.expanduser("~/.m2/repository")
roots = [l.strip() for l in open(sys.argv[1]) if l.strip() and not l.startswith("#")]
pins = {":".join(r.split(":")[:2]): r.split(":")[2] for r in roots}
skip_groups = ("org.jetbrains.kotlin",)
def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r"[.\-]", v)]
def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def fetch(arts):
    need = [x for x in arts if not os.path.exists(pom_path(*x.split(":")))]
    if not need: return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>" for g, a, v in (x.split(":") for x in need))
    os.makedirs("/tmp/resolve", exist_ok=True)
    open("/tmp/resolve/pom.xml", "w").write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>t</groupId><artifactId>t</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(["mvn", "-q", "-f", "/tmp/resolve/pom.xml", "dependency:resolve", "-Dmdep.failOnMissing=false"], capture_output=True, text=True)
    if r.returncode: print(r.stdout[-3000:], file=sys.stderr)
ns = "{http://maven.apache.org/POM/4.0.0}"
def parse(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p): return None, []
    root = ET.parse(p).getroot()
    def t(e, n):
        x = e.find(ns + n); return x.text.strip() if x is not None and x.text else None
    pack = t(root, "packaging") or "jar"
    props = {"project.version": v}
    pe = root.find(ns + "properties")
    if pe is not None:
        for c in pe: props[c.tag.replace(ns, "")] = (c.text or "").strip()
    out = []
    ds = root.find(ns + "dependencies")
    for d in (ds if ds is not None else []):
        sc = t(d, "scope") or "compile"
        if sc not in ("compile", "runtime") or t(d, "optional") == "true": continue
        dg, da, dv = t(d, "groupId"), t(d, "artifactId"), t(d, "version") or ""
        dv = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), dv)
        dv = dv.strip("[]()").split(",")[0]
        if not dv or "${" in dv: continue
        out.append((dg, da, dv, t(d, "type") or "jar"))
    return pack, out
chosen = dict(pins)  # ga -> v
packs = {}
frontier = set(roots)
while frontier:
    fetch(sorted(frontier))
    nxt = set()
    for x in frontier:
        g, a, v = x.split(":")
        if chosen.get(f"{g}:{a}") != v: continue
        pack, deps = parse(g, a, v)
        packs[f"{g}:{a}"] = pack or "missing"
        for dg, da, dv, _ in deps:
            if dg.startswith(skip_groups): continue
            ga = f"{dg}:{da}"
            if ga in pins: continue
            if ga not in chosen or vkey(dv) > vkey(chosen[ga]):
                chosen[ga] = dv; nxt.add(f"{ga}:{dv}")
    frontier = nxt
with open(sys.argv[2], "w") as f:
    for ga in sorted(chosen):
        g, a = ga.split(":"); v = chosen[ga]; pk = packs.get(ga, "?")
        if pk == "pom": continue
        typ = "aar" if pk == "aar" else "jar"
        f.write(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{typ}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n")
        if pk not in ("aar", "jar", "bundle"): print("check", ga, v, pk, file=sys.stderr)
